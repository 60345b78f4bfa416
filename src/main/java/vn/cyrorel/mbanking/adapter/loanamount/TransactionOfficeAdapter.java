/*
 * Lists transaction offices (Branches) in a RecyclerView, each row showing the branch name and an
 * address line. One branch is highlighted when its id equals the value passed to setColorItem.
 * setData feeds rows, and onBindViewHolder fills each one through the holder's bindData. It then
 * attaches a click that reports the position and branch to the listener and redraws every row.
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
import vn.cyrorel.mbanking.model.Branches;

public class TransactionOfficeAdapter extends RecyclerView.Adapter<TransactionOfficeAdapter.TransactionOfficeHolder> {
    private LayoutInflater inflater;
    private ArrayList<Branches> data;
    private TransactionOfficeAdapter.ItemClickListener itemClickListener;
    /**
     * Compared with each branch's id in bindData. While it is null, no row is highlighted.
     */
    private String accountNo;

    public TransactionOfficeAdapter(Context context) { inflater = LayoutInflater.from(context);}


    /**
     * Redraws all rows so only the branch with this id shows the highlight color.
     */
    public void setColorItem(String accountNo){
        this.accountNo = accountNo;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<Branches> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionOfficeHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Branches item = data.get(position);
        holder.bindData(item,inflater.getContext());
        if (itemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClicked(position,item);
                    // Rebinding after the callback lets a selection made there recolor rows right
                    // away.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public TransactionOfficeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_transaction_office, parent, false);
        return new TransactionOfficeHolder(itemView);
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
        void onItemClicked(int position, Branches branches);
    }

    public class TransactionOfficeHolder extends RecyclerView.ViewHolder {
        private TextView tvTransaction;
        private TextView tvAddress;

        public TransactionOfficeHolder(@NonNull View itemView) {
            super(itemView);
            tvTransaction = itemView.findViewById(R.id.tvTransaction);
            tvAddress = itemView.findViewById(R.id.tvAddress);

        }

        @SuppressLint("SetTextI18n")
        public void bindData(Branches branches, Context context) {
            tvTransaction.setText(branches.getName());
            // The address line is the localized address label, one space, then the branch address.
            tvAddress.setText(context.getString(R.string.address_dot) + " " + branches.getAddress());

            // Both texts are recolored in each branch so recycled rows drop an earlier highlight.
            // An unselected name and address use two different grays.
            if (branches.getId().equals(accountNo)){
                tvTransaction.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
                tvAddress.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
            }else {
                tvTransaction.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_02));
                tvAddress.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_06));
            }

        }
    }
}
