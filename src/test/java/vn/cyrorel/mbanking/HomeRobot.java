package vn.cyrorel.mbanking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.Robolectric;

import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.model.MenuLeftItem;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * What the Home, information and settings tests share: the first seed customer signed in through
 * the real login screen, and taps on Home's drawer by menu id.
 */
public final class HomeRobot {
    /**
     * These must match the first seed customer of the stub bank, or sign-in fails.
     */
    public static final String CIF = "1000001";
    public static final String MOBILE = "0912345678";
    public static final String PASSWORD = "Matkhau@1";
    public static final String ACTIVE_CODE = "246810";

    private HomeRobot() {
    }

    /** A fresh app on a device activated for the first seed customer, at the login screen. */
    public static Login activatedLogin() throws Exception {
        return activatedLogin(CIF, MOBILE, ACTIVE_CODE);
    }

    /** A fresh app on a device activated for this customer, at the login screen. */
    public static Login activatedLogin(String cif, String mobile, String activeCode) throws Exception {
        // Clears earlier tests' state before the preferences below are written.
        AppRobot.freshApp();
        Preference prefs = Preference.getInstance(AppRobot.app());
        // an activated device has launched before: the first launch's one-time wipe is done
        prefs.setBoolean("KEY_CLEAR_DATA", true);
        // These three keys stand for a completed activation of this customer on the device.
        prefs.setString(Preference.KEY_CIF_CODE, cif);
        prefs.setString(Preference.KEY_USERNAME, mobile);
        prefs.setString(Preference.KEY_ACTIVE_CODE, activeCode);
        Login login = AppRobot.startAtLogin();
        return login;
    }

    /** Logs the first seed customer in with the password and opens Home as the login screen does. */
    public static Home signIn() throws Exception {
        return signIn(CIF, MOBILE, PASSWORD, ACTIVE_CODE);
    }

    /** Logs this customer in with the password and opens Home as the login screen does. */
    public static Home signIn(String cif, String mobile, String password, String activeCode) throws Exception {
        Login login = activatedLogin(cif, mobile, activeCode);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.relLogin).performClick();
        // Login's reply arrives asynchronously. This waits for any started screen, and the check
        // below rejects anything but Home, such as a forced password change.
        AppRobot.settleUntil(() -> AppRobot.nextStarted(login) != null);
        Intent toHome = shadowOf(login).getNextStartedActivity();
        if (toHome == null || !Home.class.getName().equals(toHome.getComponent().getClassName())) {
            throw new AssertionError("login did not open Home: " + toHome);
        }
        // Built from Login's own intent so Home gets the extras Login passed.
        Home home = Robolectric.buildActivity(Home.class, toHome).setup().get();
        // Lets Home's start-up requests to the bank finish before the caller acts.
        AppRobot.settle(300);
        return home;
    }

    /** Taps the drawer row of this menu id (a group first lists its children). */
    public static void tapDrawer(Home home, int id) {
        tapRow(home.leftDrawerListView, id);
    }

    /** Taps the row of this menu id in a drawer list (Home's or the login screen's). */
    public static void tapRow(ListView list, int id) {
        for (int position = 0; position < list.getCount(); position++) {
            Object item = list.getItemAtPosition(position);
            if (item instanceof MenuLeftItem && ((MenuLeftItem) item).id == id) {
                // A freshly drawn row is passed, so a listener that reads the clicked view gets a
                // real one.
                View row = list.getAdapter().getView(position, null, list);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // A missing id fails loudly instead of tapping nothing. A group's children only exist
        // after the group is tapped.
        throw new AssertionError("no drawer row " + id);
    }

    /** The texts of the drawer's rows, as the adapter draws them. */
    public static String drawerTexts(Home home) {
        ListView list = home.leftDrawerListView;
        StringBuilder texts = new StringBuilder();
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            texts.append(AppRobot.texts(list.getAdapter().getView(position, null, list)));
        }
        return texts.toString();
    }

    /** The class name of the next screen this one started, taken off the queue. */
    public static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Null when nothing was started or the intent names no component.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
