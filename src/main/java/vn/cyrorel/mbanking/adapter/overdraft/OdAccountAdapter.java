/*
 * Feeds a dropdown-style list of overdraft accounts. Each row shows the account number, its
 * available balance in VND, and a legend in Vietnamese or English chosen from the stored language
 * setting. The row whose account number matches selectedAccount, ignoring case, gets an orange
 * number, and every other row is dark gray. Tapping a row only reports its position to the
 * CreditAdapterListener. The highlight moves only after a caller passes a new account to
 * setSelectedItem and the list is drawn again, because setSelectedItem does not notify the list
 * itself.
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

import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.OverDraftAccount;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;

public class OdAccountAdapter extends BaseAdapter {

    private Context context;
    public final CreditAdapterListener listener;
    public final List<OverDraftAccount> accounts;
    /**
     * Rows compare this account by AccountNo rather than by reference, so an equal account taken
     * from another list still highlights its row.
     */
    public OverDraftAccount selectedAccount;

    public OdAccountAdapter(Context mContext, List<OverDraftAccount> mList, CreditAdapterListener _listener) {
        this.context = mContext;
        this.accounts = mList;
        // Defaults to the first account, so an empty list throws IndexOutOfBoundsException here.
        selectedAccount = mList.get(0);
        listener = _listener;
    }

    public OdAccountAdapter(Context context, List<OverDraftAccount> mList, OverDraftAccount overDraftAccount, CreditAdapterListener _listener) {
        this.context = context;
        this.accounts = mList;
        // Must be non-null, because getView reads its AccountNo for every row.
        selectedAccount = overDraftAccount;
        listener = _listener;
    }

    /**
     * Leaves selectedAccount unchanged, so only the listener decides what a press means.
     */
    private void selectItem(int position, View view) {
        listener.onPressItem(position);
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
        // Ids are plain positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is ignored, so nothing set on an
        // earlier row carries over.
        View listLayout = mInflater.inflate(R.layout.od_account_item,
                null);

        LinearLayout itemContainer = (LinearLayout) listLayout
                .findViewById(R.id.itemContainer);

        TextView txtAvailableBalanceLegend = (TextView) listLayout.findViewById(R.id.txtAvailableBalanceLegend);
        // Only "vi", in any letter case, picks the Vietnamese legend, and every other value falls
        // through to English.
        String lang = Preference.getInstance(context).getString(Preference.KEY_SETTING_LANG);
        if (lang.equalsIgnoreCase("vi")) {
            txtAvailableBalanceLegend.setText("Số dư khả dụng:");
        } else {
            txtAvailableBalanceLegend.setText("Available balance:");
        }

        TextView accountTitle = (TextView) listLayout.findViewById(R.id.txtAccountNumber);
        TextView balanceTitle = (TextView) listLayout.findViewById(R.id.txtAvailableBalance);
        View divider = listLayout.findViewById(R.id.divider);

        // set txt acc number
        accountTitle.setText(accounts.get(position).AccountNo);


        // The VND suffix is added after formatBalance, whatever the language.
        balanceTitle.setText(BusinessUtils.formatBalance(accounts.get(position).AvaiBalance) + " VND");

        // Only the last row gets the last-item background, and other rows keep the layout's own.
        if (position == accounts.size() - 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_overdraft_ddl_last_item);
            itemContainer.setBackground(drawable);
        }

        // check selected
        if (selectedAccount.AccountNo.equalsIgnoreCase(accounts.get(position).AccountNo)) {
            accountTitle.setTextColor(context.getResources().getColor(R.color.shb_orange));
        }
        // if not selected
        else {
            accountTitle.setTextColor(context.getResources().getColor(R.color.shb_dark_gray_02));
        }

        // set divider visibility
        if (position == accounts.size() - 1) {
            // The last row hides its divider because no row follows it.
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
    public void setSelectedItem(OverDraftAccount account) {
        this.selectedAccount = account;
    }

    public interface CreditAdapterListener {
        void onPressItem(int position);
    }

    /**
     * Lets outside code run the same path as a tap. For example, onItemClick(adapter, 2, v) ends
     * in listener.onPressItem(2).
     */
    public static void onItemClick(OdAccountAdapter adapter, int position, View view) {
        adapter.selectItem(position, view);
    }
}
