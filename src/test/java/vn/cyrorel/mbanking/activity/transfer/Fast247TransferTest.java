package vn.cyrorel.mbanking.activity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceNew;
import vn.cyrorel.mbanking.fragment.transfer.Fragment247BenList;
import vn.cyrorel.mbanking.fragment.transfer.Fragment247BenListAdd;

/**
 * Job: 24/7 transfer to an account and to a card at another bank (Fast247BenTransfer's form, the
 * holder looked up, Fast247BenStep2Transfer, TRANSFER_247); the invoice shows and amount plus fee
 * leave the account.
 */
@RunWith(RobolectricTestRunner.class)
public class Fast247TransferTest {

    private static void payAndCheck(Fast247BenTransfer start, String to) throws Exception {
        TransferRobot.tapNext(start);
        Fast247BenStep2Transfer step2 = TransferRobot.next(start, Fast247BenStep2Transfer.class);
        AppRobot.settleUntil(() -> ((TextView) step2.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
        double before = TransferRobot.balance(TransferRobot.AN_ACCOUNT);
        ((EditText) step2.findViewById(R.id.txtAmount)).setText("500000");
        // "done" on the keyboard asks for the fee
        ((EditText) step2.findViewById(R.id.txtAmount)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        AppRobot.settleUntil(() -> ((TextView) step2.findViewById(R.id.txtFee)).getText().toString().startsWith("5,500"));
        TransferRobot.tapNext(step2);

        TransferConfirmActivity confirm = TransferRobot.next(step2, TransferConfirmActivity.class);
        TransferRobot.confirmWithPassword(confirm, TransferRobot.AN_PASSWORD);
        InvoiceNew invoice = TransferRobot.next(confirm, InvoiceNew.class);
        assertTrue(TransferRobot.invoice(invoice).contains(to));
        assertEquals(before - 505500, TransferRobot.balance(TransferRobot.AN_ACCOUNT), 0.5);
    }

    @Test
    public void toAnAccountAndToACard() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            Fast247BenTransfer start = TransferRobot.start(Fast247BenTransfer.class, new Intent(AppRobot.app(), Fast247BenTransfer.class));
            Fragment247BenListAdd form = accountForm(start);
            form.queryAccount("0011001234567");
            AppRobot.settleUntil(() -> form.isHasInfor);
            payAndCheck(start, "0011001234567");

            start.actionTabTwo();
            AppRobot.settle(200);
            Fragment247BenListAdd cardForm = (Fragment247BenListAdd) start.currentFragment;
            ((RadioButton) start.findViewById(R.id.radio_two)).setChecked(true);
            AppRobot.settle(300);
            cardForm.cardInput.setText("9704366800001234");
            cardForm.queryCard("9704366800001234");
            AppRobot.settleUntil(() -> cardForm.isHasInfor);
            payAndCheck(start, "9704366800001234");
        }
    }

    @Test
    public void leavingThePayeeListWhileOfflineBeforeItLoaded() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            Fast247BenTransfer start = TransferRobot.start(Fast247BenTransfer.class, new Intent(AppRobot.app(), Fast247BenTransfer.class));
            // the user goes to the add tab and back to the saved payees, which load again
            start.actionTabTwo();
            start.actionTabOne();
            start.getSupportFragmentManager().executePendingTransactions();
            Fragment247BenList list = (Fragment247BenList) start.currentFragment;
            // before they come, the network drops and the user opens the add tab
            shadowOf(AppRobot.network()).setActiveNetworkInfo(null);
            start.actionTabTwo();
            start.getSupportFragmentManager().executePendingTransactions();
            AppRobot.settleUntil(() -> list.beneficiaryWorker.getStatus() == AsyncTask.Status.FINISHED);
            assertTrue(start.currentFragment instanceof Fragment247BenListAdd);
        }
    }

    @Test
    public void aLookupThatMetNoNetworkLetsTheUserSearchAgain() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            Fast247BenTransfer start = TransferRobot.start(Fast247BenTransfer.class, new Intent(AppRobot.app(), Fast247BenTransfer.class));
            Fragment247BenListAdd form = accountForm(start);
            NetworkInfo wifi = AppRobot.network().getActiveNetworkInfo();
            shadowOf(AppRobot.network()).setActiveNetworkInfo(null);
            form.queryAccount("0011001234567");
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.alert_NoConnect)));
            AppRobot.shownDialog().dismiss();
            // the network is back and the user searches again
            shadowOf(AppRobot.network()).setActiveNetworkInfo(wifi);
            form.queryAccount("0011001234567");
            AppRobot.settleUntil(() -> form.isHasInfor);
            assertTrue(form.isHasInfor);
        }
    }

    /** The add tab's form for an account, Vietcombank chosen and the account typed. */
    private static Fragment247BenListAdd accountForm(Fast247BenTransfer start) throws Exception {
        start.actionTabTwo();
        AppRobot.settle(200);
        Fragment247BenListAdd form = (Fragment247BenListAdd) start.currentFragment;
        ((RadioButton) start.findViewById(R.id.radio_one)).setChecked(true);
        Bundle vcb = new Bundle();
        vcb.putString("KEY_BANK_CODE", "970436");
        vcb.putString("KEY_BANK_NAME", "VIETCOMBANK");
        form.finish(vcb);
        form.accountInput.setText("0011001234567");
        return form;
    }
}
