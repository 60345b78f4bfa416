/*
 * Function that, for kind 0, builds a DefaultSurfaceProcessor from a DynamicRange and, for any
 * other kind, passes a video profile to a static helper of
 * BackupHdrProfileEncoderProfilesProvider.
 */
package com.telviren.idg.sdk;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.internal.BackupHdrProfileEncoderProfilesProvider;

public final class ProfileMapper implements Function {


    public final int kind;

    public ProfileMapper(int kind) {

        this.kind = kind;
    }


    @Override
    public final Object apply(Object a) {

        // The argument type must match the kind, otherwise the cast throws ClassCastException.
        switch (kind) {

            case 0: {

                return new DefaultSurfaceProcessor((DynamicRange) a);

            }


            default: {

                return BackupHdrProfileEncoderProfilesProvider.a((EncoderProfilesProxy.VideoProfileProxy) a);

            }

        }

    }

}
