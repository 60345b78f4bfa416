/*
 * Shows loan amounts waiting for disbursement in a RecyclerView, one row per LoanAmount with its
 * code and a formatted amount. The owner supplies the list through setData and may register a
 * click listener. onCreateViewHolder inflates a row and onBindViewHolder fills it through the
 * holder's bindData, then wires the click. Register the listener before rows are bound, because a
 * click handler is attached only when a listener is already set at bind time.
 */
package vn.cyrorel.mbanking.adapter.loanamount;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class LoanPendingDisbursementAdapter extends RecyclerView.Adapter<LoanPendingDisbursementAdapter.LoanPendingDisbursementHolder> {
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference. It is null until setData is called, and then
     * getItemCount reports zero rows, so no bind runs.
     */
    private ArrayList<LoanAmount> data;
    private LoanPendingDisbursementAdapter.ItemLoanPendingClickListener itemClickListener;

    public LoanPendingDisbursementAdapter(Context context) { inflater = LayoutInflater.from(context);}

    /**
     * Swaps the list and redraws every row. Later edits to the same list object are not shown
     * until another notify call.
     */
    public void setData(ArrayList<LoanAmount> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull LoanPendingDisbursementHolder holder, @SuppressLint("RecyclerView") final int position) {
        final LoanAmount item = data.get(position);
        holder.bindData(item);
        // Clicks are wired only while a listener exists. Rows bound before setOnItemClickListener
        // get a handler once they are bound again.
        if (itemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemLoanPendingClicked(position,item);
                    // After the callback, all rows are rebound so any change the listener made
                    // appears at once.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public LoanPendingDisbursementHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_loan_amount_pending_disbursement, parent, false);
        return new LoanPendingDisbursementHolder(itemView);
    }

    @Override
    public int getItemCount() {
        if (data == null) return 0;
        return data.size();
    }

    public void setOnItemClickListener(LoanPendingDisbursementAdapter.ItemLoanPendingClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemLoanPendingClickListener {
        void onItemLoanPendingClicked(int position, LoanAmount item);
    }

    public class LoanPendingDisbursementHolder extends RecyclerView.ViewHolder {
        private TextView tvTradingCode;
        private TextView tvDisbursementAmount;

        public LoanPendingDisbursementHolder(@NonNull View itemView) {
            super(itemView);
            tvTradingCode = itemView.findViewById(R.id.tvTradingCode);
            tvDisbursementAmount  = itemView.findViewById(R.id.tvDisbursementAmount);

        }

        @SuppressLint("SetTextI18n")
        public void bindData(LoanAmount amount) {
            tvTradingCode.setText(amount.getCo());
            tvDisbursementAmount.setText(BusinessUtils.formatBalance(amount.getLoanAmount(),amount.getCurrency()));
        }
    }
}
