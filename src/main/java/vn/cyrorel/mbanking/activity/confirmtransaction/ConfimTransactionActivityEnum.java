/*
 * Kinds of confirmation that ConfirmTransactionActivity reads from its intent extra.
 */
package vn.cyrorel.mbanking.activity.confirmtransaction;

public enum ConfimTransactionActivityEnum {
    VERIFY_CARD_NUMBER
}
