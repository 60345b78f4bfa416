/*
 * Drives a side menu of MenuLeftItem rows at two levels. originalItems keeps the top level.
 * setData swaps in a submenu and sets level 1, and resetData restores the top level, level 0 and
 * no selection. getView shows each row's Vietnamese or English text by the saved language, an
 * optional icon, a separator and a "new" badge for three fixed ids.
 */
package vn.cyrorel.mbanking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.MenuLeftItem;
import vn.cyrorel.mbanking.utility.Preference;

public class MenuLeftAdapter extends BaseAdapter {
    /**
     * Copy of the list given at construction, so later changes to the caller's list do not affect
     * what resetData restores.
     */
    public final ArrayList<MenuLeftItem> originalItems;
    /**
     * -1 means no selection; resetData sets it back to -1.
     */
    public int selectedIndex = -1;
    public ArrayList<MenuLeftItem> visibleItems;
    /**
     * 0 at the top level, 1 after setData.
     */
    public int levelIndex = 0;
    public final Context context;
    /**
     * 1 selects the item_menuleft layout, and any other value selects item_menu_login.
     */
    public int type = 1;

    public MenuLeftAdapter(Context context, ArrayList<MenuLeftItem> menuMain) {
        this.originalItems = new ArrayList<MenuLeftItem>(menuMain);
        this.visibleItems = new ArrayList<MenuLeftItem>(menuMain);
        this.context = context;
        type = 1;
    }

    public MenuLeftAdapter(Context context, ArrayList<MenuLeftItem> menuMain, int ty) {
        this.originalItems = new ArrayList<MenuLeftItem>(menuMain);
        this.visibleItems = new ArrayList<MenuLeftItem>(menuMain);
        this.context = context;
        this.type = ty;
    }

    /**
     * Copies the submenu so later changes to the caller's list do not reach the rows;
     * selectedIndex is left unchanged.
     */
    public void setData(ArrayList<MenuLeftItem> items) {
        levelIndex = 1;
        this.visibleItems = new ArrayList<MenuLeftItem>(items);
        notifyDataSetChanged();
    }

    public void resetData() {
        levelIndex = 0;
        selectedIndex = -1;
        this.visibleItems = new ArrayList<MenuLeftItem>(originalItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public Object getItem(int arg0) {
        return visibleItems.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // type is fixed for the adapter's life, so recycled views always have the same layout.
            if (type == 1) {
                convertView = inflater.inflate(R.layout.item_menuleft, null);
            } else {
                convertView = inflater.inflate(R.layout.item_menu_login, null);
            }
        }
        TextView txtContent = (TextView) convertView.findViewById(R.id.txtContent);
        TextView tv_new = (TextView) convertView.findViewById(R.id.tv_new);
        View bgSelection = convertView.findViewById(R.id.bgSelection);
        ImageView imgItemDefaultAccount = (ImageView) convertView.findViewById(R.id.imgItemDefaultAccount);
        MenuLeftItem value = visibleItems.get(position);
        if ((value).hasSeperate) {
            bgSelection.setVisibility(View.VISIBLE);
        } else {
            bgSelection.setVisibility(View.GONE);
        }
        // Defaults to "vi" when no language is saved; a value other than "vi" or "en" leaves the
        // text the view already had.
        String locate = Preference.getInstance(context).getString(Preference.KEY_SETTING_LANG, "vi");
        if (locate.equals("vi")) {
            txtContent.setText(value.viContent);
        }

        if (locate.equals("en")) {
            txtContent.setText(value.enContent);
        }
        // -1 means no icon. INVISIBLE, unlike GONE, keeps the icon's space in the row.
        if (value.resIcon != -1) {
            imgItemDefaultAccount.setVisibility(View.VISIBLE);
            imgItemDefaultAccount.setImageResource(value.resIcon);
        } else {
            imgItemDefaultAccount.setVisibility(View.INVISIBLE);
        }
        // mark these menu entries as new
        if (value.id == 15 || value.id == 300 || value.id == 171) {
            tv_new.setVisibility(View.VISIBLE);
        } else {
            // Set on every call, because a recycled row may still show the badge from an earlier
            // row.
            tv_new.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

}
