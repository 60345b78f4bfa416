/*
 * Renders a list of HTML-formatted strings, one per row. Each row carries an italic rate note in
 * Vietnamese or English, chosen from the stored language setting. The note is shown only on the
 * row at highlightedPosition. The default of -1 matches no row, so an adapter built with the
 * two-argument constructor shows no note.
 */
package vn.cyrorel.mbanking.adapter.overdraft;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.Preference;

public class OverdraftTextListAdapter extends BaseAdapter {

    private Context context;
    public final List<String> items;
    /**
     * Public, so it can be changed before the rows are drawn.
     */
    public int highlightedPosition = -1;

    public OverdraftTextListAdapter(Context mContext, List<String> mList){
        this.context = mContext;
        this.items = mList;
    }

    public OverdraftTextListAdapter(Context mContext, List<String> mList, int hightlightedPosition){
        this.context = mContext;
        this.items = mList;
        this.highlightedPosition = hightlightedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listLayout = mInflater.inflate(R.layout.overdraft_text_list_item,
                null);

        TextView txtContent = (TextView) listLayout.findViewById(R.id.txtViewContent);
        TextView txtSubText = (TextView) listLayout.findViewById(R.id.txtSubText);

        // Falls back to "vi" when unset. The exact, case-sensitive equals means a value such as
        // "VI" gets English, unlike the equalsIgnoreCase check in the account adapters.
        String lang = Preference.getInstance(context).getString(Preference.KEY_SETTING_LANG, "vi");
        if(lang.equals("vi")){
            txtSubText.setText(Html.fromHtml("<i>Lãi suất được điều chỉnh theo biến động của lãi suất thị trường, được công bố tại biểu lãi suất của SHB từng thời kỳ</i>"));
        }else{
            txtSubText.setText(Html.fromHtml("<i>The rate is adjusted according to the variable of the market rate, which is arranged in the rate chart of SHB from time to time</i>"));
        }

        // Each item is parsed as HTML, so tags in the strings render as formatting.
        txtContent.setText(Html.fromHtml(items.get(position)));

        // With highlightedPosition 1, only the second row shows the note. Every other row uses
        // GONE, so the hidden note takes no space.
        txtSubText.setVisibility((position == highlightedPosition) ? View.VISIBLE : View.GONE);
        return listLayout;
    }

}
