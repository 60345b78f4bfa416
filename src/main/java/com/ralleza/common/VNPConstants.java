/*
 * Shared lookup tables and constants: facility icon and sort-menu maps, booking-status labels and
 * colors, request error codes, status code groups, and small enums for font style, language, money
 * format and search kinds. The HashMaps are filled by double-brace initialization, which makes
 * each one an anonymous subclass, and like the HOTEL_STATUS arrays they are public, static and not
 * final, so any caller can change them for the whole process.
 */
package com.ralleza.common;

import android.graphics.Typeface;

import com.ralleza.R;
import com.ralleza.model.SortSelection;

import java.util.HashMap;

public class VNPConstants {

    /**
     * Maps a facility key, spelled exactly as here, to its drawable resource id; a key not listed
     * gives null.
     */
    public static HashMap<String, Integer> FACILITY_DRAWABLE = new HashMap<String, Integer>() {{
        put("parking", R.drawable.app_imgs_sv_parking);
        put("wifi", R.drawable.app_imgs_sv_wifi);
        put("restaurant", R.drawable.app_imgs_sv_restaurant);
        put("massage", R.drawable.app_imgs_sv_matxa);
        put("laundry", R.drawable.app_imgs_sv_washing);
        put("fitness", R.drawable.app_imgs_sv_fitness);
        put("spa", R.drawable.app_imgs_sv_spa);
        put("pool", R.drawable.app_imgs_sv_pool);
        put("tenis", R.drawable.app_imgs_sv_tenis);
        put("golf", R.drawable.app_imgs_sv_golf);
    }};

    /**
     * Keyed by menu item id; each SortSelection carries a field, a direction and a label string
     * resource, so menuStarDesc gives star and desc.
     */
    public static HashMap<Integer, SortSelection> SORT_BY = new HashMap<Integer, SortSelection>() {{
        put(R.id.menuPriceAsc, new SortSelection("price", "asc", R.string.bh_gia_tu_thap_den_cao));
        put(R.id.menuPriceDesc, new SortSelection("price", "desc", R.string.bh_gia_tu_cao_den_thap));
        put(R.id.menuStarAsc, new SortSelection("star", "asc", R.string.bh_xep_hang_tu_thap_den_cao));
        put(R.id.menuStarDesc, new SortSelection("star", "desc", R.string.bh_xep_hang_tu_cao_den_thap));
        put(R.id.menuNearbyDistance, new SortSelection("nearby_distance", "asc", R.string.bh_sap_xep_theo_khoang_cach));
    }};

    public static final String BUSINESS_HOTEL_KEY = "BUSINESS_HOTEL_KEY";

    /**
     * Wraps the Typeface style ints so getValue can go wherever a Typeface style is expected.
     */
    public enum FONT_STYLE {
        NORMAL(Typeface.NORMAL),
        BOLD(Typeface.BOLD),
        ITALIC(Typeface.ITALIC),
        BOLD_ITALIC(Typeface.BOLD_ITALIC);
        
        private int value;

