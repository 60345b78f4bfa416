/*
 * Lists debit accounts as rows of "account number - label" and a formatted balance. The account
 * whose number was passed to setColorItem is colored in both lines, and every other row uses gray
 * tones. setData and setColorItem each trigger a full rebind. When a listener is set, a tap
 * reports the bound position and AccountInfo, then rebinds every row so a selection made in the
 * callback is redrawn at once. The holder also reads the adapter's item count to hide the divider
 * under the final row.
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
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class DebitAccountAdapter extends RecyclerView.Adapter<DebitAccountAdapter.DebitAccountHolder> {
    private LayoutInflater inflater;
    private ArrayList<AccountInfo> data;
    /**
     * Account number of the highlighted row, compared with AccountInfo.getAccountNo in bindData.
     * It is null until setColorItem runs.
     */
    private String accountNo;

    private ItemClickListener itemClickListener;

    public DebitAccountAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
    }


    public void setColorItem(String accountNo) {
        this.accountNo = accountNo;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<AccountInfo> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DebitAccountHolder holder, @SuppressLint("RecyclerView") int position) {
        AccountInfo item = data.get(position);
        // The position is passed down so the holder can decide whether this row is the last one
        // and hide its divider.
        holder.bindData(item, inflater.getContext(), position);
        if (itemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when the row was bound, together with the same
                    // AccountInfo.
                    itemClickListener.onItemClicked(position,item);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public DebitAccountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dialog_debit_account, parent, false);
        return new DebitAccountHolder(view);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(ItemClickListener listener){
        itemClickListener = listener;
    }

    public interface ItemClickListener{
        void onItemClicked(int position, AccountInfo item);
    }

    public class DebitAccountHolder extends RecyclerView.ViewHolder {
        private TextView tvItemDialogDebitAccount, tvBalance;
        private View viewItem;
        public DebitAccountHolder(@NonNull View itemView) {
            super(itemView);
            tvItemDialogDebitAccount = itemView.findViewById(R.id.tvItemDialogDebitAccount);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            viewItem = itemView.findViewById(R.id.viewItem);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(AccountInfo item, Context context, Integer position) {
            tvItemDialogDebitAccount.setText(item.getAccountNo() + " - " + context.getString(R.string.queryAccountAcivity_titleCasa));
            // The balance goes through Double.valueOf before formatting with the currency string
            // resource. The label, a colon and the formatted amount are joined into one line.
            tvBalance.setText(context.getString(R.string.fastBalanceFrag_titleBalance) +
                    ": " + BusinessUtils.formatBalance(Double.valueOf(item.getBalance()), context.getString(R.string.currency_type)));
            // The row is selected when its account number equals the stored one. The number must
            // be non-null because it is the receiver of equals.
            if (item.getAccountNo().equals(accountNo)){
                tvItemDialogDebitAccount.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
                tvBalance.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
            } else {
                tvItemDialogDebitAccount.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_02));
                // The balance uses a different gray from the account line when the row is not
                // selected.
                tvBalance.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_06));
            }

            // Divider rule: with 3 accounts getItemCount() - 1 is 2, so only position 2 hides
            // viewItem. Positions 0 and 1 show it. Setting VISIBLE in the other branch matters
            // because recycled holders may come from a former last row.
            if (position == getItemCount() - 1){
                viewItem.setVisibility(View.GONE);
            } else {
                viewItem.setVisibility(View.VISIBLE);
            }
        }
    }
}
