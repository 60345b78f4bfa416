/*
 * Renders a list of strings as HTML, one text row each, with an optional text size in pixels and
 * an optional dot beside every row. Each constructor sets at most one of these two options; the
 * others keep their defaults.
 */
package vn.cyrorel.mbanking.adapter.creditregister;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import vn.cyrorel.mbanking.R;

public class CreditTextListAdapter extends BaseAdapter {
	public final List<String> items;
	private Context context;
	/**
	 * -1 means the size from the layout is kept; any other value is applied in pixels.
	 */
	public float textSize = -1;
	public boolean showDot = false;

	public CreditTextListAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}

	public CreditTextListAdapter(Context context, List<String> items, float textSize) {
		this.context = context;
		this.items = items;
		this.textSize = textSize;
	}

	/**
	 * Used by DebitListTextAdapter to show or hide the dot for nested lists.
	 */
	public CreditTextListAdapter(Context context, List<String> items, boolean showDot) {
		this.context = context;
		this.items = items;
		this.showDot = showDot;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row view is inflated on every call; arg1 is not reused.
		View v = inflater.inflate(R.layout.credit_regist_text_list_item, null);
		TextView txtViewContent = (TextView) v.findViewById(R.id.txtViewContent);
		View viewDot = v.findViewById(R.id.viewDot);

		// Html.fromHtml applies simple markup such as bold tags in the item string.
		txtViewContent.setText(Html.fromHtml(items.get(arg0)));
		// Compared against the -1 sentinel set in the field declaration.
		if (textSize != -1) {
			txtViewContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}

		// show, hide dot
		viewDot.setVisibility((showDot) ? View.VISIBLE : View.GONE);

		return v;
	}
}
