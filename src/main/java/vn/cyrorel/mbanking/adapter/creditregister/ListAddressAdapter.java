/*
 * Shows address names as dropdown rows and keeps one selected index. getView tints the selected
 * row gray and the others white, rounds the first and last rows, and hides dividers next to the
 * selection. A row click stores the index, tells the listener and redraws every row;
 * getSelectedItem reads the address back.
 */
package vn.cyrorel.mbanking.adapter.creditregister;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.CreditAdapterListener;
import vn.cyrorel.mbanking.model.CreditRegisterAddressInfo;

public class ListAddressAdapter extends BaseAdapter {
    private Context context;
    public final ArrayList<CreditRegisterAddressInfo> addresses;
    public final CreditAdapterListener listener;
    /**
     * Index into addresses of the highlighted row, set by the constructor and by row clicks;
     * nothing here checks that it lies in range.
     */
    public int selectedPosition;

    public ListAddressAdapter(Context context, ArrayList<CreditRegisterAddressInfo> arr, int selectedPosition, CreditAdapterListener listener) {
        this.context = context;
        this.addresses = arr;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return this.addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return this.addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call, so no tint, background or divider state carries
        // over from an earlier row.
        convertView = inflater.inflate(R.layout.credit_register_account_item, null);
        final LinearLayout itemContainer = (LinearLayout) convertView.findViewById(R.id.itemContainer);
        TextView txtAccountNumber = (TextView) convertView.findViewById(R.id.txtAccountNumber);
        LinearLayout layoutSubLine = (LinearLayout) convertView.findViewById(R.id.layoutSubLine);
        View divider = convertView.findViewById(R.id.divider);

        txtAccountNumber.setText(this.addresses.get(position).name);
        layoutSubLine.setVisibility(View.GONE);

        if (position == 0) {
            itemContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_credit_ddl_first_item));
        } else if (position == this.addresses.size() - 1) {
            itemContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_credit_ddl_last_item));
        }

        // mutate() gives this row its own drawable state, so the tint below does not spread to
        // other rows drawn from the same resource. Middle rows keep the background from the
        // layout.
        Drawable wrapDrawable = DrawableCompat.wrap(itemContainer.getBackground().mutate());
        if (selectedPosition == position) {
            DrawableCompat.setTint(wrapDrawable, context.getResources().getColor(R.color.shb_dark_gray_07));
            itemContainer.setBackground(wrapDrawable);
            divider.setVisibility(View.GONE);
        } else {
            // The row just above the selection also hides its divider. For example, with
            // selectedPosition 3, the dividers of rows 2 and 3 are both hidden.
            if (selectedPosition == position + 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            DrawableCompat.setTint(wrapDrawable, context.getResources().getColor(R.color.color_white));
            itemContainer.setBackground(wrapDrawable);
        }

        if (position == this.addresses.size() - 1 ) {
            divider.setVisibility(View.GONE);
        }

        itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is stored before the callback, so a listener calling getSelectedItem
                // already gets the clicked address; notifyDataSetChanged then redraws every row to
                // move the highlight.
                selectedPosition = position;

                listener.onPressItem(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Throws IndexOutOfBoundsException when selectedPosition is outside the list, such as -1 or an
     * index past a shrunken list.
     */
    public CreditRegisterAddressInfo getSelectedItem() {
        return this.addresses.get(this.selectedPosition);
    }
}
