/*
 * Lists promotion groups. Each row shows a bold subtitle and a nested ListView, whose lines come
 * from an OverdraftTextListAdapter built over that group's listPromo strings. showTitle is true by
 * default, or set by the three-argument constructor, and hides every subtitle when false.
 */
package vn.cyrorel.mbanking.adapter.overdraft;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.PromoProperty;

public class OverDraftGoodWillAdapter extends BaseAdapter{

    private Context context;
    public final List<PromoProperty> promos;
    /**
     * Read on every getView call, so a change affects only rows drawn afterwards.
     */
    public boolean showTitle = true;

    public OverDraftGoodWillAdapter(Context mContext, List<PromoProperty> mList){
        this.context = mContext;
        this.promos = mList;
    }

    public OverDraftGoodWillAdapter(Context mContext, List<PromoProperty> mList, boolean isShowTitle){
        this.context = mContext;
        this.promos = mList;
        this.showTitle = isShowTitle;
    }

    @Override
    public int getCount() {
        return promos.size();
    }

    @Override
    public Object getItem(int position) {
        return promos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listLayout = mInflater.inflate(R.layout.overdraft_goodwill_item,
                null);

        TextView txtTitle = (TextView) listLayout.findViewById(R.id.txtTitle);

        ListView listView = (ListView) listLayout.findViewById(R.id.listView);

        // The subtitle is wrapped in a b tag and parsed as HTML, so any markup inside subTitle
        // renders as well.
        txtTitle.setText(Html.fromHtml("<b>" + promos.get(position).subTitle + "</b>"));

        // Only hides the title. Each row is freshly inflated as visible, so no row ever needs to
        // be made visible again.
        if(!showTitle)
            txtTitle.setVisibility(View.GONE);

        // Builds a new inner adapter on every bind with no highlighted line, so none of its rows
        // shows the rate note.
        OverdraftTextListAdapter overdraftTextListAdapter = new OverdraftTextListAdapter(context, promos.get(position).listPromo);
        listView.setAdapter(overdraftTextListAdapter);

        return listLayout;
    }

}
