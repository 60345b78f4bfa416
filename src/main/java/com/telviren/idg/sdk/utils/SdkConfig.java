package com.telviren.idg.sdk.utils;

import java.util.HashMap;

/**
 * Process-wide mutable configuration and flow state. Every field is static, so values set in one
 * run stay until something resets them, including across activities.
 */
public class SdkConfig {
    //--------------- Parameter for SDK --------------------------
    public static String accessToken = "";
    public static String backendUrl = "";
    public static String clientId = "";
    public static String deviceId = "";
    public static String endpointName = "";
    /**
     * Boxed Integer, so unboxing throws if a caller assigns null.
     */
    public static Integer cameraType = SDKEnum.CameraTypeEnum.FRONT.getValue();
    public static Integer documentType = SDKEnum.DocumentTypeEnum.IDENTITY_CARD.getValue(); //1CCCD, 2passport, 3 giay quan doi, 4 giay phep lai xe, 5 CCCD co chip
    public static int livenessMode = SDKEnum.ModeCheckLiveNessFace.NONE.getValue();//--- Live Ness mode
    public static boolean hideIBetaLogo = false; // hides the iBeta logo of the oval screen

    public static String platform = "ANDROID";
    public static boolean isAutoCapture = true;
    public static boolean isDebugMode = false;
    public static String userName = "";
    public static String userId = "";
    public static String orderNumber = "";
    public static String accountNumber = "";


    /**
     * Holds a VersionSDKEnum code: 1 is STANDARD, 2 is ADVANCED.
     */
    public static int sdkVersion = SDKEnum.VersionSDKEnum.STANDARD.getValue();

    //--------------- Video recording (câe' hình) --------------------------
    public static boolean isVideoRecording = false; //cau hinh xem video

    //--------------- Camera --------------------------
    public static int cameraId = SDKEnum.CameraEnum.CAMERA2.getValue();

    public static boolean isFaceCheckEnabled = false;

    //--------------- Utils --------------------------
    public static boolean isSoundEnabled = true; //am` thanh hieu ung tren man hinh
    public static String language = SDKEnum.LanguageEnum.VIETNAMESE.getValue();// ngon ngu hien thi

    //--------------- Attribute --------------------------
    //help card attributes
    public static boolean isHelpShown = false;
    /**
     * Shared flags read by several screens. Each must be reset at the start of a new flow, or a
     * stale true carries over.
     */
    public static boolean isCaptured = false;//card da dc chop hoac face capture da finish
    public static boolean isProcessing = false;//dang trong qua trinh su ly api
    public static boolean isPaused = false;

    // cấu hình level tầng
    public static int validateLevel = SDKEnum.TypeValidateDocument.None.getValue();

    /**
     * DialogUtils.showQrCodeAlert shows this text on the success path, so it must be set before
     * that dialog is opened.
     */
    public static String resultMessage = ""; // kết quả qr code scan
    public static boolean isCancelled = false; // trường hợp cancel giữa dang

    // logging parameter
    public static StringBuilder logBuffer = new StringBuilder();
    /**
     * Starts as "HCS". Every log line is prefixed with whatever this holds at the moment of
     * logging.
     */
    public static String currentStepId = SDKEnum.StepIdEnum.HELP_CARD.getValue();
    public static String previousStepName = "";
    public static String previousScreen = "";
    /**
     * Stores a LastStepEnum string, "None" by default.
     */
    public static String lastStep = SDKEnum.LastStepEnum.None.getValue(); //Lấy target startSDK

    public static boolean isRetryAllowed = false;  // Biến kiểm soát khi nào thì cho phép retry
    public static boolean isLoading = false;
    public static boolean isFinished = false;
    public static boolean isCameraReady = false; // khi cameraready == true thì mới cho retry

    // help oval
    public static boolean isOvalChecked = false; //đánh dấu đã mở help oval chưa
    public static int helpOvalVersion = SDKEnum.ModelHelpOvalEnum.HELP_V1.getValue();

    //torch parameter
    public static boolean isTorchOn = false; // bien openTorch
    /**
     * Free-form string kept apart from resolutionMode. Nothing here keeps the two in sync.
     */
    public static String videoQuality = "normal";   // giá trị mặc định

    // retry parameter
    public static int retryCount = 0;

    //livenesload
    public static int resolutionMode = SDKEnum.ModeResolutionVideo.NORMAL.getValue();
    public static boolean isOvalEnabled = false;

    //Face oval
    public static int faceOvalMode = SDKEnum.ModeVersionFaceOval.FACE_FULL.getValue();

    //Count down
    public static int frameTimeoutSeconds = 60;//Thời gian hiện captcha
    public static int recordDurationSeconds = 120; //Thời gian record video

    //Offline mode
    public static boolean isOffline = false; // bật tắt mode offline

    public static String lastDocument = "";
    public static String lastFace = "";

    public static boolean isNetworkRequired = false;

    // Checks of the face and card requests (FaceOcrRequestFlow); off unless the host turns them on
    public static boolean checkMaskedFace = false;
    public static boolean compareFace = false;
    public static boolean compareGeneral = false;
    public static boolean checkLivenessCard = false;
    public static boolean validatePostcode = false;
    public static String thresLevel = "normal";
    public static String watermarkToken = "";

    //---------------Update new for Document Tracker-------------------------
    public static float aspectRatio = 3f / 2f; // Default aspect ratio (width:height)

    //---------------Update new for Label Step for Document Tracker-------------------------
    public static HashMap<String, String> stepLabels = new HashMap<>();

    //---------------Update new for Header Button -------------------------
    public static int headerButtonMode = SDKEnum.ModeButtonHeaderBar.RightButton.getValue();

    //Theme Color
    public static int primaryColor = 0xFF142730;
    public static int transparentColor = 0x00000000;
    public static int accentColor = 0xFF00A96F;
    public static int toolbarColor = 0xFF142730;
    public static int textColorLight = 0xFFFFFFFF;

    public static int backgroundColor = 0xFFE8E8E8;
    public static int overlayColor = 0xBFFFFFFF;
    public static int overlayTextColor = 0xBFFFFFFF;
    public static int buttonColor = 0xFF00A96F;
    public static int buttonTextColor = 0xFFFFFFFF;

    public static int borderColor = 0xFFB8C1C6;
    public static int borderTextColor = 0xFFFFFFFF;
    public static int titleColor = 0xFF00A96F;
    public static int titleTextColor = 0xFFFFFFFF;
    public static int subtitleColor = 0xFF00A96F;

    public static int subtitleTextColor = 0xFFFFFFFF;
    public static int dividerColor = 0xFFCA2A2A;
    public static int dividerTextColor = 0xFFFFFFFF;
    public static int progressColor = 0xFF142730;
    public static int progressAccentColor = 0xFF00A96F;

    public static int progressTextColor = 0xFFFFFFFF;
    public static int navigationColor = 0xFF142730;
    public static boolean isDarkTheme = false; //Theme mode Sdk

    /**
     * Float alpha in the 0 to 1 range.
     */
    public static float dimAlpha = 0.8f;
}
