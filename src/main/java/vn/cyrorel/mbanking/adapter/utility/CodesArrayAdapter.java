package vn.cyrorel.mbanking.adapter.utility;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that filters a list of code strings, ignoring case and the "vnd" suffix.
 *
 */
public class CodesArrayAdapter extends ArrayAdapter implements Filterable {
    /**
     * The filtered item list.
     */
    public List<String> items;
    /**
     * The original item list.
     */
    public final List<String> originalItems;

    /**
     * Constructor, initializes the item list.
     *
     * @param context      The context of the activity.
     * @param textViewResId The resource ID for a layout file containing a TextView to use when
     *                     instantiating views.
     * @param items        The original item list.
     */
    public CodesArrayAdapter(Context context, int textViewResId, List<String> items) {
        super(context, textViewResId, items);
        this.items = items;
        // Both fields start as the same list, so filtering must never modify items in place;
        // publishResults replaces the reference instead, leaving originalItems intact as the
        // source for every later filter pass.
        this.originalItems = items;
    }

    /**
     * Gets the number of items in the adapter, contains checks in case the item list is
     * empty or null.
     *
     * @return The number of items in the adapter, will return 0 if the list is empty or null.
     */
    @Override
    public int getCount() {
        int count = 0;

        if (items != null) {
            count = items.size();
        }

        return count;
    }

    /**
     * Returns the <code>Filter</code> which can filter the <code>Adapter</code>.
     * In this implementation, the <code>Filter</code> filters the item list.
     *
     * @return The Filter which filters the item list.
     */
    @Override
    public Filter getFilter() {
        return new StringFilter();
    }

    /**
     * Returns the specified item from the item list.
     *
     * @param position The position of the item in the item list.
     * @return The item at the specified position.
     */
    @Override
    public Object getItem(int position) {
        // Throws if items is null, although getCount tolerates null.
        return items.get(position);
    }

    /**
     * Returns the item ID, which is the item's position.
     *
     * @param position The position of the item in the list.
     * @return The item ID.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Filter class used to filter the item list according to the specified CharSequence.
     */
    public class StringFilter extends Filter {

        private StringFilter() {
        }

        /**
         * Filter the list using the input CharSequence and return a FilterResult object.
         *
         * @param constraint CharSequence to filter the list.
         * @return Returns a FilterResults object, contains a list of items that match CharSequence filter.
         */
        @Override
        @SuppressWarnings("CheckStyle")
        public final FilterResults performFiltering(CharSequence constraint) {
            // A null constraint throws here, so the later null check on filterString never skips
            // anything.
            final String filterString = constraint.toString();

            final FilterResults results = new FilterResults();

            final List<String> list = originalItems;

            // The filter always starts from originalItems, so typing a shorter query widens the
            // result again instead of narrowing the previous result.
            int count = list.size();
            final ArrayList<String> nlist = new ArrayList<>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);

                // Null entries are dropped from the result, so the filtered count can be smaller
                // than the original even for an empty query.
                if (filterableString != null) {
                    if (filterString != null) {
                        // Both sides are lowercased, stripped of every "vnd" occurrence and
                        // trimmed before the substring test, so "VND" matches every entry and "usd
                        // vnd" matches "USD". An empty constraint matches every entry.
                        if (filterableString.toLowerCase().replace("vnd", "").trim().contains(filterString.toLowerCase().replace("vnd", "").trim())) {
                            nlist.add(filterableString);
                        }
                    }
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        /**
         * Publish the results of the filtered list of items to the UI.
         *
         * @param constraint Not used.
         * @param results    Filtered results to be published to the UI.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {
            // The adapter list now points at the new filtered copy; getItem and getCount read it,
            // while the list passed to super is never changed.
            items = (ArrayList<String>) results.values;
            notifyDataSetChanged();
        }
    }
}
