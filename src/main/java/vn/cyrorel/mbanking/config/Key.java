/*
 * Defines shared string identifiers and small integer codes, plus three mutable static flags that
 * any class can read and overwrite. Nothing in the class reads its own fields, so their meaning
 * lies in whatever code uses them. Every field is static, so the class works as a namespace rather
 * than as an object. The static initializer sets the flags' starting values when the class is
 * first initialized. Many string values match their constant names, but some drop a prefix or
 * differ entirely, so a search by value can find uses that a search by name misses.
 */
package vn.cyrorel.mbanking.config;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance would hold no
 * state of its own because every field here is static.
 */
public class Key {
    static {
        // Runs once, when the JVM initializes the class on its first active use, for example the
        // first read of one of the flags. Writing to fields declared further down is legal here
        // because these are plain assignments by simple name; reading them by simple name before
        // their declarations would not compile.
        IS_DYNAMIC_LINK_NAVIGATE = false;
        // Starts as a non-null string, so code that calls equals or isEmpty on it before anything
        // else is stored does not throw a NullPointerException.
        DEEP_LINK_NAVIGATE_STRING = "";
        IS_DEEP_LINK_VNPT = false;
    }

    /**
     * These declarations have no initializer. Java runs static initializers and field initializers
     * in textual order, so an initializer added here would run after the block above and overwrite
     * its value. Being public, static and non-final, each flag is one process-wide value that any
     * class can change at any time.
     */
    public static boolean IS_DYNAMIC_LINK_NAVIGATE;
    /**
     * Holds a whole string rather than a flag; the block above sets it only at class
     * initialization, and any stored value then stays until some other code replaces it.
     */
    public static String DEEP_LINK_NAVIGATE_STRING;

    /**
     * Same lifecycle as the flag above: false after class initialization and changed only by
     * assignment from outside. The fields are not volatile, so without other synchronization a
     * write made on one thread is not guaranteed to be seen by another.
     */
    public static boolean IS_DEEP_LINK_VNPT;

