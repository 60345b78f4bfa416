/*
 * Activates the token through the native SDK on a background thread, sending the user's code with
 * MK_PREFIX in front of it. The reply string goes to an optional MKReceiver passed as the first
 * argument to execute. If the SDK throws, the exception is printed and the reply is the empty
 * string.
 */
package vn.cyrorel.mbanking.service.MKService;

import android.app.Activity;
import android.os.AsyncTask;

import vn.mk.token.sdk.SdkNative;

public class MKDoActiveService extends AsyncTask {

    private MKReceiver mMKReceiver;
    private String mActiveCode;
    /**
     * Prepended to the activation code, so the code "123456" is sent as "5200123456".
     */
    public static final String MK_PREFIX = "5200";
    private Activity mContext;

    public MKDoActiveService(String code) {
        this.mActiveCode = code;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object[] argc) {
        Object[] receivers = argc;
        if (receivers.length > 0)
            mMKReceiver = (MKReceiver) receivers[0];
        String codeActiveResp = "";
        try {
            byte[] dataActiveResp = SdkNative.getInstance().doActive(MK_PREFIX + mActiveCode, "TOKEN_NULL", "1", "https://tokenprd.bank.example/keypass.wsmobile/");
            codeActiveResp = new String(dataActiveResp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return codeActiveResp;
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
     * Builds a new task on each call, because an AsyncTask instance can run only once.
     */
    public static MKDoActiveService doActiveCodeBuilder(String code) {
        return new MKDoActiveService(code);
    }
}
