package vn.cyrorel.mbanking;

import android.widget.HeaderViewListAdapter;

import vn.cyrorel.mbanking.adapter.MenuLeftAdapter;

/**
 * Follow-up after a drawer leaf opened its screen: the drawer closes and shows its top level again,
 * with nothing selected, for the next time it opens.
 */
class MenuLeftResetRunnable implements Runnable {
    public final MenuLeftItemClickListener itemClickListener;

    MenuLeftResetRunnable(MenuLeftItemClickListener outer) {
        this.itemClickListener = outer;
    }

    @Override
    public void run() {
        Home home = this.itemClickListener.home;
        if (home.mDrawerLayout != null) {
            home.mDrawerLayout.closeDrawer(home.leftDrawer);
        }
        if (home.leftDrawerListView != null && home.leftDrawerListView.getAdapter() instanceof HeaderViewListAdapter) {
            MenuLeftAdapter adapter = (MenuLeftAdapter) ((HeaderViewListAdapter) home.leftDrawerListView.getAdapter()).getWrappedAdapter();
            if (adapter != null) {
                adapter.resetData();
                adapter.selectedIndex = -1;
                adapter.notifyDataSetChanged();
            }
        }
        if (home.headerLeftDrawer != null) {
            home.headerLeftDrawer.setVisibility(android.view.View.GONE);
        }
    }
}
