/*
 * Backs a drop-down list of limit amounts held as Double values. It reuses the account row layout,
 * putting the formatted amount in the account-number text and hiding the sub line. The chosen
 * amount is kept in selectedAmount and compared by value. A click runs selectItem, which updates
 * the choice, informs the listener and redraws, so getView tints the chosen row and places
 * dividers from that state.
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

import java.util.List;
import java.util.Objects;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterUtils;
import vn.cyrorel.mbanking.interfaces.CreditAdapterListener;

public class CreditRegisterLimitAdapter extends BaseAdapter {
	public final CreditAdapterListener listener;
	public final List<Double> amounts;
	private Context context;
	/**
	 * Public and mutable; a value that no row holds leaves every row untinted.
	 */
	public Double selectedAmount;

	public CreditRegisterLimitAdapter(Context context, List<Double> amounts,
									  Double selectedAmount,
									  CreditAdapterListener listener) {
		this.context = context;
		this.amounts = amounts;
		// Unlike the account adapter, a null selectedAmount is kept as it is; the equality checks
		// in getView then match no row.
		this.selectedAmount = selectedAmount;
		this.listener = listener;
	}

	/**
	 * The amount is stored before listener.onPressItem, so the listener can read the new value
	 * through getSelectedItem.
	 */
	private void selectItem(int position, View v) {
		selectedAmount = amounts.get(position);
		listener.onPressItem(position);
		notifyDataSetChanged();
	}

	public Double getSelectedItem() {
		return selectedAmount;
	}

	/**
	 * Defaults the choice to the first amount; an empty list makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	public CreditRegisterLimitAdapter(Context context, List<Double> amounts, CreditAdapterListener listener) {
		this.context = context;
		this.amounts = amounts;
		selectedAmount = this.amounts.get(0);
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return amounts.size();
	}

	@Override
	public Object getItem(int arg0) {
		return amounts.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The row layout is shared with the account adapters and inflated anew on every call.
		View v = inflater.inflate(R.layout.credit_register_account_item, null);
		LinearLayout itemContainer = (LinearLayout) v.findViewById(R.id.itemContainer);
		TextView txtAmount = (TextView) v.findViewById(R.id.txtAccountNumber);
		LinearLayout layoutSubLine = (LinearLayout) v.findViewById(R.id.layoutSubLine);
		View divider = v.findViewById(R.id.divider);

		// CreditRegisterUtils.formatMoney turns the amount into the shown text.
		txtAmount.setText(CreditRegisterUtils.formatMoney(context, amounts.get(arg0)));
		layoutSubLine.setVisibility(View.GONE);

		// Only the first and last rows get their own background; middle rows keep the one from the
		// layout. A single row takes the first-item background.
		if (arg0 == 0) {
			itemContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_credit_ddl_first_item));
		} else if (arg0 == amounts.size() - 1) {
			itemContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_credit_ddl_last_item));
		}

		// mutate() keeps this tint from reaching other rows that use the same drawable resource.
		Drawable wrappedDrawable = DrawableCompat.wrap(itemContainer.getBackground().mutate());
		// This compares Double values, so a row is tinted when it holds a value equal to
		// selectedAmount, whether or not it is the same object.
		if (Objects.equals(selectedAmount, amounts.get(arg0))) {
			DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.shb_dark_gray_07));
			itemContainer.setBackground(wrappedDrawable);

			// hide divider
			divider.setVisibility(View.GONE);
		} else {
			// hide divider depend on selected item position
			if (arg0 == amounts.size() - 1) {
				// A divider shows only between two unselected rows. With amounts [a, b, c] and b
				// selected, row 0 hides its divider because the next row is selected, row 1 hides
				// it because it is selected, and row 2 hides it as the last row.
				divider.setVisibility(View.VISIBLE);
			} else if (Objects.equals(selectedAmount, amounts.get(arg0 + 1))) {
				divider.setVisibility(View.GONE);
			} else {
				divider.setVisibility(View.VISIBLE);
			}

			// change bg normal
			DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.color_white));
			itemContainer.setBackground(wrappedDrawable);
		}

		// hide divider at last item
		if (arg0 == amounts.size() - 1) {
			// Runs after both branches, so the last row never shows a divider.
			divider.setVisibility(View.GONE);
		}

		// arg0 is captured for the click, so it reports the position this row was built for.
		itemContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(arg0, v);
			}
		});

		return v;
	}
}
