package com.telviren.idg.sdk;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.telviren.idg.sdk.utils.SdkConfig;
import com.telviren.idg.sdk.widget.EkycPrimaryButton;
import com.telviren.idg.sdk.widget.EkycSecondaryButton;
import com.telviren.idg.sdk.widget.EkycToolbar;

/**
 * Holds the views of the guide and capture screen. The constructor looks them up, applies the
 * configured colors and sets which extras are visible.
 */
public class GuideLayoutHolder {
    public final Context context;
    public final View guideLayout;
    public final View scannerView;
    public final View scannerWrapper;
    public final View previewFrame;
    public final View previewView;
    public final View dividerView;
    public final TextView descriptionText;
    public final LinearLayout tradeMarkLayout;
    public final ImageButton captureButton;
    public final TextView guideBottomText;
    public final ImageButton switchCameraButton;
    public final EkycToolbar toolbar;
    public final TextView guildImageText;
    public final RelativeLayout cameraResultLayout;
    public final TextView topResultText;
    public final ImageView capturedImage;
    public final EkycSecondaryButton repeatButton;
    public final EkycPrimaryButton nextButton;
    public final LinearLayout tradeMarkStopLayout;
    public final View infoGuideView;
    public final TextView supportDialogText;
    public final ImageView overlayTopLeft;
    public final ImageView overlayTopRight;
    public final ImageView overlayBottomLeft;
    public final ImageView overlayBottomRight;
    public final FrameLayout feedbackLayout;
    public final TextView feedbackText;
    public final LottieAnimationView feedbackAnimation;
    public final LottieAnimationView documentResultAnimation;

