package vn.cyrorel.mbanking.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.dialog.DialogYesNo;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: manage the saved internal payees: add one (BeneficiaryIntraAdd, its holder looked up), edit
 * its alias (BeneficiaryIntraEdit), delete one from the list (BeneficiaryList); each change is kept
 * by the bank (HANDLE_BENLIST ADDNEW, UPDATE, DELETE).
 */
@RunWith(RobolectricTestRunner.class)
public class PayeesTest {

    private static SHBMessage payees() {
        Preference prefs = Preference.getInstance(AppRobot.app());
        SHBMessage reply = new SHBMessage();
        reply.putToHash(new SHBMessage().Send("CMD#GET_BENLIST_BY_TRAN_TYPE|CIF_NO#1000001|TRAN_TYPE#INTRA|CATEGORY_ID#_NULL|SERVICE_ID#_NULL|TOKEN#"
                + prefs.getString(Preference.KEY_TOKEN)));
        return reply;
    }

    private static SHBMessage payees(String tranType) {
        Preference prefs = Preference.getInstance(AppRobot.app());
        SHBMessage reply = new SHBMessage();
        reply.putToHash(new SHBMessage().Send("CMD#GET_BENLIST_BY_TRAN_TYPE|CIF_NO#1000001|TRAN_TYPE#" + tranType
                + "|CATEGORY_ID#_NULL|SERVICE_ID#_NULL|TOKEN#" + prefs.getString(Preference.KEY_TOKEN)));
        return reply;
    }

    @Test
    public void addEditAndDeleteAPayee() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // from the app's start: signed in, the drawer's payees, "Internal", then the add button
            BeneficiaryList saved = TransferRobot.fromHome(BeneficiaryList.class, 6, 61);
            ListView savedRows = saved.findViewById(R.id.gridView);
            AppRobot.settleUntil(() -> savedRows.getAdapter() != null && savedRows.getAdapter().getCount() == 1);
            TransferRobot.tapNext(saved);
            BeneficiaryIntraAdd add = TransferRobot.next(saved, BeneficiaryIntraAdd.class);
            ((EditText) add.findViewById(R.id.txtAccountNo)).setText("1000030001");
            AppRobot.settleUntil(() -> add.hasInfo);
            ((EditText) add.findViewById(R.id.txtAccountAlias)).setText("Cuong");
            add.onNextClick();
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.beneficiary_manager_txtAddSuccess)));
            assertEquals(2, payees().getLengthRowForRecord("RECORD"));

            Intent list = new Intent(AppRobot.app(), BeneficiaryList.class).putExtra("KEY_TRANSTYPE", "INTRA");
            BeneficiaryList screen = TransferRobot.start(BeneficiaryList.class, list);
            ListView rows = screen.findViewById(R.id.gridView);
            AppRobot.settleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);

            AccountInfo cuong = null;
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                AccountInfo a = (AccountInfo) rows.getAdapter().getItem(i);
                if (a.AccountNo.equals("1000030001")) {
                    cuong = a;
                }
            }
            BeneficiaryIntraEdit edit = TransferRobot.start(BeneficiaryIntraEdit.class,
                    new Intent(AppRobot.app(), BeneficiaryIntraEdit.class).putExtra("KEY_HOLDER_ACCCOUNT", cuong));
            ((EditText) edit.findViewById(R.id.txtAccountAlias)).setText("Anh Cuong");
            edit.onNextClick();
            AppRobot.settleUntil(() -> payees().getValue("RECORD").contains("Anh Cuong") && AppRobot.shownDialog() != null);
            AppRobot.shownDialog().dismiss();

            int first = 0;
            rows.getAdapter().getView(first, null, rows).findViewById(R.id.grid_item_imagedelete).performClick();
            AppRobot.settleUntil(() -> AppRobot.shownDialog() instanceof DialogYesNo);
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();
            AppRobot.settleUntil(() -> payees().getLengthRowForRecord("RECORD") == 1);
            assertEquals(1, payees().getLengthRowForRecord("RECORD"));
        }
    }

    @Test
    public void mobilePayeePickedFromThePhoneBookIsSaved() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            BeneficiaryMobileAdd add = TransferRobot.start(BeneficiaryMobileAdd.class, new Intent(AppRobot.app(), BeneficiaryMobileAdd.class));
            // the phone book keeps the number as it was typed there, with spaces and dashes
            Intent contact = new Intent().putExtra("Name", "Chi Lan").putExtra("PhoneNo", "090 123-4567");
            add.onActivityResult(1, Activity.RESULT_OK, contact);
            add.onNextClick();
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.beneficiary_manager_txtAddSuccess)));
            assertTrue(payees("TOPUP_MOBILE").getValue("RECORD").contains("0901234567"));
        }
    }

    @Test
    public void otherBankPayeeIsSavedWithTheNumberTypedAfterTheBankWasChosen() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            BeneficiaryNewInterAdd add = TransferRobot.start(BeneficiaryNewInterAdd.class, new Intent(AppRobot.app(), BeneficiaryNewInterAdd.class));
            add.findViewById(R.id.radio_one).performClick();
            EditText number = add.findViewById(R.id.txtAccountNo);
            number.setText("0011001234567");
            // the bank chooser's answer for an ordinary (not 24/7) transfer to this bank's branch
            add.sendBroadcast(new Intent("my.choice.bank").setPackage(add.getPackageName())
                    .putExtra("KEY_IS_FAST_TRANSFER", false).putExtra("KEY_ACCOUNT_NO", "0011001234567")
                    .putExtra("KEY_BANK_CODE", "970436").putExtra("KEY_BANK_NAME", "VIETCOMBANK").putExtra("KEY_BANK_NAME_EN", "VIETCOMBANK")
                    .putExtra("KEY_BRANCH_CODE", "01203001").putExtra("KEY_BRANCH_NAME", "VCB SO GIAO DICH HA NOI")
                    .putExtra("KEY_CITY_CODE", "01").putExtra("KEY_CITY_NAME", "HA NOI"));
            AppRobot.settleUntil(() -> "DOMESTIC".equals(add.accountInfo.TransType));
            // the user then corrects the number's last digit
            number.setText("0011001234568");
            ((EditText) add.findViewById(R.id.txtAcctName)).setText("NGUYEN THI LAN");
            add.onNextClick();
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.beneficiary_manager_txtAddSuccess)));
            assertTrue(payees("DOMESTIC").getValue("RECORD").contains("0011001234568"));
        }
    }
}
