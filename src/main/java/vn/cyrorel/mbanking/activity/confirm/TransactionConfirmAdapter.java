/*
 * Binds a list of ConfirmEntity items to item_transaction_confirm rows in a RecyclerView.
 * onCreateViewHolder inflates a row and caches its two TextViews in TransactionConfirmHolder, and
 * onBindViewHolder copies the entity's title and content into them. The list is kept by reference,
 * so its size at each getItemCount call sets the row count.
 */
package vn.cyrorel.mbanking.activity.confirm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;

public class TransactionConfirmAdapter extends RecyclerView.Adapter<TransactionConfirmAdapter.TransactionConfirmHolder> {
    private LayoutInflater layoutInflater;
    private ArrayList<ConfirmEntity> list;
    private Context context;

    public TransactionConfirmAdapter(Context mContext, ArrayList<ConfirmEntity> mList) {
        this.list = mList;
        this.context = mContext;
        // The inflater is taken once from the context and reused for every row.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionConfirmHolder holder, int position) {
        ConfirmEntity summaryData = list.get(position);
        TransactionConfirmHolder.getTitleView(holder).setText(summaryData.getTitle());
        TransactionConfirmHolder.getContentView(holder).setText(summaryData.getContent());
    }

    @NonNull
    @Override
    public TransactionConfirmHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to attach it.
        View view = layoutInflater.inflate(R.layout.item_transaction_confirm, parent, false);
        TransactionConfirmHolder itemHolder = new TransactionConfirmHolder(view);

        return itemHolder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TransactionConfirmHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tvTitle;
        private TextView tvContent;

        public TransactionConfirmHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
        }

        /**
         * These static accessors return the holder's cached views, so a bind needs no
         * findViewById.
         */
        public static TextView getTitleView(TransactionConfirmHolder holder) {
            return holder.tvTitle;
        }

        public static TextView getContentView(TransactionConfirmHolder holder) {
            return holder.tvContent;
        }

        @Override
        public void onClick(View view) {
        }
    }
}
