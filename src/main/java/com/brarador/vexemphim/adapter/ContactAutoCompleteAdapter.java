/*
 * Backs a text field's suggestion dropdown with AuthInfo entries. The filter matches the typed
 * text against a private snapshot of every contact, by prefix of user id or access token, once at
 * least three characters remain after a leading +84 becomes 0. It publishes the matches by
 * refilling the adapter's own list. Each match carries the typed text in its refresh token field,
 * and getView wraps that text in red font markup inside both shown strings. The activity's
 * isShowPopupSuggestPhone flag gates filtering: when it is false, one pass yields nothing and sets
 * the flag back to true.
 */
package com.brarador.vexemphim.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.data.AuthInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactAutoCompleteAdapter extends ArrayAdapter<AuthInfo> {
    /**
     * Same list object the ArrayAdapter was built on, so clear() and add() in publishResults
     * change it, and getView reads rows from it.
     */
    private List<AuthInfo> allContacts;
    private ArrayList<AuthInfo> originalContacts;
    private ArrayList<AuthInfo> suggestions;
    private BaseActivity2 activity;

    public ContactAutoCompleteAdapter(BaseActivity2 activity, int resource, List<AuthInfo> allContacts) {
        super(activity, resource, allContacts);
        this.allContacts = allContacts;
        // Snapshot taken before any filtering, because publishResults empties the shared list; the
        // cast requires the caller to pass an ArrayList, and any other List type throws
        // ClassCastException here.
        this.originalContacts = (ArrayList<AuthInfo>) ((ArrayList<AuthInfo>) this.allContacts).clone();
        this.suggestions = new ArrayList<>();
        this.activity = activity;
    }

    private Filter filter = new Filter() {
        public String getDisplayName(Object resultValue) {
            return ((AuthInfo) resultValue).getUserId();
        }

        public CharSequence convertResultToString(Object resultValue) {
            // this will be displayed inside the EditText after you pick an option
            return getDisplayName(resultValue);
        }

        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = null;
            // When the flag is false, this pass is skipped: the flag is set back to true and an
            // empty result is returned, which publishResults ignores, so the dropdown keeps its
            // current rows.
            if (activity.isShowPopupSuggestPhone == true) {
                if (constraint == null) {
                    return new FilterResults();
                }
                // Only a leading +84 triggers the rewrite, which then swaps every occurrence, e.g.
                // +84912 becomes 0912; the length check below applies to the rewritten text.
                if (constraint.toString().startsWith("+84")) {
                    constraint = constraint.toString().replace("+84", "0");
                }
                // Only filter once at least 3 characters are entered
                if (constraint.length() >= 3) {
                    // suggestions is a new local list on each pass; publishResults
                    // copies it before the adapter list is refilled.
                    ArrayList<AuthInfo> suggestions = new ArrayList<>();
                    // the nested for below searches the entire array for objects that match the input text
                    for (AuthInfo contact : originalContacts) {
                        // Both sides are lower-cased, so matching ignores case, and a contact
                        // matches on either field alone.
                        if (contact.getUserId().toLowerCase().startsWith(constraint.toString().toLowerCase())
                                || contact.getAccessToken().toLowerCase()
                                        .startsWith(constraint.toString().toLowerCase())) {
                            // isExist stays true only when no suggestion already collected has the
                            // same user id and access token, so duplicate contacts appear once.
                            boolean isExist = true;
                            for (AuthInfo ai : suggestions) {
                                if (contact.getUserId().equals(ai.getUserId())
                                        && contact.getAccessToken().equals(ai.getAccessToken())) {
                                    isExist = false;
                                }
                            }
                            if (isExist) {
                                // Writes the typed text onto the shared contact object itself;
                                // getView later reads it back as the text to highlight.
                                contact.setRefreshToken(constraint.toString());
                                suggestions.add(contact);
                            }
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();

                    results = filterResults;
                } else {
                    results = new FilterResults();
                }
            } else {
                activity.isShowPopupSuggestPhone = true;
                results = new FilterResults();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<AuthInfo> filteredList = (ArrayList<AuthInfo>) results.values;
            ArrayList<AuthInfo> localSuggestions = new ArrayList<>();

            // An empty result leaves the adapter untouched, so short input or no matches keep the
            // last shown suggestions instead of clearing them.
            if (results.count > 0) {
                // filteredList is a separate list from the adapter's, so clearing first does not
                // lose the matches.
                clear();

                for (AuthInfo c : filteredList) {
                    localSuggestions.add(c);
                }

                for (AuthInfo c : localSuggestions) {
                    add(c);
                }

                // update the adapter
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder = null;
        View view;

        if (convertView == null) {
            holder = new ContactViewHolder();

            LayoutInflater dialogInflater = this.activity.getLayoutInflater();
            view = dialogInflater.inflate(R.layout.vxp_item_autocomplete_contact, null);

            holder.nameText = view.findViewById(R.id.tvName);
            holder.phoneText = view.findViewById(R.id.tvPhone);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ContactViewHolder) view.getTag();
        }

        // Reads the adapter's backing list, which after filtering holds the published matches in
        // order.
        AuthInfo contact = allContacts.get(position);

        if (contact != null) {
            // The access token goes to tvName and the user id to tvPhone; each expects the typed
            // text set during filtering, and replace is case-sensitive, so only exact-case
            // occurrences turn red.
            String highlightedName = contact.getAccessToken().replace(contact.getRefreshToken(),
                    "<font color='red'>" + contact.getRefreshToken() + "</font>");
            holder.nameText.setText(Html.fromHtml(highlightedName));
            // E.g. user id 0912345678 with typed text 091 becomes <font
            // color='red'>091</font>2345678 before Html.fromHtml renders it.
            highlightedName = contact.getUserId().replace(contact.getRefreshToken(),
                    "<font color='red'>" + contact.getRefreshToken() + "</font>");
            holder.phoneText.setText(Html.fromHtml(highlightedName));
        }

        return view;
    }

    /**
     * Stored as the row view's tag so a recycled view skips the findViewById lookups.
     */
    public class ContactViewHolder {
        TextView nameText;
        TextView phoneText;
    }
}
