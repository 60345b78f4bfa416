package com.telviren.idg.sdk;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;
import com.telviren.idg.sdk.widget.EkycPrimaryButton;
import com.telviren.idg.sdk.widget.EkycToolbar;

/**
 * Help screen before the oval face capture (version 1): a guide video with a pulsing oval over it
 * and a "got it" button that starts the capture.
 */
public class HelpOvalFragmentV1 extends BaseFragment2 {

    /**
     * The screen that starts the capture; Identity sets helpOvalCallback, Portrait sets listener.
     */
    @Nullable
    public HelpOvalCallback helpOvalCallback;
    @Nullable
    public Callback listener;

    @Nullable
    public VideoView videoView;
    @Nullable
    public View ovalView;
    @Nullable
    public ValueAnimator ovalAnimator;

    public static void onOvalAnimationUpdate(HelpOvalFragmentV1 fragment, ValueAnimator animator) {
        fragment.updateOval(animator);
    }

    private void updateOval(ValueAnimator animator) {
        if (ovalView == null) {
            return;
        }
        float scale = (Float) animator.getAnimatedValue();
        ovalView.setScaleX(scale);
        ovalView.setScaleY(scale);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        EkycToolbar toolbar = new EkycToolbar(requireContext());
        toolbar.setText(getString(R.string.ekyc_face_authen));
        toolbar.setOnClickListener(view -> requireActivity().onBackPressed());
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout videoFrame = new FrameLayout(requireContext());
        videoView = new VideoView(requireContext());
        videoFrame.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ovalView = new View(requireContext());
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setStroke(ViewUtils.dpToPx(3), SdkConfig.accentColor);
        ovalView.setBackground(oval);
        videoFrame.addView(ovalView, new FrameLayout.LayoutParams(ViewUtils.dpToPx(200), ViewUtils.dpToPx(260), Gravity.CENTER));
        root.addView(videoFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        EkycPrimaryButton understandButton = new EkycPrimaryButton(requireContext());
        understandButton.setId(R.id.btnUnderstand);
        understandButton.setText(getString(R.string.ekyc_got_it));
        understandButton.setOnClickListener(this::onUnderstandClicked);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = ViewUtils.dpToPx(16);
        buttonParams.setMargins(margin, margin, margin, margin);
        root.addView(understandButton, buttonParams);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SdkConfig.currentStepId = SDKEnum.StepIdEnum.HELP_OVAL.getValue();
        SdkConfig.lastStep = SDKEnum.LastStepEnum.Help_Oval.getValue();
        SdkConfig.isOvalChecked = true;

        ovalAnimator = ValueAnimator.ofFloat(0.9f, 1.05f);
        ovalAnimator.setDuration(1200L);
        ovalAnimator.setRepeatMode(ValueAnimator.REVERSE);
        ovalAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ovalAnimator.addUpdateListener(new AnimationUpdateHandler(this, 2));
        ovalAnimator.start();

        playVideo(isEnglish() ? "guide_video_help_oval_en" : "guide_video_help_oval");
    }

    public static boolean isEnglish() {
        return !StringUtils.isEmpty(SdkConfig.language) && SdkConfig.language.equals(SDKEnum.LanguageEnum.ENGLISH.getValue());
    }

    /**
     * Plays res/raw/name on a loop; a missing video leaves the oval guide alone on screen.
     */
    public final void playVideo(String name) {
        if (videoView == null) {
            return;
        }
        try {
            String uri = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + requireContext().getPackageName() + "/raw/" + name;
            videoView.setVideoURI(Uri.parse(uri));
            videoView.setOnPreparedListener(player -> player.setLooping(true));
            videoView.setOnErrorListener((MediaPlayer player, int what, int extra) -> true);
            videoView.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onUnderstandClicked(View view) {
        if (isDoubleClick()) {
            return;
        }
        logClick(view);
        Callback callback = helpOvalCallback != null ? helpOvalCallback : listener;
        if (callback != null) {
            callback.onRestartCapture();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public void onDestroyView() {
        if (ovalAnimator != null) {
            ovalAnimator.cancel();
            ovalAnimator = null;
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        videoView = null;
        ovalView = null;
        super.onDestroyView();
    }

    /**
     * The screen that starts the face capture once the user has read the guide.
     */
    public interface Callback {
        void onRestartCapture();
    }

    public interface HelpOvalCallback extends Callback {
    }
}
