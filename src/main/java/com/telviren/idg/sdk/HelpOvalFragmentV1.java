package com.telviren.idg.sdk;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telviren.idg.sdk.utils.SdkConfig;

/**
 * Help screen before the oval face capture (version 1): a guide video with a pulsing oval over it
 * and a "got it" button that starts the capture.
 */
public class HelpOvalFragmentV1 extends HelpOvalBaseFragment {

    /**
     * The screen that starts the capture; Identity sets helpOvalCallback, Portrait sets listener.
     */
    @Nullable
    public HelpOvalCallback helpOvalCallback;

    @Nullable
    public View ovalView;
    @Nullable
    public ValueAnimator ovalAnimator;

    /**
     * Static entry point for the update handler. It only forwards to updateOval.
     */
    public static void onOvalAnimationUpdate(HelpOvalFragmentV1 fragment, ValueAnimator animator) {
        fragment.updateOval(animator);
    }

    private void updateOval(ValueAnimator animator) {
        // An update can arrive after onDestroyView has cleared ovalView.
        if (ovalView == null) {
            return;
        }
        // The animated value is a Float between 0.9 and 1.05, set by ofFloat in onViewCreated.
        float scale = (Float) animator.getAnimatedValue();
        ovalView.setScaleX(scale);
        ovalView.setScaleY(scale);
    }

    @Override
    protected void addOverVideo(FrameLayout videoFrame) {
        ovalView = new View(requireContext());
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setStroke(ViewUtils.dpToPx(3), SdkConfig.accentColor);
        ovalView.setBackground(oval);
        // A 200x260 dp oval, centred over the video.
        videoFrame.addView(ovalView, new FrameLayout.LayoutParams(ViewUtils.dpToPx(200), ViewUtils.dpToPx(260), Gravity.CENTER));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The oval pulses between 90% and 105% size, 1.2 s each way, reversing without end until
        // onDestroyView cancels it.
        ovalAnimator = ValueAnimator.ofFloat(0.9f, 1.05f);
        ovalAnimator.setDuration(1200L);
        ovalAnimator.setRepeatMode(ValueAnimator.REVERSE);
        ovalAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ovalAnimator.addUpdateListener(new AnimationUpdateHandler(this, 2));
        ovalAnimator.start();

        playVideo("guide_video_help_oval");
    }

    /**
     * Plays the guide video on a loop; a missing video leaves the oval guide alone on screen.
     */
    public final void playVideo(String name) {
        if (videoView == null) {
            return;
        }
        try {
            videoView.setVideoURI(guideVideo(name));
            // The video loops once it is prepared.
            videoView.setOnPreparedListener(player -> player.setLooping(true));
            // Returning true marks the error as handled, so no error dialog and no completion
            // follow. The oval stays on screen alone.
            videoView.setOnErrorListener((MediaPlayer player, int what, int extra) -> true);
            videoView.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Nullable
    @Override
    protected CaptureStarter callback() {
        // helpOvalCallback wins when both it and listener are set.
        return helpOvalCallback != null ? helpOvalCallback : listener;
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
            // This also runs on the first resume, after playVideo has already started the video.
            videoView.start();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view goes, so no further updates reach a cleared ovalView.
        if (ovalAnimator != null) {
            ovalAnimator.cancel();
            ovalAnimator = null;
        }
        ovalView = null;
        super.onDestroyView();
    }

    /**
     * The screen that starts the face capture once the user has read the guide.
     */
    public interface Callback extends CaptureStarter {
    }

    public interface HelpOvalCallback extends Callback {
    }
}
