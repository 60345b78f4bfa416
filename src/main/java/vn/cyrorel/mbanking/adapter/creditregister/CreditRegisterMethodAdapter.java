/*
 * Backs a drop-down list of credit methods, one name per row, reusing the account row layout with
 * its sub line hidden. The choice is held in selectedMethod and matched to rows by
 * case-insensitive name. A click on a row calls selectItem, which records the method, tells the
 * listener the position and redraws, so getView moves the gray tint and dividers to match.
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

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.CreditAdapterListener;
import vn.cyrorel.mbanking.model.CreditMethod;

public class CreditRegisterMethodAdapter extends BaseAdapter {
	public final CreditAdapterListener listener;
	public final List<CreditMethod> methods;
	private Context context;
	/**
	 * Public and mutable; getView reads its name for every row.
	 */
	public CreditMethod selectedMethod;

	/**
	 * A null selectedMethod falls back to the first method, the same default as the three-argument
	 * constructor.
	 */
	public CreditRegisterMethodAdapter(Context context, List<CreditMethod> methods,
									   CreditMethod selectedMethod,
									   CreditAdapterListener listener) {
		this.context = context;
		this.methods = methods;
		if (selectedMethod == null) {
			this.selectedMethod = this.methods.get(0);
		} else {
			this.selectedMethod = selectedMethod;
		}
		this.listener = listener;
	}

	/**
	 * The method is stored before the listener runs, so getSelectedItem already returns it inside
	 * onPressItem.
	 */
	private void selectItem(int position, View v) {
		selectedMethod = methods.get(position);
		listener.onPressItem(position);
		notifyDataSetChanged();
	}

	public CreditMethod getSelectedItem() {
		return selectedMethod;
	}

	public CreditRegisterMethodAdapter(Context context, List<CreditMethod> methods,
									   CreditAdapterListener listener) {
		this.context = context;
		this.methods = methods;
		this.selectedMethod = methods.get(0);
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return methods.size();
	}

	@Override
	public Object getItem(int arg0) {
		return methods.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on each call, so no state carries over from an earlier row.
		View v = inflater.inflate(R.layout.credit_register_account_item, null);
		LinearLayout itemContainer = (LinearLayout) v.findViewById(R.id.itemContainer);
		TextView txtValue = (TextView) v.findViewById(R.id.txtAccountNumber);
		LinearLayout layoutSubLine = (LinearLayout) v.findViewById(R.id.layoutSubLine);
		View divider = v.findViewById(R.id.divider);

		txtValue.setText(methods.get(arg0).name);
		layoutSubLine.setVisibility(View.GONE);

		// Middle rows keep the background from the layout; a one-row list gets the first-item
		// background.
		if (arg0 == 0) {
			itemContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_credit_ddl_first_item));
		} else if (arg0 == methods.size() - 1) {
			itemContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_credit_ddl_last_item));
		}

		// mutate() makes the tint apply to this row's drawable only.
		Drawable wrappedDrawable = DrawableCompat.wrap(itemContainer.getBackground().mutate());
		// Two methods whose names differ only in letter case both match the choice and are both
		// tinted.
		if (selectedMethod.name.equalsIgnoreCase(methods.get(arg0).name)) {
			DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.shb_dark_gray_07));
			itemContainer.setBackground(wrappedDrawable);

			// hide divider
			divider.setVisibility(View.GONE);
		} else {
			// hide divider depend on selected item position
			if (arg0 == methods.size() - 1) {
				// A divider is visible only between two unselected rows. With methods [A, B, C]
				// and A selected, row 0 hides it as selected, row 1 shows it because C is not
				// selected, and row 2 hides it as the last row.
				divider.setVisibility(View.VISIBLE);
			} else if (selectedMethod.name.equalsIgnoreCase(methods.get(arg0 + 1).name)) {
				divider.setVisibility(View.GONE);
			} else {
				divider.setVisibility(View.VISIBLE);
			}

			// change bg normal
			DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.color_white));
			itemContainer.setBackground(wrappedDrawable);
		}

		// hide divider at last item
		if (arg0 == methods.size() - 1) {
			// Runs after both branches, so the last row never shows a divider.
			divider.setVisibility(View.GONE);
		}

		// arg0 is captured, so the click reports this row's own position.
		itemContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectItem(arg0, v);
			}
		});

		return v;
	}
}
