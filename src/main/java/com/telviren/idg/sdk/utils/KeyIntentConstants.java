/*
 * Defines string constants used as keys for SDK settings, each value spelled exactly like its
 * field name. Banner comments group them into display toggles, session and camera inputs, timeout,
 * colours, display modes, per-service URLs, challenge code, other data and help video names. The
 * class fixes only the key strings, not the type of value that goes with each key.
 */
package com.telviren.idg.sdk.utils;

/**
 * These are IDE inspection names; suppressing them changes no runtime behaviour.
 */
@SuppressWarnings({"WeakerAccess", "JavadocBlankLines"})
public class KeyIntentConstants {

    // As public static final String fields with literal values, these are compile-time constants
    // that javac copies into every class that uses them, so changing a value requires recompiling
    // those classes as well.
    public static final String LANGUAGE_SDK = "LANGUAGE_SDK";
    public static final String VERSION_SDK = "VERSION_SDK";

    //================================== Show hide field ==========================================/
    public static final String TYPE_VALIDATE_DOCUMENT = "TYPE_VALIDATE_DOCUMENT";
    // Keys starting with IS_ read as on/off switches, but only the key string is set here; the
    // code that writes and the code that reads a key must agree on the value's type.
    public static final String ID_TYPE = "ID_TYPE";
    public static final String DOCUMENT_TYPE = "DOCUMENT_TYPE";
    public static final String IS_SHOW_REQUIRED_PERMISSION_DECREE = "IS_SHOW_REQUIRED_PERMISSION_DECREE";
    public static final String IS_HIDDEN_DIPLOMA_IBETA = "IS_HIDDEN_DIPLOMA_IBETA";
    public static final String IS_SHOW_SWITCH_CAMERA = "IS_SHOW_SWITCH_CAMERA";
    public static final String IS_SHOW_TUTORIAL = "IS_SHOW_TUTORIAL";
    public static final String IS_ENABLE_TUTORIAL_CARD_ADVANCE = "IS_ENABLE_TUTORIAL_CARD_ADVANCE";
    public static final String IS_ENABLE_SCAN_QR = "IS_ENABLE_SCAN_QR";
    public static final String IS_COMPARE_FACES = "IS_COMPARE_FACES";
    public static final String IS_CHECK_LIVENESS_CARD = "IS_CHECK_LIVENESS_CARD";
    public static final String IS_COMPARE_FLOW = "IS_COMPARE_FLOW";
    public static final String IS_VALIDATE_POSTCODE = "IS_VALIDATE_POSTCODE";
    public static final String IS_ENABLE_GOT_IT = "IS_ENABLE_GOT_IT";
    public static final String IS_CHECK_MASKED_FACE = "IS_CHECK_MASKED_FACE";
    public static final String CHECK_LIVENESS_FACE = "CHECK_LIVENESS_FACE";
    public static final String IS_ENABLE_AUTHENTICATE = "IS_ENABLE_AUTHENTICATE";
    public static final String IS_ENABLE_AUTO_BRIGHTNESS = "IS_ENABLE_AUTO_BRIGHTNESS";
    public static final String IS_ENABLE_RECORDING_OCR = "IS_ENABLE_RECORDING_OCR";
    public static final String IS_ENABLE_RECORDING_VIDEO = "IS_ENABLE_RECORDING_VIDEO";
    public static final String IS_TURN_OFF_CALL_SERVICE = "IS_TURN_OFF_CALL_SERVICE";
    public static final String IS_ENABLE_WATERMARK = "IS_ENABLE_WATERMARK";
    public static final String IS_ADD_METADATA_IMAGE = "IS_ADD_METADATA_IMAGE";

    //================================= OCR Information ===========================================/
    public static final String INPUT_CLIENT_SESSION = "INPUT_CLIENT_SESSION";
    // Keys are case-sensitive and match only by exact spelling; a lookup using a different case or
    // spelling finds nothing rather than failing.
    public static final String CAMERA_POSITION_FOR_PORTRAIT = "CAMERA_POSITION_FOR_PORTRAIT";
    public static final String ZOOM_CAMERA = "ZOOM_CAMERA";
    public static final String THRES_LEVEL = "THRES_LEVEL";
    public static final String LOGO = "LOGO";
    public static final String CUSTOMER_INFO = "CUSTOMER_INFO";
    public static final String TOKEN_ID = "TOKEN_ID";
    public static final String TOKEN_KEY = "TOKEN_KEY";
    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    public static final String CHANGE_BASE_URL = "CHANGE_BASE_URL";
    //======================================== Timeout ============================================/
    public static final String TIMEOUT_CALL_API = "TIMEOUT_CALL_API";

    //================================= Tint color ================================================/
    public static final String TINT_COLOR_BUTTON_CAPTURE = "TINT_COLOR_BUTTON_CAPTURE";

