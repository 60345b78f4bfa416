package vn.cyrorel.mbanking.config;

/**
 * Fixed addresses and limits the app reads, and the partner SDK licence keys. The licences (flight
 * and movie tickets, hotel booking) are issued to the bank by the partner and are not part of this
 * source: they stay empty, and the partner SDKs refuse to start without them.
 */
public class ListAPI {
    /**
     * Login background the splash screen downloads when the server's COUNT_IMG changes.
     */
    public static final String URL_BACKGROUND = "https://mbanking.bank.example/mbgwretail/img/background.png";

    /**
     * Failed logins allowed before the login screen blocks further tries for ten minutes.
     */
    public static final int COUNT_BLOCK = 5;

    /**
     * These keys stay empty in this source, and nothing in this class checks them. Each one holds
     * the key issued for one partner SDK entry point.
     */
    public static final String KEY_LICENSE_VNPAY = "";
    public static final String KEY_BANK_TOKEN = "";
    public static final String KEY_LICENSE_VNPAY_HOTEL_BOOKING = "";
    public static final String KEY_LICENSE_VNPAY_VE_XEM_PHIM_OTT = "";
    public static final String KEY_LICENSE_VNPAY_VE_XEM_PHIM_BANKTOKEN = "";
}
