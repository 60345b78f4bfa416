/*
 * Click listener for CreateQRActivity that routes each click, with the clicked view, to one of
 * three static handlers picked by kind.
 */
package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.qrcode.CreateQRActivity;

public final class CreateQRClickListener implements View.OnClickListener {

    public final int kind;
    public final CreateQRActivity activity;

    public CreateQRClickListener(CreateQRActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onClick(View view) {
        CreateQRActivity activity = this.activity;
        // Kind 0 goes to onFirstButtonClick and 1 to onSecondButtonClick; any other value, such as
        // 2 or -1, goes to onThirdButtonClick.
        switch (this.kind) {
            case 0:
                CreateQRActivity.onFirstButtonClick(activity, view);
                return;
            case 1:
                CreateQRActivity.onSecondButtonClick(activity, view);
                return;
            default:
                CreateQRActivity.onThirdButtonClick(activity, view);
                return;
        }
    }
}
