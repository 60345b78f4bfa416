/*
 * Asks the native SDK for a challenge-response OTP for the stored challenge code and passes the
 * reply straight to the receiver. Unlike the AsyncTask services, execute runs on the caller's
 * thread and does not catch exceptions.
 */
package vn.cyrorel.mbanking.service.MKService;

import vn.mk.token.sdk.SdkNative;

public class MKGetCROtpService {

    private MKReceiver mMKReceiver;
    private String mChallengeCode;

    public MKGetCROtpService(String challengeCode) {
        this.mChallengeCode = challengeCode;
    }

    public void execute(MKReceiver receiver) {
        this.mMKReceiver = receiver;
        // The transaction-info argument is always the empty string here.
        byte[] dataResp = SdkNative.getInstance().getCRotpWithTransactionInfo("", mChallengeCode);
        if (mMKReceiver != null) {
            mMKReceiver.onReceiver(new String(dataResp));
        }
    }

    public static MKGetCROtpService getInstance(String challengeCode) {
        return new MKGetCROtpService(challengeCode);
    }

}
