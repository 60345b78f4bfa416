package vn.cyrorel.mbanking.activity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceNew;
import vn.cyrorel.mbanking.fragment.transfer.FragmentNewInterBenListAdd;

/**
 * Job: transfer to another bank (NewInterBenTransfer's new-payee form, the bank chosen in
 * InterBenTransferChooseBank, for a bank without 24/7 the city and branch in
 * InterBenTransferChooseCity), then the amount, the fee and the confirmation; the invoice shows and
 * the amount and fee leave the account.
 */
@RunWith(RobolectricTestRunner.class)
public class InterbankTransferTest {

    /**
     * Clicks the first row whose texts contain the given text, after waiting for that text to be
     * listed, and fails when no row holds it.
     */
    private static void pick(android.app.Activity screen, String text) throws Exception {
        ListView list = screen.findViewById(R.id.listView);
        AppRobot.settleUntil(() -> list.getAdapter() != null && AppRobot.texts(list).contains(text));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built anew from the adapter, so rows outside the views the ListView has
            // laid out are found too.
            if (AppRobot.texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                // The position is passed as the row id as well.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    @Test
    public void domesticTransferByBankCityAndBranch() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            NewInterBenTransfer start = TransferRobot.start(NewInterBenTransfer.class, new Intent(AppRobot.app(), NewInterBenTransfer.class));
            // The second tab is the new-payee form.
            start.actionTabTwo();
            AppRobot.settle(200);
            ((EditText) start.findViewById(R.id.txtAccountNo)).setText("9900112233");
            start.findViewById(R.id.relChooseBank).performClick();

            InterBenTransferChooseBank chooseBank = TransferRobot.next(start, InterBenTransferChooseBank.class);
            // This bank has no 24/7 transfer, so the city and branch picker opens next.
            pick(chooseBank, "HOP TAC XA");
            InterBenTransferChooseCity chooseCity = TransferRobot.next(chooseBank, InterBenTransferChooseCity.class);
            // started for a result by the bank picker
            org.robolectric.Shadows.shadowOf(chooseCity).setCallingActivity(chooseBank.getComponentName());
            // The city comes first, then a branch of that city, both picked on the same screen.
            pick(chooseCity, "HA NOI");
            pick(chooseCity, "CO-OPBANK HOI SO");
            // The chosen branch comes back as the picker's result.
            Intent branch = org.robolectric.Shadows.shadowOf(chooseCity).getResultIntent();
            // Robolectric passes no result between separately built activities, so the result is
            // handed to the bank picker by hand.
            chooseBank.onActivityResult(101, android.app.Activity.RESULT_OK, branch);
            AppRobot.settle(300);

            FragmentNewInterBenListAdd form = (FragmentNewInterBenListAdd) start.currentFragment;
            // The branch code shows that the chosen branch reached the form.
            assertEquals("01299001", form.accountInfo.BranchCode);
            form.accountNameInput.setText("DO THI HOA");
            TransferRobot.tapNext(start);

            NewInterBenStep2Transfer step2 = TransferRobot.next(start, NewInterBenStep2Transfer.class);
            AppRobot.settleUntil(() -> ((TextView) step2.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
            // Read once the source account has loaded and before any amount is entered.
            double before = TransferRobot.balance(TransferRobot.AN_ACCOUNT);
            ((EditText) step2.findViewById(R.id.txtAmount)).setText("1000000");
            // "done" on the keyboard asks for the fee
            ((EditText) step2.findViewById(R.id.txtAmount)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            // The fee is asked for only after the amount is entered, and its text begins with
            // 11,000.
            AppRobot.settleUntil(() -> ((TextView) step2.findViewById(R.id.txtFee)).getText().toString().startsWith("11,000"));
            TransferRobot.tapNext(step2);

            TransferConfirmActivity confirm = TransferRobot.next(step2, TransferConfirmActivity.class);
            TransferRobot.confirmWithPassword(confirm, TransferRobot.AN_PASSWORD);
            InvoiceNew invoice = TransferRobot.next(confirm, InvoiceNew.class);
            assertTrue(TransferRobot.invoice(invoice).contains("9900112233"));
            // The amount plus the fee leaves the account: 1,000,000 + 11,000 = 1,011,000. The 0.5
            // tolerance absorbs double rounding.
            assertEquals(before - 1011000, TransferRobot.balance(TransferRobot.AN_ACCOUNT), 0.5);
        }
    }

    @Test
    public void aBankWith247FindsTheHolder() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            // The bank picker is started on its own, with the account number the new-payee form
            // would pass.
            Intent intent = new Intent(AppRobot.app(), InterBenTransferChooseBank.class).putExtra("KEY_ACCOUNT_NO", "12010000123456");
            // An array lets the anonymous receiver fill in the intent, because a captured local
            // must stay final.
            final Intent[] sent = new Intent[1];
            // The choice comes back as a broadcast, not as an activity result.
            AppRobot.app().registerReceiver(new android.content.BroadcastReceiver() {
                @Override
                public void onReceive(android.content.Context context, Intent data) {
                    sent[0] = data;
                }
            }, new android.content.IntentFilter(InterBenTransferChooseBank.ACTION_CHOICE_BANK), android.content.Context.RECEIVER_NOT_EXPORTED);
            InterBenTransferChooseBank chooseBank = TransferRobot.start(InterBenTransferChooseBank.class, intent);
            // BIDV has 24/7 transfer, so the holder is looked up and no city is asked for.
            pick(chooseBank, "BIDV");
            AppRobot.settleUntil(() -> sent[0] != null);

            assertTrue(sent[0].getBooleanExtra("KEY_IS_FAST_TRANSFER", false));
            assertEquals("HOANG VAN EM", sent[0].getStringExtra("KEY_ACCOUNT_NAME"));
            // The picker closes itself after sending the choice.
            assertTrue(chooseBank.isFinishing());
        }
    }
}
