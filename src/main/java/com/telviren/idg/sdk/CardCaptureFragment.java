/*
 * Drives a two-step capture screen: step 1 shows the camera guide and capture button, and step 2
 * previews the captured pair with repeat and next buttons. The capture button asks the host's
 * serviceHelper to capture. onCaptureResult copies the two bitmaps on AppGlobals.globalQueue and
 * switches to the preview on the UI thread. Next hands the pair straight to callback, or, when
 * SdkConfig.isPaused, first runs frontBitmap through CardWrapper.validate in the background.
 * setStep records the current step in SdkConfig, and the views must be bound in onCreateView
 * before setStep or bindListeners runs.
 */
package com.telviren.idg.sdk;

import ai.icenter.face3d.native_lib.CardConfig;
import ai.icenter.face3d.native_lib.CardWrapper;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;
import com.telviren.idg.sdk.widget.EkycToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardCaptureFragment extends BaseFragment2 {

	public LinearLayout tradeMarkLayout, tradeMarkStopLayout;
	public Cancelable detectTask;
	public CameraSwitchHost cameraSwitcher;
	public ImageButton switchCameraButton;
	public View guideLayout, focusView, cameraResultView;
	public Button repeatButton, nextButton;
	public ImageButton captureButton;
	public TextView supportText;
	public CircleImageView capturedImage;
	/**
	 * Private copies made in storeCapturedBitmaps, replaced on each capture.
	 */
	public Bitmap frontBitmap, backBitmap;
	public CardWrapper.Result cardResult;

	public CaptureCallback callback;

	public TextView guideText;

	public static final int INITIAL_STEP = 0;

	public EkycToolbar toolbar;

	public final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Clicks rejected by isDoubleClick return before any action or logging; every other
			// click, even on an unhandled id, reaches logClick.
			if (isDoubleClick()) return;

			int id = v.getId();
			if (id == R.id.btnNext) {
				// Next is disabled first so the pair cannot be sent twice; showPreview and
				// setStep(2) enable it again.
				nextButton.setEnabled(false);
				if (SdkConfig.isPaused) {
					startValidation();
				} else {
					if (callback != null)
						callback.onImagesCaptured(frontBitmap, backBitmap);
				}
			} else if (id == R.id.btnRepeat) {
				getHostActivity().serviceHelper.restartPreview();
				// Returning to step 1 hands both copies to BitmapUtils.recycleLater; the next
				// capture supplies new ones.
				BitmapUtils.recycleLater(frontBitmap, backBitmap);
				setStep(1);
			} else if (id == R.id.btnCapture) {
				if (getHostActivity() != null) {
					getHostActivity().serviceHelper.capture();
				}
			} else if (id == R.id.tvShowDialogSupport) {
				if (getHostActivity() != null) {
					if (callback != null)
						callback.onSupportRequested();
				}
			} else if (id == R.id.btnSwitchCamera) {
				if (cameraSwitcher != null)
					cameraSwitcher.switchCamera();
			}
			logClick(v);
		}
	};

	private Pair<Bitmap, Bitmap> validateCard() {
		CardConfig cardConfig = new CardConfig(false, 0);

		// The pixels must be read before frontBitmap goes to recycleLater below. The array holds
		// time, width and height ahead of the pixels.
		int[] pixelsArray = ViewUtils.bitmapToPixelArray(frontBitmap);
		cardResult = CardWrapper.validate(pixelsArray, cardConfig);
		BitmapUtils.recycleLater(frontBitmap);

		// getTk supplies SdkConfig.endpointName only when no name is set yet.
		if (StringUtils.isNullOrEmpty(SdkConfig.endpointName) && cardResult != null) {
			SdkConfig.endpointName = cardResult.getTk();
		}
		if (cardResult != null) {
			int[] resultArr = cardResult.getArray();
			Bitmap bitmap = ViewUtils.createBitmapFromPixels(resultArr);
			// The pair is (backBitmap, validated bitmap). notifyResult swaps it so callback
			// receives the validated image first, in the place where the unvalidated path passes
			// frontBitmap.
			return new Pair<>(backBitmap, bitmap);
		}
		// notifyResult ignores a null pair, so a null validation result reaches no callback.
		return null;

	}

	public void onCaptureResult(Bitmap captureBitmap1, Bitmap captureBitmap2) {
		// The pair is dropped unless both bitmaps are non-null and not recycled. Otherwise the
		// camera progress is hidden and copying moves off the calling thread.
		if (!ViewUtils.hasNullOrRecycled(captureBitmap1, captureBitmap2)) {
			if (this.getHostActivity().serviceHelper != null) {
				CameraPreviewView cameraView = this.getHostActivity().serviceHelper.cameraView;
				if (cameraView != null)
					cameraView.showProgress(false, null);
			}
			AppGlobals.globalQueue.execute(() -> storeCapturedBitmaps(captureBitmap1, captureBitmap2));
		}
	}

	public final void startValidation() {
		// An unfinished earlier validation is cancelled before a new one is subscribed.
		if (detectTask != null && !detectTask.isCancelled()) {
			detectTask.cancel();
		}
		// validateCard runs on IoScheduler.io(), and its pair is delivered to notifyResult on
		// SchedulerHolder's scheduler. Errors go to ErrorConsumers.EmptyConsumer.INSTANCE and
		// never reach callback.
		detectTask = Observable2.fromCallable(() -> validateCard())
				.subscribeOn(IoScheduler.io())
				.observeOn(SchedulerHolder.getScheduler())
				.subscribe(pair -> notifyResult(pair), ErrorConsumers.EmptyConsumer.INSTANCE);
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.ekyc_fragment_portrait_basic, parent, false);

		BaseFragment2.initialUiState = SDKEnum.UIFragmentEnum.PORTRAIT.getValue();

		rootView.findViewById(R.id.border_view).setBackgroundTintList(ColorStateList.valueOf(SdkConfig.progressAccentColor));

		toolbar = rootView.findViewById(R.id.toolbar);
		guideText = rootView.findViewById(R.id.tvGuideBottom);
		captureButton = rootView.findViewById(R.id.btnCapture);
		captureButton.bringToFront();
		captureButton.setBackgroundTintList(ColorStateList.valueOf(SdkConfig.progressColor));

		switchCameraButton = rootView.findViewById(R.id.btnSwitchCamera);
		switchCameraButton.setImageTintList(ColorStateList.valueOf(SdkConfig.progressColor));
		// The camera switch button is shown only in debug mode.
		switchCameraButton.setVisibility(SdkConfig.isDebugMode ? View.VISIBLE : View.GONE);

		tradeMarkLayout = rootView.findViewById(R.id.llTradeMark);
		guideLayout = rootView.findViewById(R.id.guideLayout);
		focusView = rootView.findViewById(R.id.focus_view);
		cameraResultView = rootView.findViewById(R.id.viewCameraResult);
		repeatButton = rootView.findViewById(R.id.btnRepeat);
		capturedImage = rootView.findViewById(R.id.imgCapturedCircle);
		capturedImage.setBorderColor(SdkConfig.progressAccentColor);
		nextButton = rootView.findViewById(R.id.btnNext);
		tradeMarkStopLayout = rootView.findViewById(R.id.llTradeMarkStop);
		supportText = rootView.findViewById(R.id.tvShowDialogSupport);

		if (!getResources().getBoolean(R.bool.usedLogoEKYC)) {
			tradeMarkLayout.setVisibility(View.INVISIBLE);
			tradeMarkStopLayout.setVisibility(View.INVISIBLE);
		} else {
			tradeMarkLayout.setVisibility(View.VISIBLE);
			tradeMarkStopLayout.setVisibility(View.VISIBLE);
			// Logo frames are sized from integer dp resources. The asset named by
			// SdkConfig.accountNumber becomes their background on the UI thread, but only when
			// that value is set.
			tradeMarkLayout.getLayoutParams().width = ViewUtils.dpToPx(this.requireContext().getResources().getInteger(R.integer.widthLogoBrandEKYC));
			tradeMarkLayout.getLayoutParams().height = ViewUtils.dpToPx(this.requireContext().getResources().getInteger(R.integer.heightLogoBranchEKYC));
			tradeMarkStopLayout.getLayoutParams().width = ViewUtils.dpToPx(this.requireContext().getResources().getInteger(R.integer.widthLogoBrandEKYC));
			tradeMarkStopLayout.getLayoutParams().height = ViewUtils.dpToPx(this.requireContext().getResources().getInteger(R.integer.heightLogoBranchEKYC));

			if (!StringUtils.isNullOrEmpty(SdkConfig.accountNumber)) {
				ViewUtils.setBackgroundFromAssetOnUiThread(tradeMarkLayout, getActivity(), SdkConfig.accountNumber);
				ViewUtils.setBackgroundFromAssetOnUiThread(tradeMarkStopLayout, getActivity(), SdkConfig.accountNumber);
			}
		}
		// setStep and bindListeners dereference the views found above, so they must stay after the
		// lookups.
		setStep(1);
		bindListeners();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Pending validation is cancelled before teardown and before the view references are
		// cleared.
		if (detectTask != null && !detectTask.isCancelled())
			detectTask.cancel();
		super.onDestroyView();
		tradeMarkLayout = null;
		tradeMarkStopLayout = null;
		nextButton = null;
		switchCameraButton = null;
		guideLayout = null;
		repeatButton = null;
		captureButton = null;
		toolbar = null;
	}

	private void storeCapturedBitmaps(Bitmap captureBitmap1, Bitmap captureBitmap2) {
		// The copies are ARGB_8888 and immutable, so the originals can go to recycleLater once
		// copying is done.
		frontBitmap = captureBitmap1.copy(Bitmap.Config.ARGB_8888, false);
		backBitmap = captureBitmap2.copy(Bitmap.Config.ARGB_8888, false);
		// showPreview touches views, so it is posted to the UI thread. Without an activity the
		// copies are stored but no preview appears.
		if (getActivity() != null)
			getActivity().runOnUiThread(() -> showPreview());
		BitmapUtils.recycleLater(captureBitmap1, captureBitmap2);
	}

	private void notifyResult(Pair pair) {
		if (callback != null) {
			if (pair != null)
				callback.onImagesCaptured((Bitmap) pair.second, (Bitmap) pair.first);
		}
	}

	private void onBackClicked(View view) {
		if (getActivity() != null) {
			// Back is forwarded only when the host is a BaseEkycActivity.
			if (getActivity() instanceof BaseEkycActivity) {
				getActivity().onBackPressed();
			}
		}
	}

	private void showPreview() {
		nextButton.setEnabled(true);
		setStep(2);
		// The circular preview shows backBitmap, the second captured image.
		capturedImage.setImageBitmap(backBitmap);
	}

	/**
	 * Static bridges let outside callers reach the private showPreview and notifyResult.
	 */
	public static void callShowPreview(CardCaptureFragment fragment) {
		fragment.showPreview();
	}

	public static void callNotifyResult(CardCaptureFragment fragment, Pair pair) {
		fragment.notifyResult(pair);
	}


	/**
	 * Only steps 1 and 2 are handled; any other value changes nothing.
	 */
	public final void setStep(int step) {
		switch (step) {
			case 1:
				SdkConfig.currentStepId = SDKEnum.StepIdEnum.PORTRAIT_BASIC_SCREEN.getValue();
				SdkConfig.lastStep = SDKEnum.LastStepEnum.Capture_Face_Basic.getValue();
				nextButton.setEnabled(false);
				guideText.setText(Html.fromHtml(getString(R.string.ekyc_portrait_guide_bottom_manual), Html.FROM_HTML_MODE_COMPACT));
				toolbar.setText(Html.fromHtml(getString(R.string.ekyc_face_authen), Html.FROM_HTML_MODE_COMPACT));
				supportText.setText(Html.fromHtml(getString(R.string.ekyc_support), Html.FROM_HTML_MODE_COMPACT));
				supportText.setVisibility(SdkConfig.isAutoCapture ? View.VISIBLE : View.GONE);
				toolbar.setVisibility(View.VISIBLE);
				guideLayout.setVisibility(View.VISIBLE);
				captureButton.setVisibility(View.VISIBLE);
				cameraResultView.setVisibility(View.GONE);
				captureButton.setVisibility(View.VISIBLE);
				applyScreenBrightness();
				break;
			case 2:
				SdkConfig.currentStepId = SDKEnum.StepIdEnum.PREVIEW_PORTRAIT_BASIC_SCREEN.getValue();
				SdkConfig.lastStep = SDKEnum.LastStepEnum.Preview_Face_Basic.getValue();
				nextButton.setEnabled(true);
				restoreScreenBrightness();
				guideText.setText((CharSequence) "");
				captureButton.setVisibility(View.GONE);
				toolbar.setVisibility(View.GONE);
				supportText.setVisibility(View.GONE);
				capturedImage.setVisibility(View.VISIBLE);
				cameraResultView.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	private void setFocusRect(ServiceHelper helper) {
		helper.cropRect = new Rect(focusView.getLeft(), focusView.getTop(), focusView.getRight(), focusView.getBottom());

	}

	public final void postFocusRect(ServiceHelper helper) {
		// Posting defers reading the bounds until focusView has been laid out; before the first
		// layout pass they are all zero.
		focusView.post(() -> setFocusRect(helper));
	}

	@SuppressLint("ClickableViewAccessibility")
	public final void bindListeners() {
		captureButton.setOnClickListener(clickListener);
		supportText.setOnClickListener(clickListener);
		toolbar.setOnClickListener(view -> onBackClicked(view));
		switchCameraButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		repeatButton.setOnClickListener(clickListener);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (getHostActivity() != null) {
			postFocusRect(getHostActivity().serviceHelper);
		}

		ConstraintLayout.LayoutParams clParamsFocus = ((ConstraintLayout.LayoutParams) focusView.getLayoutParams());
		ConstraintLayout.LayoutParams clParamsCapturedImg = ((ConstraintLayout.LayoutParams) capturedImage.getLayoutParams());

		// Width caps for focus view and captured image are 450/400 dp on hinge-equipped tablets,
		// 500/450 dp on other tablets and 350/300 dp on phones. At density 2.0 a phone gets 700
		// and 600 px.
		if (ViewUtils.hasHingeSensor(this.requireContext()) && ViewUtils.isTabletScreen(this.requireContext())) {
			clParamsFocus.matchConstraintMaxWidth = ViewUtils.dpToPx(450);
			clParamsCapturedImg.matchConstraintMaxWidth = ViewUtils.dpToPx(400);
		} else {
			if (ViewUtils.isTabletScreen(this.requireContext())) {
				clParamsFocus.matchConstraintMaxWidth = ViewUtils.dpToPx(500);
				clParamsCapturedImg.matchConstraintMaxWidth = ViewUtils.dpToPx(450);
			} else {
				clParamsFocus.matchConstraintMaxWidth = ViewUtils.dpToPx(350);
				clParamsCapturedImg.matchConstraintMaxWidth = ViewUtils.dpToPx(300);
			}
		}


		focusView.setLayoutParams(clParamsFocus);
		capturedImage.setLayoutParams(clParamsCapturedImg);
	}

	/**
	 * onImagesCaptured receives frontBitmap and backBitmap directly, or the validated image and
	 * backBitmap after validation.
	 */
	public interface CaptureCallback {
		void onImagesCaptured(Bitmap captureBitmap1, Bitmap captureBitmap2);

		void onSupportRequested();
	}
}