    /**
     * The static final String fields from here on are compile-time constants, so javac copies
     * their values into every class that refers to them; changing a value means recompiling those
     * classes too. String matching is case-sensitive, so this key, with mixed case in both name
     * and value, matches only the exact spelling "Key_ADJUST_TEMP_ID".
     */
    public static final String Key_ADJUST_TEMP_ID = "Key_ADJUST_TEMP_ID";
    public static final String KEY_FUTA_INFO_SEND = "KEY_FUTA_INFO_SEND";
    public static final String KEY_SEND_SEARCH_VALUE = "KEY_SEND_SEARCH_VALUE";
    public static final String KEY_TITLE_ACTIONBAR = "KEY_TITLE_ACTIONBAR";
    public static final String KEY_INBOX_SUBJECT = "KEY_INBOX_SUBJECT";
    public static final String KEY_INBOX_CONTENT = "KEY_INBOX_CONTENT";
    public static final String KEY_INBOX_ID = "KEY_INBOX_ID";
    public static final String KEY_CURRENCY = "KEY_CURRENCY";
    public static final String KEY_REQ_ID = "KEY_REQ_ID";
    public static final String KEY_IS_AUTO_REGISTER = "KEY_IS_AUTO_REGISTER";
    public static final String KEY_IS_CHECK_PROMO = "KEY_IS_CHECK_PROMO";
    public static final String KEY_CHECK_CHANGE_BRANCH = "KEY_CHECK_CHANGE_BRANCH";
    public static final String KEY_IS_LOGIN = "KEY_IS_LOGIN";
    public static final String KEY_QR_WAP_DATA = "KEY_QR_WAP_DATA";
    public static final String KEY_QR_WAP_IS_LOGIN = "KEY_QR_WAP_IS_LOGIN";
    public static final String KEY_RESULT_OBJECT = "KEY_RESULT_OBJECT";
    public static final String KEY_CARD_NO = "KEY_CARD_NO";
    /**
     * These two names lack the KEY_ prefix used around them, and their values equal their names,
     * so the name can be used directly as the search text.
     */
    public static final String CARD_NUM = "CARD_NUM";
    public static final String CARD_TYPE = "CARD_TYPE";
    /**
     * The value drops the KEY_ prefix that the name carries, so a text search for
     * "KEY_INVOICE_DATA" will not find places where the literal is written out. The same holds for
     * several later keys, such as the card-services, reminder and auto-debit ones.
     */
    public static final String KEY_INVOICE_DATA = "INVOICE_DATA";
    public static final String KEY_ACTION = "KEY_ACTION";
    public static final String KEY_OBJECT_ACCT = "KEY_OBJECT_ACCT";
    public static final String KEY_CARD_OBJECT = "KEY_CARD_OBJECT";
    public static final String KEY_CARD_SERVICES = "CARD_SERVICES";
    public static final String KEY_NUMBER_ACCT = "KEY_NUMBER_ACCT";
    public static final String KEY_NUMBER_MONEY = "KEY_NUMBER_MONEY";
    public static final String KEY_SRC_ACCT = "KEY_SRC_ACCT";
    public static final String KEY_DES_ACCT = "KEY_DES_ACCT";
    public static final String KEY_FEE_ACCT = "KEY_FEE_ACCT";
    public static final String KEY_DES_NAME = "KEY_DES_NAME";
    /**
     * These three values share everything but their last character and lack the KEY_OD_ prefix of
     * their names. A startsWith check on the common stem would match all three, so telling them
     * apart needs an exact comparison.
     */
    public static final String KEY_OD_OD_PUSH_REMIND_1 = "OD_PUSH_REMIND_1";
    public static final String KEY_OD_OD_PUSH_REMIND_2 = "OD_PUSH_REMIND_2";
    public static final String KEY_OD_OD_PUSH_REMIND_3 = "OD_PUSH_REMIND_3";
    public static final String KEY_OD_LIMIT = "KEY_OD_LIMIT";
    public static final String KEY_OD_RATE = "KEY_OD_RATE";
    public static final String KEY_OD_EXPECT_RATE = "KEY_OD_EXPECT_RATE";
    public static final String KEY_OD_ACCOUNT = "KEY_OD_ACCOUNT";
    public static final String KEY_OD_OUTDATE = "KEY_OD_OUTDATE";
    public static final String KEY_AUTO_CREATE_OD_SUCCESS = "AUTO_CREATE_OD_SUCCESS";
    public static final String KEY_AUTO_CREATE_OD_FAIL = "AUTO_CREATE_OD_FAIL";
    public static final String KEY_ORGANIZATION = "KEY_ORGANIZATION";
    public static final String KEY_TYPE_AUTO_SAVING = "KEY_TYPE_AUTO_SAVING";
    public static final String KEY_AUTO_DEBIT_ACCOUNT = "AUTO_DEBIT_ACCOUNT";
    public static final String KEY_AUTO_DEBIT_ACTION = "AUTO_DEBIT_ACTION";
    public static final String KEY_AUTO_DEBIT_TYPE = "AUTO_DEBIT_TYPE";
    public static final String KEY_OD_DEBIT_ACCOUNT = "KEY_OD_DEBIT_ACCOUNT";
    public static final String KEY_MERCHANT_ID = "KEY_MERCHANT_ID";
    public static final String KEY_SERVICE_TYPE = "KEY_SERVICE_TYPE";
    public static final String KEY_SERVICE_ID = "KEY_SERVICE_ID";
    public static final String KEY_PRODUCT_CODE = "KEY_PRODUCT_CODE";
    public static final String KEY_CITY_CODE = "KEY_CITY_CODE";
    public static final String KEY_CITY_NAME = "KEY_CITY_NAME";
    public static final String KEY_BRANCH_STRING = "KEY_BRANCH_STRING";
    public static final String KEY_SAVE_BEN = "KEY_SAVE_BEN";
    public static final String KEY_MAT_TYPE = "KEY_MAT_TYPE";
    public static final String KEY_PAYCODE_LBL = "KEY_PAYCODE_LBL";
    public static final String KEY_PAYCODE_LBL_EN = "KEY_PAYCODE_LBL_EN";
    public static final String KEY_BANK_NAME = "KEY_BANK_NAME";
    public static final String KEY_BANK_NAME_EN = "KEY_BANK_NAME_EN";
    public static final String AMOUNTVAL = "AMOUNTVAL";
    public static final String KEY_START_DT = "KEY_START_DT";
    public static final String KEY_FREQ_BOOKING = "KEY_FREQ_BOOKING";
    public static final String KEY_STATUS = "KEY_STATUS";
    public static final String KEY_DEBT_COLLECTION = "KEY_DEBT_COLLECTION";
    public static final String KEY_DISBURSEMENT = "KEY_DISBURSEMENT";
    public static final String KEY_PUSH_CO = "KEY_PUSH_CO";
    public static final String KEY_CO = "KEY_CO";
    /**
     * Unlike most neighbours, these status constants hold bare words rather than key names. The
     * five values are distinct, so a status string can equal at most one of them; a string that
     * matches none falls outside this set.
     */
    public static final String KEY_CHECK_PASSBOOK_CLEAN = "CLEAN";
    public static final String KEY_CHECK_PASSBOOK_LOANING = "LOANING";
    public static final String KEY_CHECK_PASSBOOK_BLOCK = "BLOCK";
    public static final String KEY_CHECK_PASSBOOK_WAITING_DISBURSEMENT = "WAITING_DISBURSEMENT";
    public static final String KEY_CHECK_PASSBOOK_WAITING_EXPORT = "WAITING_EXPORT";
    public static final String KEY_PRODUCTION_CODE = "KEY_PRODUCTION_CODE";
    public static final String KEY_CHECK_CLOSE_MORTGAGE_LOAN = "KEY_CHECK_CLOSE_MORTGAGE_LOAN";
    public static final String KEY_CHALLENGE_CODE = "KEY_CHALLENGE_CODE";
    public static final String KEY_CATEGORY_CODE = "KEY_CATEGORY_CODE";
    public static final String KEY_CATEGORY_ID = "KEY_CATEGORY_ID";
    public static final String KEY_CATEGORY_NAME = "KEY_CATEGORY_NAME";
    public static final String KEY_OVERSEAS = "KEY_OVERSEAS";
    public static final String KEY_CORE_DT = "KEY_CORE_DT";
    public static final String KEY_DO_EKYC = "KEY_DO_EKYC";
    public static final String KEY_REFERRAL_CODE = "KEY_REFERRAL_CODE";
    public static final String KEY_SERVICE_CODE = "KEY_SERVICE_CODE";
    public static final String KEY_SERVICE_NAME = "KEY_SERVICE_NAME";
    public static final String KEY_SERVICE_DESC = "KEY_SERVICE_DESC";
    public static final String KEY_JWT_TOKEN = "KEY_JWT_TOKEN";
    public static final String KEY_OBJECT_OCR_RESP = "KEY_OBJECT_OCR_RESP";
    public static final String KEY_MOBILE_TOPUP="KEY_MOBILE_TOPUP";
    public static final String KEY_FUTA_CARD_REGISTER= "KEY_FUTA_CARD_REGISTER";
    public static final String KEY_TIETKIEM_SOTIENGUIHIENTAI="KEY_TIETKIEM_SOTIENGUIHIENTAI";
    public static final String KEY_TIETKIEM_TONGSOTIEN = "KEY_TIETKIEM_TONGSOTIEN";
    public static final String KEY_TIETKIEM_SOTIENGUICANRUT = "KEY_TIETKIEM_SOTIENGUICANRUT";
    public static final String KEY_BRANCH_CODE = "KEY_BRANCH_CODE";
    public static final String KEY_BRANCH_NAME = "KEY_BRANCH_NAME";
    public static final String KEY_ADDRESS="KEY_ADDRESS";

