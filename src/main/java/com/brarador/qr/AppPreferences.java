package com.brarador.qr;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Shared settings of the QR library: the extra keys of its screens, its Gson, its stored values
 * (shipping addresses), the fonts the host chose and the money format.
 */
class AppPreferences {
    public static final int REQUEST_CAMERA = 201;
    public static final int REQUEST_STORAGE = 202;

    private static AppPreferences instance;

    // extra holding the scanned QR (raw, or the payload as JSON between the library's screens)
    public final String qrDataKey = "qr_data";
    // extra holding the QR the host passes to VNPayQR
    public final String dataKey = "qr_data";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private String typefaceNormal;
    private String typefaceBold;

    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    // asset file names of the host's fonts (TYPEFACE_NORMAL / TYPEFACE_BOLD extras)
    public void setTypefaces(String normal, String bold) {
        if (normal != null) {
            typefaceNormal = normal;
        }
        if (bold != null) {
            typefaceBold = bold;
        }
    }

    /**
     * The font of a style: 0 normal, 1 italic, 2 bold; the host's font file when given, else the
     * platform's.
     */
    public Typeface getTypeface(int style, Context context) {
        String file = style == 2 ? typefaceBold : typefaceNormal;
        if (file != null) {
            try {
                return Typeface.createFromAsset(context.getAssets(), file);
            } catch (Exception ignored) {
            }
        }
        return Typeface.defaultFromStyle(style == 2 ? Typeface.BOLD : style == 1 ? Typeface.ITALIC : Typeface.NORMAL);
    }

    public int toPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // money with a comma between thousands, as AppConfig shows it
    public String formatMoney(String amount) {
        return AppConfig.getInstance().formatAmount(amount);
    }

    /**
     * Service type of a payment: 1 when the QR was made to be paid by the customer (point of
     * initiation 12), 2 otherwise; 3 for a transfer QR (type "05" or "NULL").
     */
    public int getServiceType(boolean isCustomerInitiated, String qrType) {
        if ("05".equals(qrType) || "NULL".equals(qrType)) {
            return 3;
        }
        return isCustomerInitiated ? 1 : 2;
    }

    public Storage getPreferences(Context context) {
        return new Storage(context);
    }

    public Storage getStorage(Context context) {
        return new Storage(context);
    }

    public Storage with(Context context) {
        return new Storage(context);
    }

    /**
     * The library's own preferences file (PrefsStore, keys hashed).
     */
    static class Storage {
        private final PrefsStore store;

        Storage(Context context) {
            store = new PrefsStore(context.getApplicationContext());
        }

        public void putString(String key, String value) {
            store.putRawString(key, value);
        }

        public String getString(String key) {
            return store.getRawString(key);
        }

        public void remove(String key) {
            store.remove(key);
        }

        // everything the library stored
        public void clear() {
            store.editor.clear();
            store.editor.commit();
        }
    }
}
