package vn.cyrorel.mbanking.utility;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A request to open a function screen through StartViewUiType: the UIType name of the screen, the
 * extras it gets (only the card pay-off screen reads them) and the drawer to close once it opens.
 */
public class StartView {
    /**
     * No field is checked here. All stay null until set, so readers must allow for an unset bundle
     * or drawer.
     */
    private String uiType;
    private Bundle bundle;
    private DrawerLayout drawerLayout;

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }
}
