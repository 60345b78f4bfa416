/*
 * Forwards a click on a DialogExpiredID button to one of three static handlers, chosen by the
 * action index stored at construction.
 */
package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.biometric2345.dialog.DialogExpiredID;

// Click listener cho DialogExpiredID
public final class DialogExpiredIdClickListener implements View.OnClickListener {

    public final int action;

    public final DialogExpiredID dialog;

    public DialogExpiredIdClickListener(DialogExpiredID dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 pick the first and second handlers; any other value, 2 or beyond, picks the
        // third.
        switch (action) {
            case 0 -> DialogExpiredID.onFirstButtonClick(dialog, view);
            case 1 -> DialogExpiredID.onSecondButtonClick(dialog, view);
            default -> DialogExpiredID.onThirdButtonClick(dialog, view);
        }
    }
}
