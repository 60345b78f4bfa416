package com.telviren.idg.sdk;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final HelpOvalFragmentV2 fragment;
    public final int variant;

    public MediaCompletionListener(HelpOvalFragmentV2 helpOvalFragmentV2, int i) {
        this.variant = i;
        this.fragment = helpOvalFragmentV2;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {

        // Variant 0 calls onPlaybackCompleted. Every other value calls onPlaybackFinished.
        switch (this.variant) {
            case 0:
                HelpOvalFragmentV2.onPlaybackCompleted(this.fragment, mediaPlayer);
                return;
            default:
                HelpOvalFragmentV2.onPlaybackFinished(this.fragment, mediaPlayer);
                return;
        }
    }
}
