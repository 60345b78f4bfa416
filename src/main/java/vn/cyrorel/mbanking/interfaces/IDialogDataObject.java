/*
 * Callback that hands back the object chosen in a dialog.
 */
package vn.cyrorel.mbanking.interfaces;

public interface IDialogDataObject {
    void finish(Object selected);
}
