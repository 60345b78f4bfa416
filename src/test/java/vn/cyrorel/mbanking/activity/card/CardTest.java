package vn.cyrorel.mbanking.activity.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceCard;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.card.createpin.CreatePINActivity;
import vn.cyrorel.mbanking.activity.confirm.TransactionConfirmActivity;
import vn.cyrorel.mbanking.activity.confirmtransaction.ConfimTransactionActivityEnum;
import vn.cyrorel.mbanking.activity.confirmtransaction.ConfirmTransactionActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditActiveSuccessActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditCardActiveActivity;
import vn.cyrorel.mbanking.activity.loanamount.LoanRobot;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.model.SHBMessage;

/**
 * Jobs: the card list (CardService), a card's detail with its transactions
 * (CardServiceCreditDetail, GET_CARD_TRAN_BY_ENQ_TYPE); locking a card (no password) and
 * unlocking it with the password (DialogLockUnlockConfirm, HANDLE_CARD); activating a new card with
 * its number's last six digits (DialogEnterCardNumber, VERIFY_CARD_NUM, TransactionConfirmActivity,
 * ACT_CARD) and the rule that a wrong number activates nothing; setting its PIN
 * (CreatePINActivity, SET_PIN_CARD).
 */
@RunWith(RobolectricTestRunner.class)
public class CardTest {
    private static final String CIF = "1000001";
    private static final String CREDIT = "4123450000006789";
    private static final String DEBIT = "9704990000004321";

    private static CardService cards() throws Exception {
        CardService list = TransferRobot.start(CardService.class, new Intent(AppRobot.app(), CardService.class));
        RecyclerView rows = list.findViewById(R.id.rvCards);
        AppRobot.settleUntil(() -> LoanRobot.rows(rows) == 2);
        return list;
    }

