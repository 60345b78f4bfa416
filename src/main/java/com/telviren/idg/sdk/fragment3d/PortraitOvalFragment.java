/*
 * Drives the face-oval capture screen: it sets up the scan and feedback Lottie animations, tints
 * and brand views, and moves the scan through far, near and done steps. Callers move the scan with
 * setScanStep and report face-position messages with showFeedback. pauseOnKeyFrames, registered as
 * an animator update listener, holds the animation at the frame window of each step until the next
 * step jumps past it. adjustLayoutForCamera sizes the animation, the gradients and the bottom
 * texture around the camera preview once the view starts. SdkConfig is read for colours and flags
 * and written with the current step id as the steps change.
 */
package com.telviren.idg.sdk.fragment3d;

import ai.icenter.face3d.native_lib.Utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.telviren.idg.sdk.R;
import com.telviren.idg.sdk.ResultCallback;
import com.telviren.idg.sdk.ImageAnalyzerAdapter;
import com.telviren.idg.sdk.SchedulerHolder;
import com.telviren.idg.sdk.ViewUtils;
import com.telviren.idg.sdk.OvalAnimationEndListener;
import com.telviren.idg.sdk.DisposableBag;
import com.telviren.idg.sdk.ClickHandler;
import com.telviren.idg.sdk.AnimationUpdateHandler;
import com.telviren.idg.sdk.BaseFragment2;
import com.telviren.idg.sdk.ApiCallbackAdapter;
import com.telviren.idg.sdk.AppGlobals;
import com.telviren.idg.sdk.DelayedRunnable;
import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;
import com.telviren.idg.sdk.CameraCallback;
import com.telviren.idg.sdk.CameraSwitchHost;
import com.telviren.idg.sdk.StringUtils;
import com.telviren.idg.sdk.view.CameraV2Preview;
import com.telviren.idg.sdk.widget.EkycToolbar;
import com.telviren.idg.sdk.FaceScanFragment;

public class PortraitOvalFragment extends BaseFragment2 {
    /**
     * Step the scan is on: 0 for far, 1 for near, 2 for done. setScanStep only changes it, and it
     * is used to refuse a jump to 2 while still at 0.
     */
    public int currentStep = 0;

    public static final int DEFAULT_STEP = 0;


    public LottieAnimationView scanAnimation;
    public View middleLayout;
    public FrameLayout feedbackLayout;
    public View coverView;
    public TextView feedbackText;
    public TextView supportText;

    public ImageView bottomTexture;
    public EkycToolbar toolbar;
    public ImageView logoImage;
    public ImageView switchCameraButton;

    public View bgGradientTop;
    public View bgGradientBottom;
    public View bgGradientLeft;
    public View bgGradientRight;

    /**
     * Holds the config subscription made in onResume; it is emptied first in onDestroyView so no
     * emission reaches views that are being torn down.
     */
    public final DisposableBag disposableManager = new DisposableBag();

    /**
     * Set from outside; while null, the confirm click only logs and does not mark SdkConfig as
     * processing.
     */
    public CameraCallback supportCallback;

    /**
     * Set from outside; while null, the camera-switch click does nothing.
     */
    public CameraSwitchHost cameraSwitcher;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The screen always opens on the far step; setScanStep(1) later overwrites both values
        // with the near step.
        SdkConfig.currentStepId = SDKEnum.StepIdEnum.CHECK_OVAL_FAR.getValue();
        SdkConfig.lastStep = SDKEnum.LastStepEnum.Authen_Far_Face.getValue();

        scanAnimation = view.findViewById(R.id.animationScan);
        scanAnimation.setAdjustViewBounds(true);
        scanAnimation.setScaleType(ImageView.ScaleType.CENTER_CROP);

        LottieAnimationView animationFeedback = view.findViewById(R.id.animationFeedback);