    /**
     * The registration keys below all share the "KEY_REG_ONLINE_" stem in both name and value, and
     * for each one the value equals the name.
     */
    public static final String KEY_REG_ONLINE_MOBILE_NO="KEY_REG_ONLINE_MOBILE_NO";
    public static final String KEY_REG_ONLINE_EMAIL="KEY_REG_ONLINE_EMAIL";
    public static final String KEY_REG_ONLINE_USERNAME="KEY_REG_ONLINE_USERNAME";
    public static final String KEY_REG_ONLINE_PWD="KEY_REG_ONLINE_PWD";
    public static final String KEY_REG_ONLINE_OLD_AUTH="KEY_REG_ONLINE_OLD_AUTH";
    public static final String KEY_REG_ONLINE_AUTH="KEY_REG_ONLINE_AUTH";
    public static final String KEY_REG_ONLINE_CIFNO="KEY_REG_ONLINE_CIFNO";
    public static final String KEY_REG_ONLINE_MOBILE_NO_MASKING="KEY_REG_ONLINE_MOBILE_NO_MASKING";
    public static final String KEY_REG_ONLINE_SMSCODE="KEY_REG_ONLINE_SMSCODE";
    public static final String KEY_REG_ONLINE_TRANID="KEY_REG_ONLINE_TRANID";
    public static final String KEY_REG_ONLINE_IS_REG="KEY_REG_ONLINE_IS_REG";
    /**
     * Name and value are the same lower camel-case string, unlike the upper-case convention around
     * it; because comparison is case-sensitive, only this exact casing matches.
     */
    public static final String keyRegisterCreditAble="keyRegisterCreditAble";

