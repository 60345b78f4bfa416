/*
 * Supplies grid cells for a list of MainMenuItem entries, each showing a title and an icon. On
 * every getView call it reads the screen's height-to-width ratio and sets the icon to one of two
 * square dimension resources on squarer screens, while taller screens keep the layout's own icon
 * size.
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

public class MainMenuAdapter extends BaseAdapter {
    public final List<MainMenuItem> items;
    private Context context;

    public MainMenuAdapter(Context context, List<MainMenuItem> items) {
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
        // A recycled view is reused as is; only a null one is inflated.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_mainmenu, null);
        TextView txtName = (TextView) convertView.findViewById(R.id.grid_item_label);
        txtName.setText(items.get(position).title);
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.grid_item_image);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Height over width in pixels. For example, 1920×1080 gives 1.78, above both thresholds,
        // so the icon keeps its layout size. 1280×800 gives 1.6 and uses item_grid_ratio_2, and
        // 1024×768 gives 1.33 and uses item_grid_ratio_1.
        float ratioH_w = (metrics.heightPixels * 1.0f) / (metrics.widthPixels);
        // Covers landscape too, where the ratio is below 1.
        if (ratioH_w <= 1.5f) {
            // getDimension returns pixels as a float; the cast truncates any fraction.
            int size = (int) context.getResources().getDimension(R.dimen.item_grid_ratio_1);
            ViewGroup.LayoutParams lparam = imgIcon.getLayoutParams();
            lparam.width = size;
            lparam.height = size;
            imgIcon.setLayoutParams(lparam);
        }
        if (ratioH_w <= 1.7f && ratioH_w > 1.5f) {
            int size = (int) context.getResources().getDimension(R.dimen.item_grid_ratio_2);
            ViewGroup.LayoutParams lparam = imgIcon.getLayoutParams();
            lparam.width = size;
            lparam.height = size;
            imgIcon.setLayoutParams(lparam);
        }
        imgIcon.setImageResource(items.get(position).icon);
        return convertView;
    }
}
