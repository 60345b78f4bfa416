/*
 * Routes onFinished to one of two FaceScanFragment methods, chosen by the caseId fixed at
 * construction.
 */
package com.telviren.idg.sdk;

public final class CallbackDispatcher implements Callback2, OnFinishListener {
    public final int caseId;
    public final FaceScanFragment processor;

    public CallbackDispatcher(FaceScanFragment processor, int id) {
        this.caseId = id;
        this.processor = processor;
    }

    @Override
    public final void onFinished() {
        switch (this.caseId) {
            case 0:
                this.processor.clearCaptures();
                return;
            // Any caseId other than 0, negatives included, calls onScanDone.
            default:
                this.processor.onScanDone();
                return;
        }
    }
}
