/*
 * Checks a PIN with the native SDK on the calling thread and passes the decoded reply to the
 * receiver. If the SDK throws, the exception is only printed and the receiver is never called, so
 * callers cannot rely on a callback arriving.
 */
package vn.cyrorel.mbanking.service.MKService;

import vn.mk.token.sdk.SdkNative;

public class MKLoginPINService {

    private MKReceiver mMKReceiver;
    private String mPin;


    public MKLoginPINService(String pin) {
        this.mPin = pin;
    }

    public void execute(MKReceiver receiver) {
        try {
            this.mMKReceiver = receiver;
            byte[] dataResp = SdkNative.getInstance().loginPin(mPin);
            if (mMKReceiver != null) {
                mMKReceiver.onReceiver(new String(dataResp));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MKLoginPINService getInstance(String PIN) {
        return new MKLoginPINService(PIN);
    }
}
