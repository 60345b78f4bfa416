/*
 * Shows a list of description blocks, each with a subtitle above its own nested list of promotion
 * strings. Every row builds a ListView backed by a new CreditTextListAdapter over that item's
 * listPromo. Two flags, fixed at construction, hide all titles or all dots.
 */
package vn.cyrorel.mbanking.adapter.creditregister;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.DescriptionLanguage;

public class DebitListTextAdapter extends BaseAdapter {
	public final List<DescriptionLanguage> items;
	private Context context;
	/**
	 * Both flags default to true, so the two shorter constructors show titles and, with them,
	 * dots.
	 */
	public boolean showTitle = true;
	public boolean showPromo = true;

	public DebitListTextAdapter(Context context, List<DescriptionLanguage> items) {
		this.context = context;
		this.items = items;
	}

	public DebitListTextAdapter(Context context, List<DescriptionLanguage> items, boolean showTitle) {
		this.context = context;
		this.items = items;
		this.showTitle = showTitle;
	}

	/**
	 * showPromo is passed on as the nested adapter's showDot flag.
	 */
	public DebitListTextAdapter(Context context, List<DescriptionLanguage> items, boolean showTitle, boolean showPromo) {
		this.context = context;
		this.items = items;
		this.showTitle = showTitle;
		this.showPromo = showPromo;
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

	@SuppressLint("SetTextI18n")
	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new view is inflated for each row, so the title only needs hiding and never needs
		// resetting to visible.
		View v = inflater.inflate(R.layout.debit_list_text_item, null);
		TextView txtTitle = (TextView) v.findViewById(R.id.txtTitle);
		ListView listView = (ListView) v.findViewById(R.id.listView);

		txtTitle.setText(items.get(arg0).subTitle);
		// The subtitle text is still set, just not shown, when titles are off.
		if (!showTitle) {
			txtTitle.setVisibility(View.GONE);
		}
		// Each call creates a fresh nested adapter for this row's promotions.
		listView.setAdapter(new CreditTextListAdapter(context, items.get(arg0).listPromo, showPromo));

		return v;
	}
}