    //================================= Background Color ==========================================/
    public static final String BACKGROUND_COLOR_HEADER_BAR = "BACKGROUND_COLOR_HEADER_BAR";
    // Colour keys share prefixes such as BACKGROUND_COLOR_, TITLE_COLOR_, TEXT_COLOR_,
    // CONTENT_COLOR_ and EFFECT_COLOR_; this class does not fix how a colour value is encoded.
    public static final String BACKGROUND_COLOR_ACTIVE_BUTTON = "BACKGROUND_COLOR_ACTIVE_BUTTON";
    public static final String BACKGROUND_COLOR_DEACTIVE_BUTTON = "BACKGROUND_COLOR_DEACTIVE_BUTTON";
    public static final String BACKGROUND_COLOR_POPUP = "BACKGROUND_COLOR_POPUP";
    public static final String BACKGROUND_COLOR_CAPTURE_FACE_SCREEN = "BACKGROUND_COLOR_CAPTURE_FACE_SCREEN";
    public static final String BACKGROUND_COLOR_CAPTURE_DOCUMENT_SCREEN = "BACKGROUND_COLOR_CAPTURE_DOCUMENT_SCREEN";
    public static final String BACKGROUND_COLOR_BORDER_CAPTURE_FACE = "BACKGROUND_COLOR_BORDER_CAPTURE_FACE";
    public static final String BACKGROUND_COLOR_MAIN_SCREEN = "BACKGROUND_COLOR_MAIN_SCREEN";
    public static final String BACKGROUND_COLOR_LINE = "BACKGROUND_COLOR_LINE";

    //================================= Content Color Style =======================================/
    public static final String CONTENT_COLOR_HEADER_BAR = "CONTENT_COLOR_HEADER_BAR";
    public static final String TITLE_COLOR_MAIN = "TITLE_COLOR_MAIN";
    public static final String TITLE_COLOR_ACTIVE_BUTTON = "TITLE_COLOR_ACTIVE_BUTTON";
    public static final String TITLE_COLOR_DEACTIVE_BUTTON = "TITLE_COLOR_DEACTIVE_BUTTON";
    public static final String TEXT_COLOR_CONTENT_POPUP = "TEXT_COLOR_CONTENT_POPUP";
    public static final String TEXT_COLOR_CONTENT_MAIN = "TEXT_COLOR_CONTENT_MAIN";

    //================================= Mode Style ================================================/
    public static final String EFFECT_COLOR_NOTICE_FACE = "EFFECT_COLOR_NOTICE_FACE";
    public static final String TEXT_COLOR_NOTICE_FACE = "TEXT_COLOR_NOTICE_FACE";
    public static final String EFFECT_COLOR_NOTICE_VALID_DOCUMENT = "EFFECT_COLOR_NOTICE_VALID_DOCUMENT";
    public static final String TEXT_COLOR_NOTICE_VALID_DOCUMENT = "TEXT_COLOR_NOTICE_VALID_DOCUMENT";
    public static final String EFFECT_COLOR_NOTICE_INVALID_DOCUMENT = "EFFECT_COLOR_NOTICE_INVALID_DOCUMENT";
    public static final String TEXT_COLOR_NOTICE_INVALID_DOCUMENT = "TEXT_COLOR_NOTICE_INVALID_DOCUMENT";
    // MODE_ keys sit in the same group as the notice colours but are separate entries, so a mode
    // setting and a colour setting never share a key.
    public static final String MODE_BUTTON_HEADER_BAR = "MODE_BUTTON_HEADER_BAR";
    public static final String MODE_HELP_OVAL = "MODE_HELP_OVAL";
    public static final String MODE_RESOLUTION_VIDEO = "MODE_RESOLUTION_VIDEO";
    public static final String MODE_VERSION_FACE_OVAL = "MODE_VERSION_FACE_OVAL";

    //================================= Input url continue device =================================/
    public static final String URL_OCR = "URL_OCR";
    // Each of the ten URL_ keys is a distinct string, so setting one endpoint under its key leaves
    // every other endpoint key unset.
    public static final String URL_OCR_FRONT = "URL_OCR_FRONT";
    public static final String URL_UPLOAD_IMAGE = "URL_UPLOAD_IMAGE";
    public static final String URL_LIVENESS_FACE = "URL_LIVENESS_FACE";
    public static final String URL_LIVENESS_CARD = "URL_LIVENESS_CARD";
    public static final String URL_COMPARE = "URL_COMPARE";
    public static final String URL_CHECK_MASKED_FACE = "URL_CHECK_MASKED_FACE";
    public static final String URL_MAPPING_ADDRESS = "URL_MAPPING_ADDRESS";
    public static final String URL_VERIFY_FACE = "URL_VERIFY_FACE";
    public static final String URL_ADD_FACE = "URL_ADD_FACE";

    //=============================== Challenge Code ==============================================/
    public static final String CHALLENGE_CODE = "CHALLENGE_CODE";

    //=============================== other data ==================================================/
    public static final String SCREEN_BRIGHTNESS = "SCREEN_BRIGHTNESS";
    public static final String HASH_IMAGE_COMPARE = "HASH_IMAGE_COMPARE";
    public static final String STEP_ID = "STEP_ID";
    // Same value as KeyResultConstants.HASH_FRONT, so both constants address the one key string
    // and an entry stored under either is read back through the other.
    public static final String HASH_FRONT = "HASH_FRONT";

    public static final String VERIFY_ID = "VERIFY_ID";

    public static final String HEADERS_REQUEST = "HEADERS_REQUEST";

    //=============================== Help Video =============================================/
    public static final String NAME_HELP_VIDEO_DOCUMENT = "NAME_HELP_VIDEO_DOCUMENT";
    // A new key needs a value distinct from every existing one here, since two constants with
    // equal values address the same entry.
    public static final String NAME_HELP_VIDEO_FACE = "NAME_HELP_VIDEO_FACE";
}
