/*
 * Shows the capture guide for the current document type and plays a guide video, then tells an
 * OnUnderstandListener when the user confirms. onViewCreated builds the binding, records this step
 * in SdkConfig, chooses the guide layout and button text from SdkConfig.documentType, wires the
 * buttons and starts playVideo. onPause and onResume suspend and resume the video through the
 * binding, and onDestroyView clears it. The static call and handle methods let separate listener
 * classes reach the private handlers.
 */
package com.telviren.idg.sdk;

import android.content.ContentResolver;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;
import com.telviren.idg.sdk.widget.EkycBasicGuideDrawable;

/**
 * Giao diện hướng dẫn người dùng chụp ảnh giấy tờ
 */
public class HelpCardFragment extends BaseFragment2 {

    /**
     * This is custom text for the confirm button, and -1 means use the default. It is read only
     * for ID and military cards, and for chip cards while SdkConfig.isCancelled is true.
     */
    @StringRes
    public int titleResId = -1;

    public HelpCardBinding binding;

    /**
     * Callback lắng nghe sự kiện xem xong hướng dẫn
     */
    @Nullable
    public OnUnderstandListener listener;

    /**
     * The arguments bundle is empty; setup comes from SdkConfig and from public fields such as
     * titleResId and listener that are set after creation.
     */
    @NonNull
    public static HelpCardFragment newInstance() {
        Bundle args = new Bundle();

        HelpCardFragment fragment = new HelpCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These are static bridges to the private handlers. handleBackClick duplicates
     * callOnBackClicked, and handleUnderstandClick duplicates callOnUnderstandClicked.
     */
    public static void callOnVideoCompleted(HelpCardFragment fragment, MediaPlayer player) {
        fragment.onVideoCompleted(player);
    }

    public static void callOnUnderstandClicked(HelpCardFragment fragment, View view) {
        fragment.onUnderstandClicked(view);
    }

    public static void callOnBackClicked(HelpCardFragment fragment, View view) {
        fragment.onBackClicked(view);
    }

    public static void handleBackClick(HelpCardFragment fragment, View view) {
        fragment.onBackClicked(view);
    }

    public static void handleUnderstandClick(HelpCardFragment fragment, View view) {
        fragment.onUnderstandClicked(view);
    }

    /**
     * When routed here, the end of the video notifies the listener the same way a confirm tap
     * does, and nothing happens if no listener is set.
     */
    private void onVideoCompleted(MediaPlayer player) {
        if (listener != null) {
            listener.onUnderstood();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // This only inflates the view; the binding is built later in onViewCreated from the
        // returned view.
        return inflater.inflate(R.layout.ekyc_fragment_help_card, container, false);
    }

    @Override
    public void onDestroyView() {
        // Drops the binding's view references once the view is gone; onViewCreated builds a new
        // binding for the next view.
        binding = null;
        super.onDestroyView();
    }

    // region onResume & onPause
    @Override
    public void onPause() {
        super.onPause();
        // Suspending here and resuming in onResume keep video playback tied to the fragment being
        // in the foreground.
        if (binding.videoView != null) {
            binding.videoView.suspend();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.videoView != null) {
            binding.videoView.resume();
        }
    }
    // endregion

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The binding must exist before any view access below and before the lifecycle callbacks
        // that use it.
        binding = new HelpCardBinding(requireContext(), view);

        // Writes this screen into shared SdkConfig as both the current step and the last step.
        SdkConfig.currentStepId = SDKEnum.StepIdEnum.HELP_CARD.getValue();
        SdkConfig.lastStep = SDKEnum.LastStepEnum.Help_Document.getValue();

        // The confirm button uses understandClickListener, while the back and guide buttons use
        // ItemClickListener with indexes 0 and 1 on this fragment.
        binding.understandButton.setOnClickListener(understandClickListener);
        binding.backButton.setOnClickListener(new ItemClickListener(this, 0));

        // Only the stub layout is chosen here; the stub is inflated once after the branch, so
        // setLayoutResource must come first. For chip cards, isCancelled set to true uses
        // titleResId or the QR-scan label, and false always uses the capture-front label.
        if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD.getValue() || SdkConfig.documentType == SDKEnum.DocumentTypeEnum.MILITARY_CARD.getValue()) {
            binding.guideStub.setLayoutResource(R.layout.ekyc_guide_cmt);
            binding.understandButton.setText(getResources().getString(titleResId == -1 ? R.string.ekyc_capture_front_card : titleResId));
        } else if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue()) {
            binding.guideStub.setLayoutResource(R.layout.ekyc_guide_cmt_chip);
            if (SdkConfig.isCancelled) {
                binding.understandButton.setText(getResources().getString(titleResId == -1 ? R.string.ekyc_btn_qr_code_scan : titleResId));
            } else {
                binding.understandButton.setText(getResources().getString(R.string.ekyc_capture_front_card));
            }
        } else if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.PASSPORT.getValue()) {
            binding.guideStub.setLayoutResource(R.layout.ekyc_guide_passport);
            binding.understandButton.setText(getResources().getString(R.string.ekyc_got_it));
        } else if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.DRIVER_LICENSE.getValue()) {
            binding.guideStub.setLayoutResource(R.layout.ekyc_guide_car_card);
            binding.understandButton.setText(getResources().getString(R.string.ekyc_got_it));
        }

        // inflate returns the guide view, so the title and the chip step items can be adjusted
        // below.
        View itemView = binding.guideStub.inflate();

        TextView title = itemView.findViewById(R.id.title);
        // The title view is optional in the chosen layout. Only ID and military cards get specific
        // title text; the others keep the layout's own text.
        if (title != null) {
            if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD.getValue()) {
                title.setText(R.string.ekyc_guide_cmt);
            } else if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.MILITARY_CARD.getValue()) {
                title.setText(R.string.ekyc_guide_cmt_army);
            }
        }

        if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue()) {
            EkycBasicGuideDrawable itemCardChipStep1 = itemView.findViewById(R.id.itemCardChipStep1),
                    itemCardChipStep2 = itemView.findViewById(R.id.itemCardChipStep2),
                    itemCardChipStep3 = itemView.findViewById(R.id.itemCardChipStep3);
            // When not cancelled, the first chip step is hidden and the other two take the capture
            // step texts, so the guide shows only the capture steps.
            if (!SdkConfig.isCancelled) {
                itemCardChipStep1.setVisibility(View.GONE);
                itemCardChipStep2.setText(getResources().getString(R.string.ekyc_guide_capture_cmt_step_1));
                itemCardChipStep3.setText(getResources().getString(R.string.ekyc_guide_capture_cmt_step_2));
            }
        }

        // The guide button is visible only while SdkConfig.isProcessing is true.
        if (SdkConfig.isProcessing) {
            binding.guideButton.setVisibility(View.VISIBLE);
        } else {
            binding.guideButton.setVisibility(View.GONE);
        }
        binding.guideButton.setOnClickListener(new ItemClickListener(this, 1));

        // A non-empty SdkConfig.lastFace names the video directly. Otherwise the default name gets
        // the _en suffix only when the language equals the English value: English gives
        // guide_video_help_card_en, and Vietnamese, an empty language or any other language gives
        // guide_video_help_card.
        String lottieName = SdkConfig.lastFace;
        if (StringUtils.isEmpty(lottieName)) {
            boolean isEnglish = false;

            if (!StringUtils.isEmpty(SdkConfig.language)) {
                if (SdkConfig.language.equals(SDKEnum.LanguageEnum.VIETNAMESE.getValue())) {
                    isEnglish = false;
                } else if (SdkConfig.language.equals(SDKEnum.LanguageEnum.ENGLISH.getValue())) {
                    isEnglish = true;
                }
            }

            lottieName = "guide_video_help_card";
            if (isEnglish) {
                lottieName = "guide_video_help_card_en";
            }
        }
        // Phát video hướng dẫn trong res/raw
        playVideo(lottieName);
    }

    public final void playVideo(String name) {
        try {
            String uri = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + requireContext().getPackageName() + "/raw/" + name;
            binding.videoView.setVideoURI(Uri.parse(uri));
            binding.videoView.setDrawingCacheEnabled(true);
            binding.videoView.requestFocus();
            binding.videoView.setOnCompletionListener(new VideoCompletionListener(this, 0));
            binding.videoView.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onBackClicked(View view) {
        // Back is passed to the activity only when it is a BaseEkycActivity; otherwise the click
        // does nothing.
        if (getActivity() != null && getActivity() instanceof BaseEkycActivity) {
            getActivity().onBackPressed();
        }
    }

    /**
     * A repeat tap caught by isDoubleClick returns before anything runs, logClick included. On the
     * confirm button, a true SdkConfig.isOvalChecked swaps the content layout for the video layout
     * instead of notifying the listener; otherwise the listener is told the user understood. Other
     * view ids are only logged.
     */
    public final View.OnClickListener understandClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isDoubleClick()) {
                return;
            }
            if (view.getId() == R.id.btnUnderstand) {
                if (SdkConfig.isOvalChecked) {
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.videoLayout.setVisibility(View.VISIBLE);
                } else {
                    if (listener != null) {
                        listener.onUnderstood();
                    }
                }
            }
            logClick(view);
        }
    };

    /**
     * Unlike understandClickListener, this path has no double-click guard and no oval check; it
     * always notifies the listener, if one is set, and then logs the click.
     */
    private void onUnderstandClicked(View view) {
        if (listener != null) {
            listener.onUnderstood();
        }
        logClick(view);
    }

    public interface OnUnderstandListener {
        /**
         * Callback lắng nghe sự kiện xem xong hướng dẫn
         */
        void onUnderstood();
    }
}
