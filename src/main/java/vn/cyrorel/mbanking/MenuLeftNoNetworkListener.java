package vn.cyrorel.mbanking;

import android.view.View;

/**
 * Button of the no-network dialog of the online loan item: closes the drawer, leaving the user on
 * the home screen to try again.
 */
class MenuLeftNoNetworkListener implements View.OnClickListener {
    public final MenuLeftItemClickListener itemClickListener;

    MenuLeftNoNetworkListener(MenuLeftItemClickListener outer) {
        this.itemClickListener = outer;
    }

    @Override
    public void onClick(View v) {
        Home home = this.itemClickListener.home;
        if (home.mDrawerLayout != null) {
            home.mDrawerLayout.closeDrawer(home.leftDrawer);
        }
    }
}
