/*
 * Fills a ListView-style list with notification settings, mixing category headers and checkbox
 * items chosen by each entry's TAG. getView reuses a recycled row only when its tag holds the kind
 * of holder the entry needs. Otherwise it inflates the right layout and stores a new holder as the
 * view's tag, and then it binds the entry through that holder. Checkbox changes go to the
 * NotificationSettingListener set with setListener, along with the row position and the item code.
 * Data is swapped with setData, which leaves notifying the list to the caller.
 */
package vn.cyrorel.mbanking.adapter.utility;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.NotificationSetting;

public class NotificationSettingAdapter extends BaseAdapter {
    private Activity mContext;
    private ArrayList<NotificationSetting> data;
    /**
     * Read on each getView call and passed to the item holders, so a change takes effect as rows
     * are redrawn.
     */
    private NotificationSettingListener mNotificationSettingListener;
    private String defaultAccountNo;

    /**
     * This constructor leaves data null until setData is called; the other leaves mContext null,
     * so getView inflates with the parent's context.
     */
    public NotificationSettingAdapter(Activity context) {
        this.mContext = context;
    }

    public NotificationSettingAdapter(ArrayList<NotificationSetting> data) {
        this.data = data;
    }

    public ArrayList<NotificationSetting> getData() {
        return data;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list does not ask getView for any position before
        // setData is called.
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (data == null) {
            return null;
        } else {
            return data.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Indexes data directly, relying on getCount having reported zero while data is null.
        NotificationSetting item = data.get(position);
        // Reinflates when no view was recycled or when the recycled holder kind differs from the
        // entry's kind. For example, a CategoryViewHolder tag with a "CATEGORY" entry gives true
        // != true, which is false, so the view is reused; an ItemViewHolder tag with a "CATEGORY"
        // entry gives false != true, which is true, so a new view is inflated.
        if (v == null || (v.getTag() instanceof CategoryViewHolder) != item.getTAG().equals("CATEGORY")) {
            if (item.getTAG().equals("CATEGORY")) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
                CategoryViewHolder holder = new CategoryViewHolder(v);
                v.setTag(holder);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_setting, parent, false);
                ItemViewHolder holder = new ItemViewHolder(v);
                v.setTag(holder);
            }
        }

        // The type is chosen from the view's tag; a recycled view of the wrong layout is inflated
        // anew above. getViewTypeCount is not overridden, so the list may hand
        // either layout back.
        if (v.getTag() instanceof CategoryViewHolder) {
            CategoryViewHolder holder = (CategoryViewHolder) v.getTag();
            holder.setData(item);
        } else {
            ItemViewHolder holder = (ItemViewHolder) v.getTag();
            // The position is stored so the checkbox callback can report which row changed.
            holder.setData(mNotificationSettingListener, item, position);
        }

        return v;
    }

    public void setData(ArrayList<NotificationSetting> data) {
        // Only swaps the reference; call notifyDataSetChanged afterwards to redraw.
        this.data = data;
    }

    public void setDefaultAccountNo(String defaultAccountNo) {
        this.defaultAccountNo = defaultAccountNo;
    }

    public void setListener(NotificationSettingListener listener) {
        this.mNotificationSettingListener = listener;
    }

    /**
     * Common base that lets either holder be stored in a view's tag; it carries no state, so an
     * instanceof check on the tag is the only record of the row kind.
     */
    public class BaseViewHolder {
    }

    public class ItemViewHolder extends BaseViewHolder {
        public NotificationSettingAdapter.NotificationSettingListener listener;
        public NotificationSetting item;
        public int position = 0;
        private CheckBox radStatus;

        public ItemViewHolder(View itemView) {
            super();

            radStatus = (CheckBox) itemView.findViewById(R.id.radioStatus);

            radStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Runs on taps and on setChecked during binding, and reports the checkbox's
                    // current state with the item and position left by the last setData.
                    if (listener != null)
                        listener.onItemStatusChanged(position,
                                item.getItemCode(),
                                radStatus.isChecked());
                }
            });
        }

        public void setData(NotificationSettingAdapter.NotificationSettingListener listener, NotificationSetting item, int pos) {
            this.listener = listener;
            this.item = item;
            // All fields are set before setChecked, so a callback fired during binding carries
            // this row's values.
            position = pos;

            radStatus.setText(item.getItemName());
            radStatus.setChecked(item.isStatus());
        }
    }

    public class CategoryViewHolder extends BaseViewHolder {
        public final TextView tvCategory;

        public CategoryViewHolder(View itemView) {
            super();

            tvCategory = itemView.findViewById(R.id.tv_category);
        }

        public void setData(NotificationSetting item) {
            tvCategory.setText(item.getCategoryName());
        }
    }

    public interface NotificationSettingListener {
        void onItemStatusChanged(int position, String itemCode, boolean status);
    }
}
