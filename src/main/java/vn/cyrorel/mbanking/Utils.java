package vn.cyrorel.mbanking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * App-wide helpers: the main menu table, saved settings, the gateway timeout and small UI
 * conveniences.
 */
public class Utils {
    /**
     * Connect and read timeout of a gateway request, in milliseconds.
     */
    public static final int MSG_HTTP_TIMEOUT = 60000;

    /**
     * Setting holding the home grid as funcIDs joined by "#", e.g. "8#4#12#10#13#14".
     */
    public static final String SETTING_MAINMENU_KEY = "SETTING_MAINMENU";

    /**
     * Extra carrying a referral code between the debit card register screens.
     */
    public static final String REFERRAL_CODE_KEY = "REFERRAL_CODE_KEY";

    /**
     * Main menu functions, indexed by funcID: menuIcons[id] is the drawable and menuLabels[id] the
     * title string. The login grid shows ids 0 (notice only), 1 (saving rates) and 2 (exchange
     * rates); the home grid defaults to 8, 4, 12, 10, 13, 14; id 9 is never offered for the grid.
     */
    public static final int[] menuIcons = {
            R.drawable.ic_thongbao,
            R.drawable.icon_success_144,
            R.drawable.icon_benlist_144,
            R.drawable.icon_benlist_144,
            R.drawable.icon_benlist_144,
            R.drawable.icon_benlist_144,
            R.drawable.icon_benlist_144,
            R.drawable.icon_benlist_144,
            R.drawable.icon_accountquery_144,
            R.drawable.icon_voicecmd_144,
            R.drawable.icon_billpayment_144,
            R.drawable.icon_mobiletopup_144,
            R.drawable.icon_mobiletopup_144,
            R.drawable.icon_ccardpayment_144,
            R.drawable.icon_success_144,
    };

    /**
     * Same length and order as menuIcons and MainMenuScreens. Ids 1 and 14 share an icon, so only
     * the label tells saving rates from saving online.
     */
    public static final int[] menuLabels = {
            R.string.news_title,
            R.string.saving_txtTitleActionBar2,
            R.string.exchangeRate_txtTitleActionBar,
            R.string.self_txtTitleActionBar,
            R.string.intra_titleActionBar,
            R.string.inter_titleActionBar,
            R.string.Fast247_titleActionBar,
            R.string.stock_titleActionBar,
            R.string.queryAccountAcivity_titleActionBar,
            R.string.help_activityTitle,
            R.string.billing_txtTitleActionBar,
            R.string.othertopup_titleActionBar,
            R.string.mobiletopup_titleActionBar,
            R.string.creditcard_txtTitleActionBar,
            R.string.saving_txtTitleActionBar,
    };

