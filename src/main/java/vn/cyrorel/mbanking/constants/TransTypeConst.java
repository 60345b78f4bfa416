/*
 * Holds transaction-type codes as string constants; each value equals its constant name with the
 * TRANS_TYPE_ prefix removed, e.g. TRANS_TYPE_INTRA is "INTRA".
 */
package vn.cyrorel.mbanking.constants;

public class TransTypeConst {
    public static final String TRANS_TYPE_DOMESTIC = "DOMESTIC";

    public static final String TRANS_TYPE_247_DOMESTIC = "247_DOMESTIC";
    public static final String TRANS_TYPE_DOMESTIC_ACC = "DOMESTIC_ACC";
    public static final String TRANS_TYPE_DOMESTIC_ALL = "DOMESTIC_ALL";
    public static final String TRANS_TYPE_TOPUP_OTHER = "TOPUP_OTHER";
    public static final String TRANS_TYPE_TOPUP_MOBILE = "TOPUP_MOBILE";
    public static final String TRANS_TYPE_ACQ_247CARD = "ACQ_247CARD";
    public static final String TRANS_TYPE_ACQ_247AC = "ACQ_247AC";
    public static final String TRANS_TYPE_TOPUP_SHS = "TOPUP_SHS";
    public static final String TRANS_TYPE_TOPUP_PREPAID_CARD = "TOPUP_PREPAID_CARD";
    public static final String TRANS_TYPE_CREDIT_PAYMENT = "CREDIT_PAYMENT";
    public static final String TRANS_TYPE_BILL_MOB_OTHER = "BILL_MOB_OTHER";
    public static final String TRANS_TYPE_GIVE_GIFT = "GIVE_GIFT";
    public static final String TRANS_TYPE_INTRA = "INTRA";
    /**
     * A distinct code from TOPUP_SHS and TOPUP_SHBS; an equals check against either of those does
     * not match it, so code handling both must test this value too.
     */
    public static final String TRANS_TYPE_TOPUP_SHS_AND_SHBS = "TOPUP_SHS_AND_SHBS";
    public static final String TRANS_TYPE_TOPUP_SHBS = "TOPUP_SHBS";
}
