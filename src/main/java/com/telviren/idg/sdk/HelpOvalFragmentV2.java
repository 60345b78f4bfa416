package com.telviren.idg.sdk;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Help screen before the oval face capture (version 2): two guide videos played one after the
 * other (far face, then near face), and a "got it" button that starts the capture.
 */
public class HelpOvalFragmentV2 extends HelpOvalBaseFragment {

    public static void onFirstVideoPrepared(HelpOvalFragmentV2 fragment, MediaPlayer player) {
        // Not looping, so the completion listener fires and the next video can follow.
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
        // playVideo replaces the listeners, so the end of the second video is handled by those set
        // for index 1.
        fragment.playVideo("guide_video_help_oval_near", 1);
    }

    /**
     * The second video has ended (or could not be played): the button stays usable.
     */
    public static void onPlaybackFinished(HelpOvalFragmentV2 fragment, MediaPlayer player) {
        // The view may already be destroyed, leaving the button null.
        if (fragment.understandButton != null) {
            fragment.understandButton.setEnabled(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playVideo("guide_video_help_oval_far", 0);
    }

    /**
     * Plays the guide video; index 0 is the first video, 1 the second. A video that can't be
     * played counts as played, so the user is never held on this screen.
     */
    public final void playVideo(String name, int index) {
        if (videoView == null) {
            return;
        }
        try {
            // Listeners are set before the URI, so the new video's preparation, end and errors
            // reach them.
            videoView.setOnPreparedListener(new PlayerPreparedListener(this, index));
            videoView.setOnCompletionListener(new MediaCompletionListener(this, index));
            // Returning true stops the default error dialog and skips completion, so an error goes
            // straight to onPlaybackFinished.
            videoView.setOnErrorListener((MediaPlayer player, int what, int extra) -> {
                onPlaybackFinished(this, player);
                return true;
            });
            videoView.setVideoURI(guideVideo(name));
        } catch (Exception ex) {
            ex.printStackTrace();
            // The player is null here; onPlaybackFinished does not use it.
            onPlaybackFinished(this, null);
        }
    }

    /**
     * The screen that starts the face capture once the user has watched the guide.
     */
    public interface Callback extends CaptureStarter {
    }

    public interface HelpOvalListener extends Callback {
    }
}