    /**
     * contentView must contain every id looked up here. Views that are tinted or configured right
     * after lookup fail at once if their id is absent.
     */
    public GuideLayoutHolder(Context context, View contentView) {
        this.context = context;
        infoGuideView = contentView.findViewById(R.id.llInfoGuide);
        contentView.findViewById(R.id.result_container);
        guildImageText = contentView.findViewById(R.id.tvGuildImage);
        guideLayout = contentView.findViewById(R.id.guideLayout);
        toolbar = contentView.findViewById(R.id.toolbar);
        guideBottomText = contentView.findViewById(R.id.tvGuideBottom);
        captureButton = contentView.findViewById(R.id.btnCapture);
        // The capture button takes the progress color, while the preview and the result animation
        // take the subtitle color.
        ColorStateList colorStateList = ColorStateList.valueOf(SdkConfig.progressColor);
        captureButton.setBackgroundTintList(colorStateList);
        switchCameraButton = contentView.findViewById(R.id.btnSwitchCamera);
        tradeMarkLayout = contentView.findViewById(R.id.llTradeMark);
        previewView = contentView.findViewById(R.id.preview);
        colorStateList = ColorStateList.valueOf(SdkConfig.subtitleColor);
        previewView.setBackgroundTintList(colorStateList);
        descriptionText = contentView.findViewById(R.id.tv_description);
        dividerView = contentView.findViewById(R.id.divider);
        documentResultAnimation = contentView.findViewById(R.id.animationDocumentResult);
        // Raised above its siblings so the result animation is not hidden by the preview or the
        // overlays.
        documentResultAnimation.bringToFront();
        // The "**" key path matches every layer of the animation, so the color filter reaches the
        // whole composition.
        documentResultAnimation.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new ApiCallbackAdapter(23));
        scannerView = contentView.findViewById(R.id.scanner);
        scannerWrapper = contentView.findViewById(R.id.scanner_wrapper);
        previewFrame = contentView.findViewById(R.id.preview_frame);
        cameraResultLayout = contentView.findViewById(R.id.viewCameraResult);
        topResultText = contentView.findViewById(R.id.tvTopResult);
        // The top result text starts hidden and is shown only once a result exists.
        topResultText.setVisibility(View.GONE);
        repeatButton = contentView.findViewById(R.id.btnRepeat);
        capturedImage = contentView.findViewById(R.id.imgCaptured);
        nextButton = contentView.findViewById(R.id.btnNext);
        tradeMarkStopLayout = contentView.findViewById(R.id.llTradeMarkStop);
        overlayTopLeft = contentView.findViewById(R.id.overlay_top_left);
        overlayTopRight = contentView.findViewById(R.id.overlay_top_right);
        overlayBottomLeft = contentView.findViewById(R.id.overlay_bottom_left);
        overlayBottomRight = contentView.findViewById(R.id.overlay_bottom_right);
        feedbackLayout = contentView.findViewById(R.id.rlFeedback);
        feedbackText = contentView.findViewById(R.id.txtFeedback);
        // Raised so the feedback text draws above the feedback animation in the same layout.
        feedbackText.bringToFront();
        feedbackAnimation = contentView.findViewById(R.id.animationFeedback);
        supportDialogText = contentView.findViewById(R.id.tvShowDialogSupport);
        // The support string is parsed as HTML with flags 0, so its markup shows as formatted
        // text.
        supportDialogText.setText(HtmlCompat.fromHtml(context.getResources().getString(R.string.ekyc_support), 0));
        // The support link is shown only in auto-capture mode.
        boolean showSupport = SdkConfig.isAutoCapture;
        supportDialogText.setVisibility(showSupport ? View.VISIBLE : View.GONE);
        applyLogoLayout();
    }

    // Tints every layer of the result animation with the configured color.
    public static ColorFilter createTintFilter(LottieFrameInfo info) {
        return new PorterDuffColorFilter(SdkConfig.subtitleColor, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Shows or hides both trademark layouts from the usedLogoEKYC resource. When shown, both get
     * the same dp size and an optional asset background.
     */
    public final void applyLogoLayout() {
        boolean useLogo = context.getResources().getBoolean(R.bool.usedLogoEKYC);
        if (!useLogo) {
            // INVISIBLE rather than GONE keeps the space the logo would use, so the layout around
            // it does not shift.
            tradeMarkLayout.setVisibility(View.INVISIBLE);
            tradeMarkStopLayout.setVisibility(View.INVISIBLE);
        } else {
            String logoAsset;
            tradeMarkLayout.setVisibility(View.VISIBLE);
            tradeMarkStopLayout.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = tradeMarkLayout.getLayoutParams();
            // Sizes are in dp and converted to pixels. For example, 100 dp becomes 300 px at
            // density 3.0.
            int sizeDp = context.getResources().getInteger(R.integer.widthLogoBrandEKYC);
            params.width = ViewUtils.dpToPx(sizeDp);
            params = tradeMarkLayout.getLayoutParams();
            sizeDp = context.getResources().getInteger(R.integer.heightLogoBranchEKYC);
            params.height = ViewUtils.dpToPx(sizeDp);
            params = tradeMarkStopLayout.getLayoutParams();
            sizeDp = context.getResources().getInteger(R.integer.widthLogoBrandEKYC);
            params.width = ViewUtils.dpToPx(sizeDp);
            params = tradeMarkStopLayout.getLayoutParams();
            sizeDp = context.getResources().getInteger(R.integer.heightLogoBranchEKYC);
            params.height = ViewUtils.dpToPx(sizeDp);
            logoAsset = SdkConfig.accountNumber;
            boolean assetMissing = StringUtils.isEmpty(logoAsset);
            // With an empty SdkConfig.accountNumber, both layouts keep their default background.
            if (!assetMissing) {
                logoAsset = SdkConfig.accountNumber;
                ViewUtils.setBackgroundFromAssetOnUiThread(tradeMarkLayout, context, logoAsset);
                logoAsset = SdkConfig.accountNumber;
                ViewUtils.setBackgroundFromAssetOnUiThread(tradeMarkStopLayout, context, logoAsset);
            }
        }
    }
}
