/*
 * Groups the SDK's enums, each wrapping a fixed int or String code that getValue returns.
 * SdkConfig takes its defaults from these codes, and DialogUtils writes ValueIdEnum and StepIdEnum
 * codes into its click log lines. Stored settings and logs keep the code, not the constant, so
 * changing a code changes what is stored, while reordering constants does not.
 */
package com.telviren.idg.sdk.utils;

public class SDKEnum {

    /**
     * Its code is the source of SdkConfig.faceOvalMode, which defaults to FACE_FULL (0).
     */
    public enum ModeVersionFaceOval {
        FACE_FULL(0),
        FACE_FAR(1);

        private final int value;

        ModeVersionFaceOval(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Its code is the source of SdkConfig.resolutionMode, which defaults to NORMAL (0).
     */
    public enum ModeResolutionVideo {
        NORMAL(0),
        HIGH(1);

        private final int value;

        ModeResolutionVideo(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Its code is the source of SdkConfig.livenessMode, which defaults to NONE (0).
     */
    public enum ModeCheckLiveNessFace {
        NONE(0),
        iBETA(1),
        STANDARD(2);

        private final int value;

        ModeCheckLiveNessFace(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Its code is the source of SdkConfig.helpOvalVersion, which defaults to HELP_V1 (1) rather
     * than DEFAULT.
     */
    public enum ModelHelpOvalEnum {
        DEFAULT(0),
        HELP_V1(1),
        HELP_V2(2);

        private final int value;

        ModelHelpOvalEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes start at 1, not 0. SdkConfig.headerButtonMode defaults to RightButton (1).
     */
    public enum ModeButtonHeaderBar {
        RightButton(1),
        LeftButton(2);

        private final int value;

        ModeButtonHeaderBar(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Each code equals the constant's name. SdkConfig.lastStep defaults to "None".
     */
    public enum LastStepEnum {
        Help_Document("Help_Document"),
        Scan_QR("Scan_QR"),
        Capture_Front("Capture_Front"),
        Preview_Front("Preview_Front"),
        Capture_Back("Capture_Back"),
        Preview_Back("Preview_Back"),
        Help_Oval("Help_Oval"),
        Authen_Far_Face("Authen_Far_Face"),
        Authen_Near_Face("Authen_Near_Face"),
        Help_Face_Basic("Help_Face_Basic"),
        Capture_Face_Basic("Capture_Face_Basic"),
        Preview_Face_Basic("Preview_Face_Basic"),
        Processing("Processing"),
        Done("Done"),
        None("None");

        private final String value;

        LastStepEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The codes are display labels such as "3G/4G", not lowercase keys.
     */
    public enum InternetEnum {
        NO_CONNECTED("OFF"),
        MOBILE("3G/4G"),
        WIFI("WIFI");

        private final String value;

        InternetEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Event-type codes for the log lines. logButtonClick writes ON_CLICK as "OC" in the third
     * field.
     */
    public enum ValueIdEnum {
        ACCELEROMETER("ACC"),
        ROTATION_VECTOR("RV"),
        PROXIMITY("PXM"),
        ON_TOUCH("OT"),
        ON_CLICK("OC"),
        LIGHT("LT"),
        INTERNET("NK"),
        ON_PAUSE("PAUSE"),
        ON_RESUME("RESUME"),
        GYROSCOPE("GYR");

        private final String value;

        ValueIdEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * SdkConfig.currentStepId holds one of these codes, starting at "HCS", and logButtonClick
     * writes it as the first field of every log line.
     */
    public enum StepIdEnum {
        HELP_CARD("HCS"),
        QR_SCREEN("QRS"),
        FRONT_SCREEN("FS"),
        PREVIEW_FRONT_SCREEN("PFS"),
        BACK_SCREEN("BS"),
        PREVIEW_BACK_SCREEN("PBS"),
        HELP_OVAL("HOS"),
        HELP_BASIC("HBS"),
        CHECK_OVAL_FAR("FOS"),
        CHECK_OVAL_NEAR("NOS"),
        DONE_OVAL("DOS"),
        LIFE_CIRCLE("LA"),
        PORTRAIT_BASIC_SCREEN("PBS"),
        PREVIEW_PORTRAIT_BASIC_SCREEN("PPBS"),
        RESULT_SCREEN("RS"),
        SELECT_SCREEN("SS");

        private final String value;

        StepIdEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The codes are snake_case keys such as "birth_place".
     */
    public enum PostCodeEnum {
        ISSUE_PLACE("issue_place"),
        ORIGIN_LOCATION("origin_location"),
        RECENT_LOCATION("recent_location"),
        BIRTH_PLACE("birth_place");

        private final String value;

        PostCodeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Two-letter language codes. SdkConfig.language defaults to "vi".
     */
    public enum LanguageEnum {
        VIETNAMESE("vi"),
        ENGLISH("en");

        private final String value;

        LanguageEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * SdkConfig.cameraId defaults to CAMERA2 (2).
     */
    public enum CameraEnum {
        CAMERA1(1),
        CAMERA2(2);

        private final int value;

        CameraEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Here each code equals the ordinal (None 0 through Medium 3), and SdkConfig.validateLevel
     * defaults to None.
     */
    public enum TypeValidateDocument {
        None(0),
        Basic(1),
        Advance(2),
        Medium(3);

        private final int value;

        TypeValidateDocument(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * String document codes, separate from the numeric codes of DocumentTypeEnum.
     */
    public enum DocumentIdTypeEnum {
        IDENTITY_CARD("CARD_ID"),
        PASSPORT("PASSPORT_ID"),
        DRIVER_LICENSE("DRIVER_LICENSE_ID"),
        MILITARY_CARD("MILITARY_ID"),
        POLICE_CARD("POLICE_ID");

        private final String value;

        DocumentIdTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    // Enum cho type: 0 = FRONT, 1 = BACK
    public enum CameraTypeEnum {
        /**
         * SdkConfig.cameraType defaults to FRONT (0).
         */
        FRONT(0), BACK(1);
        private final int value;
        CameraTypeEnum(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    // Enum cho sdk_version: 1 = STANDARD, 2 = ADVANCED
    public enum VersionSDKEnum {
        /**
         * SdkConfig.sdkVersion defaults to STANDARD (1); this is unrelated to
         * ModeCheckLiveNessFace.STANDARD.
         */
        STANDARD(1), ADVANCED(2);
        private final int value;
        VersionSDKEnum(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    // Enum cho UI fragment
    public enum UIFragmentEnum {
        /**
         * These codes differ from the ordinals (INIT is -1 and PORTRAIT is 4), so use getValue,
         * not ordinal().
         */
        INIT(-1), FRONT(0), REAR(2), PORTRAIT(4), RESULT(6);
        private final int value;
        UIFragmentEnum(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    // Enum cho documentType
    public enum DocumentTypeEnum {
        /**
         * Codes start at 1 and SdkConfig.documentType defaults to IDENTITY_CARD (1).
         */
        IDENTITY_CARD(1),
        PASSPORT(2),
        MILITARY_CARD(3),
        DRIVER_LICENSE(4),
        IDENTITY_CARD_CHIP(5);

        private final int value;

        DocumentTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
