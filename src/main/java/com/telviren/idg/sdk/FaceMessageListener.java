package com.telviren.idg.sdk;

import ai.icenter.face3d.native_lib.Utils;

/**
 * Receives the card status found on each scanned frame: the message, whether the card passed
 * validation, and the camera (or page) it came from.
 */
public interface FaceMessageListener {
    /**
     * Called for each scanned frame, so implementations should return quickly.
     */
    void onMessage(Utils.MESSAGE message, boolean isValid, int type);
}
