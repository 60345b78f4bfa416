/*
 * Runs the front-side document capture screen, from live card guidance through to a preview of the
 * captured image and its hand-off. While scanning, onCardStatus and showCardMessage turn native
 * card messages into status text, tints and capture-button visibility. A captured frame set is
 * copied into the bitmap fields and checked by CardWrapper at the level set in
 * SdkConfig.validateLevel, and the fragment then moves to the preview step. Next either hands the
 * bitmaps straight to the listener or, when SdkConfig.isPaused, runs a background native pass
 * whose pair result goes to the listener. viewHolder exists only between onCreateView and
 * onDestroyView, and disposableBag only from onViewCreated, so callbacks must arrive inside that
 * window.
 */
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
import com.telviren.idg.sdk.activity.VnptFrontActivity;
import com.telviren.idg.sdk.activity.VnptIdentityActivity;
import com.telviren.idg.sdk.activity.VnptOcrActivity;
import com.telviren.idg.sdk.utils.DialogUtils;
import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;

public class CardFrontFragment extends BaseFragment2 {
    /**
     * Built in onCreateView and set to null in onDestroyView; onCardStatus checks it for null
     * because status callbacks can still arrive after the view is gone.
     */
    public CardFrontViews viewHolder;

    /**
     * Created in onViewCreated and holds the background validation subscription; Next and
     * onCaptureResult clear it, and onDestroyView disposes it.
     */
    public DisposableBag disposableBag;

    /**
     * Immutable ARGB_8888 copies made by validateCapture, so they stay usable after the caller's
     * originals are queued for recycling; Repeat queues all three for recycling.
     */
    public Bitmap capturedBitmap;
    public Bitmap frontBitmap;
    public Bitmap fullBitmap;
    /**
     * Becomes true on the first status other than NO_CARD and is never reset in this class, which
     * changes how later NO_CARD statuses are handled.
     */
    public boolean cardDetected = false;
    /**
     * Native result from buildResultPair; its pixel array becomes the second bitmap of the pair
     * and its token can fill SdkConfig.endpointName.
     */
    public CardWrapper.Result validateResult;
    /**
     * May be null; every use checks it first, so a missing listener simply drops the result.
     */
    public OnCaptureListener callback;


