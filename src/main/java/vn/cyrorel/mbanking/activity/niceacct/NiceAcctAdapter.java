/*
 * Binds each EKYCAcctInfo to a row showing the account number, the discounted amount and, only
 * when it differs, the full amount struck through, beside a check box. Tapping the row or the box
 * sends the position to IOnItemClick, records it as selected and redraws every row, so at most one
 * box is checked. reloadSelectedPosition clears the selection without redrawing, so the caller
 * must refresh the list itself.
 */
package vn.cyrorel.mbanking.activity.niceacct;

import android.content.Context;
import android.graphics.Paint;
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
import vn.cyrorel.mbanking.model.EKYCAcctInfo;

public class NiceAcctAdapter extends BaseAdapter {
    /**
     * Read directly by getCount, getItem and getView; changes to this list appear after the next
     * notifyDataSetChanged.
     */
    private ArrayList<EKYCAcctInfo> data;
    /**
     * These row views are overwritten on each getView call and refer to the row currently being
     * bound.
     */
    private TextView txtAcctNumber;
    private TextView txtAmount;
    private TextView txtAmount2;
    private LinearLayout llItemAcct;

    private IOnItemClick mListener;
    /**
     * -1 means no row is checked.
     */
    private int selectedPosition = -1;// row that was clicked

    public NiceAcctAdapter(ArrayList<EKYCAcctInfo> data, IOnItemClick mListener) {
        this.data = data;

        this.mListener = mListener;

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
        // The id is the position, so ids follow the order of the list.
        return position;
    }

    private CheckBox cbAcct;

    @Override
    public View getView(final int position, View v, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused and only a null one is inflated, so every field below must be
        // reset on each bind.
        if (v == null) {
            v = mInflater.inflate(R.layout.item_nice_acct, null);
        }
        txtAcctNumber = (TextView) v.findViewById(R.id.txtAcctNumber);
        txtAmount = (TextView) v.findViewById(R.id.txtAmount);
        txtAmount2 = (TextView) v.findViewById(R.id.txtAmount2);
        cbAcct = (CheckBox) v.findViewById(R.id.cbAcct);
        llItemAcct =  (LinearLayout) v.findViewById(R.id.llItemAcct);
        txtAcctNumber.setText(data.get(position).getAccountNo());
        // Grouping uses the default locale, and any '.' is turned into ','; for example 50000
        // shown as "50.000" becomes "50,000" followed by the currency name.
        NumberFormat formatter = new DecimalFormat("#,###");
        txtAmount.setText(formatter.format(data.get(position).getDiscountAmount()).replace(".",",") +" "+data.get(position).getCurrencyName());
        txtAmount2.setText(formatter.format(data.get(position).getTotalAmount()).replace(".",",") +" "+data.get(position).getCurrencyName());

        // Worked out again on every bind, so a recycled row never keeps the check of the row it
        // last showed.
        cbAcct.setChecked(position == selectedPosition); //binding between row selected and uncheck other radio button

        llItemAcct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets 0 and the position before the selection moves and the list
                // redraws.
                mListener.onClickItem(0, position);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        // The full amount is shown only when it differs from the discounted one; in the other case
        // the paint flags are reset to 0 because the row may be recycled from a struck-through
        // one.
        if(data.get(position).getTotalAmount() != data.get(position).getDiscountAmount()){
            txtAmount2.setPaintFlags(txtAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            txtAmount2.setVisibility(View.VISIBLE);
        }else{
            txtAmount2.setPaintFlags(0);
            txtAmount2.setVisibility(View.GONE);
        }
        // Same handling as the row click, so tapping the box or the row selects the same way.
        cbAcct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClickItem(0, position);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        return v;
    }

    /**
     * Only resets the index; no redraw happens here.
     */
    public void reloadSelectedPosition(){
        selectedPosition = -1;
    }

}
