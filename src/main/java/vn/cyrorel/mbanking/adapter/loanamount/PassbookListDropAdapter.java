/*
 * Lists savings passbooks in a drop-down style RecyclerView, one row per SavingDrop. Each row
 * shows whether the book is online or paper, its collateral-used amount, account number, value,
 * maturity date, interest rate and a status label. The account number given to setColorItem marks
 * the matching row as selected: every text in that row takes a highlight color, while other rows
 * use grays. setData supplies rows, and onBindViewHolder passes each item with its context and
 * position to the holder's bindData. A click reports the item to the listener and redraws all
 * rows, and the last row hides its divider view.
 */
package vn.cyrorel.mbanking.adapter.loanamount;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.SavingDrop;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class PassbookListDropAdapter extends RecyclerView.Adapter<PassbookListDropAdapter.PassbookListDropHolder> {
    private LayoutInflater inflater;
    private ArrayList<SavingDrop> data;
    private ItemClickListener itemClickListener;
    /**
     * Account number of the row drawn highlighted. bindData compares it with equals on the item's
     * account number, so null matches no row.
     */
    private String accountNo;
    private Double availableBalances;

    public PassbookListDropAdapter(Context context) { inflater = LayoutInflater.from(context);}


    /**
     * Storing the selection redraws all rows, so the old and the new selected rows both recolor.
     */
    public void setColorItem(String accountNo){
        this.accountNo = accountNo;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<SavingDrop> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PassbookListDropHolder holder, @SuppressLint("RecyclerView") final int position) {
        final SavingDrop item = data.get(position);
        // The position is passed so bindData can tell whether this is the last row and hide its
        // divider.
        holder.bindData(item,inflater.getContext(),position);
        if (itemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClicked(position,item);
                    // Redraws after the callback so a selection changed there, for example through
                    // setColorItem, shows immediately.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public PassbookListDropHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_choose_a_passbook_drop_down, parent, false);
        return new PassbookListDropHolder(itemView);
    }

    @Override
    public int getItemCount() {
        if (data == null) return 0;
        return data.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClicked(int position, SavingDrop item);
    }

    public class PassbookListDropHolder extends RecyclerView.ViewHolder {
        private TextView tvAvailableValue;
        private TextView tvTypeOfPassbook;
        private TextView tvDepositInterest;
        private TextView tvAvailableValueOne;
        private TextView tvTypeOfBook;
        private TextView tvDueDateDefault;
        private TextView tvValueDefault;
        private TextView tvDepositInterestDefault;
        private TextView tvValue;
        private TextView tvDueDate;
        private TextView tvStatus;
        private View viewItem;

        public PassbookListDropHolder(@NonNull View itemView) {
            super(itemView);
            tvAvailableValue = itemView.findViewById(R.id.tvAvailableValue);
            tvTypeOfPassbook = itemView.findViewById(R.id.tvTypeOfPassbook);
            tvDepositInterest  = itemView.findViewById(R.id.tvDepositInterest);
            viewItem  = itemView.findViewById(R.id.viewItem);
            tvDueDateDefault  = itemView.findViewById(R.id.tvDueDateDefault);
            tvValueDefault  = itemView.findViewById(R.id.tvValueDefault);
            tvDepositInterestDefault  = itemView.findViewById(R.id.tvDepositInterestDefault);
            tvTypeOfBook  = itemView.findViewById(R.id.tvTypeOfBook);
            tvValue  = itemView.findViewById(R.id.tvValue);
            tvDueDate  = itemView.findViewById(R.id.tvDueDate);
            tvStatus  = itemView.findViewById(R.id.tvStatus);
            tvAvailableValueOne  = itemView.findViewById(R.id.tvAvailableValueOne);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(SavingDrop saving, Context context, Integer position) {
            // Online books and paper books get different localized type labels.
            if (saving.getOnline()){
                tvTypeOfPassbook.setText(context.getString(R.string.online_book));
            }else {
                tvTypeOfPassbook.setText(context.getString(R.string.paper_passbook));
            }

            // The available value formats the collateral-used amount with the currency string from
            // resources, while the value below is always formatted with the literal "VND".
            tvAvailableValue.setText(BusinessUtils.formatBalance(saving.getCollateralUsedAmount(), context.getString(R.string.currency_type)));
            tvTypeOfBook.setText(saving.getAccountNo());
            tvValue.setText(BusinessUtils.formatBalance(saving.getValue(),"VND"));
            tvDueDate.setText(saving.getMaturityDate());
            // The interest rate uses the one-argument formatBalance and is followed by the
            // localized per-year suffix.
            tvDepositInterest.setText(BusinessUtils.formatBalance(saving.getIntRate()) + context.getString(R.string.per_year));
            // All eleven texts are recolored in both branches, because a recycled row may still
            // carry the highlight or gray of a previous item.
            if (saving.getAccountNo().equals(accountNo)){
                tvTypeOfBook.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
                tvDueDate.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
                tvDepositInterest.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
                tvDueDateDefault.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
                tvValueDefault.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
                tvDepositInterestDefault.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
                tvTypeOfPassbook.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
                tvAvailableValue.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
                tvAvailableValueOne.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
            }else {
                // When not selected, the account number uses a different gray from the other ten
                // texts.
                tvTypeOfBook.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_02));
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_06));
                tvDueDate.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_06));
                tvDepositInterest.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_06));
                tvDueDateDefault.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_06));
                tvValueDefault.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_06));
                tvDepositInterestDefault.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_06));
                tvTypeOfPassbook.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_06));
                tvAvailableValue.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_06));
                tvAvailableValueOne.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_06));
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_06));
            }

            // Maps the status string to a bracketed label. For example, BLOCK gives "(" + the
            // under_blockade text + ")". CLEAN and any unlisted status clear the label, so a
            // recycled row never keeps an old one.
            if (saving.getTideStatus().equals("CLEAN")){
                tvStatus.setText("");
            }else if (saving.getTideStatus().equals("BLOCK")){
                tvStatus.setText("(" + context.getString(R.string.under_blockade) + ")");
            }else if (saving.getTideStatus().equals("LOANING")){
                tvStatus.setText("(" + context.getString(R.string.borrowing_online) + ")");
            }else if (saving.getTideStatus().equals("WAITING_DISBURSEMENT")){
                tvStatus.setText("(" + context.getString(R.string.waiting_for_disbursement) + ")");
            }else if (saving.getTideStatus().equals("WAITING_EXPORT")){
                tvStatus.setText("(" + context.getString(R.string.in_stock) + ")");
            }else {
                tvStatus.setText("");
            }

            // Example: with 4 items only position 3 hides the divider and positions 0 to 2 show
            // it. Both cases are set on every bind, so a recycled view does not keep a hidden
            // divider.
            if (position == getItemCount() - 1){
                viewItem.setVisibility(View.GONE);
            }else {
                viewItem.setVisibility(View.VISIBLE);
            }

        }
    }
}
