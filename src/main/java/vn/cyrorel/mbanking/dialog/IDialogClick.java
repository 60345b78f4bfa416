/*
 * Callback pair that a dialog calls on confirm, passing an account string, or on cancel.
 */
package vn.cyrorel.mbanking.dialog;

public interface IDialogClick {
    public void okClick(String account);
    public void cancelClick();
}
