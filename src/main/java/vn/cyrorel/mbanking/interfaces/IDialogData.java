/*
 * Callback that hands back a dialog's result packed in a Bundle.
 */
package vn.cyrorel.mbanking.interfaces;

import android.os.Bundle;

public interface IDialogData {
    void finish(Bundle bundle);
}
