/*
 * Forwards a view click to one of OCRActivity's static handlers, chosen by the action code set at
 * construction.
 */
package com.telviren.idg.sdk;

import android.view.View;

import com.zenrador.ekyc.eid.activity.ocr.OCRActivity;

public final class OcrClickListener implements View.OnClickListener {
    public final int action;
    public final OCRActivity activity;

    public OcrClickListener(OCRActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 map to take photo, remove front, remove rear and back; any other value,
        // such as 4, runs the next-step handler.
        switch (this.action) {
            case 0:
                OCRActivity.onTakePhotoClick(activity, view);
                break;
            case 1:
                OCRActivity.onFrontRemoveClick(activity, view);
                break;
            case 2:
                OCRActivity.onRearRemoveClick(activity, view);
                break;
            case 3:
                OCRActivity.onBackClick(activity, view);
                break;
            default:
                OCRActivity.onNextClick(activity, view);
                break;
        }
    }
}
