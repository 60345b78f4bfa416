package com.brarador.ticketlib.Utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.brarador.ticketlib.R;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Helpers of the flight-ticket screens: money and date text, theme colours, device facts and the
 * day picker.
 */
public class Utils {
    // dates as the flight server writes them, e.g. 2024-05-01T06:30:00
    private static final String SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss";

    public interface OnDaySelect {
        void onSelected(Calendar selected);
    }

    public static boolean checkNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the connectivity service or an active network, the device counts as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Message of a failed request: the network error text with its code, e.g. 5 for a timeout and
     * 8 for a reply that could not be read.
     */
    public static String errorNetwork(Context context, int code) {
        // The code is appended in brackets, e.g. "... (5)".
        return context.getString(R.string.vmb20_error_internet) + " (" + code + ")";
    }

    /**
     * Money with a comma between thousands and no decimals: "1500000" and "1500000.0" give
     * "1,500,000". Text that is not a number comes back unchanged.
     */
    public static String formatCurrency(String amount) {
        if (Utils_String.isNullOrEmpty(amount)) {
            return "";
        }
        try {
            // Commas are dropped first, so a formatted "1,500,000" reads back in.
            BigDecimal value = new BigDecimal(amount.trim().replace(",", ""));
            // The US symbols keep the separator a comma whatever the device locale. Halves round
            // to even: "2.5" gives "2", and "3.5" gives "4".
            DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
            return format.format(value);
        } catch (NumberFormatException e) {
            // Text such as "abc" fails the number parse and is returned untouched.
            return amount;
        }
    }

    // server time -> "HH:mm dd/MM/yyyy"
    public static String formatDate(String date) {
        return Utils_Date.getDate(date, SERVER_DATE, "HH:mm dd/MM/yyyy");
    }

    // server time -> "dd/MM/yyyy"
    public static String formatDate2(String date) {
        return Utils_Date.getDate(date, SERVER_DATE, "dd/MM/yyyy");
    }

    // date text from one pattern into another; the text unchanged when it does not fit
    public static String getDate(String date, String fromPattern, String toPattern, Context context) {
        return Utils_Date.getDate(date, fromPattern, toPattern, context);
    }

    /**
     * A fact about the device: 22 its model, 24 its maker, 1 the Android release; other keys
     * give the product name.
     */
    public static String getDInfo(Context context, int key) {
        switch (key) {
            case 22:
                return Build.MODEL;
            case 24:
                return Build.MANUFACTURER;
            case 1:
                return Build.VERSION.RELEASE;
            default:
                return Build.PRODUCT;
        }
    }