        FONT_STYLE(int v) {
            this.value = v;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The 1004 to 1007 values and the 1 to 5 values do not overlap, so one int can carry a code
     * from either set.
     */
    public static class REQUEST_ERROR_CODE {
        
        //http error
        public final static int HTTP_ERROR = 1005;
        
        public final static int HTTP_TIMEOUT = 1007;
        
        public final static int RESPONSE_STRING_PARSING_ERROR = 1004;

        public final static int INVALID_SIGNATURE_1 = 1;
        //request only success one time
        public final static int DUPLICATE_NUMBER_USED_ONE_2 = 2;
        public final static int INTERNAL_ERROR_3 = 3;
        //chuoi dinh dang khong hop le
        public final static int INVALID_FORMAT_4 = 4;
        //bank code khong dung
        public final static int INVALID_BANK_CODE_5 = 5;
    }

    public enum LANGUAGE {
        VN("VN"),
        EN("EN");
        
        private String value;

        LANGUAGE(String v) {
            this.value = v;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Maps a booking status code to a two-entry map holding a label string id and a color id;
     * "05", "08" and "09" share the same label and color, and "07" has no entry, so looking it up
     * returns null.
     */
    public static HashMap<String, HashMap<String, Integer>> HISTORY_STATUS = new HashMap<String, HashMap<String, Integer>>() {{
        put("01", new HashMap<String, Integer>(){{
            put(HISTORY_STATUS_KEY_NAME, R.string.bh_cho_thanh_toan); put(HISTORY_STATUS_KEY_COLOR, R.color.bh_payment_processing);
        }});
        put("04", new HashMap<String, Integer>(){{
            put(HISTORY_STATUS_KEY_NAME, R.string.bh_dat_phong_thanh_cong); put(HISTORY_STATUS_KEY_COLOR, R.color.bh_payment_paid);
        }});
        put("05", new HashMap<String, Integer>(){{
            put(HISTORY_STATUS_KEY_NAME, R.string.bh_dat_phong_that_bai); put(HISTORY_STATUS_KEY_COLOR, R.color.bh_payment_outdate);
        }});
        put("06", new HashMap<String, Integer>(){{
            put(HISTORY_STATUS_KEY_NAME, R.string.bh_da_huy); put(HISTORY_STATUS_KEY_COLOR, R.color.bh_payment_cancel);
        }});
        put("08", new HashMap<String, Integer>(){{
            put(HISTORY_STATUS_KEY_NAME, R.string.bh_dat_phong_that_bai); put(HISTORY_STATUS_KEY_COLOR, R.color.bh_payment_outdate);
        }});
        put("09", new HashMap<String, Integer>(){{
            put(HISTORY_STATUS_KEY_NAME, R.string.bh_dat_phong_that_bai); put(HISTORY_STATUS_KEY_COLOR, R.color.bh_payment_outdate);
        }});
        put("10", new HashMap<String, Integer>(){{
            put(HISTORY_STATUS_KEY_NAME, R.string.bh_het_han_thanh_toan); put(HISTORY_STATUS_KEY_COLOR, R.color.bh_payment_outdate);
        }});
        put("12", new HashMap<String, Integer>(){{
            put(HISTORY_STATUS_KEY_NAME, R.string.bh_cho_xu_ly); put(HISTORY_STATUS_KEY_COLOR, R.color.bh_payment_processing);
        }});
    }};
    
    /**
     * Both keys are compile-time constants, so their uses inside HISTORY_STATUS above are inlined
     * and already hold these values when that map is built, despite the later declaration.
     */
    public static final String HISTORY_STATUS_KEY_NAME = "name";
    public static final String HISTORY_STATUS_KEY_COLOR = "color";

    /**
     * The two pattern strings differ only in where '.' and ',' sit.
     */
    public enum TYPE_MONEY {
        FORMAT_1("###.###,##"),
        FORMAT_2("###,###.##");
        
        private String format;

        TYPE_MONEY(String format) {
            this.format = format;
        }

        public String getFormat() {
            return format;
        }
    }

    public static class HOTEL_STATUS {

        /**
         * ALL is the union of the groups below; each group is an array so one category can cover
         * several codes, as CANCELED covers "06" and "07".
         */
        public static String[] ALL = {"01", "04", "05", "06", "07", "08", "09", "10", "12"};
        public static String[] WAITING_FOR_PAYMENT = {"01"};
        public static String[] EXPORT_PAYMENT_CODE_SUCCESS = {"04"};
        public static String[] EXPORT_PAYMENT_CODE_ERROR = {"05", "08", "09"};
        public static String[] CANCELED = {"06", "07"};
        public static String[] EXPIRES_DATE = {"10"};
        public static String[] PROCESSING = {"12"};

    }

    public enum SEARCH_TYPE {
        LOCATION, PLACE
    }

    public enum SEARCH_ITEM_TYPE {
        HOTEL, PROVINCE, AREA, CITY
    }
    
}
