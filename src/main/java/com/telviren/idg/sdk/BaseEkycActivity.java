package com.telviren.idg.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.telviren.idg.sdk.fragment3d.PortraitOvalFragment;
import com.telviren.idg.sdk.utils.DialogUtils;
import com.telviren.idg.sdk.utils.SdkConfig;

/**
 * Base of the SDK's Vnpt* screens. The screen is two stacked containers: the camera layer below
 * (cameraLayer) and the UI layer above it (uiLayer, also reached as navigator), each driven by a
 * FragmentNavigator over the same FragmentManager. The subclass names its layout, which must hold
 * R.id.uiContainer, and builds its fragments in setupViews (or startFlow).
 *
 * The subclasses and the fragments reach the same screen parts under several names (the scan
 * camera is scanCameraFragment in one screen and captureController in another, and so on). Every
 * fragment is recorded under all of its names when it attaches, so a fragment reading
 * getHostActivity().captureController finds the camera its screen has shown.
 */
public abstract class BaseEkycActivity extends AppCompatActivity {

    /**
     * Top and bottom crop of the last captured card, as fractions of the frame height (written by
     * ScanCameraFragment, sent as "crop_param"). cropParams is the same array.
     */
    public static final double[] doublePair = {0.0d, 1.0d};
    /**
     * Both names point to one static array, so a crop written through either name is read through
     * the other by every screen.
     */
    public static final double[] cropParams = doublePair;

    public static final String TAG = "BaseEkycActivity";

    // The UI layer (navigator and uiLayer are the same object) and the camera layer below it
    public FragmentNavigator navigator;
    public FragmentNavigator uiLayer;
    public FragmentNavigator cameraLayer;
    public FrameLayout uiFrame;
    public FrameLayout cameraFrame;

    // The eKYC request flow (ocrProcessor and cleanupHandler are the same object)
    public ApiService2 ocrProcessor;
    public ApiService2 cleanupHandler;

    // Screens, under each name the subclasses and fragments use
    public ProgressFragment progressFragment;
    public ProgressFragment loadingView;
    public HelpCardFragment helpFragment;
    public HelpCardFragment ovalOverlay;
    public CardFrontFragment cardFrontFragment;
    public CardFrontFragment frameProcessor;
    public CardFrontFragment frontCapture;
    public RearCardFragment rearFragment;
    public RearCardFragment rearCapture;
    public CardCaptureFragment cardCaptureFragment;
    public CardCaptureFragment documentScanner;
    public PortraitOvalFragment portraitFragment;
    public QrCodeFragment qrFragment;
    public QrCodeFragment sessionManager;
    public HelpOvalFragmentV1 helpOvalV1Fragment;
    public HelpOvalFragmentV1 resultHandler;
    public HelpOvalFragmentV2 helpOvalV2Fragment;
    public HelpOvalFragmentV2 timerTask;
    public ScanCameraFragment scanCameraFragment;
    public ScanCameraFragment captureController;
    public ServiceHelper serviceHelper;
    public ServiceHelper stateHolder;
    public FaceScanFragment faceScanFragment;
    public FaceScanFragment uiHelper;

    /**
     * Receives a captured frame and its crop from a camera fragment; the screen itself when it
     * listens for card captures.
     */
    @Nullable
    public CardFrontFragment.OnCaptureListener frontBitmap;

    @Nullable
    public Dialog loadingDialog;

    /**
     * The layout set as the UI layer; it must hold R.id.uiContainer.
     */
    public abstract int getLayoutId();

    /**
     * Builds the fragments and shows the first screen. The default runs startFlow.
     */
    public void setupViews() {
        startFlow();
    }

