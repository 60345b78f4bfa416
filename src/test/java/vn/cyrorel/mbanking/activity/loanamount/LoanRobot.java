package vn.cyrorel.mbanking.activity.loanamount;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;

/**
 * What the loan, card and overdraft tests share: a tap on a row of a RecyclerView (bound the way
 * the list binds it), the loan list once loaded, and the OTP dialog of the loan services.
 */
public final class LoanRobot {
    private LoanRobot() {
    }

    /** Waits for the list to hold a row at this position, then taps it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void tapRow(RecyclerView list, int position) throws InterruptedException {
        AppRobot.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    /** The row count of a list, 0 while it has no adapter. */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Every text of the list's rows, bound as the list binds them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String texts(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            sb.append(AppRobot.texts(holder.itemView)).append(" # ");
        }
        return sb.toString();
    }

    /** The loan list, once its loans have loaded. */
    public static ActivityController<LoanAmountActivity> loadedLoanList() throws InterruptedException {
        ActivityController<LoanAmountActivity> loans = Robolectric.buildActivity(LoanAmountActivity.class,
                new Intent(AppRobot.app(), LoanAmountActivity.class)).setup();
        AppRobot.settleUntil(() -> rows(loans.get().findViewById(R.id.rcvLoanList)) > 0);
        return loans;
    }
}
