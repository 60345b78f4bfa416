/*
 * Lists loan accounts, each row showing account number, product description and an amount
 * formatted in the loan's own currency. The two-argument constructor sets an overdraft flag that
 * controls which amount is shown and how it is labeled. The flag is also passed to the click
 * listener along with the bound position and item. onCreateViewHolder inflates one layout and
 * returns a LoanHolder for every viewType. The title and no-amount holder classes below are built
 * independently of it.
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

public class LoanListAdapter extends RecyclerView.Adapter<LoanListAdapter.LoanHolder> {
    private LayoutInflater inflater;
    private ArrayList<LoanAmount> data;
    /**
     * Public row-kind codes. onCreateViewHolder ignores viewType, so these values do not change
     * how this adapter's rows are created.
     */
    public static final int MORTGAGE_OD_BANNER = -1;
    public static final int MORTGAGE_LOAN = 0;
    public static final int MORTGAGE_LOAN_TITLE = 1;
    public static final int MORTGAGE_LOAN_NOT_LOAN_AMOUNT = 2;
    /**
     * Set only through the two-argument constructor and otherwise false. It is unboxed in bindData
     * and in the click handler, so it must not be null.
     */
    private Boolean isOd = false;

    private ItemClickListener itemClickListener;
    /**
     * Kept for the string lookup in LoanHolder.bindData, alongside the inflater built from the
     * same context.
     */
    private Context context;

    public LoanListAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public void setData(ArrayList<LoanAmount> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LoanHolder holder, @SuppressLint("RecyclerView") int position) {
        LoanAmount item = data.get(position);
        holder.bindData(item);
        if (itemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time, the item and the adapter's
                    // overdraft flag, then rebinds every row.
                    itemClickListener.onItemClicked(position,item, isOd);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public LoanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_loan_amount, parent, false);
        return new LoanHolder(view);
    }

    /**
     * Overdraft-aware constructor; it fills the same fields as the one-argument constructor plus
     * isOd.
     */
    public LoanListAdapter(Context context, Boolean isOd) {
        this.context = context;
        this.isOd = isOd;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(ItemClickListener listener){
        itemClickListener = listener;
    }

    public interface ItemClickListener{
        void onItemClicked(int position, LoanAmount item, boolean isOd);
    }

    public class LoanHolder extends RecyclerView.ViewHolder {
        private TextView tvLoanNumber, tvDisbursementAmountDefault, tvDisbursementAmount, tvProductDescription;
        public LoanHolder(@NonNull View itemView) {
            super(itemView);
            tvLoanNumber = itemView.findViewById(R.id.tvLoanNumber);
            tvDisbursementAmountDefault = itemView.findViewById(R.id.tvDisbursementAmountDefault);
            tvDisbursementAmount = itemView.findViewById(R.id.tvDisbursementAmount);
            tvProductDescription = itemView.findViewById(R.id.tvProductDescription);
        }

        public void bindData(LoanAmount item) {
            // In overdraft mode the label text is replaced by a string resource and the
            // outstanding principal is shown. Otherwise the layout's default label stays and the
            // loan amount is shown. Because isOd is fixed per adapter, recycled rows never mix the
            // two labels.
            if (isOd) {
                tvDisbursementAmount.setText(context.getResources().getString(R.string.card_service_txtHanMuc2));
                tvDisbursementAmountDefault.setText(BusinessUtils.formatBalance(item.getPrinOS(), item.getCurrency()));
            } else {
                tvDisbursementAmountDefault.setText(BusinessUtils.formatBalance(item.getLoanAmount(), item.getCurrency()));
            }
            tvLoanNumber.setText(item.getAccountNo());
            tvProductDescription.setText(item.getProduct());
        }
    }

    public class LoanTitleHolder extends RecyclerView.ViewHolder {
        private TextView tvTitleLoanAmount;
        public LoanTitleHolder(@NonNull View itemView) {
            super(itemView);
            tvTitleLoanAmount = itemView.findViewById(R.id.tvTitleLoanAmount);
        }

        /**
         * Puts the item's title into the title row's single text view.
         */
        public void bindData(LoanAmount item) {
            tvTitleLoanAmount.setText(item.getTitle());
        }
    }

    public class LoanNotLoanAmountHolder extends RecyclerView.ViewHolder {
        private TextView tvNotLoanAmount;
        public LoanNotLoanAmountHolder(@NonNull View itemView) {
            super(itemView);
            tvNotLoanAmount = itemView.findViewById(R.id.tvNotLoanAmount);
        }

        /**
         * Shows the item's title in the text view of the row used when there is no loan amount.
         */
        public void bindData(LoanAmount item) {
            tvNotLoanAmount.setText(item.getTitle());
        }
    }
}