    public void startFlow() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen becomes its own capture listener only when it implements the interface;
        // otherwise frontBitmap stays null until something else sets it.
        if (this instanceof CardFrontFragment.OnCaptureListener) {
            frontBitmap = (CardFrontFragment.OnCaptureListener) this;
        }
        // The camera layer fills the screen; the subclass layout is laid over it.
        FrameLayout root = new FrameLayout(this);
        // Added to root first, so the camera layer is drawn beneath the inflated layout. The
        // generated id gives this code-built container an id of its own.
        cameraFrame = new FrameLayout(this);
        cameraFrame.setId(View.generateViewId());
        root.addView(cameraFrame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated against root but not attached, so its declared params are replaced by the
        // full-screen ones below.
        View content = getLayoutInflater().inflate(getLayoutId(), root, false);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        uiFrame = root.findViewById(R.id.uiContainer);
        if (uiFrame == null) {
            // A layout without the container still gets a full-screen UI layer.
            uiFrame = new FrameLayout(this);
            uiFrame.setId(View.generateViewId());
            root.addView(uiFrame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // The container is stretched to full height whatever the layout declared.
            ViewGroup.LayoutParams params = uiFrame.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            uiFrame.setLayoutParams(params);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Captured as final locals so each navigator's supplier always returns the frame built in
        // this onCreate.
        final FrameLayout ui = uiFrame;
        final FrameLayout camera = cameraFrame;
        uiLayer = navigator = new FragmentNavigator(this, () -> ui, fragmentManager);
        cameraLayer = new FragmentNavigator(this, () -> camera, fragmentManager);
        // Registered before setupViews, so fragments that the subclass adds there are recorded as
        // they attach.
        fragmentManager.addFragmentOnAttachListener((manager, fragment) -> recordFragment(fragment));
        ocrProcessor = cleanupHandler = new FaceOcrRequestFlow(new FileUploadService());
        // Runs last: the navigators, the attach listener and the request flow must exist before
        // the subclass builds its fragments.
        setupViews();
    }

    /**
     * Stores an attached fragment under every name the screens and fragments read it by.
     */
    public void recordFragment(Fragment fragment) {
        // Only the first matching branch applies, so a fragment that is an instance of two listed
        // classes is stored under the earlier one only.
        if (fragment instanceof ScanCameraFragment) {
            scanCameraFragment = captureController = (ScanCameraFragment) fragment;
        } else if (fragment instanceof CardFrontFragment) {
            cardFrontFragment = frameProcessor = frontCapture = (CardFrontFragment) fragment;
        } else if (fragment instanceof RearCardFragment) {
            rearFragment = rearCapture = (RearCardFragment) fragment;
        } else if (fragment instanceof HelpCardFragment) {
            helpFragment = ovalOverlay = (HelpCardFragment) fragment;
        } else if (fragment instanceof QrCodeFragment) {
            qrFragment = sessionManager = (QrCodeFragment) fragment;
        } else if (fragment instanceof ProgressFragment) {
            progressFragment = loadingView = (ProgressFragment) fragment;
        } else if (fragment instanceof CardCaptureFragment) {
            cardCaptureFragment = documentScanner = (CardCaptureFragment) fragment;
        } else if (fragment instanceof PortraitOvalFragment) {
            portraitFragment = (PortraitOvalFragment) fragment;
        } else if (fragment instanceof HelpOvalFragmentV1) {
            helpOvalV1Fragment = resultHandler = (HelpOvalFragmentV1) fragment;
        } else if (fragment instanceof HelpOvalFragmentV2) {
            helpOvalV2Fragment = timerTask = (HelpOvalFragmentV2) fragment;
        } else if (fragment instanceof FaceScanFragment) {
            faceScanFragment = uiHelper = (FaceScanFragment) fragment;
        }
        // Checked apart from the chain, so a fragment that is one of the screens above and also a
        // ServiceHelper is stored both ways.
        if (fragment instanceof ServiceHelper) {
            serviceHelper = stateHolder = (ServiceHelper) fragment;
        }
    }

    /**
     * The document type sent with each card request.
     */
    public int getDocumentTypeCode() {
        return SdkConfig.documentType;
    }

    /**
     * The processing options are the document type code.
     */
    public int getProcessingOptions() {
        return getDocumentTypeCode();
    }

    // region loading dialog
    public void showLoadingDialog() {
        // Callable from any thread: runOnUiThread runs at once on the main thread and posts
        // otherwise.
        runOnUiThread(new RunnableDispatcher(this, 0));
    }

    public void hideLoading() {
        runOnUiThread(new RunnableDispatcher(this, 1));
    }

    /**
     * Shows the blocking progress dialog; back cancels the running request.
     */
    public static void registerEventsCallback(BaseEkycActivity activity) {
        // A dialog cannot be shown in the window of an activity that is finishing or destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The dialog is built once per activity and reused by later calls.
        if (activity.loadingDialog == null) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ProgressBar progressBar = new ProgressBar(activity);
            progressBar.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(SdkConfig.progressColor));
            dialog.setContentView(progressBar);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // A touch outside does not close the dialog; back still cancels it and so cancels the
            // running request.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(d -> {
                if (activity.ocrProcessor != null && activity.ocrProcessor.currentCancelable != null) {
                    activity.ocrProcessor.currentCancelable.cancel();
                }
            });
            activity.loadingDialog = dialog;
        }
        // The flag is static, so it reflects the last screen that showed or hid the dialog.
        SdkConfig.isLoading = true;
        activity.loadingDialog.show();
    }

    public static void originalDismissDialog(BaseEkycActivity activity) {
        SdkConfig.isLoading = false;
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
    // endregion

    /**
     * Stops what the screen is running before it finishes: the loading dialog and the request.
     * releaseCamera, onCancelled and onPermissionDenied are the same step.
     */
    public void releaseCamera() {
        hideLoading();
        // A request that is already cancelled is not cancelled a second time.
        if (ocrProcessor != null && ocrProcessor.currentCancelable != null && !ocrProcessor.currentCancelable.isCancelled()) {
            ocrProcessor.currentCancelable.cancel();
        }
    }

    public void onCancelled() {
        releaseCamera();
    }

    /**
     * The camera permission was refused: the screen stops before it closes.
     */
    public void onPermissionDenied() {
        releaseCamera();
    }

    /**
     * The user left the flow: the screen finishes with RESULT_CANCELED and the step it was on.
     * cancelAndFinish, exitFlow and showPreviewFront are the same step.
     */
    public void finishWithResult() {
        releaseCamera();
        Intent intent = new Intent();
        // The caller reads the last step and the previous step name from these extras.
        intent.putExtra("LAST_STEP", SdkConfig.lastStep);
        intent.putExtra("CLIENT_SESSION_RESULT", SdkConfig.previousStepName);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    public void cancelAndFinish() {
        finishWithResult();
    }

    public void exitFlow() {
        finishWithResult();
    }

    public void showPreviewFront() {
        finishWithResult();
    }

    /**
     * On an abnormal device (rooted, emulator) the flow stops behind an error dialog.
     */
    public static void applyRootCheck(BaseEkycActivity activity, Boolean abnormal) {
        // A null flag counts as a normal device.
        if (abnormal != null && abnormal && !activity.isFinishing()) {
            DialogUtils.showEmulatorErrorDialog(activity, new DialogUtils.DialogActionListener() {
                @Override
                public void onAction() {
                    activity.finishWithResult();
                }

                @Override
                public void onSecondaryAction() {
                    activity.finishWithResult();
                }
            });
        }
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, "eKYC error", throwable);
    }

    /**
     * Lottie value callback: every layer takes the configured subtitle color.
     */
    public static ColorFilter buildColorFilter(LottieFrameInfo info) {
        // The frame info is ignored; every frame gets the same filter.
        return new PorterDuffColorFilter(SdkConfig.subtitleColor, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive its window. Clearing the
        // field drops the reference to this activity.
        originalDismissDialog(this);
        loadingDialog = null;
        super.onDestroy();
    }
}