    // ======= OPEN SAVING ========
    public static final String KEY_HOLDER_ACCCOUNT = "KEY_HOLDER_ACCCOUNT";
    public static final String KEY_DEPOSIT_TYPE = "KEY_DEPOSIT_TYPE";
    public static final String KEY_OPEN_SAVING_TYPE = "KEY_OPEN_SAVING_TYPE";
    public static final String KEY_OPEN_DATE = "KEY_OPEN_DATE";
    public static final String KEY_LEGACY_AC = "KEY_LEGACY_AC";
    public static final String KEY_MIN_BAL = "KEY_MIN_BAL";
    public static final String KEY_PRIN_AMT = "KEY_PRIN_AMT";

    public static final String ACCT_KEY_TYPE = "ACCT_KEY_TYPE";
    /**
     * These three fields are static but not final, so unlike the constants around them javac does
     * not inline them. Every reader fetches the current value at run time, any class can reassign
     * them, and later reads see the new value.
     */
    public static String KEY_SDK_TOKEN = "KEY_SDK_TOKEN";
    public static String KEY_SDK_TOKEN_ID = "KEY_SDK_TOKEN_ID";
    public static String KEY_SDK_TOKEN_KEY = "KEY_SDK_TOKEN_KEY";

    // ======== END OPEN SAVING =========
    public static final String KEY_REG_TOUCH_ID="KEY_REG_TOUCH_ID";
    public static final String KEY_TOUCH_ID ="KEY_TOUCH_ID";

    // ======mat credit keys
    public static final String PROMO_KEY = "PROMO_KEY";
    public static final String KEY_VERIFY_TYPE = "KEY_VERIFY_TYPE";
    public static final String KEY_PROMO_STEP = "KEY_PROMO_STEP";
    public static final String KEY_PROMO_DATA_OBJ = "KEY_MOBILE_TOPUP";

