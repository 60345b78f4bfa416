package com.brarador.ticketlib.Utils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.brarador.ticketlib.R;
import com.telviren.idg.sdk.MiscUtils;

/**
 * Shows an Android ProgressDialog as soon as it is constructed and starts a background thread that
 * waits out Constant.TIMEOUT. If nothing calls dismiss before then, and the activity is still
 * alive, the subclass's error3g runs on the UI thread. In every case the dialog is then dismissed.
 * The only state shared between the caller and the timer thread is isStop, which dismiss sets to
 * end the wait early.
 */
public abstract class MyProgressDialog {
    /**
     * Polled by the timer thread once per interval; setting it true stops the wait and suppresses
     * error3g.
     */
    private boolean isStop = false;

    /**
     * Becomes null after a successful dismiss, which turns later dismiss and setMessage calls into
     * no-ops.
     */
    private ProgressDialog proDialog;

    public MyProgressDialog(
            final boolean cancel, final Activity activity,
            final int progress, final String title, final String mes) {

        proDialog = new ProgressDialog(activity);
        // The cancel flag controls both back-button cancelling and, at setCanceledOnTouchOutside,
        // cancelling by touching outside.
        proDialog.setCancelable(cancel);
        proDialog.setProgressStyle(progress);
        proDialog.setTitle(title);
        MiscUtils.setWindowBackgroundColor(0, proDialog.getWindow());
        proDialog.setMessage(mes);
        proDialog.setCanceledOnTouchOutside(cancel);
        try {
            if (proDialog != null && !activity.isFinishing()) {
                // Shown only while the activity is not finishing; setContentView must come after
                // show so the custom layout replaces the default one.
                proDialog.show();
                proDialog.setContentView(R.layout.vmb20_my_progress);
            }
        } catch (Exception ex) {
            LogTicket.d(StringCipher.decode(""), ex.toString());
        }
        // The timer starts even when show was skipped or failed; dismiss then finds the dialog not
        // showing and only sets isStop.
        startTimeOut(activity, Constant.TIMEOUT, 1000);
    }

    /**
     * Waits up to millisInFuture; if the dialog is still open by then,
     * reports the timeout through error3g() and closes the dialog.
     *
     * @param millisInFuture
     * @param countDownInterval
     */
    private void startTimeOut(final Activity activity,
            final long millisInFuture, final long countDownInterval) {
        isStop = false;
        (new Thread(new Runnable() {
            @Override
            public void run() {
                long sum = 0;
                // The elapsed time is counted in whole sleeps: with millisInFuture 5000 and an
                // interval of 1000, the loop sleeps at most five times, so dismiss is noticed
                // within about one interval.
                while (sum < millisInFuture && !isStop) {
                    sum += countDownInterval;
                    try {
                        // An interrupt is only logged and the loop keeps going, so interrupting
                        // the thread does not cut the wait short.
                        Thread.sleep(countDownInterval);
                    } catch (InterruptedException e) {
                        LogTicket.e(StringCipher.decode(""), e);
                    }
                }
                // error3g is skipped if dismiss already ran or the activity is finishing.
                if (!isStop && !activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            error3g();
                        }
                    });
                }
                // Runs on both paths, after a timeout and after an early stop.
                dismiss();
            }
        })).start();
    }

    /**
     * Stops the timeout and closes the dialog.
     */
    public void dismiss() {
        // Set before closing so that a timer still sleeping will not report a timeout.
        isStop = true;
        try {
            if (proDialog != null && proDialog.isShowing()) {
                proDialog.dismiss();
                proDialog = null;
            }
        } catch (Exception e) {
            LogTicket.d(StringCipher.decode(""), e.getMessage());
        }
    }

    /**
     * Called on the UI thread when the timeout expires.
     */
    public abstract void error3g();

    /**
     * set message for proDialog.
     */
    public void setMessage(String aMessage) {
        if (proDialog == null) {
            return;
        }
        proDialog.setMessage(aMessage);
    }

    public MyProgressDialog(final Activity activity, final int progress) {
        proDialog = new ProgressDialog(activity);
        // This value is overridden at setCancelable(false), so a dialog built this way cannot be
        // cancelled.
        proDialog.setCancelable(true);
        proDialog.setProgressStyle(progress);

        MiscUtils.setWindowBackgroundColor(0, proDialog.getWindow());

        proDialog.setCancelable(false);
        proDialog.setCanceledOnTouchOutside(false);
        try {

            // Unlike the other constructor, this one shows the dialog without checking whether the
            // activity is finishing; any failure is caught and logged.
            proDialog.show();
            proDialog.setContentView(R.layout.vmb20_my_progress1);
        } catch (Exception ex) {
            LogTicket.d(StringCipher.decode(""), ex.toString());
        }

        startTimeOut(activity, Constant.TIMEOUT, 1000);
    }
}
