package com.telviren.idg.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.VideoView;

/**
 * Holds the views of the document help screen (R.layout.ekyc_fragment_help_card): the guide
 * content with its stub for the per-document guide, the help video and the buttons.
 */
public class HelpCardBinding {
    public final Context context;
    public final View contentLayout;
    public final ViewStub guideStub;
    public final Button understandButton;
    public final View backButton;
    public final View guideButton;
    public final View videoLayout;
    public final VideoView videoView;

    /**
     * contentView must hold every id looked up here.
     */
    public HelpCardBinding(Context context, View contentView) {
        this.context = context;
        // findViewById returns null for an id that contentView lacks, so a missing view leaves its
        // field null instead of failing here.
        contentLayout = contentView.findViewById(R.id.llContent);
        // This holds the ViewStub itself. Once inflated, the stub leaves the hierarchy and this
        // reference no longer points to shown content.
        guideStub = contentView.findViewById(R.id.layout_guide);
        understandButton = contentView.findViewById(R.id.btnUnderstand);
        backButton = contentView.findViewById(R.id.btnBack);
        guideButton = contentView.findViewById(R.id.btnGuide);
        videoLayout = contentView.findViewById(R.id.layoutVideo);
        videoView = contentView.findViewById(R.id.videoView);
    }
}