    /**
     * Short values that follow no KEY_ pattern. The same words also appear inside other values,
     * such as the credit-card overdue and overdraft reminder strings, so a substring check would
     * match far more than an exact equals check.
     */
    public static final String KEY_CREDIT= "CREDIT" ;
    public static final String KEY_OD= "OD" ;
    public static final String KEY_DONT_SHOW_TOUCH_ID="KEY_DONT_SHOW_TOUCH_ID";
    public static final String KEY_BILL_EXT1 = "KEY_BILL_EXT1";
    public static final String KEY_BILL_EXT1_NEW = "KEY_BILL_EXT1_NEW";
    public static final String KEY_BILL_EXT2 = "KEY_BILL_EXT2";
    public static final String KEY_BILL_EXT2_NEW = "KEY_BILL_EXT2_NEW";
    public static final String KEY_BILL_ID = "KEY_BILL_ID";
    public static final String KEY_CODE_BILL = "KEY_CODE_BILL";
    public static final String KEY_BILL_AMOUNT = "KEY_BILL_AMOUNT";
    public static final String KEY_TIETKIEM_DONVI="KEY_TIETKIEM_DONVI";
    public static final String KEY_TIETKIEM_AUTORENNO="KEY_TIETKIEM_AUTORENNO";
    public static final String KEY_HANMUC_CHITIEUNGAY="KEY_HANMUC_CHITIEUNGAY";
    public static final String KEY_HANMUC_RUTTIENNGAY="KEY_HANMUC_RUTTIENNGAY";
    public static final String KEY_HANMUC_CHITIEUONLINE="KEY_HANMUC_CHITIEUONLINE";
    public static final String KEY_HANMUC_CHITIEUTHANG="KEY_HANMUC_CHITIEUTHANG";
    public static final String KEY_CASHBACK_METHOD="KEY_CASHBACK_METHOD";
    public static final String KEY_OLD_CASHBACK="KEY_OLD_CASHBACK";
    public static final String KEY_PUSH_CORE_DATE="KEY_PUSH_CORE_DATE";
    public static final String KEY_TRA_NO="KEY_TRA_NO";
    public static final String KEY_TRAN_ID="KEY_TRAN_ID";
    public static final String KEY_TRAN_CONTENT="KEY_TRAN_CONTENT";
    public static final String KEY_TRAN_DATE="KEY_TRAN_DATE";
    public static final String KEY_TRAN_AUTO_DATE="KEY_TRAN_AUTO_DATE";
    public static final String KEY_TRAN_AMOUNT="KEY_TRAN_AMOUNT";
    public static final String KEY_TRAN_AMOUNT_TOTAL ="KEY_TRAN_AMOUNT_TOTAL";
    public static final String KEY_TRAN_SHS="KEY_TRAN_SHS";
    public static final String KEY_REF_ID ="KEY_REF_ID";
    public static final String KEY_CREDIT_CARD_OVERDUE="CREDIT_CARD_OVERDUE";
    public static final String KEY_CREDIT_CARDNAME="KEY_CREDIT_CARDNAME";
    public static final String KEY_CREDIT_CARDNO="KEY_CREDIT_CARDNO";
    public static final String KEY_CREDIT_CARDNOMASK="KEY_CREDIT_CARDNOMASK";
    /**
     * The credit key shortens its value to "CRE_INVITATION", while the overdraft key keeps
     * "OD_INVITATION". The two values therefore do not follow one rule from their names.
     */
    public static final String KEY_CREDIT_INVITATION="CRE_INVITATION";
    public static final String KEY_OD_INVITATION="OD_INVITATION";
    public static final String KEY_ACCOUNT_ALIAS="KEY_ACCOUNT_ALIAS";
    public static final String KEY_ACCOUNT_NAME="KEY_ACCOUNT_NAME";
    public static final String KEY_ACCOUNT_AMOUNT="KEY_ACCOUNT_AMOUNT";
    public static final String KEY_ACCOUNT_NO="KEY_ACCOUNT_NO";
    public static final String KEY_ACCOUNT_DESC="KEY_ACCOUNT_DESC";
    public static final String KEY_ACCOUNT_FIXED="KEY_ACCOUNT_FIXED";
    public static final String KEY_BANK_CODE="KEY_BANK_CODE";
    public static final String KEY_BANK_CODE_FULL="KEY_BANK_CODE_FULL";
    public static final String KEY_SHOPEE="SHOPEE";
    public static final String KEY_CUSTOMER_NAME="KEY_CUSTOMER_NAME";
    public static final String KEY_TOTAL_LOAN="KEY_TOTAL_LOAN";
    public static final String KEY_TO_ACCOUNT_NO="KEY_TO_ACCOUNT_NO";
    public static final String KEY_TO_ACCOUNT_NAME="KEY_TO_ACCOUNT_NAME";
    public static final String KEY_NEW_CASHBACK = "KEY_NEW_CASHBACK";

    // Start data promotion form
    public static final String CREDIT_REGISTER_FORM_DATA_KEY = "CREDIT_REGISTER_FORM_DATA_KEY";
    public static final String OVERDRAFT_FORM_DATA_KEY = "OVERDRAFT_FORM_DATA_KEY";

    // End data promotion form
    public static final String HTML_HOP_DONG = "HTML_HOP_DONG";
    public static final String SHB_MOBILE_SEND_TO_EMAIL_SMS ="SHB_MOBILE_SEND_TO_EMAIL_SMS";
    public static final String SHB_MOBILE_REQ_ID = "SHB_MOBILE_REQ_ID";
    public static final String SHB_MOBILE_REQ_OTP = "SHB_MOBILE_REQ_OTP";
    public static final String SHB_MOBILE_EMAIL = "SHB_MOBILE_EMAIL";
    public static final String SHB_MOBILE_ENCRYPT = "SHB_MOBILE_ENCRYPT";
    public static final String KEY_SERVICE_PRICE_TYPE = "KEY_SERVICE_PRICE_TYPE";
    public static final String KEY_FEE = "KEY_FEE";

    public static final String KEY_CHANGE_LIMIT_IN = "KEY_CHANGE_LIMIT_IN";
    public static final String KEY_CHANGE_LIMIT_OUT = "KEY_CHANGE_LIMIT_OUT";
    /**
     * Integer codes in the range 0 to 3, declared out of numeric order: CITY is 0, DISTRICT 1,
     * WARD 2 and BRANCH 3. The four values are distinct and form the indexes 0 through 3.
     */
    public static final int WARD = 2;
    public static final int DISTRICT = 1;
    public static final int CITY = 0;
    public static final int BRANCH = 3;

