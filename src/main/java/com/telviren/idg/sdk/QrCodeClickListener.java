package com.telviren.idg.sdk;

/**
 * Action 0 opens support. Any other value handles a toolbar click.
 */
public final class QrCodeClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final QrCodeFragment target;
    public QrCodeClickListener(QrCodeFragment target, int action) { this.action = action; this.target = target; }
    @Override public void onClick(android.view.View v) {
        switch (action) {
            case 0: QrCodeFragment.runFrontCaptureClick(target, v); break;
            default: QrCodeFragment.runBackClick(target, v)
; break;
        }
    }
}
