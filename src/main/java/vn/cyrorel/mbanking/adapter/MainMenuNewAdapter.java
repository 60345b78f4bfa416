/*
 * Supplies grid cells for a list of MainMenuItem entries, each a title and an icon inflated from
 * item_mainmenu_new. Unlike MainMenuAdapter, it leaves the icon at the layout's size on every
 * screen.
 */
package vn.cyrorel.mbanking.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.MainMenuItem;

public class MainMenuNewAdapter extends BaseAdapter {
    public final List<MainMenuItem> items;
    private Context context;

    public MainMenuNewAdapter(Context context, List<MainMenuItem> items) {
        this.context = context;
        this.items = items;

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
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled view is reused; only a null one is inflated.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_mainmenu_new, null);
        TextView txtName = (TextView) convertView.findViewById(R.id.grid_item_label);
        txtName.setText(items.get(position).title);
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.grid_item_image);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // icon holds a drawable resource id.
        imgIcon.setImageResource(items.get(position).icon);
        return convertView;
    }
}
