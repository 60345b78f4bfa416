/*
 * Callback reporting which list position was pressed.
 */
package vn.cyrorel.mbanking.interfaces;

public interface CreditAdapterListener {
    void onPressItem(int pos);
}
