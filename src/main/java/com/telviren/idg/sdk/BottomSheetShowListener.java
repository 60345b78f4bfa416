/*
 * Routes a dialog's show event to one of two static onShow handlers, chosen by the type code given
 * at construction. Type 0 casts the fragment to CardCaptureBottomSheetDialog. Any other value
 * casts it to FPTAlertBottomSheetDialog.
 */
package com.telviren.idg.sdk;

import android.content.DialogInterface;

import com.zenrador.ekyc.eid.activity.ocr.CardCaptureBottomSheetDialog;
import com.zenrador.ekyc.eid.preference.FPTAlertBottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final BottomSheetDialogFragment fragment;
    public final int type;

    public BottomSheetShowListener(BottomSheetDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (type) {
            case 0:
                CardCaptureBottomSheetDialog.onShow(
                        (CardCaptureBottomSheetDialog) fragment, dialog);
                break;
            // The fragment must match the code, or the cast throws ClassCastException when the
            // dialog shows.
            default:
                FPTAlertBottomSheetDialog.onShow(
                        (FPTAlertBottomSheetDialog) fragment, dialog);
                break;
        }
    }
}
