/*
 * Fetches the SDK's user list as JSON on the calling thread and hands the decoded string to the
 * receiver, if one is given. Exceptions from the SDK call propagate to the caller.
 */
package vn.cyrorel.mbanking.service.MKService;

import vn.mk.token.sdk.SdkNative;

public class MKGetListUserJsonService {

    private MKReceiver mMKReceiver;

    public void execute(MKReceiver receiver) {
        this.mMKReceiver = receiver;
        byte[] dataResp = SdkNative.getInstance().getUserListInJson();
        if (mMKReceiver != null) {
            mMKReceiver.onReceiver(new String(dataResp));
        }
    }

    public static MKGetListUserJsonService getInstance() {
        return new MKGetListUserJsonService();
    }

}