    /**
     * This second group reuses the values 0 to 2, so an int such as 1 equals both DISTRICT and
     * PICK_PER_ADDRESS. The number alone does not show which group it came from, so each caller
     * has to know which set it is comparing against.
     */
    public static final int PICK_ADDRESS = 0;
    public static final int PICK_PER_ADDRESS = 1;
    public static final int PICK_POS = 2;

    public static final String KEY_LIST_ACCOUNT_SERVICE = "KEY_LIST_ACCOUNT_SERVICE";
    public static final String KEY_LIST_LOAN_AMOUNT = "KEY_LIST_LOAN_AMOUNT";
    public static final String KEY_CARD_INFO = "KEY_CARD_INFO";
    public static final String KEY_CARD_RESPONSE = "KEY_CARD_RESPONSE";
    public static final String KEY_OBJECT_LOAN_AMOUNT = "KEY_OBJECT_LOAN_AMOUNT";
    /**
     * The two booking constants hold the identical string, so equals cannot tell their values
     * apart; they differ only in which name the code uses.
     */
    public static final String KEY_HOTEL_BOOKING_SOURCE = "SHB";
    public static final String KEY_HOTEL_BOOKING_CHANNEL = "SHB";

    public static final String KEY_PHONE_NUM = "KEY_PHONE_NUM";
    public static final String DELIVERY_INTRACTION = "DELIVERY_INTRACTION";

    // Save data gift
    public static final String KEY_GIFT_AMOUNT = "KEY_GIFT_AMOUNT";
    public static final String KEY_GIFT_MESSAGE = "KEY_GIFT_MESSAGE";
    public static final String KEY_GIFT_INVITATION_CARD_URL = "KEY_GIFT_INVITATION_CARD_URL";

    public static final String KEY_GIFT_TEXT_POSITION = "KEY_GIFT_TEXT_POSITION";
    public static final String KEY_GIFT_TEXT_COLOR = "KEY_GIFT_TEXT_COLOR";
    public static final String KEY_GIFT_TYPE = "KEY_GIFT_TYPE";
    public static final String KEY_GIFT_OBJECT = "KEY_GIFT_OBJECT";

    public static final String KEY_TIETKIEM_SOTIENGUI = "KEY_TIETKIEM_SOTIENGUI";
    public static final String KEY_TIETKIEM_KYHANGUI = "KEY_TIETKIEM_KYHANGUI";
    public static final String KEY_TIETKIEM_NGAYGUI = "KEY_TIETKIEM_NGAYGUI";
    public static final String KEY_TIETKIEM_NGAYDENHAN = "KEY_TIETKIEM_NGAYDENHAN";
    public static final String KEY_TIETKIEM_LAISUAT = "KEY_TIETKIEM_LAISUAT";
    public static final String KEY_TIETKIEM_LOAITIEN = "KEY_TIETKIEM_LOAITIEN";
    public static final String KEY_TIETKIEM_LAITAMTINH = "KEY_TIETKIEM_LAITAMTINH";
    public static final String KEY_TIETKIEM_HINHTHUCDENHAN = "KEY_TIETKIEM_HINHTHUCDENHAN";
    public static final String KEY_TIETKIEM_FROMACCOUNT = "KEY_TIETKIEM_FROMACCOUNT";
    public static final String KEY_TIETKIEM_TAIKHOAN_XULY = "KEY_TIETKIEM_TAIKHOAN_XULY";
    public static final String KEY_TIETKIEM_TAIKHOAN_TIENGUI = "KEY_TIETKIEM_TAIKHOAN_TIENGUI";
    public static final String KEY_TIETKIEM_SAVING_DROP = "KEY_TIETKIEM_SAVING_DROP";
    public static final String KEY_TIETKIEM_SAVING_INFO = "KEY_TIETKIEM_SAVING_INFO";
    public static final String KEY_TIETKIEM_SAVING_TO_DIALOG = "KEY_TIETKIEM_SAVING_TO_DIALOG";
    public static final String KEY_TIETKIEM_FLEX_SAVING_RESP = "TIETKIEM_FLEX_SAVING_RESP";

