/*
 * Backs a drop-down list of credit-register accounts. Each row shows a bold account number, a
 * localized available-balance line and a gray tint when it is the chosen row. The choice lives in
 * selectedAccount and is matched to rows by account number, not by object identity. A click on a
 * row goes through selectItem, which stores the choice, reports the position to the listener and
 * triggers a redraw, so getView repaints the tint and dividers from the new state.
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
import vn.cyrorel.mbanking.model.CreditRegisterAccount;
import vn.cyrorel.mbanking.utility.Preference;

public class CreditRegisterAccountAdapter extends BaseAdapter {
	public final CreditAdapterListener listener;
	public final List<CreditRegisterAccount> accounts;
	private Context context;
	/**
	 * Public and mutable; getView reads its AccountNo for every row, so it has to hold an account
	 * before the list is drawn.
	 */
	public CreditRegisterAccount selectedAccount;

	/**
	 * A null selectedAccount falls back to the first account; an empty list then makes get(0)
	 * throw IndexOutOfBoundsException.
	 */
	public CreditRegisterAccountAdapter(Context context, List<CreditRegisterAccount> accounts,
										CreditRegisterAccount selectedAccount,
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
	 * Leaves selectedAccount null, so the caller has to assign the public field before getView
	 * runs.
	 */
	public CreditRegisterAccountAdapter(Context context, List<CreditRegisterAccount> accounts,
										CreditAdapterListener listener) {
		this.context = context;
		this.accounts = accounts;
		this.listener = listener;
	}

	/**
	 * The choice is stored before the listener hears the position, so a listener that calls
	 * getSelectedItem already sees the new account; notifyDataSetChanged then redraws every row.
	 */
	private void selectItem(int position, View v) {
		selectedAccount = accounts.get(position);
		listener.onPressItem(position);
		notifyDataSetChanged();
	}

	public CreditRegisterAccount getSelectedItem() {
		return selectedAccount;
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
		// A new row is inflated on every call and arg1 is not reused, so every visibility and
		// background below starts from the layout's defaults.
		View v = inflater.inflate(R.layout.credit_register_account_item, null);
		LinearLayout itemContainer = (LinearLayout) v.findViewById(R.id.itemContainer);
		TextView txtAccountNumber = (TextView) v.findViewById(R.id.txtAccountNumber);
		TextView txtAvailableBalance = (TextView) v.findViewById(R.id.txtAvailableBalance);
		View divider = v.findViewById(R.id.divider);

		// The legend is Vietnamese when the stored language is "vi" in any letter case, and
		// English otherwise.
		String lang = Preference.getInstance(context).getString(Preference.KEY_SETTING_LANG);
		String availableBalanceLegend = (lang.equalsIgnoreCase("vi")) ? "Số dư khả dụng:" : "Available balance:";
		TextView txtAvailableBalanceLegend = (TextView) v.findViewById(R.id.txtAvailableBalanceLegend);
		txtAvailableBalanceLegend.setText(availableBalanceLegend);

		txtAccountNumber.setText(Html.fromHtml("<b>" + accounts.get(arg0).AccountNo + "</b>"));
		StringBuilder stringBuilder = new StringBuilder();
		// Formatting of the balance, with the " vnd" suffix, is handed to
		// ViewHelpers.appendBalanceToView together with the target view.
		ViewHelpers.appendBalanceToView(accounts.get(arg0).AvaiBalance, stringBuilder, " vnd", txtAvailableBalance);

		// A single-row list takes the first-item background, because arg0 == 0 is tested before
		// the last-row case.
		if (arg0 == 0) {
			itemContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_credit_ddl_first_item));
		} else if (arg0 == accounts.size() - 1) {
			itemContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_credit_ddl_last_item));
		} else {
			itemContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_credit_button));
		}

		// mutate() gives this row its own drawable state, so tinting it does not change other rows
		// that load the same drawable resource.
		Drawable wrappedDrawable = DrawableCompat.wrap(itemContainer.getBackground().mutate());
		// Rows match by case-insensitive account number, so two rows with the same number are both
		// tinted. With four rows and row 2 selected, row 0 shows its divider, row 1 hides it
		// because the next row is selected, row 2 hides it because it is selected, and row 3 hides
		// it as the last row.
		if (selectedAccount.AccountNo.equalsIgnoreCase(accounts.get(arg0).AccountNo)) {
			DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.shb_dark_gray_07));
			itemContainer.setBackground(wrappedDrawable);

			// hide divider
			divider.setVisibility(View.GONE);
		} else {
			// hide divider depend on selected item position
			if (arg0 == accounts.size() - 1) {
				divider.setVisibility(View.VISIBLE);
			} else if (selectedAccount.AccountNo.equalsIgnoreCase(accounts.get(arg0 + 1).AccountNo)) {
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
			// Runs after both branches, so the last row never shows a divider, even where the else
			// branch set it visible.
			divider.setVisibility(View.GONE);
		}

		// arg0 is captured here, so a click reports the position this row was built for.
		itemContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(arg0, v);
			}
		});

		return v;
	}
}
