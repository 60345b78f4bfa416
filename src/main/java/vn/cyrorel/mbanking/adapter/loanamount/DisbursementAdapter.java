/*
 * Lists accounts for disbursement, each row showing the account number followed by a name part
 * taken from the account name, with the row matching setColorItem's number colored. setColorItem
 * only stores the number without notifying the RecyclerView. The new color appears the next time
 * rows are bound, for example after setData or after a row tap, since a tap calls the listener and
 * then rebinds all rows. The row text is built by passing a "number - " prefix and the chosen name
 * part to StringHelpers.appendToView.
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

import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.AccountInfo;

public class DisbursementAdapter extends RecyclerView.Adapter<DisbursementAdapter.DisbursementHolder> {
    private LayoutInflater inflater;
    private ArrayList<AccountInfo> data;
    /**
     * Number of the highlighted account, read during bindData only.
     */
    private String accountNo;

    private ItemClickListener itemClickListener;

    public DisbursementAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<AccountInfo> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DisbursementHolder holder, @SuppressLint("RecyclerView") int position) {
        AccountInfo item = data.get(position);
        holder.bindData(item, inflater.getContext());
        if (itemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the bind-time position and item, then rebinds all rows so any new
                    // highlight is drawn.
                    itemClickListener.onItemClicked(position,item);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public DisbursementHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_dialog_disbursement, parent, false);
        return new DisbursementHolder(view);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Unlike the setters that call notifyDataSetChanged, this only records the value; rows already
     * on screen keep their color until they are bound again.
     */
    public void setColorItem(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setOnItemClickListener(ItemClickListener listener){
        itemClickListener = listener;
    }

    public interface ItemClickListener{
        void onItemClicked(int position, AccountInfo item);
    }

    public class DisbursementHolder extends RecyclerView.ViewHolder {
        private TextView tvItemDialogDisbursement;
        public DisbursementHolder(@NonNull View itemView) {
            super(itemView);
            tvItemDialogDisbursement = itemView.findViewById(R.id.tvItemDialogDisbursement);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(AccountInfo item, Context context) {
            String getAccountName = item.getAccountName();
             // Strips leading and trailing runs made of single digits or digit-dot-digit groups.
             // For example "12ABC-Main account34" becomes "ABC-Main account", while digits in the
             // middle stay.
             String deletePunctuation = getAccountName.replaceAll("^(?:\\d|\\d\\.\\d)*|(?:\\d|\\d\\.\\d)*$", "");
            // Splitting on "-" picks the display name. "ABC-Main account" gives ["ABC", "Main
            // account"], so the second piece is shown, and a name without a dash is shown whole.
            // With several dashes only the piece after the first one is used.
            String[] getNameAccountNo = deletePunctuation.split("-");
            if (getNameAccountNo.length > 1){
                StringHelpers.appendToView(new StringBuilder().append(item.getAccountNo()).append(" - "), getNameAccountNo[1], tvItemDialogDisbursement);
            } else {
                StringHelpers.appendToView(new StringBuilder().append(item.getAccountNo()).append(" - "), getNameAccountNo[0], tvItemDialogDisbursement);
            }
            // The row's account number is the receiver of equals, so it must be non-null. A null
            // stored number leaves every row gray.
            if (item.getAccountNo().equals(accountNo)){
                tvItemDialogDisbursement.setTextColor(ContextCompat.getColor(context, R.color.colorDialogFinalizationSaving));
            } else {
                tvItemDialogDisbursement.setTextColor(ContextCompat.getColor(context, R.color.shb_dark_gray_02));
            }
        }
    }
}
