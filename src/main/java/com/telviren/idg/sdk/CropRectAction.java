package com.telviren.idg.sdk;

import com.zenrador.ekyc.eid.activity.ocr.OCRActivity;
import com.zenrador.ekyc.eid.view.SubtractFocusView;

/**
 * Delayed layout step of the OCR screen: 19 resizes the card previews to the focus view. The IDG
 * fragments post their own kinds here too (22 CardFrontFragment.callApplyCropRect, 25
 * RearCardFragment.applyCropRect, 27 FaceScanFragment.invokeDispatchMessage, 28
 * FaceScanFragment.invokeSave3DObject); those are not handled while the fragments stay out of the
 * build.
 */
public final class CropRectAction implements Runnable {
    public final int action;
    public final Object target;
    public final Object arg;

    public CropRectAction(int action, Object target, Object arg) {
        this.action = action;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 19:
                // A target or arg of the wrong type fails here with ClassCastException, when run,
                // not when constructed.
                OCRActivity.resizeCardPreviews((OCRActivity) target, (SubtractFocusView) arg);
                break;
            default:
                // Every other kind, including 22, 25, 27 and 28, throws on the thread that runs
                // this action.
                throw new IllegalArgumentException("unknown action " + action);
        }
    }
}
