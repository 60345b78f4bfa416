package com.telviren.idg.sdk;

import android.content.ContentResolver;
import android.graphics.Color;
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
 * What the two help screens before the oval face capture share: the toolbar, the guide video's
 * frame, the "got it" button that starts the capture, and the guide videos from res/raw.
 */
public abstract class HelpOvalBaseFragment extends BaseFragment2 {

    /**
     * Set by the host screen. While null, the "got it" button does nothing.
     */
    @Nullable
    public CaptureStarter listener;

    @Nullable
    public VideoView videoView;
    @Nullable
    public EkycPrimaryButton understandButton;

    /**
     * Adds what this version shows over the video (the frame holds the video already).
     */
    protected void addOverVideo(FrameLayout videoFrame) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is built in code: toolbar, then the video frame filling the leftover height,
        // then the button.
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        EkycToolbar toolbar = new EkycToolbar(requireContext());
        toolbar.setText(getString(R.string.ekyc_face_authen));
        // Tapping the toolbar acts like the system back key.
        toolbar.setOnClickListener(view -> requireActivity().onBackPressed());
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout videoFrame = new FrameLayout(requireContext());
        videoView = new VideoView(requireContext());
        videoFrame.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Called after the video is added, so anything added here draws above it.
        addOverVideo(videoFrame);
        // A height of 0 with weight 1 makes the frame take all the space between the toolbar and
        // the button.
        root.addView(videoFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        understandButton = new EkycPrimaryButton(requireContext());
        // Given the btnUnderstand id so code that looks the button up by id still finds it.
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
        // These SdkConfig fields are set every time the view is created, including after a view is
        // recreated.
        SdkConfig.currentStepId = SDKEnum.StepIdEnum.HELP_OVAL.getValue();
        SdkConfig.lastStep = SDKEnum.LastStepEnum.Help_Oval.getValue();
        SdkConfig.isOvalChecked = true;
    }

    public static boolean isEnglish() {
        // Any language other than the English value, including an empty one, gets the default
        // videos.
        return !StringUtils.isEmpty(SdkConfig.language) && SdkConfig.language.equals(SDKEnum.LanguageEnum.ENGLISH.getValue());
    }

    /**
     * The guide video res/raw/name, in the English version when the SDK's language is English.
     */
    protected final Uri guideVideo(String name) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + requireContext().getPackageName() + "/raw/"
                + name + (isEnglish() ? "_en" : ""));
    }

    /**
     * The screen that starts the capture once the user has seen the guide.
     */
    @Nullable
    protected CaptureStarter callback() {
        return listener;
    }

    private void onUnderstandClicked(View view) {
        // A double tap is dropped so the capture does not start twice.
        if (isDoubleClick()) {
            return;
        }
        logClick(view);
        CaptureStarter callback = callback();
        if (callback != null) {
            callback.onRestartCapture();
        }
    }

    @Override
    public void onDestroyView() {
        // Playback is stopped before the view goes, and the fields are cleared because the
        // fragment can outlive its view.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        videoView = null;
        understandButton = null;
        super.onDestroyView();
    }

    /**
     * The screen that starts the face capture once the user has seen the guide.
     */
    public interface CaptureStarter {
        void onRestartCapture();
    }
}
