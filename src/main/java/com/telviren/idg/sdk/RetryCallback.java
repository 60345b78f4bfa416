/*
 * Callback receiving integer progress values and Utils.MESSAGE notifications.
 */
package com.telviren.idg.sdk;

import ai.icenter.face3d.native_lib.Utils;

public interface RetryCallback {
    void onProgress(int progress);
    void onMessage(Utils.MESSAGE message);
}
