package com.brarador.qr;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The entries of a SearchDialog, filtered by name without regard to accents or case. After each
 * filtering the callback hears whether anything is left to show.
 */
class SearchResultAdapter extends BaseAdapter implements Filterable {

    interface Callback {
        // true when the filtered list has entries
        void setEmptyState(boolean hasResults);
    }

    private final Context context;
    private final List<SearchItem> items;
    private final Callback callback;
    /**
     * This starts as a full copy of items, so the list shows everything before the first
     * filtering.
     */
    private List<SearchItem> shown = new ArrayList<>();

    SearchResultAdapter(Context context, List<SearchItem> items, Callback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        shown.addAll(items);
    }

    /**
     * A null name counts as empty. NFD splits accented letters and the regex drops the marks, so
     * "Hà Nội" becomes "ha noi". đ/Đ has no decomposition and is mapped to d by hand.
     */
    private static String plain(String s) {
        String n = Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
        return n.replace('đ', 'd').replace('Đ', 'D').toLowerCase(Locale.US);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<SearchItem> result = new ArrayList<>();
                // A null or blank query matches every item.
                String query = constraint == null ? "" : plain(constraint.toString().trim());
                for (SearchItem item : items) {
                    if (query.isEmpty() || plain(item.getName()).contains(query)) {
                        result.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread and replaces the shown list as a whole.
                shown = (List<SearchItem>) results.values;
                notifyDataSetChanged();
                if (callback != null) {
                    callback.setEmptyState(!shown.isEmpty());
                }
            }
        };
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public SearchItem getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever the filter changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12 dp converted to pixels: at a density of 2.0 this is 24 px on each side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(getItem(position).getName());
        return view;
    }
}
