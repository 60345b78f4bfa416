package vn.cyrorel.mbanking.type;

/**
 * Kind of beneficiary list an adapter shows; picks the row layout. CHARITY's name is also sent as
 * the transfer type string.
 */
public enum TRANSFER_MODE {
    INTRA,
    DOMESTIC,
    DOMESTIC_ALL,
    FAST247,
    STOCK,
    MOBILE_TOPUP,
    OTHER_TOPUP,
    BILLING,
    CREDITCARD,
    /**
     * Renaming CHARITY changes the transfer type string sent for charity transfers.
     */
    CHARITY,
    TOPUP_PREPAID_CARD
}
