/*
 * Shows a list of ConfirmTransactionObject rows, each a title and a value in
 * item_confirm_transaction, and reports taps on a whole row to an optional ItemClickListener. Each
 * ViewHolder registers itself as its row's click listener, looks up the item at its current
 * adapter position and forwards it. ConfirmTransactionActivity supplies the list and registers
 * itself as the listener.
 */
package vn.cyrorel.mbanking.activity.confirmtransaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.R;

public class ConfirmTransactionAdapter extends RecyclerView.Adapter<ConfirmTransactionAdapter.ViewHolder> {

    private List<ConfirmTransactionObject> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public ConfirmTransactionAdapter(Context context, ArrayList data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_confirm_transaction, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ConfirmTransactionObject obj = mData.get(position);
        holder.titleView.setText(obj.getTitle());
        holder.valueView.setText(obj.getValue());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    public ConfirmTransactionObject getItem(int id) {
        return mData.get(id);
    }

    /**
     * Optional: until a listener is set, row taps do nothing.
     */
    public final void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(ConfirmTransactionObject entity);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final TextView valueView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txtTitle);
            valueView = itemView.findViewById(R.id.txtValue);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so the item matches the row's current place in
            // the list rather than the place it had when bound.
            ConfirmTransactionObject obj = mData.get(getAdapterPosition());
            if (mClickListener != null) mClickListener.onItemClick(obj);
        }
    }
}
