/*
 * Shows notification settings in a RecyclerView as one flat list that mixes category headers with
 * checkbox items, choosing the row kind from each entry's TAG. getItemViewType decides the kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the entry to a
 * CategoryViewHolder or an ItemViewHolder. Checkbox changes go to the NotSettListener set through
 * setListener, together with the row position and the item code. The list is replaced through
 * setDataList, which does not notify the RecyclerView itself.
 */
package vn.cyrorel.mbanking.adapter.utility;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.NotificationSetting;

public class NotSettAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int VIEW_CATEGORY = 0;
    private static final int VIEW_ITEM = 1;
    private ArrayList<NotificationSetting> dataList = new ArrayList<>();
    private Context mContext;
    private NotSettListener mNotificationSettingListener;

    public NotSettAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Only an exact, case-sensitive "CATEGORY" TAG gives a header row; any other value gives a
        // checkbox row.
        return dataList.get(position).getTAG().equals("CATEGORY") ? VIEW_CATEGORY : VIEW_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry binds nothing, so the recycled holder keeps showing whatever it last
        // displayed.
        if (dataList.get(position) != null) {
            NotificationSetting item =  dataList.get(position);
            switch (holder.getItemViewType()) {
                case VIEW_CATEGORY:
                    CategoryViewHolder catHolder = (CategoryViewHolder) holder;
                    catHolder.setData(item);
                    break;
                case VIEW_ITEM:
                    ItemViewHolder itemHolder = (ItemViewHolder) holder;
                    // The listener is read on each bind, so a listener set after rows are shown
                    // reaches those rows only when they are rebound.
                    itemHolder.setData(mNotificationSettingListener, item, position);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than VIEW_CATEGORY gets the checkbox layout.
        if (viewType == VIEW_CATEGORY) {
            View catView = LayoutInflater.from(mContext).inflate(R.layout.item_category, parent, false);
            viewHolder = new CategoryViewHolder(catView);
        } else {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_notification_setting, parent, false);
            viewHolder = new ItemViewHolder(itemView);
        }
        return viewHolder;
    }

    public ArrayList<NotificationSetting> getDataList() {
        return dataList;
    }

    public NotificationSetting getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        // Guards against null because setDataList accepts null; getItemViewType and getItem still
        // index the list directly.
        return dataList != null ? dataList.size() : 0;
    }

    public void setDataList(ArrayList<NotificationSetting> dataList) {
        // Replaces the reference without copying or notifying; the caller must call
        // notifyDataSetChanged to redraw.
        this.dataList = dataList;
    }

    public void setListener(NotSettListener listener) {
        this.mNotificationSettingListener = listener;
    }

    public interface NotSettListener {
        void onItemStatusChanged(int position, String itemCode, boolean status);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * setData rewrites these fields on every bind, so the single checkbox callback created in
         * the constructor reports the row currently bound.
         */
        public int position = 0;
        public NotSettAdapter.NotSettListener listener;
        public NotificationSetting item;
        private CheckBox radStatus;

        public ItemViewHolder(View itemView) {
            super(itemView);

            radStatus = (CheckBox) itemView.findViewById(R.id.radioStatus);

            radStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Fires on user taps and also on programmatic setChecked calls, and it reports
                    // the checkbox's current state rather than the item's stored status.
                    if (listener != null)
                        listener.onItemStatusChanged(position,
                                item.getItemCode(),
                                radStatus.isChecked());
                }
            });
        }

        public void setData(NotSettAdapter.NotSettListener listener, NotificationSetting item, int pos) {
            this.listener = listener;
            this.item = item;
            // The fields are assigned before setChecked, so a state change made during binding is
            // reported with this row's position and item code, not the previous row's.
            position = pos;

            radStatus.setText(item.getItemName());
            radStatus.setChecked(item.isStatus());
        }
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvCategory;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            tvCategory = itemView.findViewById(R.id.tv_category);
        }

        public void setData(NotificationSetting item) {
            tvCategory.setText(item.getCategoryName());
        }

    }
}