    /**
     * CardWrapper validate image
     */
    private void validateCapture(Bitmap bitmap, Bitmap fullPageBitmap, Bitmap capturedBitmap) {
        // The copies are made before any check, so the fields are filled even when validation
        // fails and the method returns early.
        frontBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        fullBitmap = fullPageBitmap.copy(Bitmap.Config.ARGB_8888, false);
        this.capturedBitmap = capturedBitmap.copy(Bitmap.Config.ARGB_8888, false);

        // Basic level checks only the cropped front image; a failed check shows the retry sheet on
        // the UI thread and returns before the preview step, so the inputs are not queued for
        // recycling on that path.
        if (SdkConfig.validateLevel == SDKEnum.TypeValidateDocument.Basic.getValue()) {
            boolean isCardDetected = CardWrapper.validate(frontBitmap, new CardConfig(false, 0));
            if (!isCardDetected) {
                if (getHostActivity() == null)
                    return;
                getHostActivity().runOnUiThread(() -> registerCamera());
                return;
            }
        } else if (SdkConfig.validateLevel != SDKEnum.TypeValidateDocument.None.getValue()) {
            CardConfig config = new CardConfig(false, 0);
            boolean isCardDetected = CardWrapper.validate(fullBitmap, config);

            Utils.MESSAGE validateMessage = CardWrapper.validateV2(fullBitmap, config);
            // Default for any message not matched below: invalid, with the generic error text.
            Pair<Boolean, Integer> validateResult = new Pair<>(false, R.string.ekyc_error_other);

            if (validateMessage == Utils.MESSAGE.NO_CARD) {
                validateResult = new Pair<>(false, R.string.ekyc_error_no_card);
            } else if (validateMessage == Utils.MESSAGE.CARD_BLUR) {
                validateResult = new Pair<>(false, R.string.ekyc_error_blur);
            }  else if (validateMessage == Utils.MESSAGE.CARD_NEAR) {
                validateResult = new Pair<>(false, R.string.ekyc_error_near);
            }  else if (validateMessage == Utils.MESSAGE.CARD_FAR) {
                validateResult = new Pair<>(false, R.string.ekyc_error_far);
            } else if (validateMessage == Utils.MESSAGE.CARD_TILT) {
                validateResult = new Pair<>(false, R.string.ekyc_error_tilt);
            }  else if (validateMessage == Utils.MESSAGE.CARD_LEFT) {
                validateResult = new Pair<>(false, R.string.ekyc_error_card_left);
            }  else if (validateMessage == Utils.MESSAGE.CARD_TOP) {
                validateResult = new Pair<>(false, R.string.ekyc_error_card_top);
            } else if (validateMessage == Utils.MESSAGE.CARD_RIGHT) {
                validateResult = new Pair<>(false, R.string.ekyc_error_card_right);
            } else if (validateMessage == Utils.MESSAGE.CARD_BOTTOM) {
                validateResult = new Pair<>(false, R.string.ekyc_error_card_bottom);
            } else if (validateMessage == Utils.MESSAGE.CARD_VALID) {
                // The null text id is never read while the pair reports true; see
                // updateValidationUi for how each combination is shown.
                validateResult = new Pair<>(true, null);
            }

            // Both checks must pass; for example, detected true with CARD_BLUR gives valid false
            // and the blur text.
            boolean valid = isCardDetected && validateResult.first;

            // A zero delay still queues the outcome on the main thread, so view updates never run
            // on this worker thread.
            AppGlobals.postToMainThreadDelayed(
                new PairRunnable(this, valid, isCardDetected, validateResult, 0),
                0L);
        }

        // Reached for level None, for a Basic pass, and for every outcome of the fuller check, so
        // the preview appears even when the posted outcome marks an error.
        if (getHostActivity() != null) {
            getHostActivity().runOnUiThread(() -> showPreviewFront());
        }
        // Queues the caller's original bitmaps, not the copies kept in the fields.
        BitmapUtils.recycleLater(capturedBitmap, bitmap, fullPageBitmap);
    }

