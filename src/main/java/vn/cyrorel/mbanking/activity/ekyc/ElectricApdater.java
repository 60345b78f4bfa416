/*
 * Lists ElectricInfo bills in a BaseAdapter, showing name, date, period, amount and paid amount,
 * with a checkbox bound to each item's own choose flag. Tapping a row or its checkbox flips that
 * flag on the model, tells the IOnItemClick and redraws. Any number of items can therefore be
 * chosen at once, and the chosen set lives in the data list, not in the adapter.
 */
package vn.cyrorel.mbanking.activity.ekyc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.ElectricInfo;

public class ElectricApdater extends BaseAdapter {
    private IOnItemClick mListener;
    private ArrayList<ElectricInfo> data;
    /**
     * These view fields are overwritten on every getView call, so they only point at the last row
     * bound.
     */
    private TextView txtName,txtAmountMonth,txtAmount,txtPaidAmount,txtAmounPriod;
    private LinearLayout llItemElectric;
    private CheckBox cbItem;
    /**
     * Reset to -1 by reloadSelectedPosition; the checked state shown for each row is read from
     * that item's isChoose instead.
     */
    private int selectedPosition = -1;
    private boolean isEVNCPC;

    public ElectricApdater(ArrayList<ElectricInfo> data, boolean isEVNCPC, IOnItemClick mListener) {
        this.data = data;
        this.mListener = mListener;
        this.isEVNCPC = isEVNCPC;
    }

    public void reloadSelectedPosition() {
        selectedPosition=-1;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // Inflated without a parent, so the layout params of the layout's root are not
            // applied.
            convertView = inflater.inflate(R.layout.item_electric, null);
        }
        txtAmountMonth = (TextView) convertView.findViewById(R.id.txtAmountMonth);
        txtName = (TextView) convertView.findViewById(R.id.txtName);
        txtAmount = (TextView) convertView.findViewById(R.id.txtAmount);
        txtAmounPriod = (TextView) convertView.findViewById(R.id.txtAmounPriod);
        txtPaidAmount = (TextView) convertView.findViewById(R.id.txtPaidAmount);
        cbItem = (CheckBox) convertView.findViewById(R.id.cbItem);
        llItemElectric = (LinearLayout) convertView.findViewById(R.id.llItemElectric);

        // A new formatter is made for each row; "#,###" groups thousands with the locale's
        // grouping sign.
        NumberFormat formatter = new DecimalFormat("#,###");

        // Any "." the locale uses for grouping becomes ",", so 1234567 shows as "1,234,567 VNĐ" in
        // either kind of locale.
        txtAmount.setText(formatter.format(data.get(position).getAmount()).replace(".", ",") + " VNĐ");
        txtPaidAmount.setText(formatter.format(data.get(position).getPaidAmount()).replace(".",",") + " VNĐ");
        txtAmounPriod.setText(data.get(position).getPeriod());
        txtName.setText(data.get(position).getName());
        txtAmountMonth.setText(data.get(position).getDate());
        cbItem.setChecked(data.get(position).isChoose());
        llItemElectric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the callback, so the listener already sees the item's
                // new state.
                data.get(position).setChoose(!data.get(position).isChoose());
                mListener.onClickItem(0, position);
                ElectricApdater.this.notifyDataSetChanged();
            }
        });
        cbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.get(position).setChoose(!data.get(position).isChoose());
                mListener.onClickItem(0, position);
                ElectricApdater.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
