package com.brarador.ticketlib.Utils;

import android.content.Context;

/**
 * Enumerations shared by the flight-ticket screens: request codes, flight kinds, menus and the
 * input filters of {@link HipHopCapture}.
 */
public class Enums {

    // request codes of startActivityForResult between the ticket screens
    public enum ACTIVITY_REQUESTCODE {
        /**
         * Keep the codes unique and below 65536, since FragmentActivity rejects larger request
         * codes. Empty (0) is the only one outside 1001 to 1015.
         */
        Empty(0),
        Navi(1001),
        CheckIn(1002),
        searchFlight(1003),
        bookHistory(1004),
        bookSuccess(1005),
        ticketDetails(1006),
        payment(1007),
        getParamenterPlace(1008),
        getParamenterTime(1009),
        getParamenterAirLine(1010),
        getFollowFlight(1011),
        getFlightDetailInfo(1012),
        getFlightDetailInfoFromSearchTab(1013),
        getTrackingListFlightResult(1014),
        getAirpotFromSearching(1015);

        private final int value;

        ACTIVITY_REQUESTCODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    // domestic, international, or searching by airline
    public enum CHANGBAY {
        NoiDia,
        QuocTe,
        Airline
    }

    // one way or round trip; the value is the trip type of the search request
    public enum KIEUDICHUYEN {
        /**
         * The string itself is sent, so the server sees "1" or "2", not the ordinal.
         */
        MotChieu("1"),
        KhuHoi("2");

        private final String value;

        KIEUDICHUYEN(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    // departure date or return date
    public enum KIEUNGAY {
        NgayDi,
        NgayVe
    }

    // departure place, destination, airline
    public enum DiaDiem {
        DiemDi,
        DiemDen,
        Airline,
        None
    }

    // entries of the ticket home menu
    public enum MENUS {
        SEARCH,
        HIS,
        BOOK_DO,
        BOOK_INT,
        PAY,
        CHECK_IN,
        HIS_BOOK,
        BAGGAGE,
        SEAT,
        RENAME,
        EDITBOOK,
        EDITBOOK2,
        CHANGE_NAME_STEP_ONE,
        PAYLATER,
        INFO,
        TRACKING,
        MANA;

        /**
         * Returns the constant's name, so renaming a constant changes the type text.
         */
        public String getType() {
            return name();
        }
    }

    public enum ANCILLARY {
        BAG_DEPART,
        BAG_RETURN,
        MEAL_DEPART,
        MEAL_RETURN,
        CHECKIN_DEPART,
        CHECKIN_RETURN
    }

    // outbound or return leg
    public enum CHIEU {
        ChieuDi,
        ChieuVe
    }

    // the input filters HipHopCapture applies to an EditText
    public enum HIPHOP_TPYE {
        TEXT_SPACE,
        NUMBER,
        INTERGER,
        Interger_NguoiLon,
        Interger_EmBe,
        Interger_TreEm,
        TEXT_ONLY,
        TEXT_ONLY2,
        MONEY_PATTERN,
        NONE_SPACE,
        NON_NUMBER,
        EMAIL,
        NON_SPECIAL_CHARACTER,
        VIETNAMESE_SPACE_NUMBER
    }

    // check-in by booking code or by e-ticket number
    public enum ISSUE_CHECK_IN {
        /**
         * 1 and 2 are the numbers sent for the check-in kind; the two must stay different.
         */
        PNR(1),
        TECKITNO(2);

        private final int value;

        ISSUE_CHECK_IN(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    // fare class; toString gives the label the class radio buttons show
    public enum LOAIVE {
        /**
         * toString(Context) ignores the context and gives the fixed label; the plain toString()
         * still gives the constant's name.
         */
        PhoThong("Phổ thông"),
        PhoThong1("Economy"),
        ThuongGia("Thương gia");

        private final String label;

        LOAIVE(String label) {
            this.label = label;
        }

        public String toString(Context context) {
            return label;
        }
    }

    // lines shown per row in ListDialogNormal
    public enum MODE_LINE {
        ONE(1),
        TWO(2);

        private final int mode;

        MODE_LINE(int mode) {
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }
    }

    // adult, child, infant
    public enum NGUOI {
        NguoiLon,
        TreEm,
        EmBe
    }

    public enum TAB_HIS {
        History,
        Modify
    }

    // row types of the search lists
    public enum TYPERECYCLE {
        /**
         * The values serve as adapter view types, header being 0; each row kind needs its own
         * value.
         */
        header(0),
        body(1),
        bodyCheckBox(2);

        private final int value;

        TYPERECYCLE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    // airlines; toString gives the name the airline lists show
    public enum HANGBAY {
        /**
         * As with LOAIVE, toString(Context) gives the label, while toString() gives the constant's
         * name.
         */
        VietnamAirlines("Vietnam Airlines"),
        Vietjet("Vietjet Air"),
        Jetstar("Jetstar Pacific"),
        Bamboo("Bamboo Airways");

        private final String label;

        HANGBAY(String label) {
            this.label = label;
        }

        public String toString(Context context) {
            return label;
        }
    }

    public enum HanhKhach {
        NguoiLon,
        TreEm,
        Embe
    }

    public enum Coditions {
        Refund,
        Change,
        Baggage
    }
}