    /**
     * Arguments bundle is empty; all configuration is read from SdkConfig at run time.
     */
    public static CardFrontFragment newInstance() {
        Bundle args = new Bundle();
        CardFrontFragment fragment = new CardFrontFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Converts capturedBitmap to a pixel array, runs native validation and builds the second
     * bitmap from the returned array; returns null when the native call yields nothing. It runs
     * off the main thread through validateInBackground's callable.
     */
    private Pair<Bitmap, Bitmap> buildResultPair() {
        validateResult = CardWrapper.validate(ViewUtils.bitmapToPixelArray(capturedBitmap), new CardConfig(false, 0));
        // capturedBitmap is queued for recycling right after its pixels are read, so it must not
        // be used again once this method has run.
        BitmapUtils.recycleLater(capturedBitmap);
        // The token is taken only once: it fills endpointName only while that is empty and a
        // result exists.
        if(StringUtils.isEmpty(SdkConfig.endpointName)){
            if(validateResult != null){
                SdkConfig.endpointName = validateResult.getTk();
            }
        }
        if(validateResult != null){
            Bitmap bitmap2 = ViewUtils.createBitmapFromPixels(validateResult.getArray());
            return new Pair<>(frontBitmap, bitmap2);
        }
        return null;
    }


    /**
     * Posted on the card frame so its bounds are read after the pending layout pass; reading them
     * earlier could give zeros.
     */
    public final void scheduleCropRect(ScanCameraFragment y1) {
        viewHolder.cardFrame.post(new CropRectAction(22, this, y1));
    }

    /**
     * getLeft and the related getters are relative to the frame's parent, so the crop rectangle is
     * in the parent's coordinates.
     */
    private void applyCropRect(ScanCameraFragment scanner) {
        scanner.cropRect = new Rect(viewHolder.cardFrame.getLeft(), viewHolder.cardFrame.getTop(),
                viewHolder.cardFrame.getRight(), viewHolder.cardFrame.getBottom());
    }

    /**
     * Switches to the preview step first, then shows the front copy.
     */
    private void showPreviewFront() {
        showStep(2);
        viewHolder.ivPreview.setImageBitmap(frontBitmap);
    }

    private void restartCapture() {
        getHostActivity().captureController.resumeScanning();
        getHostActivity().captureController.setScanning(true);
    }

    /**
     * Puts the ready-state colors on the status text and the four corner marks;
     * setScanningState(false) replaces them with the divider colors.
     */
    public final void applyTintColors() {
        viewHolder.tvStatus.setTextColor(SdkConfig.subtitleTextColor);
        viewHolder.ivCornerTopLeft.setColorFilter(SdkConfig.subtitleColor);
        viewHolder.ivCornerTopRight.setColorFilter(SdkConfig.subtitleColor);
        viewHolder.ivCornerBottomLeft.setColorFilter(SdkConfig.subtitleColor);
        viewHolder.ivCornerBottomRight.setColorFilter(SdkConfig.subtitleColor);
    }

    /**
     * Shows the retry sheet, with cameraListener told when it is dismissed; validateCapture calls
     * this on the UI thread after a failed Basic check.
     */
    private void registerCamera() {
        DialogUtils.showRetryCaptureSheet(getHostActivity(), cameraListener);
    }

    /**
     * The capture, next, repeat and support views share clickListener, which branches on view id;
     * only the toolbar has its own back handler.
     */
    public final void bindClickListeners() {
        viewHolder.btnCapture.setOnClickListener(clickListener);
        viewHolder.toolbar.setOnClickListener(new BackClickListener(this, 4));
        viewHolder.btnNext.setOnClickListener(clickListener);
        viewHolder.btnRepeat.setOnClickListener(clickListener);
        viewHolder.tvSupport.setOnClickListener(clickListener);
    }

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // Debounces rapid taps; a suppressed tap is also not logged.
            if (isDoubleClick()) {
                return;
            }
            int id1 = view.getId();

            if (id1 == R.id.btnNext) {
                // Disabled at once so a second tap cannot submit twice; showStep(2) enables it
                // again.
                viewHolder.btnNext.setEnabled(false);
                // When paused, the result goes to the listener through the background native pass;
                // otherwise the kept bitmaps go to it directly as (captured, front).
                if(SdkConfig.isPaused){
                    validateInBackground();
                } else {
                    disposableBag.clear();
                    if (callback != null) {
                        callback.onCaptured(capturedBitmap, frontBitmap);
                    }
                }

            } else if (id1 == R.id.btnRepeat) {
                // Retake: queues the three kept bitmaps for recycling, restarts scanning and
                // returns to the capture step, so these fields must be refilled by a new capture
                // before use.
                Bitmap[] bitmaps = { capturedBitmap, frontBitmap, fullBitmap };
                BitmapUtils.recycleLater(bitmaps);
                getHostActivity().captureController.setScanning(true);
                getHostActivity().captureController.resumeScanning();
                showStep(1);
            } else if (id1 == R.id.btnCapture) {
                if (getHostActivity() != null)
                    getHostActivity().captureController.captureImage();
            } else if (id1 == R.id.tvShowDialogSupport) {
                if (getHostActivity() != null) {
                    if (getHostActivity() instanceof VnptOcrActivity) {
                        ((VnptOcrActivity) getHostActivity())
                                .setCaptureStep(2);
                    } else if (getHostActivity() instanceof VnptIdentityActivity)
                        ((VnptIdentityActivity) getHostActivity())
                                .setCardMode(2);
                    else if (getHostActivity() instanceof VnptFrontActivity)
                        ((VnptFrontActivity) getHostActivity()).setCaptureMode(2);
                }
            }
            // Logged after every branch, including ids that match none of them.
            logClick(view);
        }
    };

    /**
     * Dismiss handler for the retry sheet shown by registerCamera.
     */
    public final DialogUtils.DialogDismissCallback cameraListener =
        new com.telviren.idg.sdk.OwnerCallback(this);

    /**
     * The frame info is ignored; SRC_ATOP paints the subtitle color over every non-transparent
     * pixel, giving a flat tint for Lottie's color filter.
     */
    public static ColorFilter createPrimaryColorFilter(LottieFrameInfo keyPathColor) {
        return new PorterDuffColorFilter(SdkConfig.subtitleColor, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Same as the primary filter but with the divider color, used for the not-ready look.
     */
    public static ColorFilter createSecondaryColorFilter(LottieFrameInfo keyPathColor) {
        return new PorterDuffColorFilter(SdkConfig.dividerColor, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Runs the callable on the IO scheduler and delivers its result on SchedulerHolder's
     * scheduler; errors go to an empty consumer, so a failure causes no change here. The
     * subscription sits in disposableBag, so clear or dispose cancels it.
     */
    public final void validateInBackground() {
        disposableBag.add(Observable2.fromCallable(new InstallationCallable(this, 1))
            .subscribeOn(IoScheduler.get())
            .observeOn(SchedulerHolder.getScheduler())
            .subscribe(new OwnerCallback(this), ErrorConsumers.EmptyConsumer.INSTANCE));
    }

    /**
     * Acts only when hosted by a BaseEkycActivity; any other host ignores the back tap.
     */
    private void onBackClicked(View view) {
        if(getActivity() != null && getActivity() instanceof BaseEkycActivity){
            getActivity().onBackPressed();
        }
    }

    /**
     * Step 1 is the capture layout and step 2 the preview; any other value does nothing. Each step
     * also writes the global step ids in SdkConfig, which code elsewhere can read.
     */
    public final void showStep(int step) {
        if(step == 1){
            SdkConfig.currentStepId = SDKEnum.StepIdEnum.FRONT_SCREEN.getValue();
            SdkConfig.lastStep = SDKEnum.LastStepEnum.Capture_Front.getValue();
            viewHolder.btnNext.setEnabled(false);
            viewHolder.captureLayout.setVisibility(View.VISIBLE);
            viewHolder.toolbar.setVisibility(View.VISIBLE);
            // A document type not listed here leaves the title, guide and toolbar texts as they
            // were.
            if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD.getValue()) {
                viewHolder.tvTitle.setText(getResources().getString(R.string.ekyc_capture_front_card));
                viewHolder.tvGuide.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_guide_for_capturing_id_card),HtmlCompat.FROM_HTML_MODE_LEGACY));
                viewHolder.toolbar.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_str_mat_truoc_cmt),HtmlCompat.FROM_HTML_MODE_LEGACY));
                viewHolder.guideNext.setText(getResources().getString(R.string.ekyc_choose_capture_rear));
                viewHolder.guideRepeat.setText(getResources().getString(R.string.ekyc_choose_repeat));
            } else if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue()) {
                viewHolder.tvTitle.setText(getResources().getString(R.string.ekyc_capture_front_card));
                viewHolder.tvGuide.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_guide_for_capturing_id_card),HtmlCompat.FROM_HTML_MODE_LEGACY));
                viewHolder.toolbar.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_str_ccgc),HtmlCompat.FROM_HTML_MODE_LEGACY));
                viewHolder.guideNext.setText(getResources().getString(R.string.ekyc_choose_capture_rear));
                viewHolder.guideRepeat.setText(getResources().getString(R.string.ekyc_choose_repeat));
            } else if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.MILITARY_CARD.getValue()) {
                viewHolder.tvTitle.setText(getString(R.string.ekyc_capture_front_card));
                viewHolder.tvGuide.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_guide_for_capturing_id_card),HtmlCompat.FROM_HTML_MODE_LEGACY));
                viewHolder.toolbar.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_str_mat_truoc_cmt_quandoi),HtmlCompat.FROM_HTML_MODE_LEGACY));
                viewHolder.guideNext.setText(getResources().getString(R.string.ekyc_choose_capture_rear));
                viewHolder.guideRepeat.setText(getResources().getString(R.string.ekyc_choose_repeat));
            } else if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.PASSPORT.getValue()) {
                viewHolder.tvTitle.setText(getResources().getString(R.string.ekyc_tv_title_take_passport));
                viewHolder.tvGuide.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_guide_for_capturing_passport),HtmlCompat.FROM_HTML_MODE_LEGACY));
                viewHolder.toolbar.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_str_thong_tin_ho_chieu),HtmlCompat.FROM_HTML_MODE_LEGACY));
                viewHolder.guideNext.setText(getResources().getString(R.string.ekyc_choose_next_to_ocr));
                viewHolder.guideRepeat.setText(getResources().getString(R.string.ekyc_choose_repeat));
            } else if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.DRIVER_LICENSE.getValue()) {
                viewHolder.tvTitle.setText(getResources().getString(R.string.ekyc_tv_title_take_driven));
                viewHolder.tvGuide.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_guide_for_capturing_id_card),HtmlCompat.FROM_HTML_MODE_LEGACY));
                viewHolder.toolbar.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_str_thong_tin_driver),HtmlCompat.FROM_HTML_MODE_LEGACY));
                viewHolder.guideNext.setText(getResources().getString(R.string.ekyc_choose_next_to_ocr));
                viewHolder.guideRepeat.setText(getResources().getString(R.string.ekyc_choose_repeat));
            }
            // At the Advance level the capture button starts hidden; setScanningState can show it
            // again once a card reads as ready.
            if(SdkConfig.validateLevel == SDKEnum.TypeValidateDocument.Advance.getValue()){
                viewHolder.btnCapture.setVisibility(View.GONE);
            }else {
                viewHolder.btnCapture.setVisibility(View.VISIBLE);
            }
            viewHolder.previewLayout.setVisibility(View.GONE);
            // The support link is offered only when auto capture is on.
            viewHolder.tvSupport.setVisibility(SdkConfig.isAutoCapture ? View.VISIBLE : View.GONE);

        } else if(step == 2){
            SdkConfig.currentStepId = SDKEnum.StepIdEnum.PREVIEW_FRONT_SCREEN.getValue();
            SdkConfig.lastStep = SDKEnum.LastStepEnum.Preview_Front.getValue();
            viewHolder.btnNext.setEnabled(true);
            // The animation starts here, but updateValidationUi later decides whether it stays
            // visible.
            viewHolder.resultAnimation.playAnimation();

            viewHolder.tvGuide.setText("");
            viewHolder.btnCapture.setVisibility(View.GONE);

            viewHolder.toolbar.setVisibility(View.GONE);

            viewHolder.tvPreviewTitle.setVisibility(View.VISIBLE);
            // For the three card types only the button text changes; the preview title keeps
            // whatever it already shows.
            if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD.getValue() ||
                    SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue() ||
                    SdkConfig.documentType == SDKEnum.DocumentTypeEnum.MILITARY_CARD.getValue()) {
                viewHolder.btnNext.setText(getResources().getString(R.string.ekyc_capture_rear_card));
            } else if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.PASSPORT.getValue()) {
                viewHolder.tvPreviewTitle.setText(getResources().getString(R.string.ekyc_tv_title_image_passport));
                viewHolder.btnNext.setText(getResources().getString(R.string.ekyc_next));
            } else if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.DRIVER_LICENSE.getValue()) {
                viewHolder.tvPreviewTitle.setText(R.string.ekyc_tv_title_image_driver);
                viewHolder.btnNext.setText(getResources().getString(R.string.ekyc_next));
            }
            viewHolder.btnRepeat.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_repeat),HtmlCompat.FROM_HTML_MODE_LEGACY));
            viewHolder.ivPreview.setVisibility(View.VISIBLE);
            viewHolder.previewLayout.setVisibility(View.VISIBLE);
            viewHolder.tvSupport.setVisibility(View.GONE);
        }
    }

    /**
     * The four position messages share one "wobbly" text; any status not listed, CARD_VALID
     * included, counts as ready and enables scanning. For example, CARD_TOP shows the wobbly text
     * and hides the capture button.
     */
    public final void showCardMessage(Utils.MESSAGE status) {
        if (status == Utils.MESSAGE.CARD_BLUR) {
            viewHolder.tvStatus.setText(getResources().getString(R.string.ekyc_title_card_blur));
            setScanningState(false);
            return;
        }
        if (status == Utils.MESSAGE.CARD_NEAR) {
            viewHolder.tvStatus.setText(getResources().getString(R.string.ekyc_title_card_near));
            setScanningState(false);
            return;
        }
        if (status == Utils.MESSAGE.CARD_FAR) {
            viewHolder.tvStatus.setText(getResources().getString(R.string.ekyc_title_card_far));
            setScanningState(false);
            return;
        }
        if (status == Utils.MESSAGE.CARD_TILT) {
            viewHolder.tvStatus.setText(getResources().getString(R.string.ekyc_title_card_tilt));
            setScanningState(false);
            return;
        }
        if (status == Utils.MESSAGE.CARD_LEFT) {
            viewHolder.tvStatus.setText(getResources().getString(R.string.ekyc_title_wobbly));
            setScanningState(false);
            return;
        }
        if (status == Utils.MESSAGE.CARD_TOP) {
            viewHolder.tvStatus.setText(getResources().getString(R.string.ekyc_title_wobbly));
            setScanningState(false);
            return;
        }
        if (status == Utils.MESSAGE.CARD_RIGHT) {
            viewHolder.tvStatus.setText(getResources().getString(R.string.ekyc_title_wobbly));
            setScanningState(false);
            return;
        }
        if (status == Utils.MESSAGE.CARD_BOTTOM) {
            viewHolder.tvStatus.setText(getResources().getString(R.string.ekyc_title_wobbly));
            setScanningState(false);
            return;
        }
        viewHolder.tvStatus.setText(getResources().getString(R.string.ekyc_title_ready));
        setScanningState(true);
    }

    /**
     * Before the first card, NO_CARD is ignored; the first other status sets cardDetected and, if
     * unstable, shows the front-card prompt. After that, unstable shows the prompt and a stable
     * NO_CARD shows the front title. Example: stable CARD_FAR after detection goes to
     * showCardMessage and shows the far text.
     */
    public void onCardStatus(Utils.MESSAGE status, boolean isStableStatus) {
        // Skipped entirely when ViewUtils reports the fragment's view is not alive.
        if (ViewUtils.isViewAlive(this)) {
            if (viewHolder == null) {
                return;
            }
            if (!this.cardDetected) {
                if (status == Utils.MESSAGE.NO_CARD) {
                    return;
                }

                this.cardDetected = true;
                if (!isStableStatus) {
                    this.viewHolder.tvStatus.setText(getResources().getString(R.string.ekyc_title_capture_front_card));
                    setScanningState(false);
                    return;
                }
            } else {
                if (!isStableStatus) {
                    this.viewHolder.tvStatus.setText(getResources().getString(R.string.ekyc_title_capture_front_card));
                    setScanningState(false);
                    return;
                } else if (status == Utils.MESSAGE.NO_CARD) {
                    this.viewHolder.tvStatus.setText(getResources().getString(R.string.ekyc_title_front));
                    setScanningState(false);
                    return;
                }
            }

            showCardMessage(status);
        }
    }

    /**
     * Both states hide the guide and show the status area. Each call adds a Lottie value callback
     * on the "**" key path, which matches every layer, so the newest call sets the tint for the
     * whole scan animation.
     */
    public final void setScanningState(boolean isScanning) {
        viewHolder.tvGuide.setVisibility(View.GONE);
        viewHolder.statusLayout.setVisibility(View.VISIBLE);
        if (isScanning) {
            applyTintColors();

            viewHolder.btnCapture.setVisibility(View.VISIBLE);
            viewHolder.scanAnimation.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new ApiCallbackAdapter(7));
        } else {
            viewHolder.btnCapture.setVisibility(View.GONE);
            viewHolder.ivCornerTopLeft.setColorFilter(SdkConfig.dividerColor);
            viewHolder.ivCornerTopRight.setColorFilter(SdkConfig.dividerColor);
            viewHolder.ivCornerBottomLeft.setColorFilter(SdkConfig.dividerColor);
            viewHolder.ivCornerBottomRight.setColorFilter(SdkConfig.dividerColor);

            viewHolder.tvStatus.setTextColor(SdkConfig.dividerTextColor);
            viewHolder.scanAnimation.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new ApiCallbackAdapter(8));
        }
    }

    /**
     * These static bridges let helper classes in this package, such as runnables and listeners,
     * reach the private methods.
     */
    public static void callRegisterCamera(CardFrontFragment fragment) {
        fragment.registerCamera();
    }

    public static void callApplyCropRect(CardFrontFragment fragment, ScanCameraFragment scanner) {
        fragment.applyCropRect(scanner);
    }

    public static void callShowPreviewFront(CardFrontFragment fragment) {
        fragment.showPreviewFront();
    }

    public static void callOnBackClicked(CardFrontFragment fragment, View view) {
        fragment.onBackClicked(view);
    }

    public static void callRestartCapture(CardFrontFragment fragment) {
        fragment.restartCapture();
    }

    /**
     * Returns null when the native pass gives no result.
     */
    public static Pair<Bitmap, Bitmap> callValidateCard(CardFrontFragment fragment) {
        return fragment.buildResultPair();
    }

    public static void callValidateCapture(CardFrontFragment fragment, Bitmap src, Bitmap cropped, Bitmap rotated) {
        fragment.validateCapture(src, cropped, rotated);
    }

    public static void callUpdateValidationUi(CardFrontFragment fragment, boolean isValid, boolean showPreview,
                                              Pair<Boolean, Integer> result) {
        fragment.updateValidationUi(isValid, showPreview, result);
    }

    /**
     * Three cases: valid shows the success views; invalid with showPreview false and result.first
     * true shows the front-id text; otherwise the pair's text id is shown. Example: detected false
     * with CARD_VALID gives (false, false, (true, null)) and shows the front-id text, so the null
     * id is never looked up.
     */
    private void updateValidationUi(boolean isValid, boolean showPreview,
                                        Pair<Boolean, Integer> result) {

        if (!isValid) {
            if (!showPreview && result.first) {
                viewHolder.tvError.setText(getResources().getString(R.string.ekyc_error_front_id));
            } else {
                viewHolder.tvError.setText(getResources().getString(result.second));
            }
        }

        // Visibility of each success or error view follows isValid alone, whichever branch chose
        // the error text.
        viewHolder.resultAnimation.setVisibility(isValid ? View.VISIBLE : View.GONE);
        viewHolder.tvError.setTextColor(SdkConfig.dividerColor);
        viewHolder.tvError.setVisibility(isValid ? View.GONE : View.VISIBLE);
        viewHolder.btnNext.setVisibility(isValid ? View.VISIBLE : View.GONE);

        viewHolder.nextLayout.setVisibility(isValid ? View.VISIBLE : View.GONE);
        viewHolder.successLayout.setVisibility( !isValid ? View.GONE : View.VISIBLE);
        // The tint behind the result is the subtitle color on success and the divider color on
        // failure, the same colors as the ready and not-ready scan states.
        viewHolder.resultBackground.setBackgroundTintList(ColorStateList.valueOf(isValid ? SdkConfig.subtitleColor : SdkConfig.dividerColor));


        if (isValid) {
            // After success, retake becomes the secondary action; after failure it is the primary
            // one.
            viewHolder.btnRepeat.setSecondaryStyle();
        } else {
            viewHolder.btnRepeat.setPrimaryStyle();
        }

    }

    public static void callOnCaptureResult(CardFrontFragment fragment, Pair<Bitmap, Bitmap> result) {
        fragment.onCaptureResult(result);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ekyc_fragment_front, container, false);
        // Created before onViewCreated runs, which fills the views with text and colors.
        viewHolder = new CardFrontViews(requireContext(), root);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Dispose comes before clearing viewHolder so no pending background result can reach the
        // views once they are gone.
        disposableBag.dispose();
        viewHolder = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getHostActivity() != null) {
            // The crop rectangle is scheduled again on each resume so the camera uses the frame's
            // current bounds.
            scheduleCropRect(getHostActivity().captureController);
        }

        // Both casts require these containers to sit directly in a ConstraintLayout.
        ConstraintLayout.LayoutParams overlayParams = (ConstraintLayout.LayoutParams) viewHolder.overlayContainer.getLayoutParams();
        ConstraintLayout.LayoutParams cameraParams = (ConstraintLayout.LayoutParams) viewHolder.cameraContainer.getLayoutParams();

        // The hinge case is checked first because such devices also count as tablets: 400dp for
        // them, 600dp for other tablets, and phones keep the layout's limits.
        if (ViewUtils.hasHingeSensor(requireContext()) && ViewUtils.isTabletScreen(requireContext())) {
            overlayParams.matchConstraintMaxWidth = ViewUtils.dpToPx(400);
            cameraParams.matchConstraintMaxWidth = ViewUtils.dpToPx(400);

        } else if (ViewUtils.isTabletScreen(requireContext())) {
            overlayParams.matchConstraintMaxWidth = ViewUtils.dpToPx(600);
            cameraParams.matchConstraintMaxWidth = ViewUtils.dpToPx(600);
        }

        viewHolder.overlayContainer.setLayoutParams(overlayParams);
        viewHolder.cameraContainer.setLayoutParams(cameraParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bag must exist before the click listeners are bound, because Next uses it.
        disposableBag = new DisposableBag();
        // Static, so the front state is visible to other fragments through BaseFragment2.
        BaseFragment2.initialUiState = SDKEnum.UIFragmentEnum.FRONT.getValue();
        applyTintColors();
        showStep(1);
        bindClickListeners();
    }

    // The name under which the scan camera hands over a captured frame
    public void onImageCaptured(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3) {
        onImagesCaptured(bitmap, bitmap2, bitmap3);
    }

    /**
     * Only the first two bitmaps are checked for null or recycled; the third is passed on
     * unchecked.
     */
    public void onImagesCaptured(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3) {
        if (ViewUtils.hasNullOrRecycled(bitmap, bitmap2)) {
            return;
        }
        if (getHostActivity().captureController != null) {
            // Scanning stops before the work is queued so no new frames arrive while this set is
            // processed.
            getHostActivity().captureController.setScanning(false);
        }
        // The runnable gets the bitmaps in the order second, third, first, unlike this method's
        // own parameter order.
        AppGlobals.globalQueue.execute(new DispatchRunnable
            (2, this, bitmap2, bitmap3, bitmap));
    }

    private void onCaptureResult(Pair<Bitmap, Bitmap> result) {
        // Clears the background subscription first, since its result has now arrived.
        disposableBag.clear();

        if (callback != null && result != null) {
            // Passed to the listener as (native result bitmap, front copy); a null pair from
            // buildResultPair sends nothing.
            callback.onCaptured(result.second, result.first);
        }
    }

    /**
     * The first argument is the raw capture or the native result bitmap, depending on the Next
     * path; the second is always the front copy.
     */
    @FunctionalInterface
    public interface OnCaptureListener {
        void onCaptured(Bitmap bitmap, Bitmap frontBitmap);
    }
}
