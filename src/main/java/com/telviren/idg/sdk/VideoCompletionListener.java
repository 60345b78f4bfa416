package com.telviren.idg.sdk;

import android.media.MediaPlayer;

/**
 * Forwards the end of a help video to the document help screen.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final Object target;

    public VideoCompletionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // target must be a HelpCardFragment, or this cast throws ClassCastException when the video
        // ends.
        HelpCardFragment.callOnVideoCompleted((HelpCardFragment) target, mediaPlayer);
    }
}