        // Each value callback asks its adapter for a colour filter on every frame, so the tint
        // follows the current SdkConfig colours rather than the colours baked into the Lottie
        // file. The key paths select named layers of the scan animation and all their children.
        animationFeedback.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new ApiCallbackAdapter(11));

        scanAnimation.addValueCallback(new KeyPath("Roll oval 3", "**"), LottieProperty.COLOR_FILTER, new ApiCallbackAdapter(12));
        scanAnimation.addValueCallback(new KeyPath("Roll oval 2", "**"), LottieProperty.COLOR_FILTER, new ApiCallbackAdapter(13));
        scanAnimation.addValueCallback(new KeyPath("Roll oval 1", "**"), LottieProperty.COLOR_FILTER, new ApiCallbackAdapter(14));
        scanAnimation.addValueCallback(new KeyPath("White oval", "**"), LottieProperty.COLOR_FILTER, new ApiCallbackAdapter(15));

        scanAnimation.addValueCallback(new KeyPath("Background", "**"), LottieProperty.COLOR_FILTER, new ApiCallbackAdapter(16));
        scanAnimation.addValueCallback(new KeyPath("Final shape", "**"), LottieProperty.COLOR_FILTER, new ApiCallbackAdapter(17));

        middleLayout = view.findViewById(R.id.rlMiddle);
        feedbackLayout = view.findViewById(R.id.rlFeedback);
        coverView = view.findViewById(R.id.viewCover);
        feedbackText = view.findViewById(R.id.txtFeedback);
        supportText = view.findViewById(R.id.tvShowDialogSupport);
        // The support link is only offered when auto capture is on.
        supportText.setVisibility(SdkConfig.isAutoCapture ? View.VISIBLE : View.GONE);

        bottomTexture = view.findViewById(R.id.imgTextureBottom);

        toolbar = view.findViewById(R.id.toolbar);
        logoImage = view.findViewById(R.id.imgLogo);

        switchCameraButton = view.findViewById(R.id.btnSwitchCamera);
        switchCameraButton.setVisibility(SdkConfig.isDebugMode ? View.VISIBLE : View.GONE);
        switchCameraButton.setImageTintList(ColorStateList.valueOf(SdkConfig.progressColor));

        switchCameraButton.setOnClickListener(new ClickHandler(this, 1));

        bgGradientTop = view.findViewById(R.id.viewBgGradientTop);
        bgGradientBottom = view.findViewById(R.id.viewBgGradientBottom);
        bgGradientLeft = view.findViewById(R.id.viewBgGradientLeft);
        bgGradientRight = view.findViewById(R.id.viewBgGradientRight);

        ImageView betaLogo = view.findViewById(R.id.logoIBeta);

        if (SdkConfig.livenessMode == SDKEnum.ModeCheckLiveNessFace.iBETA.getValue() && !SdkConfig.hideIBetaLogo) {
            betaLogo.setVisibility(View.VISIBLE);
        }

        // The switch button is placed above whichever bottom view is shown: above the beta logo
        // when it is visible, otherwise above the support text.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) switchCameraButton.getLayoutParams();
        if (betaLogo.getVisibility() == View.VISIBLE) {
            params.addRule(RelativeLayout.ABOVE, R.id.logoIBeta);
        } else {
            params.addRule(RelativeLayout.ABOVE, R.id.tvShowDialogSupport);
        }
        switchCameraButton.setLayoutParams(params);

        // The raise order matters: the cover goes up first, and the feedback layout and its text
        // are raised above it so prompts stay readable while the cover fades.
        coverView.bringToFront();
        feedbackLayout.bringToFront();
        feedbackText.bringToFront();

        feedbackText.setTextColor(SdkConfig.titleTextColor);

        // Called on each animation frame, which is what lets pauseOnKeyFrames stop the scan at
        // each step's frame window.
        scanAnimation.addAnimatorUpdateListener(new AnimationUpdateHandler(this, 1));
        toolbar.setText(HtmlCompat.fromHtml(getString(R.string.ekyc_face_authen), HtmlCompat.FROM_HTML_MODE_COMPACT));

        supportText.setText(Html.fromHtml(getString(R.string.ekyc_support), HtmlCompat.FROM_HTML_MODE_COMPACT));

        boolean usedLogoEkycOrBrandLogo = requireContext().getResources().getBoolean(R.bool.usedLogoEKYC);

        if (!usedLogoEkycOrBrandLogo) {
            logoImage.setVisibility(View.INVISIBLE);
        } else {
            logoImage.setVisibility(View.VISIBLE);
            // With a non-empty account number the logo is resized to the configured dp size and
            // its background is loaded from assets using that account number; otherwise the
            // layout's own logo stays.
            if (!StringUtils.isEmpty(SdkConfig.accountNumber)) {
                int widthBrandLogo = requireContext().getResources().getInteger(R.integer.widthLogoBrandEKYC);
                int heightBrandLogo = requireContext().getResources().getInteger(R.integer.heightLogoBranchEKYC);
                logoImage.getLayoutParams().width = ViewUtils.dpToPx(widthBrandLogo);
                logoImage.getLayoutParams().height = ViewUtils.dpToPx(heightBrandLogo);
                ViewUtils.setBackgroundFromAssetOnUiThread(logoImage, getActivity(), SdkConfig.accountNumber);
            }
        }

        if (requireContext().getResources().getBoolean(R.bool.usedTexturesUnderBackground)) {
            bottomTexture.setVisibility(View.VISIBLE);
        } else {
            bottomTexture.setVisibility(View.INVISIBLE);
        }

        boolean usedBackgroundGradientFaceOval = requireContext().getResources().getBoolean(R.bool.usedBackgroundGradientFaceOval);
        // When gradients are turned off, the top and bottom bands are hidden, and the side bands
        // are kept only on a tablet with a hinge sensor. When they are on, the layout's own
        // visibilities are left unchanged.
        if (!usedBackgroundGradientFaceOval) {
            bgGradientTop.setVisibility(View.GONE);
            bgGradientBottom.setVisibility(View.GONE);
            if (ViewUtils.hasHingeSensor(requireContext()) && ViewUtils.isTabletScreen(requireContext())) {
                bgGradientLeft.setVisibility(View.VISIBLE);
                bgGradientRight.setVisibility(View.VISIBLE);
            } else {
                bgGradientLeft.setVisibility(View.GONE);
                bgGradientRight.setVisibility(View.GONE);
            }
        }

        toolbar.setOnClickListener(new ClickHandler(this, 2));

        supportText.bringToFront();
        supportText.setOnClickListener(new ClickHandler(this, 0));

        // Paired with restoreScreenBrightness in onDestroyView.
        applyScreenBrightness();
    }

    @Override
    public @Nullable
    View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ekyc_fragment_portrait_oval, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host activity may be missing or may not have created its face scan fragment yet; in
        // either case no subscription is made.
        FaceScanFragment fragment3 = getHostActivity() != null ? getHostActivity().faceScanFragment : null;
        if (fragment3 != null) {

            // The config stream is observed on the scheduler from SchedulerHolder, and each result
            // goes through an adapter bound to this fragment.
            disposableManager.add(fragment3.configStore.observe()
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribe((ResultCallback) new ImageAnalyzerAdapter(this, 18)));
        }
    }

    @Override public void onDestroyView() {
        // Subscriptions are disposed before the view goes away so no late callback reaches the
        // views nulled below. setScanStep and showFeedback check feedbackLayout for null for the
        // same reason.
        disposableManager.disposeAndClear();
        super.onDestroyView();
        restoreScreenBrightness();
        switchCameraButton = null;
        logoImage = null;
        scanAnimation = null;
        bottomTexture = null;
        middleLayout = null;
        feedbackLayout = null;
        toolbar = null;
    }

    /**
     * Moves the scan to a step. 0 plays the animation, 1 jumps to frame 26 just past the far hold
     * window (19 to 24), and 2 jumps to frame 119 just past the final hold window (112 to 117).
     * Any other value is ignored.
     */
    public void setScanStep(int step) {

        // Called from outside, possibly after the view is gone, so it returns quietly instead of
        // touching detached views.
        if (!ViewUtils.isViewAlive(this) || this.feedbackLayout == null) {
            return;
        }
        if (this.scanAnimation == null) {
            return;
        }

        if (step == DEFAULT_STEP) {
            this.currentStep = step;
            this.scanAnimation.playAnimation();
        } else if (step == 1) {
            SdkConfig.currentStepId = SDKEnum.StepIdEnum.CHECK_OVAL_NEAR.getValue();
            SdkConfig.lastStep = SDKEnum.LastStepEnum.Authen_Near_Face.getValue();

            this.currentStep = step;
            // The feedback prompt is hidden during the jump; a delayed task is posted on the
            // feedback layout 2000 ms later.
            feedbackLayout.setAlpha(0.0f);
            scanAnimation.setFrame(26);
            scanAnimation.resumeAnimation();
            feedbackLayout.postDelayed(new DelayedRunnable(this, 14), 2000);
        } else if (step == 2) {
            // A done step is refused while still at the far step, so the order 0 to 2 is ignored
            // and 1 to 2 is accepted.
            if (this.currentStep == DEFAULT_STEP) {
                return;
            }
            SdkConfig.currentStepId = SDKEnum.StepIdEnum.DONE_OVAL.getValue();

            this.currentStep = step;
            feedbackLayout.setAlpha(0.0f);
            scanAnimation.setFrame(119);
            scanAnimation.resumeAnimation();
        }

    }

    /**
     * These static helpers forward to private instance methods so code outside this class that
     * holds the fragment can reach them.
     */
    public static void handleScanFrame(PortraitOvalFragment fragment, ValueAnimator it1) {
        fragment.pauseOnKeyFrames(it1);
    }

    public static void handleCameraControlClick(PortraitOvalFragment fragment, View view) {
        fragment.onCameraControlClick(view);
    }

    public static void handleFeedbackReset(PortraitOvalFragment fragment) {
        fragment.resetFeedbackAlpha();
    }

    public static void handleConfirmClick(PortraitOvalFragment fragment, View view) {
        fragment.onConfirmClick(view);
    }

    public static void handleBackPressedClick(PortraitOvalFragment fragment, View view) {
        fragment.onBackPressedClick(view);
    }

    // The names under which the portrait screen calls setScanStep and showFeedback
    public void updateStep(int step) {
        setScanStep(step);
    }

    public void showMessage(Utils.MESSAGE feedback) {
        showFeedback(feedback);
    }

    /**
     * Every message shows the feedback layout; only the text changes. Any message not matched
     * below falls back to the prompt asking the user to frame their face.
     */
    public void showFeedback(Utils.MESSAGE feedback) {
        if (!ViewUtils.isViewAlive(this) || this.feedbackLayout == null || this.feedbackText == null) {
            return;
        }

        switch (feedback) {
            case FIT:
                this.feedbackLayout.setVisibility(View.VISIBLE);
                this.feedbackText.setText(getResources().getString(R.string.ekyc_feedback_hold_steady));
                break;
            case TOO_NEAR:
                this.feedbackLayout.setVisibility(View.VISIBLE);
                this.feedbackText.setText(getResources().getString(R.string.ekyc_feedback_move_phone_away));
                break;
            case TOO_FAR:
                this.feedbackLayout.setVisibility(View.VISIBLE);
                this.feedbackText.setText(getResources().getString(R.string.ekyc_feedback_move_phone_closer));
                break;
            case MANY_FACES:
                this.feedbackLayout.setVisibility(View.VISIBLE);
                this.feedbackText.setText(getResources().getString(R.string.ekyc_feedback_many_faces));
                break;
            default:
                this.feedbackLayout.setVisibility(View.VISIBLE);
                this.feedbackText.setText(getResources().getString(R.string.ekyc_feedback_frame_your_face));
                break;
        }

    }



    /**
     * Restores full opacity after setScanStep cleared it; it does nothing once onDestroyView has
     * nulled the layout.
     */
    private void resetFeedbackAlpha() {
        View feedbackLayout = this.feedbackLayout;
        if (feedbackLayout != null) {
            feedbackLayout.setAlpha(1.0f);
        }
    }

    /**
     * The LottieFrameInfo argument is ignored by each of these filters. A new filter is built on
     * each call from the current SdkConfig colour. SRC_ATOP keeps the layer's alpha and paints the
     * colour over it, while SRC_IN, used by the icon filters, keeps only the colour inside the
     * layer's shape.
     */
    public static ColorFilter getPrimaryColorFilter(LottieFrameInfo lottieFrameInfo) {
        return new PorterDuffColorFilter(SdkConfig.titleColor, PorterDuff.Mode.SRC_ATOP);
    }

    public static ColorFilter getSecondaryColorFilter(LottieFrameInfo lottieFrameInfo) {
        return new PorterDuffColorFilter(SdkConfig.titleColor, PorterDuff.Mode.SRC_ATOP);
    }

    public static ColorFilter getAccentColorFilter(LottieFrameInfo lottieFrameInfo) {
        return new PorterDuffColorFilter(SdkConfig.titleColor, PorterDuff.Mode.SRC_ATOP);
    }


    public static ColorFilter getTextColorFilter(LottieFrameInfo lottieFrameInfo) {
        return new PorterDuffColorFilter(SdkConfig.progressAccentColor, PorterDuff.Mode.SRC_ATOP);
    }

    public static ColorFilter getIconColorFilter(LottieFrameInfo lottieFrameInfo) {
        return new PorterDuffColorFilter(SdkConfig.overlayTextColor, PorterDuff.Mode.SRC_IN);
    }

    public static ColorFilter getSecondaryIconColorFilter(LottieFrameInfo lottieFrameInfo) {
        return new PorterDuffColorFilter(SdkConfig.overlayTextColor, PorterDuff.Mode.SRC_IN);
    }

    public static ColorFilter getBrandColorFilter(LottieFrameInfo lottieFrameInfo) {
        return new PorterDuffColorFilter(SdkConfig.titleColor, PorterDuff.Mode.SRC_ATOP);
    }

    // Holds the scan animation at the key frames of each oval step
    private void pauseOnKeyFrames(ValueAnimator animation) {
        // The pause windows are ranges of six frames, so an update that skips a frame still lands
        // inside the window. For example, frames 20 or 23 both pause the first hold.
        int frame = scanAnimation.getFrame();

        if (frame >= 19 && frame < 25) {
            scanAnimation.pauseAnimation();
        }

        if (frame >= 112 && frame < 118) {
            scanAnimation.pauseAnimation();
        }

        // A third hold window, frames 58 to 63, applies only in the far-face oval mode; in other
        // modes the animation runs through it.
        if (SdkConfig.faceOvalMode == SDKEnum.ModeVersionFaceOval.FACE_FAR.getValue()) {
            if (frame >= 58 && frame < 64) {
                scanAnimation.pauseAnimation();
            }
        }
    }

    private void onCameraControlClick(View v) {
        if (this.cameraSwitcher != null) {
            this.cameraSwitcher.switchCamera();
        }
    }

    private void onConfirmClick(View v) {
        if (this.supportCallback != null) {
            // The processing flag is set before the callback runs, so code reached from onAction
            // already sees it.
            SdkConfig.isProcessing = true;
            this.supportCallback.onAction("");
        }
        logClick(v);
    }

    /**
     * The click is logged after the back press has been handed to the activity.
     */
    private void onBackPressedClick(View v) {
        requireActivity().onBackPressed();
        logClick(v);
    }

    /**
     * Runs its layout work once on the view lifecycle's ON_START and then removes its observer. If
     * the view has already started, adding the observer delivers ON_START right away. A null
     * config changes nothing.
     */
    public final void adjustLayoutForCamera(@Nullable CameraV2Preview.Config cameraConfig) {
        getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START) public void onStart() {
                getViewLifecycleOwner().getLifecycle().removeObserver(this);
                if (cameraConfig != null) {
                    if (scanAnimation != null) {
                        ViewGroup.LayoutParams animGroupLayout = scanAnimation.getLayoutParams();
                        animGroupLayout.width = cameraConfig.cameraWidth;
                        animGroupLayout.height = cameraConfig.cameraHeight;
                        scanAnimation.setLayoutParams(animGroupLayout);
                    }

                    if (getActivity() != null) {
                        // Each side band takes the full screen width minus the preview width. For
                        // example, 1080 minus 900 gives 180 px.
                        int gradientWidth =
                                AppGlobals.getScreenWidth(getActivity()) - (cameraConfig.cameraWidth);
                        if (bgGradientLeft != null) {
                            bgGradientLeft.getLayoutParams().width = gradientWidth;
                            bgGradientLeft.requestLayout();
                        }
                        if (bgGradientRight != null) {
                            bgGradientRight.getLayoutParams().width = gradientWidth;
                            bgGradientRight.requestLayout();
                        }

                        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                        Display display = wm.getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);

                        // The space left below the preview is the display height minus the preview
                        // height and the top offset. For example, 2340 minus 1600 minus 200 gives
                        // 540 px for the bottom band and texture.
                        int myHeight = size.y - cameraConfig.cameraHeight - cameraConfig.topOffset;

                        ViewGroup.LayoutParams topGroupParams = bgGradientTop.getLayoutParams();
                        topGroupParams.height = cameraConfig.topOffset;
                        bgGradientTop.setLayoutParams(topGroupParams);
                        bgGradientTop.requestLayout();

                        // The middle layout is set to the preview's exact height and pushed down
                        // by the top offset, so it lines up with the top band of the same height.
                        ConstraintLayout.LayoutParams middleGroupParams = (ConstraintLayout.LayoutParams) middleLayout.getLayoutParams();
                        middleGroupParams.height = cameraConfig.cameraHeight;
                        middleGroupParams.topMargin = cameraConfig.topOffset;
                        middleLayout.setLayoutParams(middleGroupParams);
                        middleLayout.requestLayout();

                        ViewGroup.LayoutParams bottomGroupParams = bgGradientBottom.getLayoutParams();
                        bottomGroupParams.height = myHeight;
                        bgGradientBottom.setLayoutParams(bottomGroupParams);
                        bgGradientBottom.requestLayout();

                        // Only the texture is clamped at zero, for when the preview and offset are
                        // taller than the display.
                        bottomTexture.getLayoutParams().height = Math.max(myHeight, 0);
                        bottomTexture.requestLayout();

                        ConstraintLayout.LayoutParams logoParams = (ConstraintLayout.LayoutParams) logoImage.getLayoutParams();
                        logoParams.bottomMargin = ViewUtils.dpToPx(44);
                        logoImage.setLayoutParams(logoParams);
                        logoImage.requestLayout();

                        // The cover starts fully opaque and fades to transparent over 3000 ms,
                        // hiding the layout change while the views resize; the listener is told
                        // when the fade ends.
                        coverView.setAlpha(1.0f);
                        coverView.setVisibility(View.VISIBLE);
                        coverView.animate().alpha(0.0f).setDuration(3000).setListener(new OvalAnimationEndListener(PortraitOvalFragment.this));
                    }
                }
            }
        });

    }
}
