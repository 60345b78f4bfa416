package vn.cyrorel.mbanking.activity.transfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.Robolectric;

import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.MD5;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * What the transfer and payment tests share: a customer of the bank stand-in logged in the way
 * the login screen leaves the app (CIF, token, auth method, name, mobile in Preference), the
 * screens the app opens next, and the balances at the bank.
 */
public final class TransferRobot {
    /**
     * The account whose balance the tests check for this customer.
     */
    public static final String AN_ACCOUNT = "1000012345";
    public static final String AN_PASSWORD = "Matkhau@1";

    private TransferRobot() {
    }

    /** NGUYEN VAN AN (CIF 1000001, auth method 2: the password signs transactions). */
    public static void loginAn() throws Exception {
        login("1000001", "0912345678", AN_PASSWORD, "246810", "NGUYEN VAN AN", 2);
    }

    /** TRAN THI BINH (CIF 1000002, auth method 4: an SMS OTP signs transactions). */
    public static void loginBinh() throws Exception {
        login("1000002", "0987654321", "Binh@2024", "112233", "TRAN THI BINH", 4);
    }

    /**
     * Logs in by sending CHECK_LOGIN straight to the bank and writing what the login screen would
     * leave in Preference. No screen is opened.
     */
    private static void login(String cif, String mobile, String password, String activeCode, String name, int auth)
            throws Exception {
        AppRobot.freshApp();
        SHBMessage reply = new SHBMessage();
        // The password is sent as MD5, and the device id is left empty.
        reply.putToHash(new SHBMessage().Send("CMD#CHECK_LOGIN|CIF_NO#" + cif + "|PWD#" + MD5.toMD5(password)
                + "|ACTIVE_CODE#" + activeCode + "|APP_VER#5.24.1|DeviceName#test|DeviceId#|AppVer#5.24.1"));
        Preference prefs = Preference.getInstance(AppRobot.app());
        prefs.setString(Preference.KEY_CIF_CODE, cif);
        prefs.setString(Preference.KEY_USERNAME, mobile);
        prefs.setString(Preference.KEY_ACTIVE_CODE, activeCode);
        // The token comes from the reply, so the bank is asked before it is stored. Later requests
        // carry this token.
        prefs.setString(Preference.KEY_TOKEN, reply.getValue("TOKEN"));
        prefs.setString(Preference.KEY_USER_ALIAS, name);
        prefs.setInt(Preference.KEY_AUTH_METHOD, auth);
    }

    /**
     * The app's start: NGUYEN VAN AN signs in on the login screen, taps the drawer's rows in turn
     * (a group, then its item), and the screen Home opens is started.
     */
    public static <T extends Activity> T fromHome(Class<T> screen, int... rows) throws Exception {
        // Each value in rows is a MenuLeftItem id, not a position.
        vn.cyrorel.mbanking.Home home = vn.cyrorel.mbanking.HomeRobot.signIn();
        ListView drawer = home.leftDrawerListView;
        for (int id : rows) {
            // Waits until the id is in the drawer before tapping it, so an item listed only after
            // its group opens is not tapped too early.
            AppRobot.settleUntil(() -> {
                for (int i = 0; i < drawer.getCount(); i++) {
                    Object row = drawer.getItemAtPosition(i);
                    if (row instanceof vn.cyrorel.mbanking.model.MenuLeftItem && ((vn.cyrorel.mbanking.model.MenuLeftItem) row).id == id) {
                        return true;
                    }
                }
                return false;
            });
            vn.cyrorel.mbanking.HomeRobot.tapDrawer(home, id);
        }
        // The expected screen must be the one Home starts after the last tap.
        return next(home, screen);
    }

    /** Asks the bank for one of the logged-in customer's balances. */
    public static double balance(String account) {
        // Uses the stored CIF and token, so only the logged-in customer's accounts are found. Call
        // this after logging in.
        Preference prefs = Preference.getInstance(AppRobot.app());
        SHBMessage reply = new SHBMessage();
        reply.putToHash(new SHBMessage().Send("CMD#GET_ACCT_BALANCE_LIST_N|CIF_NO#" + prefs.getString(Preference.KEY_CIF_CODE)
                + "|ACCT_NO#ALL|TYPE#CASA|CCYCD#VND|TOKEN#" + prefs.getString(Preference.KEY_TOKEN)));
        // In each record, column 0 is the account number and column 3 is the balance.
        for (int i = 0; i < reply.getLengthRowForRecord("RECORD"); i++) {
            if (reply.getValueForRecord("RECORD", i, 0).equals(account)) {
                return Double.parseDouble(reply.getValueForRecord("RECORD", i, 3));
            }
        }
        // An account that is not listed fails the test.
        throw new AssertionError("no account " + account);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through to resumed and visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the screen this one starts next, and starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // Starting a screen only records an intent; the screen itself is built by start().
        AppRobot.settleUntil(() -> AppRobot.nextStarted(from) != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Only the first started screen is checked. Anything else fails, naming its class, or
        // naming the dialog texts when nothing started.
        if (intent == null || !intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but got "
                    + (intent == null ? "nothing; dialog: " + AppRobot.dialogTexts() : intent.getComponent().getClassName()));
        }
        return start(screen, intent);
    }

    /** The action bar's next (right) button. */
    public static void tapNext(Activity screen) {
        // Searched from the window's decor view, which holds the action bar as well as the
        // content.
        screen.getWindow().getDecorView().findViewById(R.id.linearActionBarNext).performClick();
    }

    /** Confirms with the password in the bottom dialog the confirm screen opens. */
    public static void confirmWithPassword(Activity confirm, String password) throws InterruptedException {
        // The confirm button opens the password dialog.
        confirm.findViewById(R.id.btn_fund_transfer_confirm).performClick();
        enterCode(password);
    }

    /** Types a password or OTP into the bottom dialog the app shows for it, and accepts it. */
    public static void enterCode(String code) throws InterruptedException {
        // Waits for a dialog that has the code field, not just any dialog.
        AppRobot.settleUntil(() -> AppRobot.shownDialog() != null
                && AppRobot.shownDialog().findViewById(R.id.edtTxt) != null);
        View dialog = AppRobot.shownDialog().getWindow().getDecorView();
        // the accept button drops taps within 600 ms of the last one (of the device's uptime)
        AppRobot.settle(700);
        ((EditText) dialog.findViewById(R.id.edtTxt)).setText(code);
        dialog.findViewById(R.id.btn_accept).performClick();
    }

    /** Every text of the invoice list. */
    public static String invoice(Activity invoice) {
        ListView list = invoice.findViewById(R.id.lvInvoice);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are joined with spaces so one contains() check covers the whole invoice.
            sb.append(AppRobot.texts(list.getAdapter().getView(i, null, list))).append(' ');
        }
        return sb.toString();
    }
}
