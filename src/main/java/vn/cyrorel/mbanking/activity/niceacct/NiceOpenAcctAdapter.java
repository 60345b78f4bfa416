/*
 * Lists the account options that can be opened, showing each account number with its price after
 * discount and, when the two differ, the full price struck through. One selection is tracked in
 * selectedPosition. Tapping a row or its radio button reports the position to the IOnItemClick
 * listener, records it and redraws the list, so only that row is checked and highlighted.
 * reloadSelectedPosition clears the selection without redrawing.
 */
package vn.cyrorel.mbanking.activity.niceacct;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.openNiceAccount.DataNiceAccount;

public class NiceOpenAcctAdapter extends BaseAdapter {

    /**
     * These view fields are reassigned on each getView call, so they only point at the row bound
     * most recently.
     */
    private TextView txtAcctNumber;
    private TextView txtAmount;
    private TextView txtAmount2;
    private RadioButton cbAcct;
    private ArrayList<DataNiceAccount> data;
    private IOnItemClick mListener;
    private LinearLayout llItemAcct;
    private int selectedPosition = -1;// no item selected by default

    /**
     * The list is kept by reference; getCount reads its size on each call.
     */
    public NiceOpenAcctAdapter(ArrayList<DataNiceAccount> data, IOnItemClick listener) {

        this.data = data;
        mListener = listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row is reused as is; a new row is inflated with no parent.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_nice_acct, null);
        }
        // set value into textview
        txtAcctNumber = (TextView) convertView.findViewById(R.id.txtAcctNumber);
        txtAmount = (TextView) convertView.findViewById(R.id.txtAmount);
        txtAmount2 = (TextView) convertView.findViewById(R.id.txtAmount2);
        cbAcct = (RadioButton) convertView.findViewById(R.id.cbAcct);
        llItemAcct = (LinearLayout) convertView.findViewById(R.id.llItemAcct);
        txtAcctNumber.setText(data.get(position).getAccount().getAccountNo());

        DecimalFormat formatter = new DecimalFormat("#,###");
        txtAmount.setText((formatter.format(data.get(position).getTotalAmountAftDisc()).replace(".", ",")) + " VND");
        txtAmount2.setText((formatter.format(data.get(position).getTotalAmount()).replace(".", ",")) + " VND");

        // The check state and background are set on every bind, because a recycled row still
        // carries the state of the row it showed before.
        cbAcct.setChecked(position == selectedPosition);
        if (position == selectedPosition){
            llItemAcct.setBackgroundColor(llItemAcct.getResources().getColor(R.color.color_40f58220,null));
        } else {
            llItemAcct.setBackgroundColor(llItemAcct.getResources().getColor(R.color.white,null));
        }
        llItemAcct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports 0 and the position, then redraws, so the previously checked row is
                // cleared.
                mListener.onClickItem(0, position);
                selectedPosition = position;
                notifyDataSetChanged();

            }
        });
        // E.g. a total of 200000 with 150000 after discount shows "150,000 VND" and a
        // struck-through "200,000 VND"; equal amounts hide the second line.
        if (data.get(position).getTotalAmount() != data.get(position).getTotalAmountAftDisc()){
            txtAmount2.setPaintFlags(txtAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            txtAmount2.setVisibility(View.VISIBLE);
        } else {
            // Clearing the flags stops a recycled row from keeping a strike-through from another
            // item.
            txtAmount2.setPaintFlags(0);
            txtAmount2.setVisibility(View.GONE);
        }
        cbAcct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClickItem(0, position);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        return convertView;
    }
    // reset the selected item
    public void reloadSelectedPosition() {
        // Does not call notifyDataSetChanged, so rows already on screen keep their check until the
        // next redraw.
        selectedPosition = -1;
    }
}
