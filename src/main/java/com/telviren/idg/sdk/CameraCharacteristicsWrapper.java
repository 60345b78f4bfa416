package com.telviren.idg.sdk;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider;

/**
 * Every type reads the key straight from the wrapped compat object; type changes nothing.
 */
public final class CameraCharacteristicsWrapper implements CameraCharacteristicsProvider {
    public final int type;
    public final CameraCharacteristicsCompat compat;

    public CameraCharacteristicsWrapper(CameraCharacteristicsCompat cameraCharacteristicsCompat, int i) {
        this.type = i;
        this.compat = cameraCharacteristicsCompat;
    }

    @Override // androidx.camera.camera2.internal.compat.workaround.CameraCharacteristicsProvider
    public final Object get(CameraCharacteristics.Key key) {
        CameraCharacteristicsCompat cameraCharacteristicsCompat = this.compat;
        switch (this.type) {
            case 0:
                return cameraCharacteristicsCompat.get(key);
            case 1:
                return cameraCharacteristicsCompat.get(key);
            default:
                return cameraCharacteristicsCompat.get(key);
        }
    }
}
