package com.brarador.ticketlib.Utils;

import android.content.Context;

import com.brarador.ticketlib.Config.VMB20TicketConfig;

import java.util.Locale;

/**
 * Constants of the flight-ticket library and the addresses of its server functions.
 * <p>
 * Every address is built on the roots that the licence fills in {@link CommonData}: the flight
 * root ({@link CommonData#getLink_flight_goc()}) or the Vietjet add-on root
 * ({@link CommonData#getUrlRootVJ()}). The function is told apart by its mid in the request
 * (see Network/VMB20MessageRequest); any path of its own under the root is among the hidden
 * strings and is not known here, so each getter returns its root.
 */
public class Constant {
    // timeout of the progress dialog and of a request, in seconds
    public static final int TIMEOUT = 60;
    // set from VMB20TicketInputBuilder.setNA: colours of the bank theme
    public static boolean isNA = false;
    public static final String CCY = "VND";
    public static final String SPACE = " ";
    // airline codes
    public static final String JESTSTAR = "BL";
    public static final String VIETJEST = "VJ";
    public static final String VNCODE = "VN";
    // the language code stored by the host for Vietnamese
    public static final String LAN = "vi";
    // passenger sex as the server writes it
    public static final String NAM = "M";
    public static final String NU = "F";
    /**
     * Distinct from every ACTIVITY_REQUESTCODE value (0 and 1001 to 1015), so this result can be
     * told apart by its code.
     */
    public static final int PERMISSION_READ_CONTACT = 120;

    /**
     * The values equal Typeface.NORMAL, BOLD, ITALIC and BOLD_ITALIC (0 to 3), so getValue can go
     * straight to setTypeface.
     */
    public enum FONT_STYLE {
        NORMAL(0),
        BOLD(1),
        ITALIC(2),
        BOLD_ITALIC(3);

        private final int value;

        FONT_STYLE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    // status of a booked ticket as the history and the details return it
    public enum TICKET_STATUS {
        /**
         * The server codes are not in declaration order (PAID is 1, the waiting states 0, 3 and
         * 4). Match on getValue, never on ordinal().
         */
        PAID(1),
        EXPIRED(2),
        WAITING_PAY_01(0),
        WAITING_PAY_02(3),
        WAITING_PAY_03(4);

        private final int value;

