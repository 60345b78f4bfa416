package vn.cyrorel.mbanking.model;

/**
 * Core item for main menu
 */

public class MainMenuItem {
    /**
     * icon and title hold int identifiers, not text.
     */
    public int funcID;
    public int icon;
    public int title; // main title
    public Class<?> cls; // screen the home grid opens

    public MainMenuItem() {
    }
}
