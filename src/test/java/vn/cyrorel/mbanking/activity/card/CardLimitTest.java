package vn.cyrorel.mbanking.activity.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceCard;
import vn.cyrorel.mbanking.activity.card.cashback.UpdateCashBackActivity;
import vn.cyrorel.mbanking.activity.card.cashback.UpdateCashBackCompleteActivity;
import vn.cyrorel.mbanking.activity.card.cashback.UpdateCashBackConfirmActivity;
import vn.cyrorel.mbanking.activity.loanamount.LoanRobot;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;

/**
 * Job: a credit card's spending limits are changed (CardServiceCreditDetail, CardChangeLimit,
 * DialogCardLimit with the password, SET_LIMIT_CREDIT_CARD) and its cashback method
 * (UpdateCashBackActivity, UpdateCashBackConfirmActivity, update_cashback_method). Also the rule:
 * a limit above the card's credit limit is refused before any request.
 */
@RunWith(RobolectricTestRunner.class)
public class CardLimitTest {

    /**
     * Waits until the list holds both cards, then binds position 0 into a fresh holder so its
     * click listeners can be fired without a laid-out list. Position 0 is the credit card in these
     * tests. The adapter's holder type is not known here, hence the raw types.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View creditRow(CardService list) throws InterruptedException {
        RecyclerView rows = list.findViewById(R.id.rvCards);
        AppRobot.settleUntil(() -> LoanRobot.rows(rows) == 2);
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, 0);
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    /**
     * Walks the list, the credit row, the detail screen and btHanMuc to the limit screen. Each
     * step works on the activity the previous step opened.
     */
    private static CardChangeLimit limitScreen() throws Exception {
        CardService list = TransferRobot.start(CardService.class, new Intent(AppRobot.app(), CardService.class));
        creditRow(list).findViewById(R.id.container).performClick();
        CardServiceCreditDetail detail = TransferRobot.next(list, CardServiceCreditDetail.class);
        detail.findViewById(R.id.btHanMuc).performClick();
        return TransferRobot.next(detail, CardChangeLimit.class);
    }

    /**
     * The four values go to the four fields in the order of the parameters. They are typed only;
     * nothing is sent until tapNext.
     */
    private static void typeLimits(CardChangeLimit limits, String cash, String daily, String online, String monthly) {
        limits.binding.edtHMRutTienNgay.setText(cash);
        limits.binding.edtHMChiTieuNgay.setText(daily);
        limits.binding.edtHMChiTieuOnline.setText(online);
        limits.binding.edtHMChiTieuThang.setText(monthly);
    }

    @Test
    public void limitsAreChangedWithThePassword() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CardChangeLimit limits = limitScreen();
            typeLimits(limits, "5000000", "10000000", "8000000", "30000000");
            TransferRobot.tapNext(limits);
            // Waits for the password dialog itself, not just any dialog, so the lookup of txtPwd
            // below cannot miss.
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.txtPwd) != null);
            ((EditText) AppRobot.shownDialog().findViewById(R.id.txtPwd)).setText(TransferRobot.AN_PASSWORD);
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();

            TransferRobot.next(limits, InvoiceCard.class);
            assertTrue(bank.commands().contains("SET_LIMIT_CREDIT_CARD"));
        }
    }

    @Test
    public void aLimitAboveTheCreditLimitIsRefused() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CardChangeLimit limits = limitScreen();
            // The second value, 60,000,000, is above the card's 50,000,000 credit limit; the other
            // three are below it.
            typeLimits(limits, "5000000", "60000000", "8000000", "30000000");
            TransferRobot.tapNext(limits);
            // A fixed wait, because a refusal gives no event to wait for.
            AppRobot.settle(300);

            assertTrue(AppRobot.dialogTexts().contains("50,000,000"));
            // No next activity means the limit was refused on the screen, before any request.
            assertEquals(null, AppRobot.nextStarted(limits));
        }
    }

    @Test
    public void cashbackMethodIsChangedWithThePassword() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CardService list = TransferRobot.start(CardService.class, new Intent(AppRobot.app(), CardService.class));
            creditRow(list).findViewById(R.id.tvUpdateCashBack).performClick();
            UpdateCashBackActivity cashback = TransferRobot.next(list, UpdateCashBackActivity.class);
            ListView methods = cashback.findViewById(R.id.lvPromotion);
            // The methods load asynchronously; an empty adapter would leave nothing to choose.
            AppRobot.settleUntil(() -> methods.getAdapter() != null && methods.getAdapter().getCount() > 0);
            cashback.onClickItem(0, 1);
            TransferRobot.tapNext(cashback);

            UpdateCashBackConfirmActivity confirm = TransferRobot.next(cashback, UpdateCashBackConfirmActivity.class);
            confirm.findViewById(R.id.btnConfirm).performClick();
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null);
            // This dialog's fields are looked up through its window's decor view, not through the
            // dialog as the password dialogs elsewhere are.
            View dialog = AppRobot.shownDialog().getWindow().getDecorView();
            ((EditText) dialog.findViewById(R.id.edtCode)).setText(TransferRobot.AN_PASSWORD);
            dialog.findViewById(R.id.btnAccept).performClick();

            TransferRobot.next(confirm, UpdateCashBackCompleteActivity.class);
        }
    }
}
