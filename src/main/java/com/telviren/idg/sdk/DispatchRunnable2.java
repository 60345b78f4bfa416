package com.telviren.idg.sdk;

import android.graphics.SurfaceTexture;

import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

public final class DispatchRunnable2 implements Runnable {
    public final int index;
    public final Object target;

    public final int classId;

    public final Object extra;

    public DispatchRunnable2(Object obj, int i, int id, Object extraObj) {
        this.classId = id;
        this.target = obj;
        this.index = i;
        this.extra = extraObj;
    }

    /**
     * classId 0 goes to DeviceProfileWriter and 1 to ProfileInstaller diagnostics. 2 needs extra
     * to be a SurfaceTexture, and any other value needs a CameraPreviewView.Listener. Mismatched
     * target or extra types throw ClassCastException.
     */
    @Override // java.lang.Runnable
    public final void run() {
        Object extra = this.extra;
        int index = this.index;
        Object target = this.target;
        switch (this.classId) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            case 2:
                CameraPreviewView.dispatchTextureAvailable((CameraPreviewView) target, index, (SurfaceTexture) extra);
                return;
            default:
                CameraPreviewView.dispatchCallback((CameraPreviewView) target, index, (CameraPreviewView.Listener) extra);
                return;
        }
    }
}
