package vn.cyrorel.mbanking.activity.loanamount;

import androidx.recyclerview.widget.RecyclerView;

import vn.cyrorel.mbanking.AppRobot;

/**
 * What the loan, card and overdraft tests share: a tap on a row of a RecyclerView (bound the way
 * the list binds it), and the OTP dialog of the loan services.
 */
public final class LoanRobot {
    /**
     * Holds only static helpers; it is never instantiated.
     */
    private LoanRobot() {
    }

    /** Waits for the list to hold a row at this position, then taps it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // The wait keeps position below the item count, so binding never reaches past the list's
        // end.
        AppRobot.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is created and bound, so the row can be tapped even where the list has
        // not laid it out.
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
        // With no adapter the result is an empty string.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Each row's texts end with " # ", so a match cannot run across two rows.
            sb.append(AppRobot.texts(holder.itemView)).append(" # ");
        }
        return sb.toString();
    }
}
