package vn.cyrorel.mbanking;

import android.view.View;

/**
 * Button of the no-network dialog of the online loan item: closes the drawer, leaving the user on
 * the home screen to try again.
 */
class Home$9$2 implements View.OnClickListener {
    public final Home$9 this$1;

    Home$9$2(Home$9 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onClick(View v) {
        Home home = this.this$1.this$0;
        // With no drawer layout there is nothing to close, and the click does nothing.
        if (home.mDrawerLayout != null) {
            home.mDrawerLayout.closeDrawer(home.leftDrawer);
        }
    }
}
