package com.telviren.idg.sdk;

import android.media.MediaPlayer;

/**
 * Listener được gọi khi MediaPlayer đã sẵn sàng phát nội dung.
 * Chuyển sự kiện tới HelpOvalFragmentV2 theo loại đã chọn.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final int type;
    public final HelpOvalFragmentV2 owner;

    public PlayerPreparedListener(HelpOvalFragmentV2 owner, int setup) {
        this.type = setup;
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        // Type 0 handles the first video. Any other value handles the second.
        switch (type) {
            case 0:
                HelpOvalFragmentV2.onFirstVideoPrepared(owner, player);
                break;
            default:
                HelpOvalFragmentV2.onSecondVideoPrepared(owner, player);
                break;
        }
    }
}
