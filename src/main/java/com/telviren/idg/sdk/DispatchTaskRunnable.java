package com.telviren.idg.sdk;

import ai.icenter.face3d.native_lib.Utils;

import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity;

/**
 * Runnable that routes two objects and a flag by mode. The casts must match the constructor
 * arguments.
 */
public final class DispatchTaskRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public DispatchTaskRunnable(int mode, Object first, Object second, boolean flag) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * Shortcut for mode 1. It runs the action after the camera manager's check, with the given
     * flag.
     */
    public DispatchTaskRunnable(FaceCameraManager manager, boolean flag, Runnable action) {
        this.mode = 1;
        this.first = manager;
        this.flag = flag;
        this.second = action;
    }

    @Override
    public final void run() {
        int m = this.mode;
        boolean b = this.flag;
        Object p2 = this.second;
        Object p1 = this.first;
        switch (m) {
            case 0: {
                LivenessScaleActivity.onGuideUpdate((LivenessScaleActivity) p1, (String) p2, b);
                return;
            }
            case 1: {
                FaceCameraManager.runAfterCheck((FaceCameraManager) p1, b, (Runnable) p2);
                return;
            }
            default: {
                // Any mode other than 0 or 1 delivers a scan message to the fragment.
                ScanCameraFragment.deliverResultFor((ScanCameraFragment) p1, (Utils.MESSAGE) p2, b);
            }
        }
    }
}
