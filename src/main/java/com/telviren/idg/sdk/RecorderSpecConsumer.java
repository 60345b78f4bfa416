package com.telviren.idg.sdk;

import androidx.camera.video.Recorder;
import androidx.camera.video.VideoSpec;
import androidx.core.util.Consumer;

public final class RecorderSpecConsumer implements Consumer {
    public final int setting;
    public final int variant;

    /**
     * The first parameter is the setting and the second is the variant. Swapping them still
     * compiles.
     */
    public RecorderSpecConsumer(int i, int i2) {
        this.variant = i2;
        this.setting = i;
    }

    @Override
    public final void accept(Object obj) {

        // Variant 0 applies the setting through Builder.c; any other value uses Builder.a.
        switch (this.variant) {
            case 0:
                Recorder.Builder.c(this.setting, (VideoSpec.Builder) obj);
                return;
            default:
                Recorder.Builder.a(this.setting, (VideoSpec.Builder) obj);
                return;
        }
    }
}