        TICKET_STATUS(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Locale of the configured language: Vietnamese for LANGUAGE.VN, English otherwise.
     */
    public static Locale getCurrentLocal(Context context) {
        // A missing config gives Vietnamese; only LANGUAGE.EN switches to English.
        VMB20TicketConfig.VMB20TicketInputBuilder config = VMB20TicketConfig.getConfig(context);
        if (config != null && config.getLanguage() == VMB20TicketConfig.LANGUAGE.EN) {
            // This locale has a language but no country, so month and day names come out in plain
            // English.
            return Locale.ENGLISH;
        }
        // A new vi_VN locale is built on each call; month and day names come out in Vietnamese.
        return new Locale("vi", "VN");
    }

    // flight functions (mids 1 .. 273)

    public static String getLink_open_session() {
        // Every flight getter returns the same root. Changing the root in CommonData moves all of
        // them at once, and only the mid tells the functions apart.
        return CommonData.getLink_flight_goc();
    }

    public static String getLink_flight_param() {
        return CommonData.getLink_flight_goc();
    }

    public static String getLink_flight_paramQuocTe() {
        return CommonData.getLink_flight_goc();
    }

    public static String getLink_flight_paramQuocTeChieuVe() {
        return CommonData.getLink_flight_goc();
    }

    public static String getLink_flight_paramNoiDiaTeChieuVe() {
        return CommonData.getLink_flight_goc();
    }

    public static String getLink_flight_search() {
        return CommonData.getLink_flight_goc();
    }

    public static String getLink_flight_searchQuocTe() {
        return CommonData.getLink_flight_goc();
    }

    public static String getLink_flight_detail() {
        return CommonData.getLink_flight_goc();
    }

    public static String getLink_flight_detailQuocte() {
        return CommonData.getLink_flight_goc();
    }

    public static String getLink_flight_book_noi_dia() {
        return CommonData.getLink_flight_goc();
    }

    public static String getLink_flight_book_quoc_te() {
        return CommonData.getLink_flight_goc();
    }

    public static String getLink_flight_adddpassenger() {
        return CommonData.getLink_flight_goc();
    }

    public static String getLink_flight_deletepassenger() {
        return CommonData.getLink_flight_goc();
    }

    public static String getLink_flight_getpassenger() {
        return CommonData.getLink_flight_goc();
    }

    public static String getLink_flight_history() {
        return CommonData.getLink_flight_goc();
    }

    public static String getLink_history_details() {
        return CommonData.getLink_flight_goc();
    }

    public static String getLink_book_details() {
        return CommonData.getLink_flight_goc();
    }

    // flight tracking

    public static String getFlightDetailInfo() {
        return CommonData.getLink_flight_goc();
    }

    public static String makeFollowFlight() {
        return CommonData.getLink_flight_goc();
    }

    public static String removeFollowFlight() {
        return CommonData.getLink_flight_goc();
    }

    public static String getListFlight_Follow() {
        return CommonData.getLink_flight_goc();
    }

    public static String getListFlight_tracking() {
        return CommonData.getLink_flight_goc();
    }

    public static String get_list_airport() {
        return CommonData.getLink_flight_goc();
    }

    public static String getListAirlineAgent() {
        return CommonData.getLink_flight_goc();
    }

    public static String getAirpotPair() {
        return CommonData.getLink_flight_goc();
    }

    // online check-in

    public static String getPnrInfo() {
        return CommonData.getLink_flight_goc();
    }

    public static String getSeat() {
        return CommonData.getLink_flight_goc();
    }

    public static String get_add_seat() {
        return CommonData.getLink_flight_goc();
    }

    public static String confirmCheckIn() {
        return CommonData.getLink_flight_goc();
    }

    public static String sentInfoViaEmail() {
        return CommonData.getLink_flight_goc();
    }

    public static String getCarrier() {
        return CommonData.getLink_flight_goc();
    }

    public static String update_ffp_card() {
        return CommonData.getLink_flight_goc();
    }

    public static String getBoardinPass() {
        return CommonData.getLink_flight_goc();
    }

    public static String updateGender() {
        return CommonData.getLink_flight_goc();
    }

    public static String updatePassort() {
        return CommonData.getLink_flight_goc();
    }

    public static String getCountry() {
        return CommonData.getLink_flight_goc();
    }

    // Vietjet add-ons (mids 302 .. 317)

    public static String getInfoTicketAddOn() {
        // The add-on getters use the Vietjet root, not the flight root. A new getter belongs in
        // this group only if its function is served from that root.
        return CommonData.getUrlRootVJ();
    }

    public static String getFeeRename() {
        return CommonData.getUrlRootVJ();
    }

    public static String getConfirmRename() {
        return CommonData.getUrlRootVJ();
    }

    public static String getFeeChangeFlight() {
        return CommonData.getUrlRootVJ();
    }

    public static String getConfirmChangeFlight() {
        return CommonData.getUrlRootVJ();
    }

    public static String getSearchFlightVj() {
        return CommonData.getUrlRootVJ();
    }

    public static String getDetailPriceVJ() {
        return CommonData.getUrlRootVJ();
    }

    public static String getHistoryAddOnVJ() {
        return CommonData.getUrlRootVJ();
    }

    public static String getDetailHisVJAddOn() {
        return CommonData.getUrlRootVJ();
    }

    public static String getSearchAncillary() {
        return CommonData.getUrlRootVJ();
    }

    public static String getConfirmAddAncillary() {
        return CommonData.getUrlRootVJ();
    }

    public static String getFeeAncillary() {
        return CommonData.getUrlRootVJ();
    }

    public static String getSeatVJ() {
        return CommonData.getUrlRootVJ();
    }

    public static String getFeeSeatVJ() {
        return CommonData.getUrlRootVJ();
    }

    public static String getConfirmSeat() {
        return CommonData.getUrlRootVJ();
    }
}
