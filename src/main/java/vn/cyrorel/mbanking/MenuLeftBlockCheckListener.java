package vn.cyrorel.mbanking;

import android.view.View;

import vn.cyrorel.mbanking.adapter.MenuLeftAdapter;
import vn.cyrorel.mbanking.model.MenuLeftItem;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.onListen;

/**
 * Answer of the transaction block check for a money-moving drawer group: when allowed, the drawer
 * lists the group's items under its title; when blocked, the drawer stays as it was.
 */
class MenuLeftBlockCheckListener implements onListen {
    public final MenuLeftItemClickListener itemClickListener;
    public final MenuLeftItem item;
    public final MenuLeftAdapter adapter;

    MenuLeftBlockCheckListener(MenuLeftItemClickListener outer, MenuLeftItem item, MenuLeftAdapter adapter) {
        this.itemClickListener = outer;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
        Home home = this.itemClickListener.home;
        home.headerLeftDrawer.setVisibility(View.VISIBLE);
        home.txtHeaderLeftDrawer.setText(item.getContent(Preference.getInstance(home).getString(Preference.KEY_SETTING_LANG, "vi")));
        adapter.selectedIndex = -1;
        adapter.setData(item.childs);
    }

    @Override
    public void onFail() {
    }
}
