/*
 * Handles the actions of the reset dialog shown by FaceScanFragment.prepareFace3D. The primary
 * action does nothing. The secondary one discards buffered video frames, recreates the native
 * Face3D session, and then resumes the existing preview or restarts the fragment's start-up chain.
 */
package com.telviren.idg.sdk;

import ai.icenter.face3d.native_lib.Face3DConfig;
import ai.icenter.face3d.native_lib.Face3DWrapper;

import com.telviren.idg.sdk.utils.DialogUtils;
import com.telviren.idg.sdk.utils.SdkConfig;

public class ResetCallback implements DialogUtils.DialogActionListener {
    private final FaceScanFragment fragment;

    public ResetCallback(FaceScanFragment fragmentInstance) {
        this.fragment = fragmentInstance;
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onSecondaryAction() {
        if (this.fragment.videoFrames != null) {
            this.fragment.videoFrames.clear();
        }

        // Recreated with the same record-duration config that onViewCreated uses.
        Face3DWrapper.createInstance(this.fragment.requireContext(), new Face3DConfig(SdkConfig.recordDurationSeconds));
        // Resumes the preview if the camera view exists; otherwise the whole start-up sequence
        // runs again.
        if (this.fragment.cameraView != null) {
            this.fragment.cameraView.resumePreview();
        } else {
            this.fragment.scheduleStart();
        }

    }
}
