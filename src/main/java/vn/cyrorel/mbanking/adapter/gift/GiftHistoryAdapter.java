/*
 * Renders the gift history list, one row per GiftInfo, with the name field, date, gift name,
 * amount in VND and an action label. getView rebinds a recycled or newly inflated row, then styles
 * it by mode. In detail mode every row is plain and carries a details label. Otherwise the row's
 * giftStatus decides: PENDING gets a bold look with an open label and the amount hidden, DONE gets
 * a view label, and any other status gets an expired label. A click on the row reaches the
 * listener with type 1 in detail mode and type 0 otherwise. setIsDetail switches the mode for
 * later binds and clicks.
 */
package vn.cyrorel.mbanking.adapter.gift;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.GiftInfo;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class GiftHistoryAdapter extends BaseAdapter {
    private Context mContext;
    private LinearLayout llItemAcct;
    private ArrayList<GiftInfo> data;
    private TextView txtName, txtAmount, txtDate, txtGiftName, txtOpen;
    private IOnItemClick mListener;
    /**
     * Read both when a row is bound and when it is clicked, so after setIsDetail, rows already on
     * screen report the new click type even before they are redrawn.
     */
    private boolean isDetail;

    public GiftHistoryAdapter(Context mContext, ArrayList<GiftInfo> data, IOnItemClick mListener, boolean isDetail) {
        this.data = data;
        this.mListener = mListener;
        this.isDetail = isDetail;
        this.mContext = mContext;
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gift_history, null);
        }
        txtName = (TextView) convertView.findViewById(R.id.txtName);
        txtAmount = (TextView) convertView.findViewById(R.id.txtAmount);
        txtDate = (TextView) convertView.findViewById(R.id.txtDate);
        txtGiftName = (TextView) convertView.findViewById(R.id.txtGiftName);
        llItemAcct = (LinearLayout) convertView.findViewById(R.id.llItemAcct);
        txtOpen = (TextView) convertView.findViewById(R.id.txtOpen);
        txtName.setText(data.get(position).name);
        txtDate.setText(data.get(position).coreDT);
        // Same language rule as the card list: "vi", in any letter case, shows the Vietnamese
        // name, and any other language shows the English one.
        if (BusinessUtils.getLanguage(mContext).equalsIgnoreCase("vi")) {
            txtGiftName.setText(data.get(position).giftNameVN);
        } else {
            txtGiftName.setText(data.get(position).giftNameEN);
        }
        // The amount string is parsed as a double and grouped by thousands with no decimals, so
        // "1500000" becomes "1,500,000 VND". The replace turns a period used as the grouping
        // separator by the default locale into a comma. An amount that is not numeric throws
        // NumberFormatException.
        NumberFormat formatter = new DecimalFormat("#,###");
        txtAmount.setText(formatter.format(Double.parseDouble(data.get(position).amount)).replace(".", ",") + " VND");

        // Every branch sets the typeface, the amount visibility and the label, because a recycled
        // row may still carry the bold style or hidden amount of the item it showed before.
        if (isDetail) {
            txtOpen.setText(mContext.getResources().getString(R.string.detail_auto_saving) + " >>");
            txtName.setTypeface(Typeface.DEFAULT);
            txtAmount.setTypeface(Typeface.DEFAULT);
            txtDate.setTypeface(Typeface.DEFAULT);
            txtGiftName.setTypeface(Typeface.DEFAULT);
            txtAmount.setVisibility(View.VISIBLE);
        } else {
            // A giftStatus of PENDING, in any letter case, marks an unopened gift. The row is
            // shown in bold with an open label and no amount. A null giftStatus throws
            // NullPointerException here.
            if (data.get(position).giftStatus.equalsIgnoreCase("PENDING")) {
                txtName.setTypeface(Typeface.DEFAULT_BOLD);
                txtAmount.setTypeface(Typeface.DEFAULT_BOLD);
                txtDate.setTypeface(Typeface.DEFAULT_BOLD);
                txtGiftName.setTypeface(Typeface.DEFAULT_BOLD);
                txtOpen.setText(mContext.getResources().getString(R.string.gift_open) + " >>");
                txtAmount.setVisibility(View.GONE);
            } else {
                txtName.setTypeface(Typeface.DEFAULT);
                txtAmount.setTypeface(Typeface.DEFAULT);
                txtDate.setTypeface(Typeface.DEFAULT);
                txtGiftName.setTypeface(Typeface.DEFAULT);
                txtAmount.setVisibility(View.VISIBLE);
                if (data.get(position).giftStatus.equalsIgnoreCase("DONE")) {
                    txtOpen.setText(mContext.getResources().getString(R.string.gift_view) + " >>");
                } else {
                    txtOpen.setText(mContext.getResources().getString(R.string.gift_expired) + " >>");
                }
            }
        }

        // mListener is called without a null check, so this adapter must be built with a listener.
        llItemAcct.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isDetail) {
                    mListener.onClickItem(1, position);
                } else {
                    mListener.onClickItem(0, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Only affects rows rendered from now on; rows already visible keep their old styling until
     * the list calls getView for them again.
     */
    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }
}