    public static final String KEY_PUSH_OBJECT_LOAN = "KEY_PUSH_OBJECT_LOAN";
    public static final String KEY_PUSH_OBJECT_SAVING_DROP = "KEY_PUSH_OBJECT_SAVING_DROP";
    public static final String KEY_PUSH_OBJECT_SAVING_INFO = "KEY_PUSH_OBJECT_SAVING_INFO";
    public static final String KEY_PUSH_REVISED_INTEREST = "KEY_PUSH_REVISED_INTEREST";
    public static final String KEY_PUSH_ACCOUNTNO_LOAN = "KEY_PUSH_ACCOUNTNO_LOAN";
    public static final String KEY_PUSH_SETTLEMENTNAME = "KEY_PUSH_SETTLEMENTNAME";
    public static final String KEY_PUSH_MATURITY_DATE = "KEY_PUSH_MATURITY_DATE";
    public static final String KEY_PUSH_OBJECT_LOAN_AMOUNT = "KEY_PUSH_OBJECT_LOAN_AMOUNT";
    public static final String KEY_PUSH_MONEY_PAY = "KEY_PUSH_MONEY_PAY";
    public static final String KEY_PUSH_TOTAL_PAYMENT_LIST_WITH_PASS_BOOK = "KEY_PUSH_TOTAL_PAYMENT_LIST_WITH_PASS_BOOK";

    public static final String KEY_PARTNER_ID = "KEY_PARTNER_ID";
    public static final String KEY_INTENT_PARTNER_EKYC = "KEY_INTENT_PARTNER_EKYC";
    /**
     * Stored as a String, not a number, so comparisons are textual. compareTo puts "10.0" before
     * "8.5" because '1' sorts before '8', and equals matches only the exact text "8.5".
     */
    public static final String VERSION_CODE = "8.5";
    /**
     * These codes are digit strings, so they must be compared with equals. Using == compares
     * references and works only when both sides happen to be the same interned literal.
     */
    public static final String DOCTYPE_CMND_MOI = "2";
    public static final String DOCTYPE_CMND_CU = "0";
    public static final String DOCTYPE_HC = "5";

    public static final String KEY_AUTO_BILL_NOTI = "NOTI_KHAC";
    /**
     * An ordinary string whose text is its own name, not a null reference. A null check does not
     * detect it, and equals("_NULL_") returns false for a real null.
     */
    public static final String _NULL_ = "_NULL_";

    // THE GAMIFICATION
    public static final String KEY_PUSH_GAME = "PUSH_GAME";
    /**
     * The game push values keep a "PUSH_" stem but drop the KEY_ prefix of their names, and each
     * value equals its name without that prefix.
     */
    public static final String KEY_PUSH_GAME_LOGIN = "PUSH_GAME_LOGIN";
    public static final String KEY_PUSH_GAME_INTRO = "PUSH_GAME_INTRO";
    public static final String KEY_PUSH_END_GAME = "PUSH_END_GAME";
    public static final String KEY_PUSH_GAME_RESET_TURN = "PUSH_GAME_RESET_TURN";
    public static final String KEY_PUSH_GAME_ADD_TURN = "PUSH_GAME_ADD_TURN";
    public static final String KEY_PUSH_GAME_REWARD = "PUSH_GAME_REWARD";
    public static final String KEY_GAME = "GAMIFICATION";
    public static final String KEY_REFER_ID = "KEY_REFER_ID";

    //THE PUSH NOTIFICATION
    public static final String KEY_PUSH_REMIND = "PUSH_REMIND";
    public static final String KEY_PUSH_ACT_REMIND = "PUSH_ACT_REMIND";
    public static final String KEY_PUSH_EXIT_LIMIT = "PUSH_EXIT_LIMIT";
    /**
     * This pair holds two different strings made of the same words in a different order, so each
     * must be matched against its own constant.
     */
    public static final String KEY_VOUCHER_NOTIF_PUSH = "VOUCHER_NOTIF_PUSH";
    public static final String KEY_PUSH_VOUCHER_NOTIF = "PUSH_VOUCHER_NOTIF";
    /**
     * These values put the product word first and "PUSH" last, the reverse of the order used in
     * the push values just above.
     */
    public static final String KEY_PUSH_BY_CREDIT = "CREDIT_PUSH";
    public static final String KEY_PUSH_BY_OVERDRAFT = "OD_PUSH";

    public static final String VOURCHER_CODE = "VOURCHER_CODE";
    public static final String PINNUM = "PINNUM";
    public static final String KEY_GAMEMIFICATION = "KEY_GAMEMIFICATION";

