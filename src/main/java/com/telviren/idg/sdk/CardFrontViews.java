package com.telviren.idg.sdk;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Holds the views of the front card capture screen (R.layout.ekyc_fragment_front), which uses the
 * same ids as the rear screen (see GuideLayoutHolder). The constructor looks them up and applies the
 * configured colors.
 */
public class CardFrontViews {
    public final Context context;
    public final EkycToolbar toolbar;
    public final View captureLayout;
    public final TextView tvTitle;
    public final TextView tvGuide;
    public final ImageButton btnCapture;
    public final TextView tvSupport;
    public final View overlayContainer;
    public final View cardFrame;
    public final ImageView ivCornerTopLeft;
    public final ImageView ivCornerTopRight;
    public final ImageView ivCornerBottomLeft;
    public final ImageView ivCornerBottomRight;
    public final View statusLayout;
    public final TextView tvStatus;
    public final LottieAnimationView scanAnimation;
    public final View previewLayout;
    public final View cameraContainer;
    public final View resultBackground;
    public final TextView tvPreviewTitle;
    public final ImageView ivPreview;
    public final LottieAnimationView resultAnimation;
    public final TextView tvError;
    public final View nextLayout;
    public final View successLayout;
    public final TextView guideNext;
    public final TextView guideRepeat;
    public final EkycPrimaryButton btnNext;
    public final EkycSecondaryButton btnRepeat;

    /**
     * contentView must contain every id looked up here.
     */
    public CardFrontViews(Context context, View contentView) {
        this.context = context;
        // A missing id leaves its field null. For the views the constructor calls into (capture
        // button, support text, status text, result background, preview title, result animation)
        // that means a NullPointerException here.
        toolbar = contentView.findViewById(R.id.toolbar);
        captureLayout = contentView.findViewById(R.id.guideLayout);
        tvTitle = contentView.findViewById(R.id.tvGuildImage);
        tvGuide = contentView.findViewById(R.id.tvGuideBottom);
        btnCapture = contentView.findViewById(R.id.btnCapture);
        // The capture button takes the progress color, the preview and the result animation the
        // subtitle color.
        btnCapture.setBackgroundTintList(ColorStateList.valueOf(SdkConfig.progressColor));
        tvSupport = contentView.findViewById(R.id.tvShowDialogSupport);
        // Parsed in legacy HTML mode, so markup in the string resource shows as styled text.
        tvSupport.setText(HtmlCompat.fromHtml(context.getResources().getString(R.string.ekyc_support), HtmlCompat.FROM_HTML_MODE_LEGACY));
        overlayContainer = contentView.findViewById(R.id.scanner_wrapper);
        cardFrame = contentView.findViewById(R.id.scanner);
        ivCornerTopLeft = contentView.findViewById(R.id.overlay_top_left);
        ivCornerTopRight = contentView.findViewById(R.id.overlay_top_right);
        ivCornerBottomLeft = contentView.findViewById(R.id.overlay_bottom_left);
        ivCornerBottomRight = contentView.findViewById(R.id.overlay_bottom_right);
        statusLayout = contentView.findViewById(R.id.rlFeedback);
        tvStatus = contentView.findViewById(R.id.txtFeedback);
        // Raised so the status text draws above the scan animation in the same layout.
        tvStatus.bringToFront();
        scanAnimation = contentView.findViewById(R.id.animationFeedback);
        previewLayout = contentView.findViewById(R.id.viewCameraResult);
        cameraContainer = contentView.findViewById(R.id.preview_frame);
        resultBackground = contentView.findViewById(R.id.preview);
        // The result background uses the same subtitle color as the result animation's filter.
        resultBackground.setBackgroundTintList(ColorStateList.valueOf(SdkConfig.subtitleColor));
        tvPreviewTitle = contentView.findViewById(R.id.tvTopResult);
        // The preview title starts hidden and is shown only once a capture exists.
        tvPreviewTitle.setVisibility(View.GONE);
        ivPreview = contentView.findViewById(R.id.imgCaptured);
        resultAnimation = contentView.findViewById(R.id.animationDocumentResult);
        // Raised above its siblings so the animation draws over the captured preview image.
        resultAnimation.bringToFront();
        // The "**" key path matches every layer of the animation, so the color filter callback
        // reaches all of them.
        resultAnimation.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new ApiCallbackAdapter(10));
        tvError = contentView.findViewById(R.id.tv_description);
        nextLayout = contentView.findViewById(R.id.divider);
        successLayout = contentView.findViewById(R.id.llInfoGuide);
        guideNext = contentView.findViewById(R.id.tvGuideNext);
        guideRepeat = contentView.findViewById(R.id.tvGuideRepeat);
        btnNext = contentView.findViewById(R.id.btnNext);
        btnRepeat = contentView.findViewById(R.id.btnRepeat);
    }

    // Tints every layer of the result animation with the configured color.
    public static ColorFilter createColorFilter(LottieFrameInfo info) {
        // The frame info is ignored, so every frame gets the same filter. SRC_ATOP keeps each
        // layer's alpha and replaces its color with the subtitle color, read on each call.
        return new PorterDuffColorFilter(SdkConfig.subtitleColor, PorterDuff.Mode.SRC_ATOP);
    }
}
