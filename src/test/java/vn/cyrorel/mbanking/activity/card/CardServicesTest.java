package vn.cyrorel.mbanking.activity.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceCardDPPRegister;
import vn.cyrorel.mbanking.activity.card.autodebit.AutoDebitRegisterActivity;
import vn.cyrorel.mbanking.activity.card.autodebit.InvoiceAutoDebitActivity;
import vn.cyrorel.mbanking.activity.card.unlockfraud.InvoiceUnlockFraudActivity;
import vn.cyrorel.mbanking.activity.card.unlockfraud.UnlockFraudActivity;
import vn.cyrorel.mbanking.activity.confirm.ConfirmEntity;
import vn.cyrorel.mbanking.activity.loanamount.LoanRobot;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.model.InvoiceData;
import vn.cyrorel.mbanking.model.NorItem;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Jobs that only an OTP signs, for TRAN THI BINH's credit card: the card auto-debit, opened by its
 * push (CARD_REG_ACC_AUTO_DEBIT through CardService, AutoDebitRegisterActivity,
 * HANDLE_AUTO_DEBIT, InvoiceAutoDebitActivity); a purchase converted to instalments
 * (TransactionDPPRegister, its schedule, RESGISTER_CARD_DPP, InvoiceCardDPPRegister); a fraud
 * block lifted for a period (UnlockFraudActivity, UNBLOCK_CARD, InvoiceUnlockFraudActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class CardServicesTest {
    private static final String CIF = "1000002";
    private static final String TOKEN = "B2C3D4E5F60718293A4B5C6D7E8F90A1";

    private static SHBMessage ask(String command) {
        SHBMessage reply = new SHBMessage();
        reply.putToHash(new SHBMessage().Send(command + "|CIF_NO#" + CIF + "|TOKEN#"
                + Preference.getInstance(AppRobot.app()).getString(Preference.KEY_TOKEN)));
        return reply;
    }

    @Test
    public void autoDebitIsRegisteredFromItsPushWithTheOtp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            CardService cards = TransferRobot.start(CardService.class, new Intent(AppRobot.app(), CardService.class)
                    .putExtra("PROMO_KEY", "CARD_REG_ACC_AUTO_DEBIT").putExtra("KEY_CARD_NO", TOKEN));
            AutoDebitRegisterActivity register = TransferRobot.next(cards, AutoDebitRegisterActivity.class);
            AppRobot.settleUntil(() -> ((TextView) register.findViewById(R.id.fromAccountNumber)).getText().toString().equals("1000020001"));
            register.findViewById(R.id.rabAutoDebitTADR).performClick();
            TransferRobot.tapNext(register);
            TransferRobot.enterCode(bank.otp(CIF));

            TransferRobot.next(register, InvoiceAutoDebitActivity.class);
            SHBMessage autoDebit = ask("CMD#GET_AUTO_DEBIT|CARD_MD5#" + TOKEN);
            assertEquals("1000020001", autoDebit.getValue("DEBIT_ACCT"));
            assertEquals("TADR", autoDebit.getValue("DEBIT_AMOUNT"));
        }
    }

    @Test
    public void purchaseIsConvertedToInstalmentsWithItsSchedule() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            String purchase = "{\"TranDate\":\"10/01/2025 10:15:00\",\"Amount\":\"3000000\",\"Ccycd\":\"VND\","
                    + "\"TranDesc\":\"THE GIOI DI DONG\",\"transId\":\"CT3001\",\"realAmount\":\"3000000\",\"divAmt\":\"-\"}";
            TransactionDPPRegister register = TransferRobot.start(TransactionDPPRegister.class,
                    new Intent(AppRobot.app(), TransactionDPPRegister.class).putExtra("TRANS_DETAIL", purchase).putExtra("CARD_NUM", TOKEN));
            AppRobot.settleUntil(() -> ((Spinner) register.findViewById(R.id.spinnerPeriod)).getCount() == 3);

            register.findViewById(R.id.tv_dpp_schedule).performClick();
            DPPSchedulerActivity schedule = TransferRobot.next(register, DPPSchedulerActivity.class);
            AppRobot.settleUntil(() -> schedule.getListView().getAdapter() != null && schedule.getListView().getAdapter().getCount() == 3);

            ((EditText) register.findViewById(R.id.edt_dpp_contact_email)).setText("binh.tran@mail.example");
            ((CheckBox) register.findViewById(R.id.chb_accept_policy)).setChecked(true);
            TransferRobot.tapNext(register);
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.tv_dpp_period) != null);
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();
            TransferRobot.enterCode(bank.otp(CIF));

            InvoiceCardDPPRegister invoice = TransferRobot.next(register, InvoiceCardDPPRegister.class);
            assertTrue(AppRobot.texts(invoice.getWindow().getDecorView()).contains("CT3001"));
            assertEquals("1", ask("CMD#GET_CARD_TRAN_BY_ENQ_TYPE|CARD_NO#" + TOKEN + "|ENQUIRY_TYPE#ALL")
                    .getValueForRecord("RECORD_ACTIVITY", 0, 4));
        }
    }

    @Test
    public void anInstalmentPlanShowsItsInterestRate() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            String requestId = ask("CMD#GET_OTP").getValue("REQUEST_ID");
            assertEquals("00", ask("CMD#RESGISTER_CARD_DPP|TRANS_ID#CT3001|CARD_NO#" + TOKEN + "|PERIOD_ID#12|REQUEST_ID#"
                    + requestId + "|TRANPWD#" + bank.otp(CIF)).getValue("ERR_CODE"));
            TransactionDPPDetails details = TransferRobot.start(TransactionDPPDetails.class, new Intent(AppRobot.app(), TransactionDPPDetails.class)
                    .putExtra("TRANS_DETAIL", "{\"transId\":\"CT3001\",\"divAmt\":\"-\"}").putExtra("CARD_NUM", TOKEN));
            AppRobot.settleUntil(() -> details.getListView().getAdapter() != null);

            StringBuilder values = new StringBuilder();
            for (int i = 0; i < details.getListView().getAdapter().getCount(); i++) {
                values.append(((NorItem) details.getListView().getAdapter().getItem(i)).getValue()).append('\n');
            }
            // the 12-month plan's rate is 6%
            assertTrue(values.toString(), values.toString().contains("\n6%/" + AppRobot.string(R.string.saving_txtYear)));
        }
    }

    @Test
    public void aFraudBlockIsLiftedForAPeriodWithTheOtp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            CardService cards = TransferRobot.start(CardService.class, new Intent(AppRobot.app(), CardService.class));
            RecyclerView rows = cards.findViewById(R.id.rvCards);
            AppRobot.settleUntil(() -> LoanRobot.rows(rows) == 1);
            RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
            bind(rows, holder);
            holder.itemView.findViewById(R.id.tvUnlockCreditFraud).performClick();

            UnlockFraudActivity unlock = TransferRobot.next(cards, UnlockFraudActivity.class);
            RecyclerView rules = unlock.findViewById(R.id.listCardFraudRule);
            AppRobot.settleUntil(() -> LoanRobot.rows(rules) == 1);
            unlock.findViewById(R.id.raBtnLock).performClick(); // lift the block of the chosen rule
            DateTimeFormatter day = DateTimeFormatter.ofPattern("dd/MM/yyyy");
            ((EditText) unlock.findViewById(R.id.edtFromDate)).setText(LocalDate.now().format(day));
            ((EditText) unlock.findViewById(R.id.edtToDate)).setText(LocalDate.now().plusDays(7).format(day));
            ((CheckBox) unlock.findViewById(R.id.chb_accept_policy)).setChecked(true);
            TransferRobot.tapNext(unlock);
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.btnConfirm) != null);
            AppRobot.shownDialog().findViewById(R.id.btnConfirm).performClick();
            TransferRobot.enterCode(bank.otp(CIF));

            TransferRobot.next(unlock, InvoiceUnlockFraudActivity.class);
            assertEquals("1", ask("CMD#GET_DETAIL_UNBLOCK_CARD|CARD_MD5#" + TOKEN).getValueForRecord("RECORD", 0, 3));
        }
    }

    @Test
    public void theUnlockInvoiceIsSharedFromTheAppsOwnFilesNotThePhonesStorage() throws Exception {
        AppRobot.freshApp(); // a new phone: its file provider serves this app's folders
        ArrayList<ConfirmEntity> rows = new ArrayList<>();
        rows.add(new ConfirmEntity(AppRobot.string(R.string.fraud_rule_lbl_unlock_card), "4214 83** **** 6789"));
        rows.add(new ConfirmEntity(AppRobot.string(R.string.fraud_rule_trans_date), LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        InvoiceUnlockFraudActivity invoice = TransferRobot.start(InvoiceUnlockFraudActivity.class,
                new Intent(AppRobot.app(), InvoiceUnlockFraudActivity.class).putExtra("INVOICE_DATA", new Gson().toJson(new InvoiceData(rows))));
        AppRobot.settle(300);

        invoice.backLayout.performClick(); // share
        AppRobot.assertSharedFromOwnFiles(invoice);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(RecyclerView list, RecyclerView.ViewHolder holder) {
        list.getAdapter().bindViewHolder(holder, 0);
    }
}