    public static final String KEY_REGISTER_EKYC_RESPONSE = "KEY_REGISTER_EKYC_RESPONSE";
    /**
     * The value is lower case while the name is upper case, so a case-sensitive match needs
     * "key_promo_ekyc" exactly.
     */
    public static final String KEY_PROMO_EKYC = "key_promo_ekyc";
    public static final String KEY_IS_OD = "KEY_IS_OD";
    /**
     * The value shares no text with the constant's name beyond "LOAN", so it can only be found by
     * searching for the literal itself.
     */
    public static final String KEY_NOTI_LOAN_AMOUNT = "VLPLOAN_PUSH";
    public static final String KEY_IS_REMIND_PUSH ="KEY_IS_REMIND_PUSH";
    public static final String KEY_IS_QR="KEY_IS_QR";
    public static final String KEY_NOTIFY_PROMO = "NOTIFY_PROMO";
    public static final String KEY_NOTIFY_OTHER = "NOTIFY_OTHER";
    /**
     * The value contains a space, unlike the underscore-joined keys around it, so code that splits
     * or trims identifiers on whitespace would break it into two parts.
     */
    public static final String KEY_MC_CASH_BACK = "MC CASHBACK";
   public static final String  KEY_PRD_CODE="KEY_PRD_CODE";
    public static final String KEY_CLEAR_DATA ="KEY_CLEAR_DATA";
    public static final String KEY_BRANCH = "KEY_BRANCH";
    public static final String KEY_IS_FIRST_TIME = "KEY_IS_FIRST_TIME";
    public static final String KEY_TRANSTYPE = "KEY_TRANSTYPE";
    public static final String KEY_CUR_MONTH = "KEY_CUR_MONTH";
    public static final String KEY_LAST_MONTH = "KEY_LAST_MONTH";
    public static final String KEY_LABEL_CUR_MONTH = "KEY_LABEL_CUR_MONTH";
    public static final String KEY_LABEL_LAST_MONTH = "KEY_LABEL_LAST_MONTH";
    public static final String KEY_TENURE = "KEY_TENURE";
    public static final String KEY_TENURE_UNIT = "KEY_TENURE_UNIT";
    public static final String KEY_LIST_SAVING = "KEY_LIST_SAVING";

    // key loan
    public static final String KEY_LOAN_AMOUNT = "LOAN_AMOUNT";
    public static final String KEY_LOAN_DETAILS = "KEY_LOAN_DETAILS";
    public static final String KEY_TAT_TOAN = "KEY_TAT_TOAN";

    // key disbursement
    public static final String KEY_PAYMENT_ACCOUNT = "KEY_LOAN_ACCOUNT";
    public static final String KEY_REMARK = "KEY_REMARK";

    //VETC
    public static final String KEY_VETC_ACCOUNT_NO="KEY_VETC_ACCOUNT_NO";

    public static final String KEY_IS_FAST_TRANSFER = "KEY_IS_FAST_TRANSFER";

    public static final String KEY_REF_NO = "KEY_REF_NO";

    /**
     * The value reads differently from the name, so code receiving this string has to compare it
     * with the constant rather than with the name spelled out.
     */
    public static final String KEY_PUSH_CHANGE_AUTO_DEBIT = "CARD_REG_ACC_AUTO_DEBIT";
    public static final String KEY_RELEASE_OD_LIMIT = "RELEASE_OD_LIMIT";
    public static final String KEY_PUSH_INSTALLMENT_CONVERSION_REMIND = "PUSH_INSTALLMENT_CONVERSION_REMIND";
    public static final String KEY_TIETKIEM_CLOSE_SAVING_TYPE = "CLOSE_SAVING_TYPE";
    //PUBLIC PROMO NOTIFY
    public static final String KEY_PUBLIC_PROMO_NOTIFY = "PUBLIC_PROMO_NOTIFY";
    public static final String KEY_NAVIGATE_NOTIFI_SETTING = "KEY_NAVIGATE_NOTIFI_SETTING";
    //DEBT PAYMENT
    public static final String DEBT_PAYMENT_FORM = "DEBT_PAYMENT_FORM";
    //CTKM KTCT
    public static final String KEY_CTKM_KTCT = "CTKM-KTCT";
    /**
     * The value matches the name exactly, digits included, and is not derived from any count.
     */
    public static final String KEY_COUNT_SHOW_POPUP_16="KEY_COUNT_SHOW_POPUP_16";
    //CANCEL SMS
    public static final String KEY_CANCEL_SMS = "SMS-BALANCE";

    /**
     * Unlike the hyphenated values just above, this key returns to the plain form whose value
     * equals its name, so the name doubles as its search text.
     */
    public static final String KEY_LICENSE_PLATE_TYPE = "KEY_LICENSE_PLATE_TYPE";
}
