package com.telviren.idg.sdk;

import ai.icenter.face3d.native_lib.CardConfig;
import ai.icenter.face3d.native_lib.CardWrapper;
import ai.icenter.face3d.native_lib.Utils;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.telviren.idg.sdk.activity.VnptIdentityActivity;
import com.telviren.idg.sdk.activity.VnptOcrActivity;
import com.telviren.idg.sdk.activity.VnptRearActivity;
import com.telviren.idg.sdk.utils.DialogUtils;
import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;

/**
 * Fragment for the rear side of the card: step 1 scans or captures it, step 2 shows the captured
 * preview with its validation result.
 */
public class RearCardFragment extends BaseFragment2 {
    public Bitmap originalBitmap;
    public Bitmap previewBitmap;
    public Bitmap cardBitmap;
    public CardWrapper.Result result;
    public ResultListener resultListener;
    public DisposableBag loadingHelper;
    public GuideLayoutHolder binding;
    /**
     * Stays false until a frame reports something other than NO_CARD, so the guide text is not
     * replaced before a card first appears.
     */
    public boolean hasSeenCard = false;
    public interface ResultListener {
        void onResult(Bitmap originalBitmap, Bitmap previewBitmap);
    }
    public final DialogUtils.DialogDismissCallback permissionCallback = new PairResultCallback(this);

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Repeated taps inside the double-click window are ignored, so Next cannot start a
            // second upload or delivery.
            if (isDoubleClick()) {
                return;
            }
            int id = v.getId();
            if (id == R.id.btnNext) {
                // Next is disabled before the work starts; setStep(1) is what sets its enabled
                // state again, so the button stays off until the user retakes.
                binding.nextButton.setEnabled(false);
                // When SdkConfig.isPaused is set, the original image is validated and the card
                // token fetched before the result is delivered; otherwise the stored bitmaps go
                // out as they are.
                if (SdkConfig.isPaused) {
                    uploadRearCard();
                } else {
                    loadingHelper.clear();
                    if (resultListener != null) resultListener.onResult(originalBitmap, previewBitmap);
                }
            }
            else if (id == R.id.btnRepeat) {
                // The three captured bitmaps are dropped before scanning resumes, because the next
                // capture replaces them.
                BitmapUtils.recycleLater(new Bitmap[]{originalBitmap, previewBitmap, cardBitmap});
                getHostActivity().captureController.setScanning(true);
                getHostActivity().captureController.resumeScanning();
                setStep(1);

            }
            else if (id == R.id.btnCapture) {
                //Capture
                if (getHostActivity() != null) getHostActivity().captureController.captureImage();
            }
            else if (id == R.id.tvShowDialogSupport) {
                if (getHostActivity() != null) {
                    // Each host activity has its own way of showing help; the rear-only activity
                    // stops its camera and shows its help fragment directly.
                    if (getHostActivity() instanceof VnptOcrActivity) {
                        ((VnptOcrActivity) getHostActivity()).setCaptureStep(3);
                    } else if (getHostActivity() instanceof VnptIdentityActivity) {
                        ((VnptIdentityActivity) getHostActivity()).setCardMode(3);
                    } else if (getHostActivity() instanceof VnptRearActivity) {
                        VnptRearActivity vnptRearActivity = (VnptRearActivity) getHostActivity();
                        vnptRearActivity.cameraController.stopScanning();
                        vnptRearActivity.setupCapture();
                        HelpCardFragment helpCardFragment = vnptRearActivity.helpFragment;
                        // The help fragment is shared, so its title is set each time before it is
                        // shown.
                        helpCardFragment.titleResId = R.string.ekyc_capture_rear_card;
                        vnptRearActivity.navigator.showFragment(helpCardFragment, false, true);
                    }
                }
            }
            logClick(v);
        }
    };

    // MARK: - Lifecycle
    public static RearCardFragment newInstance() {
        Bundle args = new Bundle();
        RearCardFragment fragment = new RearCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ekyc_fragment_rear, container, false);
        binding = new GuideLayoutHolder(requireContext(), view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // loadingHelper is created in onViewCreated, so it must be disposed here along with the
        // view; a pending upload then cannot call back into a null binding.
        loadingHelper.dispose();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getHostActivity() != null) {
            // The crop rect is read from the scanner view's bounds after layout, so it is
            // recomputed on every resume.
            postCropRect(getHostActivity().captureController);
        }
        ConstraintLayout.LayoutParams paramsScannerView = (ConstraintLayout.LayoutParams) binding.scannerWrapper.getLayoutParams();
        ConstraintLayout.LayoutParams paramsPreview = (ConstraintLayout.LayoutParams) binding.previewFrame.getLayoutParams();
        // Tablets get a wider scanner and preview cap, 600dp, while hinged tablets use 400dp;
        // phones keep the width from the layout.
        if (ViewUtils.hasHingeSensor(requireContext()) && ViewUtils.isTabletScreen(requireContext())) {
            paramsScannerView.matchConstraintMaxWidth = ViewUtils.dpToPx(400);
            paramsPreview.matchConstraintMaxWidth = ViewUtils.dpToPx(400);
        } else if (ViewUtils.isTabletScreen(requireContext())) {
            paramsScannerView.matchConstraintMaxWidth = ViewUtils.dpToPx(600);
            paramsPreview.matchConstraintMaxWidth = ViewUtils.dpToPx(600);
        }
        binding.scannerWrapper.setLayoutParams(paramsScannerView);
        binding.previewFrame.setLayoutParams(paramsPreview);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingHelper = new DisposableBag();
        // initialUiState and the colour filters must be set before setStep(1), which reads the
        // binding and theme state.
        initialUiState = SDKEnum.UIFragmentEnum.REAR.getValue();
        applyThemeColorFilters();
        setStep(1);
        bindClickListeners();
    }
    private void onBackClick(View v) {
        if (getActivity() != null) {
            if (getActivity() instanceof BaseEkycActivity) {
                getActivity().onBackPressed();
            }
        }
    }

    // MARK: - Setup
    private void setCropRect(ScanCameraFragment scanCameraFragment) {
        // The crop rect uses the scanner view's position inside its parent, so the camera fragment
        // can crop frames to the on-screen guide.
        scanCameraFragment.cropRect = new Rect(
                binding.scannerView.getLeft(),
                binding.scannerView.getTop(),
                binding.scannerView.getRight(),
                binding.scannerView.getBottom()
        );
    }

    // MARK: - Frame & Theme
    public final void updateFrameState(boolean isValid) {
        binding.guideBottomText.setVisibility(View.GONE);
        binding.feedbackLayout.setVisibility(View.VISIBLE);

        if (isValid) {
            binding.feedbackText.setTextColor(SdkConfig.subtitleTextColor);
            applyThemeColorFilters();
            binding.captureButton.setVisibility(View.VISIBLE);
            // The "**" key path recolours every layer of the feedback animation.
            binding.feedbackAnimation.addValueCallback(
                    new KeyPath("**"),
                    LottieProperty.COLOR_FILTER,
                    new ApiCallbackAdapter(21)
            );
        } else {
            binding.feedbackText.setTextColor(SdkConfig.dividerTextColor);
            binding.captureButton.setVisibility(View.GONE);
            binding.overlayBottomRight.setColorFilter(SdkConfig.dividerColor);
            binding.overlayTopRight.setColorFilter(SdkConfig.dividerColor);
            binding.overlayTopLeft.setColorFilter(SdkConfig.dividerColor);
            binding.overlayBottomLeft.setColorFilter(SdkConfig.dividerColor);
            binding.feedbackAnimation.addValueCallback(
                    new KeyPath("**"),
                    LottieProperty.COLOR_FILTER,
                    new ApiCallbackAdapter(22)
            );
        }
    }

    public final void applyThemeColorFilters() {
        binding.overlayBottomRight.setColorFilter(SdkConfig.subtitleColor);
        binding.overlayTopRight.setColorFilter(SdkConfig.subtitleColor);
        binding.overlayTopLeft.setColorFilter(SdkConfig.subtitleColor);
        binding.overlayBottomLeft.setColorFilter(SdkConfig.subtitleColor);
    }

    // MARK: - Navigation & Actions
    private void restartPreview() {
        getHostActivity().captureController.resumeScanning();
        getHostActivity().captureController.setScanning(true);
    }

    private void requestCameraPermission() {
        DialogUtils.showRetryCaptureSheet(getHostActivity(), permissionCallback);
    }

    /**
     * The order of checks matters. Before a card is first seen, NO_CARD is ignored. After that, an
     * invalid frame shows the capture hint, and NO_CARD on a valid frame shows the card prompt.
     * Only then is the specific message shown.
     */
    public void onCardStatus(Utils.MESSAGE message, boolean isCardValid) {
        if (!ViewUtils.isViewAlive(this)) return;
        if (binding == null) return;
        if (!hasSeenCard) {
            if (message == Utils.MESSAGE.NO_CARD)
                return;
            hasSeenCard = true;
            if (!isCardValid) {
                binding.feedbackText.setText(getResources().getString(R.string.ekyc_title_capture_rear_card));
                updateFrameState(false);
                return;
            }
        } else {
            if (!isCardValid) {
                binding.feedbackText.setText(getResources().getString(R.string.ekyc_title_capture_rear_card));
                updateFrameState(false);
                return;
            } else {
                if (message == Utils.MESSAGE.NO_CARD) {
                    binding.feedbackText.setText(getResources().getString(R.string.ekyc_title_card_rear));
                    updateFrameState(false);
                    return;
                }
            }
        }
        showCardMessage(message);
    }

    /**
     * Each problem message shows its hint and marks the frame invalid. Any other message,
     * including CARD_VALID, shows "ready" and marks it valid.
     */
    public final void showCardMessage(Utils.MESSAGE message) {
        if (message == Utils.MESSAGE.CARD_BLUR) {
            binding.feedbackText.setText(getResources().getString(R.string.ekyc_title_card_blur));
            updateFrameState(false);
            return;
        }
        if (message == Utils.MESSAGE.CARD_NEAR) {
            binding.feedbackText.setText(getResources().getString(R.string.ekyc_title_card_near));
            updateFrameState(false);
            return;
        }
        if (message == Utils.MESSAGE.CARD_FAR) {
            binding.feedbackText.setText(getResources().getString(R.string.ekyc_title_card_far));
            updateFrameState(false);
            return;
        }
        if (message == Utils.MESSAGE.CARD_TILT) {
            binding.feedbackText.setText(getResources().getString(R.string.ekyc_title_card_tilt));
            updateFrameState(false);
            return;
        }
        // All four edge messages share one "wobbly" hint; only the post-capture check tells the
        // user which side is off.
        if (message == Utils.MESSAGE.CARD_LEFT || message == Utils.MESSAGE.CARD_TOP
                || message == Utils.MESSAGE.CARD_RIGHT || message == Utils.MESSAGE.CARD_BOTTOM) {
            binding.feedbackText.setText(getResources().getString(R.string.ekyc_title_wobbly));
            updateFrameState(false);
            return;
        }
        binding.feedbackText.setText(getResources().getString(R.string.ekyc_title_ready));
        updateFrameState(true);
    }

    // The name under which the scan camera hands over a captured frame
    public void onImageCaptured(Bitmap original, Bitmap preview, Bitmap card) {
        processCapture(original, preview, card);
    }

    public void processCapture(Bitmap original, Bitmap preview, Bitmap card) {
        // Captures whose bitmaps are already destroyed are dropped. Scanning stops before
        // validation so frame status updates cannot overwrite the result screen.
        if (ViewUtils.hasNullOrRecycled(original, preview)) return;
        if (getHostActivity().captureController != null) getHostActivity().captureController.stopScanning();
        AppGlobals.globalQueue.execute(new DispatchRunnable(3, this, preview, card, original));
    }

    // Runs off the main thread: copies the captured images and validates the card.
    private void validateCapture(Bitmap preview, Bitmap card, Bitmap original) {
        this.previewBitmap = preview.copy(Bitmap.Config.ARGB_8888, false);
        this.cardBitmap = card.copy(Bitmap.Config.ARGB_8888, false);
        this.originalBitmap = original.copy(Bitmap.Config.ARGB_8888, false);

        if (SdkConfig.validateLevel == SDKEnum.TypeValidateDocument.Basic.getValue()) {
            CardConfig config = new CardConfig(false, 1);
            if (!CardWrapper.validate(this.previewBitmap, config)) {
                if (getHostActivity() == null) {
                    return;
                }
                // When the Basic check fails, the fragment returns early and never shows the
                // preview step.
                getHostActivity().runOnUiThread(new RearUiAction(this, 0));
                return;
            }
        } else if (SdkConfig.validateLevel != SDKEnum.TypeValidateDocument.None.getValue()) {
            CardConfig config = new CardConfig(false, 1);
            boolean result = CardWrapper.validate(cardBitmap, config);
            Utils.MESSAGE messageCode = CardWrapper.validateV2(cardBitmap, config);
            Pair<Boolean, Integer> pairMsg;
            if (messageCode == Utils.MESSAGE.NO_CARD) {
                pairMsg = new Pair<>(false, R.string.ekyc_error_no_card);
            } else if (messageCode == Utils.MESSAGE.CARD_BLUR) {
                pairMsg = new Pair<>(false, R.string.ekyc_error_blur);
            } else if (messageCode == Utils.MESSAGE.CARD_NEAR) {
                pairMsg = new Pair<>(false, R.string.ekyc_error_near);
            } else if (messageCode == Utils.MESSAGE.CARD_FAR) {
                pairMsg = new Pair<>(false, R.string.ekyc_error_far);
            } else if (messageCode == Utils.MESSAGE.CARD_TILT) {
                pairMsg = new Pair<>(false, R.string.ekyc_error_tilt);
            } else if (messageCode == Utils.MESSAGE.CARD_LEFT) {
                pairMsg = new Pair<>(false, R.string.ekyc_error_card_left);
            } else if (messageCode == Utils.MESSAGE.CARD_TOP) {
                pairMsg = new Pair<>(false, R.string.ekyc_error_card_top);
            } else if (messageCode == Utils.MESSAGE.CARD_RIGHT) {
                pairMsg = new Pair<>(false, R.string.ekyc_error_card_right);
            } else if (messageCode == Utils.MESSAGE.CARD_BOTTOM) {
                pairMsg = new Pair<>(false, R.string.ekyc_error_card_bottom);
            } else if (messageCode == Utils.MESSAGE.CARD_VALID) {
                pairMsg = new Pair<>(true, null);
            } else {
                pairMsg = new Pair<>(false, R.string.ekyc_error_other);
            }
            // A capture passes only if both validate and validateV2 agree. pairMsg.second is null
            // only for CARD_VALID.
            boolean isValid = result && pairMsg.first;
            AppGlobals.postToMainThreadDelayed(new ValidationResultAction(this, isValid, result, pairMsg, 1), 0L);
        }

        if (getHostActivity() != null) {
            getHostActivity().runOnUiThread(new RearUiAction(this, 1));
        }
        // Recycling is deferred because the UI actions posted above may still run against these
        // bitmaps.
        BitmapUtils.recycleLater(new Bitmap[]{original, preview, card});
    }

    // Step 1 shows the capture screen, step 2 the preview of the captured card.
    public final void setStep(int step){
        switch (StepSwitchMap.stepMap[step - 1]){
            case 1:
                SdkConfig.currentStepId = SDKEnum.StepIdEnum.BACK_SCREEN.getValue();
                SdkConfig.lastStep = SDKEnum.LastStepEnum.Capture_Back.getValue();
                binding.nextButton.setEnabled(false);
                binding.guildImageText.setText(getResources().getString(R.string.ekyc_capture_rear_card));
                binding.toolbar.setVisibility(View.VISIBLE);
                if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD.getValue()) {
                    binding.guideBottomText.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_guide_for_capturing_id_card), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    binding.toolbar.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_str_mat_sau_cmt), HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue()) {
                    binding.guideBottomText.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_guide_for_capturing_id_card), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    binding.toolbar.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_str_ccgc), HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.MILITARY_CARD.getValue()) {
                    binding.guideBottomText.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_guide_for_capturing_id_card), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    binding.toolbar.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_str_mat_sau_cmt_quandoi), HtmlCompat.FROM_HTML_MODE_LEGACY));
                }
                // Advance level relies on the automatic capture flow, so the manual capture button
                // is hidden at the start.
                if (SdkConfig.validateLevel == SDKEnum.TypeValidateDocument.Advance.getValue())
                    binding.captureButton.setVisibility(View.GONE);
                else {
                    binding.captureButton.setVisibility(View.VISIBLE);
                }
                binding.cameraResultLayout.setVisibility(View.GONE);
                binding.supportDialogText.setVisibility(SdkConfig.isAutoCapture ? View.VISIBLE : View.GONE);
                break;
            case 2:
                SdkConfig.currentStepId = SDKEnum.StepIdEnum.PREVIEW_BACK_SCREEN.getValue();
                SdkConfig.lastStep = SDKEnum.LastStepEnum.Preview_Back.getValue();
                binding.nextButton.setEnabled(true);
                binding.documentResultAnimation.playAnimation();
                binding.guideLayout.setVisibility(View.VISIBLE);
                binding.switchCameraButton.setVisibility(View.GONE);
                binding.guideBottomText.setText("");
                binding.toolbar.setVisibility(View.GONE);
                binding.captureButton.setVisibility(View.GONE);
                binding.topResultText.setVisibility(View.VISIBLE);
                binding.capturedImage.setVisibility(View.VISIBLE);
                binding.cameraResultLayout.setVisibility(View.VISIBLE);
                binding.supportDialogText.setVisibility(View.GONE);
                break;
        }
    }
    private void showPreviewImage() {
        setStep(2);
        binding.capturedImage.setImageBitmap(previewBitmap);
    }

    public final void postCropRect(ScanCameraFragment captureController) {
        binding.scannerView.post(new CropRectAction(25, this, captureController));
    }

    public final void uploadRearCard() {
        Observable2<Pair<Bitmap, Bitmap>> observable = Observable2.fromCallable(
                new InstallationCallable(this, 6)
        );
        Cancelable disposable = observable
                .subscribeOn(IoScheduler.get())
                .observeOn(SchedulerHolder.getScheduler())
                .subscribe(new PairResultCallback(this), ErrorConsumers.EmptyConsumer.INSTANCE);

        loadingHelper.add(disposable);
    }

    // Validates the original image and builds the (card image, preview) pair for the result listener.
    private Pair<Bitmap, Bitmap> prepareUploadPair() {
        CardConfig config = new CardConfig(false, 1);
        this.result = CardWrapper.validate(ViewUtils.bitmapToPixelArray(originalBitmap), config);
        BitmapUtils.recycle(originalBitmap);
        if (StringUtils.isEmpty(SdkConfig.endpointName)) {
            CardWrapper.Result result = this.result;
            if (result != null) {
                SdkConfig.endpointName = result.getTk();
            }
        }
        CardWrapper.Result result = this.result;
        if (result != null) {
            Bitmap bitmap = ViewUtils.createBitmapFromPixels(result.getArray());
            // The pair is (preview, card image); onValidationResult swaps the order back for the
            // listener.
            return new Pair<>(previewBitmap, bitmap);
        }
        return null;
    }

    public final void bindClickListeners() {
        binding.captureButton.setOnClickListener(clickListener);
        binding.toolbar.setOnClickListener(new BackClickListener(this, 9));
        binding.nextButton.setOnClickListener(clickListener);
        binding.repeatButton.setOnClickListener(clickListener);
        binding.supportDialogText.setOnClickListener(clickListener);
    }

    private void onValidationResult(Pair<Bitmap, Bitmap> pair) {
        loadingHelper.clear();
        if (resultListener != null && pair != null) {
            resultListener.onResult(pair.second, pair.first);
        }
    }

    /**
     * The specific hint is shown when the check finished or the message itself was an error.
     * Otherwise a generic rear-side error is shown. pairMsg.second must not be null when the
     * capture is invalid.
     */
    private void updateValidationUi(boolean isValid, boolean isComplete, Pair<Boolean, Integer> pairMsg) {
        if (!isValid) {
            if (isComplete || !pairMsg.first) {
                binding.descriptionText.setText(getResources().getString(pairMsg.second));
            } else {
                binding.descriptionText.setText(getResources().getString(R.string.ekyc_error_back_id));
            }
        }
        binding.documentResultAnimation.setVisibility(isValid ? View.VISIBLE : View.GONE);
        binding.descriptionText.setTextColor(SdkConfig.dividerColor);
        binding.descriptionText.setVisibility(isValid ? View.GONE : View.VISIBLE);
        binding.nextButton.setVisibility(isValid ? View.VISIBLE : View.GONE);
        binding.dividerView.setVisibility(isValid ? View.VISIBLE : View.GONE);
        binding.infoGuideView.setVisibility(isValid ? View.VISIBLE : View.GONE);
        binding.previewView.setBackgroundTintList(ColorStateList.valueOf(isValid ? SdkConfig.subtitleColor : SdkConfig.dividerColor));
        // The primary and secondary styles swap, so Retake is the main button after a failed
        // check.
        if (isValid) {
            binding.repeatButton.applySecondaryStyle();
        } else {
            binding.repeatButton.applyPrimaryStyle();
        }
    }

    /**
     * SRC_ATOP tints only the drawn pixels of each layer and leaves transparent areas alone.
     */
    public static ColorFilter primaryColorFilter(LottieFrameInfo info) {
        return new PorterDuffColorFilter(SdkConfig.subtitleColor, PorterDuff.Mode.SRC_ATOP);
    }

    public static ColorFilter disabledColorFilter(LottieFrameInfo info) {
        return new PorterDuffColorFilter(SdkConfig.dividerColor, PorterDuff.Mode.SRC_ATOP);
    }

    // Entry points for the callback classes that act on this fragment.
    public static void applyValidationUi(RearCardFragment fragment, boolean isValid, boolean isComplete, Pair pair) {
        fragment.updateValidationUi(isValid, isComplete, pair);
    }

    public static void showRetryDialog(RearCardFragment fragment) {
        fragment.requestCameraPermission();
    }

    public static void applyCropRect(RearCardFragment fragment, ScanCameraFragment scanCameraFragment) {
        fragment.setCropRect(scanCameraFragment);
    }

    public static void displayPreview(RearCardFragment fragment) {
        fragment.showPreviewImage();
    }

    public static void handleBackClick(RearCardFragment fragment, View view) {
        fragment.onBackClick(view);
    }

    public static Pair buildUploadPair(RearCardFragment fragment) {
        return fragment.prepareUploadPair();
    }

    public static void runValidation(RearCardFragment fragment, Bitmap preview, Bitmap card, Bitmap original) {
        fragment.validateCapture(preview, card, original);
    }

    public static void callRestartPreview(RearCardFragment fragment) {
        fragment.restartPreview();
    }

    public static void callOnValidationResult(RearCardFragment fragment, Pair pair) {
        fragment.onValidationResult(pair);
    }

    public static void resetPreview(RearCardFragment fragment) {
        fragment.restartPreview();
    }

    public static void deliverResult(RearCardFragment fragment, Pair pair) {
        fragment.onValidationResult(pair);
    }
}
