package com.telviren.idg.sdk;

import com.telviren.idg.sdk.activity.VnptFrontActivity;
import com.telviren.idg.sdk.activity.VnptIdentityActivity;
import com.telviren.idg.sdk.activity.VnptOcrActivity;
import com.telviren.idg.sdk.activity.VnptRearActivity;

/**
 * Forwards a validation message to the handler of one of four eKYC activity types, chosen by
 * activityType.
 */
public final class ActivityMessageTask implements Runnable {
    public final boolean enabled;
    public final int activityType;
    public final BaseEkycActivity activity;
    public final int what;
    public final ai.icenter.face3d.native_lib.Utils.MESSAGE message;
    public ActivityMessageTask(BaseEkycActivity activity, int what,
                               ai.icenter.face3d.native_lib.Utils.MESSAGE message, boolean enabled,
                               int activityType) { this.activityType = activityType; this.activity = activity; this.what = what; this.message = message; this.enabled = enabled; }
    @Override public void run() {
        // The cast must match the activity's real class. A mismatched activityType throws
        // ClassCastException when run. Any value other than 0 to 2 is treated as the rear
        // activity.
        switch (activityType) {
            case 0: VnptFrontActivity.forwardValidationMessage((VnptFrontActivity) activity, what, message, enabled); break;
            case 1: VnptIdentityActivity.callDispatchMessage((VnptIdentityActivity) activity, what, message, enabled); break;
            case 2: VnptOcrActivity.dispatchValidation((VnptOcrActivity) activity, what, message, enabled); break;
            default: com.telviren.idg.sdk.activity.VnptRearActivity.forwardMessageTo((VnptRearActivity) activity, what, message, enabled); break;
        }
    }
}
