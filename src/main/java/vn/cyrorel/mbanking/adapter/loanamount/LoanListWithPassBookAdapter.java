/*
 * Displays, for each loan, its account number and the sum of principal outstanding plus revised
 * interest, formatted with the currency string resource. setData replaces the list and rebinds
 * everything, and rows have no click handling. Each bind writes its sum into the adapter-level
 * totalPayment field before formatting it.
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

public class LoanListWithPassBookAdapter extends RecyclerView.Adapter<LoanListWithPassBookAdapter.LoanListWithPassBookHolder> {
    private LayoutInflater inflater;
    private ArrayList<LoanAmount> data;
    /**
     * Shared by all holders and overwritten on every bind, so it holds the sum of whichever row
     * was bound most recently.
     */
    private Double totalPayment;

    public LoanListWithPassBookAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<LoanAmount> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull LoanListWithPassBookHolder holder, @SuppressLint("RecyclerView") int position) {
        LoanAmount item = data.get(position);
        holder. bindData(item, inflater.getContext());
    }

    @NonNull
    @Override
    public LoanListWithPassBookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_loan_list_with_pass_book_adapter, parent, false);
        return new LoanListWithPassBookHolder(view);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class LoanListWithPassBookHolder extends RecyclerView.ViewHolder {
        private TextView tvAccountNo, tvSum;
        public LoanListWithPassBookHolder(@NonNull View itemView) {
            super(itemView);
            tvAccountNo = itemView.findViewById(R.id.tvAccountNo);
            tvSum = itemView.findViewById(R.id.tvSum);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(LoanAmount item, Context context) {
            tvAccountNo.setText(item.getAccountNo());
            // Example: a principal outstanding of 1,000,000 plus revised interest of 25,000 gives
            // 1,025,000, which is then formatted with the currency string.
            Double totalInterest = (item.getPrinOS() + item.getRevisedInterest());
            totalPayment = totalInterest;
            tvSum.setText(BusinessUtils.formatBalance(totalPayment, context.getString(R.string.currency_type)));
        }
    }
}
