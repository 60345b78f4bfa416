/*
 * Backs a drop-down list of debit-register current accounts. Each row shows a bold account number
 * and a localized available-balance line, and the chosen row is tinted gray. The choice is held in
 * selectedAccount and compared with rows by accountNo, so it does not need to be the same object
 * as a list element. A click runs selectItem, which updates the choice, tells the listener the
 * position and calls notifyDataSetChanged, after which getView redraws the tint and dividers.
 */
package vn.cyrorel.mbanking.adapter.creditregister;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.telviren.idg.sdk.ViewHelpers;

import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.CreditAdapterListener;
import vn.cyrorel.mbanking.model.DebitRegisterCasaAccount;
import vn.cyrorel.mbanking.utility.Preference;

public class DebitRegisterAccountAdapter extends BaseAdapter {
	public final CreditAdapterListener listener;
	public final List<DebitRegisterCasaAccount> accounts;
	private Context context;
	/**
	 * Public and mutable; every getView call reads its accountNo, so it has to hold an account
	 * before the list is drawn.
	 */
	public DebitRegisterCasaAccount selectedAccount;

	/**
	 * A null selectedAccount falls back to the first element; with an empty list that get(0)
	 * throws IndexOutOfBoundsException.
	 */
	public DebitRegisterAccountAdapter(Context context, List<DebitRegisterCasaAccount> accounts,
									   DebitRegisterCasaAccount selectedAccount,
									   CreditAdapterListener listener) {
		this.context = context;
		this.accounts = accounts;
		this.listener = listener;
		if (selectedAccount == null) {
			this.selectedAccount = this.accounts.get(0);
		} else {
			this.selectedAccount = selectedAccount;
		}
	}

	/**
	 * The choice is recorded before onPressItem, so the listener can read it through
	 * getSelectedItem; the redraw follows.
	 */
	private void selectItem(int position, View v) {
		selectedAccount = accounts.get(position);
		listener.onPressItem(position);
		notifyDataSetChanged();
	}

	public DebitRegisterCasaAccount getSelectedItem() {
		return selectedAccount;
	}

	/**
	 * Does not set selectedAccount, so the caller has to assign the public field before the list
	 * is drawn.
	 */
	public DebitRegisterAccountAdapter(Context context, List<DebitRegisterCasaAccount> accounts,
									   CreditAdapterListener listener) {
		this.context = context;
		this.accounts = accounts;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return accounts.size();
	}

	@Override
	public Object getItem(int arg0) {
		return accounts.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a new row and ignores arg1, so every setting below starts from the
		// layout's defaults.
		View v = inflater.inflate(R.layout.credit_register_account_item, null);
		LinearLayout itemContainer = (LinearLayout) v.findViewById(R.id.itemContainer);
		TextView txtAccountNumber = (TextView) v.findViewById(R.id.txtAccountNumber);
		TextView txtAvailableBalance = (TextView) v.findViewById(R.id.txtAvailableBalance);
		View divider = v.findViewById(R.id.divider);

		// Any letter case of "vi" selects the Vietnamese legend; any other stored language gets
		// the English one.
		String lang = Preference.getInstance(context).getString(Preference.KEY_SETTING_LANG);
		String availableBalanceLegend = (lang.equalsIgnoreCase("vi")) ? "Số dư khả dụng:" : "Available balance:";
		TextView txtAvailableBalanceLegend = (TextView) v.findViewById(R.id.txtAvailableBalanceLegend);
		txtAvailableBalanceLegend.setText(availableBalanceLegend);

		txtAccountNumber.setText(Html.fromHtml("<b>" + accounts.get(arg0).accountNo + "</b>"));
		StringBuilder stringBuilder = new StringBuilder();
		// The balance is formatted by ViewHelpers.appendBalanceToView with the " vnd" suffix and
		// written to the given view.
		ViewHelpers.appendBalanceToView(accounts.get(arg0).avaiableBalance, stringBuilder, " vnd", txtAvailableBalance);

		// With one account, the first-item background is used, because position 0 is checked
		// before the last position.
		if (arg0 == 0) {
			itemContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_credit_ddl_first_item));
		} else if (arg0 == accounts.size() - 1) {
			itemContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_credit_ddl_last_item));
		} else {
			itemContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_credit_button));
		}

		// mutate() separates this row's drawable state, so the tint does not spread to other rows
		// built from the same resource.
		Drawable wrappedDrawable = DrawableCompat.wrap(itemContainer.getBackground().mutate());
		// Account numbers are compared ignoring case, so duplicates in the list are all tinted.
		// With rows [x, y, z] and z selected, row 0 shows its divider, row 1 hides it because the
		// next row is z, and row 2 is both selected and last, so it hides it too.
		if (selectedAccount.accountNo.equalsIgnoreCase(accounts.get(arg0).accountNo)) {
			DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.shb_dark_gray_07));
			itemContainer.setBackground(wrappedDrawable);

			// hide divider
			divider.setVisibility(View.GONE);
		} else {
			// hide divider depend on selected item position
			if (arg0 == accounts.size() - 1) {
				divider.setVisibility(View.VISIBLE);
			} else if (selectedAccount.accountNo.equalsIgnoreCase(accounts.get(arg0 + 1).accountNo)) {
				divider.setVisibility(View.GONE);
			} else {
				divider.setVisibility(View.VISIBLE);
			}

			// change bg normal
			DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.color_white));
			itemContainer.setBackground(wrappedDrawable);
		}

		// hide divider at last item
		if (arg0 == accounts.size() - 1) {
			// Applied after both branches, so the last row never shows a divider.
			divider.setVisibility(View.GONE);
		}

		// arg0 is captured for the click, so it reports this row's own position.
		itemContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(arg0, v);
			}
		});

		return v;
	}
}
