/*
 * Feeds an account dropdown where each row shows an overdraft account number, its available
 * balance in VND, and a legend in Vietnamese or English. Each row's background depends on its
 * place in the list (first, middle, last or only row). It is then tinted gray when the row holds
 * the selected account and white otherwise. Dividers are hidden on the selected row, on the row
 * just above it, and on the last row. A tap stores the tapped account, tells the
 * CreditAdapterListener and redraws the list. setData replaces the accounts but keeps the
 * selection.
 */
package vn.cyrorel.mbanking.adapter.overdraft;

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
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.OverDraftAccount;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;

public class OverDraftAccountAdapter extends BaseAdapter {

    private Context context;
    public final CreditAdapterListener listener;
    /**
     * Not final, because setData swaps it.
     */
    public List<OverDraftAccount> accounts;
    public OverDraftAccount selectedAccount;

    public OverDraftAccountAdapter(Context mContext, List<OverDraftAccount> mList, CreditAdapterListener _listener) {
        this.context = mContext;
        this.accounts = mList;
        // An empty list throws IndexOutOfBoundsException here.
        selectedAccount = mList.get(0);
        listener = _listener;
    }

    public OverDraftAccountAdapter(Context context, List<OverDraftAccount> mList, OverDraftAccount overDraftAccount, CreditAdapterListener _listener) {
        this.context = context;
        this.accounts = mList;
        // A null preselection falls back to the first account, so selectedAccount is set whenever
        // mList has an item.
        if (overDraftAccount == null) {
            selectedAccount = mList.get(0);
        } else {
            selectedAccount = overDraftAccount;
        }
        listener = _listener;
    }

    private void selectItem(int position, View view) {
        // The selection is updated before the listener runs, so a listener that calls
        // getSelectedItem sees the tapped account. notifyDataSetChanged then moves the tint and
        // dividers.
        selectedAccount = accounts.get(position);
        listener.onPressItem(position);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call, so each background and divider state is set from
        // scratch below.
        View listLayout = mInflater.inflate(R.layout.overdraft_account_item,
                null);

        LinearLayout itemContainer = (LinearLayout) listLayout
                .findViewById(R.id.itemContainer);

        TextView txtAvailableBalanceLegend = (TextView) listLayout.findViewById(R.id.txtAvailableBalanceLegend);
        String lang = Preference.getInstance(context).getString(Preference.KEY_SETTING_LANG);
        if (lang.equalsIgnoreCase("vi")) {
            txtAvailableBalanceLegend.setText("Số dư khả dụng:");
        }else{
            txtAvailableBalanceLegend.setText("Available balance:");
        }

        TextView accountTitle = (TextView) listLayout.findViewById(R.id.txtAccountNumber);
        TextView balanceTitle = (TextView) listLayout.findViewById(R.id.txtAvailableBalance);
        View divider = listLayout.findViewById(R.id.divider);

        // set txt acc number
        accountTitle.setText(accounts.get(position).AccountNo);

        balanceTitle.setText(BusinessUtils.formatBalance(accounts.get(position).AvaiBalance) + " VND");

        // set top dropdownlist background
        if (position == 0) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_overdraft_ddl_first_item);
            itemContainer.setBackground(drawable);
        }
        // set bot dropdownlist background
        else if (position == accounts.size() - 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_overdraft_ddl_last_item);
            itemContainer.setBackground(drawable);
        }
        // set background normal
        else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_overdraft_button);
            itemContainer.setBackground(drawable);
        }
        // if list include 1 item
        if (accounts.size() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_overdraft_ddl_only_item);
            itemContainer.setBackground(drawable);
        }

        // check selected
        Drawable drawable = DrawableCompat.wrap(itemContainer.getBackground().mutate());
        if (selectedAccount.AccountNo.equalsIgnoreCase(accounts.get(position).AccountNo)) {
            DrawableCompat.setTint(drawable, context.getResources().getColor(R.color.shb_dark_gray_07));
            itemContainer.setBackground(drawable);

            divider.setVisibility(View.GONE);
        }

        // if not selected
        else {
            // set divider visibility
            if ((position != accounts.size() - 1) && selectedAccount.AccountNo.equalsIgnoreCase(accounts.get(position + 1).AccountNo)) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            //set default color
            DrawableCompat.setTint(drawable, context.getResources().getColor(R.color.color_white));
            itemContainer.setBackground(drawable);
        }

        // set BOT divider visibility
        if (position == accounts.size() - 1) {
            divider.setVisibility(View.GONE);
        }

        // on item list click
        itemContainer.setOnClickListener(view -> selectItem(position, view));

        return listLayout;
    }

    public OverDraftAccount getSelectedItem() {
        return selectedAccount;
    }

    // on change accounts number
    public void setData(ArrayList<OverDraftAccount> account) {
        this.accounts = account;
        notifyDataSetChanged();
    }

    public interface CreditAdapterListener {
        void onPressItem(int position);
    }

    /**
     * Runs the same path as a tap: it updates the selection, notifies the listener and redraws.
     */
    public static void onItemClick(OverDraftAccountAdapter adapter, int position, View view) {
        adapter.selectItem(position, view);
    }
}
