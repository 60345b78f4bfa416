package vn.cyrorel.mbanking.activity.payment.topupprepay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.Prepay;

/**
 * Rows of the saved prepaid cards: the card's nickname (its holder when it has none) and number,
 * with edit and delete buttons; a tap on the row, the edit or the delete button goes to the
 * listener.
 */
public class BeneficiaryListTopupAdapter extends RecyclerView.Adapter<BeneficiaryListTopupAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onClickEdit(Prepay itemEdit);

        void onClickDelete(Prepay itemDelete);

        void onItemClick(Prepay item);
    }

    private final Context context;
    private final List<Prepay> items;
    private OnItemClickListener listener;

    /**
     * The list is kept by reference; callers that change it must notify the adapter.
     */
    public BeneficiaryListTopupAdapter(Context context, List<Prepay> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_beneficiary_list_topup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Listeners are set again on every bind, so a recycled row reports its current item, not
        // an earlier one.
        final Prepay item = items.get(position);
        String nick = item.getAcctNick();
        // A null, empty or "_NULL_" nickname shows the account name instead.
        holder.accountName.setText(nick != null && !nick.isEmpty() && !nick.equals("_NULL_") ? nick : item.getAcctName());
        holder.accountNumber.setText(item.getAcctNo());
        // The listener is read at click time, so one set after binding still works; with none,
        // taps are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
        holder.edit.setOnClickListener(v -> {
            if (listener != null) listener.onClickEdit(item);
        });
        holder.delete.setOnClickListener(v -> {
            if (listener != null) listener.onClickDelete(item);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView accountName;
        final TextView accountNumber;
        final ImageView edit;
        final ImageView delete;

        ViewHolder(View view) {
            super(view);
            accountName = view.findViewById(R.id.tvAccountName);
            accountNumber = view.findViewById(R.id.tvAccountNumber);
            edit = view.findViewById(R.id.grid_item_imageedit);
            delete = view.findViewById(R.id.grid_item_imagedelete);
        }
    }
}
