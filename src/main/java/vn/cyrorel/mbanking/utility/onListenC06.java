/*
 * A single-result callback that delivers an IsCollectionResponse and has no failure method.
 */
package vn.cyrorel.mbanking.utility;

import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.IsCollectionResponse;

public interface onListenC06 {
    void onSuccess(IsCollectionResponse response);
}
