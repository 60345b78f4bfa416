package com.zenrador.ekyc.eid.activity.ocr;

import android.content.DialogInterface;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet of the card capture screen. When shown it opens fully expanded, so the whole sheet
 * is visible without dragging.
 */
public class CardCaptureBottomSheetDialog extends BottomSheetDialogFragment {

    // Show-listener entry used by com.telviren.idg.sdk.BottomSheetShowListener
    public static void onShow(CardCaptureBottomSheetDialog dialog, DialogInterface dialogInterface) {
        dialog.expandOnShow(dialogInterface);
    }

    private void expandOnShow(DialogInterface dialogInterface) {
        // The sheet container exists only once the dialog is shown.
        ViewGroup bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
