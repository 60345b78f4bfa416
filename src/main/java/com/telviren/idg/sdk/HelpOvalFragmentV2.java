package com.telviren.idg.sdk;

import android.content.ContentResolver;
import android.graphics.Color;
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
 * Help screen before the oval face capture (version 2): two guide videos played one after the
 * other (far face, then near face), and a "got it" button that starts the capture.
 */
public class HelpOvalFragmentV2 extends BaseFragment2 {

    @Nullable
    public Callback listener;

    @Nullable
    public VideoView videoView;
    @Nullable
    public EkycPrimaryButton understandButton;

    public static void onFirstVideoPrepared(HelpOvalFragmentV2 fragment, MediaPlayer player) {
        player.setLooping(false);
        player.start();
    }

    public static void onSecondVideoPrepared(HelpOvalFragmentV2 fragment, MediaPlayer player) {
        player.setLooping(false);
        player.start();
    }

    /**
     * The first video has ended: the second one follows.
     */
    public static void onPlaybackCompleted(HelpOvalFragmentV2 fragment, MediaPlayer player) {
        fragment.playVideo(HelpOvalFragmentV1.isEnglish() ? "guide_video_help_oval_near_en" : "guide_video_help_oval_near", 1);
    }

    /**
     * The second video has ended (or could not be played): the button stays usable.
     */
    public static void onPlaybackFinished(HelpOvalFragmentV2 fragment, MediaPlayer player) {
        if (fragment.understandButton != null) {
            fragment.understandButton.setEnabled(true);
        }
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
        root.addView(videoFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        understandButton = new EkycPrimaryButton(requireContext());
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
        playVideo(HelpOvalFragmentV1.isEnglish() ? "guide_video_help_oval_far_en" : "guide_video_help_oval_far", 0);
    }

    /**
     * Plays res/raw/name; index 0 is the first video, 1 the second. A video that can't be played
     * counts as played, so the user is never held on this screen.
     */
    public final void playVideo(String name, int index) {
        if (videoView == null) {
            return;
        }
        try {
            String uri = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + requireContext().getPackageName() + "/raw/" + name;
            videoView.setOnPreparedListener(new PlayerPreparedListener(this, index));
            videoView.setOnCompletionListener(new MediaCompletionListener(this, index));
            videoView.setOnErrorListener((MediaPlayer player, int what, int extra) -> {
                onPlaybackFinished(this, player);
                return true;
            });
            videoView.setVideoURI(Uri.parse(uri));
        } catch (Exception ex) {
            ex.printStackTrace();
            onPlaybackFinished(this, null);
        }
    }

    private void onUnderstandClicked(View view) {
        if (isDoubleClick()) {
            return;
        }
        logClick(view);
        if (listener != null) {
            listener.onRestartCapture();
        }
    }

    @Override
    public void onDestroyView() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        videoView = null;
        understandButton = null;
        super.onDestroyView();
    }

    /**
     * The screen that starts the face capture once the user has watched the guide.
     */
    public interface Callback {
        void onRestartCapture();
    }

    public interface HelpOvalListener extends Callback {
    }
}
