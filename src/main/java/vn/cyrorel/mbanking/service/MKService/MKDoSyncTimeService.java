/*
 * Runs the native SDK time sync on a background thread and reports the decoded reply to an
 * optional MKReceiver, passed as the first argument to execute.
 */
package vn.cyrorel.mbanking.service.MKService;

import android.os.AsyncTask;

import vn.mk.token.sdk.SdkNative;

public class MKDoSyncTimeService extends AsyncTask {
    private MKReceiver mMKReceiver;

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object[] argc) {
        Object[] receivers = argc;
        if (receivers.length > 0)
            mMKReceiver = (MKReceiver) receivers[0];

        // Starting from an empty array means a thrown SDK call still decodes, to "", instead of
        // decoding null.
        byte[] bytesSync = new byte[0];
        try {
            bytesSync = SdkNative.getInstance().doSyncTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String(bytesSync);
    }

    @Override
    public final void onPostExecute(Object resp) {
        String ret = (String) resp;
        super.onPostExecute(ret);
        if (mMKReceiver != null) {
            mMKReceiver.onReceiver(ret);
        }
    }

    /**
     * There is no shared instance: each call returns a new task that can run once.
     */
    public static MKDoSyncTimeService getInstance() {
        return new MKDoSyncTimeService();
    }
}
