/*
 * Changes the token PIN through the native SDK on a background thread and delivers the SDK's
 * reply, as a string, to an MKReceiver on the main thread. The old and new PINs are fixed at
 * construction. The receiver, if any, is the first argument to execute.
 */
package vn.cyrorel.mbanking.service.MKService;

import android.os.AsyncTask;

import vn.mk.token.sdk.SdkNative;

public class MKChangePINService extends AsyncTask {

    private MKReceiver mMKReceiver;
    private String mOldPin;
    private String mNewPin;


    public MKChangePINService(String oldPin, String newPin) {
        this.mOldPin = oldPin;
        this.mNewPin = newPin;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object[] argc) {
        // With no arguments, no callback is made.
        Object[] receivers = argc;
        if (receivers.length > 0)
            mMKReceiver = (MKReceiver) receivers[0];
        String changePinResp = "";
        // If the SDK throws, the reply stays the empty string, so the receiver sees "" instead of
        // an error.
        try {
            byte[] dataChangePinResp = SdkNative.getInstance().changePin(mOldPin, mNewPin);
            // Decodes with the platform default charset, which is UTF-8 on Android.
            changePinResp = new String(dataChangePinResp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return changePinResp;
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
     * Returns a new task on each call, because an AsyncTask instance can execute only once.
     */
    public static MKChangePINService getInstance(String oldPIN, String newPIN) {
        return new MKChangePINService(oldPIN, newPIN);
    }
}