    public static int getWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static String getVersionApp(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getSDKVersionNumber() {
        return Build.VERSION.SDK_INT;
    }

    // an id made from the build's fields, the same on every start of the same device
    public static String getUniquePsuedoID() {
        // "35" followed by six digits, each the length of a build field mod 10. A MODEL of "Pixel
        // 7" (length 7) adds the digit 7.
        String devIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.DEVICE.length() % 10) + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10);
        String serial = Build.FINGERPRINT == null ? "serial" : Build.FINGERPRINT;
        // The two int hashes are widened to longs for the UUID halves. Devices with identical
        // build fields get the same id.
        return new UUID(devIDShort.hashCode(), serial.hashCode()).toString();
    }

    // colour of a theme attribute of the library (vmb20_*)
    public static int getColorByTheme(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            // A colour given directly in the theme is returned as is.
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
            if (value.resourceId != 0) {
                // A colour given as a resource reference is looked up here.
                return ContextCompat.getColor(context, value.resourceId);
            }
        }
        // Opaque black when the attribute is missing or is not a colour.
        return 0xFF000000;
    }

    // the drawable a theme attribute names, in resourceId
    public static TypedValue getBackgroundFromTheme(Context context, int attr) {
        TypedValue value = new TypedValue();
        // If the attribute does not resolve, the TypedValue comes back with resourceId 0.
        context.getTheme().resolveAttribute(attr, value, true);
        return value;
    }

    public static Bitmap getBitmapFromXmlDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // Colour and some vector drawables report -1 as their size. createBitmap refuses
        // non-positive sizes, so 1 is used instead.
        int w = drawable == null || drawable.getIntrinsicWidth() <= 0 ? 1 : drawable.getIntrinsicWidth();
        int h = drawable == null || drawable.getIntrinsicHeight() <= 0 ? 1 : drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A missing drawable still yields a blank 1x1 bitmap rather than null.
        if (drawable != null) {
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Saves a boarding pass (a Base64 PNG/JPEG as the server sends it) into the pictures folder
     * of the app; the last one of a set tells the user where they are.
     */
    public static void SaveBitmap(String base64Image, Activity activity, boolean isLast) {
        if (Utils_String.isNullOrEmpty(base64Image)) {
            return;
        }
        byte[] bytes;
        try {
            // Text that is not Base64 ends the call quietly.
            bytes = android.util.Base64.decode(base64Image, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return;
        }
        Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Bytes that are no picture decode to null and are skipped.
        if (bitmap == null) {
            return;
        }
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when shared storage is unavailable, so the app's internal
        // files folder is used instead.
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        // The millisecond stamp keeps passes saved in one set from overwriting each other.
        File file = new File(dir, "boarding_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            LogTicket.e("SaveBitmap", e);
            // On a write failure, the error is logged and no toast is shown.
            return;
        }
        if (isLast) {
            android.widget.Toast.makeText(activity, dir.getAbsolutePath(), android.widget.Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The day picker, limited to min..max when given, opened on current; the chosen day goes to
     * the listener.
     */
    public static void showDialogDay(Context context, Calendar min, Calendar max, Calendar current, final OnDaySelect onDaySelect) {
        // Calendar months are 0-based, the same as DatePickerDialog's, so they pass through
        // unchanged.
        Calendar start = current != null ? current : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar selected = Calendar.getInstance();
                // Only the date is set; the hour and minute stay those of the moment the day was
                // picked.
                selected.set(year, month, dayOfMonth);
                if (onDaySelect != null) {
                    onDaySelect.onSelected(selected);
                }
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        if (min != null) {
            // The limits are in epoch milliseconds; a null leaves that side open.
            dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        }
        if (max != null) {
            dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        }
        dialog.show();
    }

    // "Hà Nội" -> "Ha Noi"
    public static String removeAccent(String text) {
        if (text == null) {
            return "";
        }
        String temp = Normalizer.normalize(text, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        // NFD does not split đ and Đ into a base letter and a mark, so they are replaced on their
        // own.
        return pattern.matcher(temp).replaceAll("").replace('đ', 'd').replace('Đ', 'D');
    }

    /**
     * Lets into the field only what the pattern accepts; allowSpace lets spaces through too.
     */
    public static void filterText(EditText editText, final String pattern, final boolean allowSpace) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    String c = String.valueOf(source.charAt(i));
                    // Each character is matched alone, so the pattern must describe one character,
                    // e.g. "[0-9]". An empty pattern lets everything through.
                    if ((allowSpace && c.equals(" ")) || Utils_String.isNullOrEmpty(pattern) || c.matches(pattern)) {
                        kept.append(c);
                    }
                }
                // Returning null keeps the input as typed; otherwise only the kept characters are
                // inserted.
                return kept.length() == end - start ? null : kept.toString();
            }
        };
        // This replaces every filter already set on the field, a length limit included.
        editText.setFilters(new InputFilter[]{filter});
    }

    // dp -> px
    public static int toDip(int dp, Context context) {
        // The result is truncated: 10 dp at density 2.625 gives 26.25, so 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Online check-in is open from 24 hours up to 1 hour before the departure (server time).
     */
    public static boolean checkTime(String departTime) {
        try {
            // The time is parsed in the device's time zone. A null or unreadable time makes
            // check-in closed.
            Date depart = new SimpleDateFormat(SERVER_DATE, Locale.US).parse(departTime);
            long left = depart.getTime() - System.currentTimeMillis();
            // Both ends are inclusive. A departure 30 minutes away gives false, and one 5 hours
            // away gives true.
            return left <= 24L * 60 * 60 * 1000 && left >= 60L * 60 * 1000;
        } catch (Exception e) {
            return false;
        }
    }

    // minutes -> "2h05"
    public static String getHourMinute(int minutes) {
        // 125 gives "2h05"; the minutes always take two digits.
        return (minutes / 60) + "h" + String.format(Locale.US, "%02d", minutes % 60);
    }

    // "06:30" -> 390
    public static int getTotalMinute(String time) {
        try {
            String[] parts = time.trim().split(":");
            // A text without ':' or with non-digits gives 0.
            return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
