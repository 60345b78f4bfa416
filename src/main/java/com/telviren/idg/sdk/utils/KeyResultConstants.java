/*
 * Defines the string keys for results: comparison, liveness, masked-face and QR outcomes, session
 * and info data, captured images at full and normal size, their hashes, crop data and recording
 * paths. The class fixes only the key strings; the type of each value is agreed between the code
 * that stores and reads it.
 */
package com.telviren.idg.sdk.utils;

@SuppressWarnings({"WeakerAccess", "JavadocBlankLines"})
public class KeyResultConstants {

    //================================= Key result ================================================/
    public static final String COMPARE_RESULT = "COMPARE_RESULT";
    public static final String CLIENT_SESSION_RESULT = "CLIENT_SESSION_RESULT";
    public static final String INFO_RESULT = "INFO_RESULT";
    public static final String LIVENESS_CARD_FRONT_RESULT = "LIVENESS_CARD_FRONT_RESULT";
    public static final String LIVENESS_CARD_REAR_RESULT = "LIVENESS_CARD_REAR_RESULT";
    public static final String LIVENESS_FACE_RESULT = "LIVENESS_FACE_RESULT";
    public static final String MASKED_FACE_RESULT = "MASKED_FACE_RESULT";
    public static final String QR_CODE_RESULT = "QR_CODE_RESULT";
    public static final String TOKEN_WATERMARK_RESULT = "TOKEN_WATERMARK_RESULT";

    //================================= Key result image fullsize =================================/
    public static final String FRONT_IMAGE_FULL = "FRONT_IMAGE_FULL";
    // The _FULL keys differ from FRONT_IMAGE, PORTRAIT_IMAGE and REAR_IMAGE below, so full-size
    // and normal images are kept under separate entries.
    public static final String PORTRAIT_IMAGE_FULL = "PORTRAIT_IMAGE_FULL";
    public static final String REAR_IMAGE_FULL = "REAR_IMAGE_FULL";

    //================================= Key result image ==========================================/
    public static final String LAST_STEP = "LAST_STEP";
    public static final String NETWORK_PROBLEM = "NETWORK_PROBLEM";
    public static final String FRONT_IMAGE = "FRONT_IMAGE";
    public static final String REAR_IMAGE = "REAR_IMAGE";
    public static final String PORTRAIT_IMAGE = "PORTRAIT_IMAGE";
    public static final String PORTRAIT_SCAN3D = "PORTRAIT_SCAN3D";
    // Same value as KeyIntentConstants.HASH_FRONT, so both constants refer to the one key string.
    public static final String HASH_FRONT = "HASH_FRONT";
    public static final String HASH_REAR = "HASH_REAR";
    public static final String HASH_PORTRAIT = "HASH_PORTRAIT";
    public static final String HASH_SCAN3D_PORTRAIT = "HASH_SCAN3D_PORTRAIT";
    public static final String QRCODE_IMAGE = "QRCODE_IMAGE";
    public static final String QRCODE_CROPPED_IMAGE = "QRCODE_IMAGE";
    public static final String HASH_QRCODE = "HASH_QRCODE";
    public static final String PORTRAIT_NEAR_IMAGE = "PORTRAIT_NEAR_IMAGE";
    public static final String PORTRAIT_FAR_IMAGE = "PORTRAIT_FAR_IMAGE";
    public static final String HASH_FAR_PORTRAIT = "HASH_FAR_PORTRAIT";
    public static final String HASH_NEAR_PORTRAIT = "HASH_NEAR_PORTRAIT";
    public static final String HASH_LEFT_PORTRAIT = "HASH_LEFT_PORTRAIT";
    public static final String HASH_RIGHT_PORTRAIT = "HASH_RIGHT_PORTRAIT";
    public static final String CROP_PARAM = "CROP_PARAM";
    // Two separate path keys keep the OCR recording apart from the other video recording.
    public static final String VIDEO_RECORDING_PATH = "VIDEO_RECORDING_PATH";
    public static final String VIDEO_RECORDING_OCR_PATH = "VIDEO_RECORDING_OCR_PATH";
}
