package com.telviren.idg.sdk;

/**
 * Runs one QrCodeFragment step chosen by action. Values other than 0 and 1 enable scanning.
 */
public final class QrCodeFragmentTask implements java.lang.Runnable {
    public final int action;
    public final QrCodeFragment target;
    public QrCodeFragmentTask(QrCodeFragment target, int action) { this.action = action; this.target = target; }
    @Override public void run() {
        switch (action) {
            case 0: QrCodeFragment.runCaptureQrBitmap(target); break;
            case 1: QrCodeFragment.runEnableScanAgain(target); break;
            default: QrCodeFragment.runEnableScan(target); break;
        }
    }
}
