/*
 * Callback interface that reports whether the soft keyboard was shown or hidden.
 */
package vn.cyrorel.mbanking.activity.loanamount;

public interface OnKeyboardVisibilityListener {
    void onShowAndHideKeyBoard(boolean visible);
}
