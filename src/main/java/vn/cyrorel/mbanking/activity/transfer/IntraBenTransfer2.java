package vn.cyrorel.mbanking.activity.transfer;

/**
 * The two-tab payee screen of IntraBenTransfer under the name the securities transfer
 * (StockBenTransfer) extends; the tabs, frame and next handling are the same.
 */
public class IntraBenTransfer2 extends IntraBenTransfer {
}
