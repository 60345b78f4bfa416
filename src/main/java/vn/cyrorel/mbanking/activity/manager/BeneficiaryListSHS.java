package vn.cyrorel.mbanking.activity.manager;

/**
 * The saved securities-account payees (KEY_TRANSTYPE TOPUP_SHS_AND_SHBS): the payee list screen,
 * which already lists, adds (BeneficiaryStockAdd), edits (BeneficiaryStockEdit) and deletes them
 * for that transfer type.
 */
public class BeneficiaryListSHS extends BeneficiaryList {
}
