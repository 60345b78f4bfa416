/*
 * Holds shared codes and settings for ticket booking. These include date patterns, film status and
 * screen version codes, seat type and seat status codes, server error codes and service codes. It
 * also holds enums for template, language, bill channel, font style, money format and showtime
 * grouping. The two LOCATION constants read VXPDefaultConfig once, when their class is first
 * loaded.
 */
package com.brarador.vexemphim.common;

import com.brarador.vexemphim.config.VXPDefaultConfig;
import com.brarador.vexemphim.data.showtime.LocationResponse;

/*
* class: Constants
*/
public class VXPConstants {
    /**
     * In SimpleDateFormat syntax the first pattern gives a two-digit day and month and a
     * four-digit year separated by slashes; the second gives the same digits in year, month, day
     * order without separators.
     */
    public final static String FORMATDATE_ddMMyyyy = "dd/MM/yyyy";
    public final static String FORMATDATE_yyyyMMdd = "yyyyMMdd";

    public final static String FILM_STATUS_ALL = "0";
    public final static String FILM_STATUS_WAITING = "1";
    public final static String FILM_STATUS_FILM_HOT = "2";

    public static final String FILM_SHOWTIMES_VERSION_IMAX = "1";
    public static final String FILM_SHOWTIMES_VERSION_2D = "2";
    public static final String FILM_SHOWTIMES_VERSION_3D = "3";
    public static final String FILM_SHOWTIMES_VERSION_4D = "4";
    /**
     * 4DX uses "41" rather than the next number, so these versions are matched as exact strings.
     */
    public static final String FILM_SHOWTIMES_VERSION_4DX = "41";

    public final static int SEAT_MAX = 10;

    public static class SEAT {
        public static final String AISLE = "12";
        public static final String COUPLE_PACK = "3";
        public static final String DELUXE = "5";
        public static final String ENTRANCE_EXIT = "11";
        public static final String NORMAL = "0";
        public static final String COUPLE = "2";
        public static final String ROW_TITLE = "10";
        public static final String SPACE = "9";
        public static final String VIP = "1";
    }
    public static class SEAT_STATUS {
        public static final String SEAT_STATUS_DA_BAN_HOAC_CHUA_MO_BAN = "1";
        public static final String SEAT_STATUS_KHONG_MO_BAN = "2";
        public static final String SEAT_STATUS_TRONG = "0";
    }

    public static class AREAID {
        public static final String COUPLE = "4";
    }

    public static class LOCATION {
        /**
         * A null config or a VN language picks the name with Vietnamese diacritics, and any other
         * language picks the unaccented one; for example, "EN" compared with "VN" is nonzero,
         * which gives "Ha Noi". The choice is fixed when the class loads, so a later change of
         * language does not update it.
         */
        public static final LocationResponse.Location2 LOCATION_HANOI = new LocationResponse.Location2("66", VXPDefaultConfig.getConfig() != null && VXPDefaultConfig.getConfig().getLanguage().compareTo(LANGUAGE.VN.getValue()) != 0 ? "Ha Noi" : "Hà Nội");
        public static final LocationResponse.Location2 LOCATION_TPHCM = new LocationResponse.Location2("65", VXPDefaultConfig.getConfig() != null && VXPDefaultConfig.getConfig().getLanguage().compareTo(LANGUAGE.VN.getValue()) != 0 ? "Ho Chi Minh" : "Hồ Chí Minh");
    }

    public static class SERVICE_CODE {
        /**
         * Six-digit strings whose leading zeros are part of the code, so they must not be parsed
         * as numbers.
         */
        public static final String VE_MAY_BAY = "000001";
        public static final String VE_XEM_PHIM = "000002";
        public static final String DAT_PHONG_KHACH_SAN = "000003";
    }

    public static class REQUEST_ERROR_CODE {
        public final static int INVALID_SIGNATURE_1 = 1;
        public final static int DUPLICATE_NUMBER_USED_ONE_2 = 2;
        public final static int INTERNAL_ERROR_3 = 3;
        public final static int INVALID_FORMAT_4 = 4;
        public final static int INVALID_BANK_CODE_5 = 5;

        public final static int CANT_DECRYPT_DATA_9 = 9;

        public final static int FILM_DATA_NOT_FOUND_11 = 11;
        public final static int FILM_INVALID_TRANS_12 = 12;
        public final static int FILM_INVALID_INPUT_DATA_13 = 13;
        public final static int FILM_PAYMENT_EXPRIRED_DATA_14 = 14;
        public final static int FILM_PAYMENT_FAILED_DATA_15 = 15;
        public final static int FILM_CAN_NOT_GET_TICKET_INFOR_16 = 16;
        public final static int FILM_SEAT_IS_BOOKED_ALREADY_17 = 17;
        public final static int FILM_WAIT_FOR_PAY_OTHER_TICKET_18 = 18;
        public final static int FILM_SESSION_EXPIRED_19 = 19;
        public final static int FILM_SESSION_CAN_NOT_PAY_ONLINE_20 = 20;
        public final static int FILM_TICKET_IS_NOT_ENOUGH_21 = 21;
        public final static int FILM_Common_99 = 99;
    }


    public enum TEMPLATE {
        /**
         * Each value equals its constant's name, so name() and getValue() give the same text here.
         */
        TEMPLATE01("TEMPLATE01"),
        TEMPLATE02 ("TEMPLATE02"),
        TEMPLATE05("TEMPLATE05"),
        TEMPLATE06("TEMPLATE06");

        TEMPLATE(String value) {
            this.value = value;
        }

        String value;

        public String getValue() {
            return value;
        }
    }

    public enum LANGUAGE {
        VN("VN"),
        EN("EN");

        LANGUAGE(String value) {
            this.value = value;
        }

        private String value;

        public String getValue() {
            return value;
        }
    }

    public enum CHANEL_EXPORT_BILL {
        /**
         * EXPRESS maps to "COD", so getValue differs from name() and must be used wherever the
         * channel code is sent.
         */
        EXPRESS("COD"),
        EMAIL("EMAIL");

        CHANEL_EXPORT_BILL(String value) {
            this.value = value;
        }

        private String value;

        public String getValue() {
            return value;
        }
    }

    public enum FONT_STYLE {
        /**
         * The values 0 to 3 are numerically the same as Typeface.NORMAL, BOLD, ITALIC and
         * BOLD_ITALIC.
         */
        NORMAL(0), BOLD(1), ITALIC(2), BOLD_ITALIC(3);

        FONT_STYLE(int value) {
            this.value = value;
        }

        private int value;

        public int getValue() {
            return value;
        }
    }

    public enum TYPE_MONEY {
        /**
         * MoneyFormatter never parses these strings; it only compares them to choose separators.
         */
        FORMAT_1("###.###,##"), FORMAT_2("###,###.##");

        TYPE_MONEY(String format) {
            this.format = format;
        }

        private String format;

        public String getFormat() {
            return format;
        }
    }

    public enum SHOWTIME_TYPE {
        BY_CINEMA, BY_FILM
    }
}
