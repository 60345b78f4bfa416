/*
 * Builds one ListView row per DescriptionLanguage item. Each row has a bold subtitle, which can be
 * hidden, and a nested ListView filled by CreditTextListAdapter from that item's listPromo, with
 * showPromoRows passed through. The three constructors differ only in which of the two flags they
 * set, and flags left unset stay true.
 */
package vn.cyrorel.mbanking.adapter.creditregister;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telviren.idg.sdk.ViewHelpers;

import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.DescriptionLanguage;

public class CreditGoodWillAdapter extends BaseAdapter {

    /**
     * Read when each row is built, so a change shows only on views built afterwards.
     */
    public boolean showTitle = true;
    public boolean showPromoRows = true;
    public final List<DescriptionLanguage> items;
    private Context context;

    public CreditGoodWillAdapter(Context context, List<DescriptionLanguage> items){
        this.context = context;
        this.items = items;
    }

    public CreditGoodWillAdapter(Context context, List<DescriptionLanguage> items, boolean showTitle){
        this.context = context;
        this.items = items;
        this.showTitle = showTitle;
    }

    public CreditGoodWillAdapter(Context context, List<DescriptionLanguage> items, boolean showTitle, boolean showPromoRows){
        this.context = context;
        this.items = items;
        this.showTitle = showTitle;
        this.showPromoRows = showPromoRows;
    }

    @Override
    public int getCount(){
        return items.size();
    }

    @Override
    public Object getItem(int i){
        return items.get(i);
    }

    @Override
    public long getItemId(int i){
        // The id is the position itself, so ids change if items move.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup){
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The recycled view argument is ignored, so each call builds a fresh row and a new nested
        // adapter.
        View itemView = mInflater.inflate(R.layout.credit_regist_goodwill_item, null);
        TextView titleView = (TextView) itemView.findViewById(R.id.txtTitle);
        ListView listView = (ListView) itemView.findViewById(R.id.listView);

        ViewHelpers.appendHtmlToView(new StringBuilder("<b>"), items.get(position).subTitle, "</b>", titleView);
        // The title text is filled first and then hidden when showTitle is false, so it stays set
        // but takes no space.
        if(!showTitle){
            titleView.setVisibility(View.GONE);
        }

        CreditTextListAdapter listAdapter = new CreditTextListAdapter(context, items.get(position).listPromo, showPromoRows);
        listView.setAdapter(listAdapter);

        return itemView;
    }

}