    public static void showLog(String tag, String message) {
        // Logs only in debug builds. A null message is logged as "null".
        if (BuildConfig.DEBUG) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static String getSettings(Context context, String key, String defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Keys read here must hold strings, as setSettings writes them. A value of another type
        // under the key throws ClassCastException.
        return prefs.getString(key, defaultValue);
    }

    public static void setSettings(Context context, String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() writes to disk in the background, but a getSettings straight after already sees
        // the new value.
        prefs.edit().putString(key, value).apply();
    }

    public static String getStringFromID(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static boolean isLanguageVN(Context context) {
        // Any language code other than "vi", null included, counts as not Vietnamese.
        return "vi".equals(BusinessUtils.getLanguage(context));
    }

    /**
     * Server texts come as "vietnamese$english"; returns the part for the app's language, or the
     * whole text when it has no "$".
     */
    public static String getMessageFromServer(Context context, String serverMessage) {
        if (serverMessage == null) {
            return "";
        }
        // split takes a regex, so "$" is escaped. "vi text$en text" gives "en text" in English.
        // Only the first two parts are used, so "a$b$c" gives "b". Trailing empty parts are
        // dropped, so "abc$" is returned whole. "$en" gives "" in Vietnamese.
        String[] parts = serverMessage.split("\\$");
        if (parts.length > 1) {
            return isLanguageVN(context) ? parts[0] : parts[1];
        }
        return serverMessage;
    }

    /**
     * Shows a JSON gateway failure: the message for the app's language, or the no-connection text
     * when the server sent none.
     */
    public static void checkErrorFail(Activity activity, String status, String messageVi, String messageEn) {
        // A dialog on a finishing activity can fail to attach its window, so nothing is shown
        // then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String message = isLanguageVN(activity) ? messageVi : messageEn;
        // An empty message in the app's language falls back to the no-connection text, even when
        // the other language has one.
        if (message == null || message.isEmpty()) {
            message = activity.getString(R.string.alert_NoConnect);
        }
        new DialogMessage(activity, activity.getString(R.string.dialogTitle_warning), message, null).show();
    }

    /**
     * True for a non-empty string of digits only.
     */
    public static boolean isNumber(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // isDigit also accepts non-ASCII digits, so true does not mean only 0-9. A sign or a
            // decimal point gives false: "-5" and "1.5" are not numbers here.
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Amount with "," between thousands and no decimals, e.g. 1500000 gives "1,500,000".
     */
    public static String formatMoney(double amount) {
        // US symbols keep "," as the thousands separator on any device locale. Rounding is
        // half-even: 2.5 gives "2" and 3.5 gives "4". -1500 gives "-1,500".
        DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(amount);
    }

    /**
     * Keeps a view from taking a second tap for half a second.
     */
    public static void isClick(final View view) {
        if (view == null) {
            return;
        }
        // The disabled state is what blocks the second tap. The posted run re-enables the view
        // after 500 ms whatever its state then, so a caller's own setEnabled in between is
        // overridden.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets this start from a context that is not an Activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Puts the app's action bar (title only) on the given bar.
     */
    public static void setCustomActionBar(ActionBar actionBar, Context context, String title) {
        if (actionBar == null) {
            return;
        }
        // With no parent, the layout_* attributes of the layout's root are dropped, and the action
        // bar applies its own layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_actionbar_base, null);
        TextView titleText = view.findViewById(R.id.txtActionBarTitle);
        if (titleText != null) {
            titleText.setText(title);
        }
        // Home and title are turned off so that only the custom view shows.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(view);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    /**
     * A titled list of choices; the chosen one is written into target.
     */
    public static void creatCustomTitleAlert(Context context, String title, final String[] items, final EditText target) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (target != null) {
                            // which indexes items as passed in. With no target, a choice only
                            // closes the list.
                            target.setText(items[which]);
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Draws a view, all of its content, into a bitmap of the given size on a white background.
     */
    public static Bitmap getBitmapFromView(View view, int height, int width) {
        // createBitmap rejects a width or height of 0, so a view that has not been measured gives
        // a 1x1 white bitmap. The parameters come as height, then width.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so transparent parts of the view come out white in the saved PNG.
        canvas.drawColor(Color.WHITE);
        // Draws the view at its current size and layout. Nothing is measured or laid out here.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a PNG in the cache's "my_images" folder and returns a content URI from
     * the app's file provider for sharing; null when it cannot be saved.
     */
    public static Uri saveTempBitmap(Context context, Bitmap bitmap) {
        try {
            File dir = new File(context.getCacheDir(), "my_images");
            // An existing folder is fine. If the folder cannot be made, opening the file throws
            // and null is returned.
            dir.mkdirs();
            // Each save adds a new file named by the millisecond, and nothing here deletes old
            // ones. Two saves in the same millisecond share a file.
            File file = new File(dir, System.currentTimeMillis() + "_share.png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // The authority must be the package name plus ".provider", as declared for the app's
            // FileProvider, and its paths must cover cache/my_images. Otherwise getUriForFile
            // throws and null is returned.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