    /** A view of a card row, bound as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(CardService list, int position) {
        RecyclerView rows = list.findViewById(R.id.rvCards);
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void cardsAreListedAndACardShowsItsTransactions() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CardService list = cards();
            String shown = LoanRobot.texts(list.findViewById(R.id.rvCards));
            assertTrue(shown, shown.contains("VISA PLATINUM") && shown.contains("42,000,000"));

            row(list, 0).findViewById(R.id.container).performClick();
            CardServiceCreditDetail detail = TransferRobot.next(list, CardServiceCreditDetail.class);
            AppRobot.settleUntil(() -> AppRobot.texts(detail.getWindow().getDecorView()).contains("SIEU THI WINMART"));
            String detailTexts = AppRobot.texts(detail.getWindow().getDecorView());
            assertTrue(detailTexts, detailTexts.contains("DIEN MAY XANH") && detailTexts.contains("-6,000,000 VND"));
        }
    }

    @Test
    public void cardIsLockedThenUnlockedWithThePassword() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CardService list = cards();
            row(list, 0).findViewById(R.id.txtCanLock).performClick();
            AppRobot.settleUntil(() -> bank.cardStatus(CIF, CREDIT).equals("LOCKED"));
            assertEquals("LOCKED", bank.cardStatus(CIF, CREDIT));

            AppRobot.settle(1000);
            CardService again = cards();
            row(again, 0).findViewById(R.id.txtCanLock).performClick();
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.txtPwd) != null);
            ((EditText) AppRobot.shownDialog().findViewById(R.id.txtPwd)).setText(TransferRobot.AN_PASSWORD);
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();
            AppRobot.settleUntil(() -> bank.cardStatus(CIF, CREDIT).equals("ACTIVE"));
            assertEquals("ACTIVE", bank.cardStatus(CIF, CREDIT));
        }
    }

    @Test
    public void aNewCardIsActivatedWithItsNumbersLastSixDigits() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CardService list = cards();
            row(list, 1).findViewById(R.id.txtCanLock).performClick();
            ((EditText) AppRobot.shownDialog().findViewById(R.id.edtInput)).setText("004321");
            AppRobot.shownDialog().findViewById(R.id.btnOKDialogEnterCard).performClick();

            TransactionConfirmActivity confirm = TransferRobot.next(list, TransactionConfirmActivity.class);
            confirm.findViewById(R.id.btnConfirm).performClick();
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.txtPwd) != null);
            ((EditText) AppRobot.shownDialog().findViewById(R.id.txtPwd)).setText(TransferRobot.AN_PASSWORD);
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();

            TransferRobot.next(confirm, InvoiceCard.class);
            assertEquals("ACTIVE", bank.cardStatus(CIF, DEBIT));
        }
    }

    @Test
    public void aWrongCardNumberActivatesNothing() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CardService list = cards();
            row(list, 1).findViewById(R.id.txtCanLock).performClick();
            ((EditText) AppRobot.shownDialog().findViewById(R.id.edtInput)).setText("999999");
            AppRobot.shownDialog().findViewById(R.id.btnOKDialogEnterCard).performClick();
            AppRobot.settle(1000);

            assertEquals(null, AppRobot.nextStarted(list));
            assertTrue(AppRobot.dialogTexts().contains("So the khong dung"));
            assertEquals("INACTIVE", bank.cardStatus(CIF, DEBIT));
        }
    }

    /** The session ended at the bank: locking a card says so, and the message's button goes back to login. */
    @Test
    public void anEndedSessionTakesTheCardLockBackToLogin() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CardService list = cards();
            bank.expireSession(CIF);
            row(list, 0).findViewById(R.id.txtCanLock).performClick();
            backToLogin(list);
            assertEquals("ACTIVE", bank.cardStatus(CIF, CREDIT));
        }
    }

    /** The session ended at the bank: the activation's check of the last six digits says so, and the message's button goes back to login. */
    @Test
    public void anEndedSessionTakesTheCardActivationBackToLogin() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CardService list = cards();
            bank.expireSession(CIF);
            row(list, 1).findViewById(R.id.txtCanLock).performClick();
            ((EditText) AppRobot.shownDialog().findViewById(R.id.edtInput)).setText("004321");
            AppRobot.shownDialog().findViewById(R.id.btnOKDialogEnterCard).performClick();
            backToLogin(list);
            assertEquals("INACTIVE", bank.cardStatus(CIF, DEBIT));
        }
    }

    /** The card an activation is asked for, as the card list hands it on. */
    private static final String VISA_PLATINUM = "{\"CardNo\":\"A1\",\"ProductName\":\"VISA PLATINUM\",\"CardNoMask\":\"412345xxxxxx6789\"}";

    private static void backToLogin(CardService list) throws Exception {
        AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.transferConfirmDialog_txtErrInvalidToken)));
        AppRobot.shownDialog().findViewById(R.id.OK).performClick();
        assertEquals(Login.class.getName(), AppRobot.nextStarted(list));
        assertTrue(list.isFinishing());
    }

    /** The activation's reply picks the screen: a credit card's own, or its voucher's when a delivery brought one. */
    @Test
    public void aCreditCardsActivationShowsItsOwnSuccessScreen() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            Intent intent = new Intent(AppRobot.app(), TransactionConfirmActivity.class)
                    .putExtra("CARD_SELECTED", VISA_PLATINUM)
                    .putExtra("TransactionConfirmEnum", 0);
            TransactionConfirmActivity confirm = TransferRobot.start(TransactionConfirmActivity.class, intent);
            confirm.finish(reply("ERR_CODE#00|ERR_DESC#ACTIVE|CARD_TYPE#CREDIT"));
            TransferRobot.next(confirm, CreditCardActiveActivity.class);

            confirm.finish(reply("ERR_CODE#00|CARD_TYPE#CREDIT|DELIVERY_INTRACTION#1|VOURCHER_CODE#VC2024|PINNUM#7788|AMOUNTVAL#200000"));
            CreditActiveSuccessActivity voucher = TransferRobot.next(confirm, CreditActiveSuccessActivity.class);
            assertTrue(voucher.binding.txtSubtitle.getText().toString().contains("VC2024"));
        }
    }

    /** The older confirmation screen of an activation shows the card it is asked to activate. */
    @Test
    public void theActivationsConfirmationNamesTheCard() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            Intent intent = new Intent(AppRobot.app(), ConfirmTransactionActivity.class)
                    .putExtra("CARD_SELECTED", VISA_PLATINUM)
                    .putExtra("ConfimTransactionActivityEnum", ConfimTransactionActivityEnum.VERIFY_CARD_NUMBER);
            ConfirmTransactionActivity confirm = TransferRobot.start(ConfirmTransactionActivity.class, intent);
            String shown = LoanRobot.texts(confirm.findViewById(R.id.recyclerView));
            assertTrue(shown, shown.contains("Quý khách đồng ý kích hoạt thẻ VISA PLATINUM 412345xxxxxx6789"));
        }
    }

    private static SHBMessage reply(String fields) {
        SHBMessage message = new SHBMessage();
        message.putToHash("<MSG>" + fields + "</MSG>");
        return message;
    }

    @Test
    public void pinIsSetWithThePassword() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CardService list = cards();
            row(list, 0).findViewById(R.id.tvCreatePin).performClick();
            CreatePINActivity pin = TransferRobot.next(list, CreatePINActivity.class);
            ((EditText) pin.findViewById(R.id.edtEnterPin)).setText("2468");
            ((EditText) pin.findViewById(R.id.edtEnterConfirmPin)).setText("2468");
            TransferRobot.tapNext(pin);
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.txtPwd) != null);
            ((EditText) AppRobot.shownDialog().findViewById(R.id.txtPwd)).setText(TransferRobot.AN_PASSWORD);
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();

            TransferRobot.next(pin, InvoiceCard.class);
            assertTrue(bank.commands().contains("SET_PIN_CARD"));
        }
    }
}
