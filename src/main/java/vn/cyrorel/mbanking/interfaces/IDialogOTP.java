/*
 * Callback fired when the user confirms a dialog with OK.
 */
package vn.cyrorel.mbanking.interfaces;

public interface IDialogOTP {
    void onClickOk();
}
