/*
 * Runnable that performs one of many unrelated deferred calls on a stored target, chosen by an
 * integer action code. The target's runtime type must match what its code's case casts to,
 * otherwise run throws ClassCastException. Codes for AndroidX activity, back-press and CameraX
 * state-registry callbacks call a method on the target directly; most others hand it to a static
 * helper on an app class.
 */
package com.telviren.idg.sdk;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedDispatcher;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.SilentAudioStream;

import com.zenrador.ekyc.eid.activity.nfc.NFCStepActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.installations.FirebaseInstallations;
import com.telviren.ic.scanqr.camera.CameraController;
import com.telviren.idg.sdk.fragment3d.PortraitOvalFragment;

public final class DelayedRunnable implements Runnable {

    public final int action;
    /**
     * Untyped so one class can serve every action; the cast happens in run.
     */
    public final Object target;

    public DelayedRunnable(Object target, int action) {

        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {

        int action = this.action;
        Object w = this.target;

        // Example: built with an OnBackPressedDispatcher and action 2, run calls onBackPressed on
        // it.
        switch (action) {

            // Code 0 refreshes the options menu of a ComponentActivity.
            case 0: {
                ((ComponentActivity) w).invalidateMenu();
                break;
            }

            case 1: {

                throw new UnsupportedOperationException();
            }

            case 2:
                ((OnBackPressedDispatcher) w).onBackPressed();

                break;

            // Codes 3 and 4 notify CameraStateRegistry listeners that a camera may now be opened
            // or configured.
            case 3:
                ((CameraStateRegistry.OnOpenAvailableListener) w).onOpenAvailable();

                break;

            case 4:
                ((CameraStateRegistry.OnConfigureAvailableListener) w).onConfigureAvailable();

                break;

            case 5: {

                throw new UnsupportedOperationException();
            }

            case 6:
                throw new UnsupportedOperationException();

            case 7:
                throw new UnsupportedOperationException();

            case 8: {

                // Code 8 runs the NFC step activity's pending step.
                NFCStepActivity.runPendingStep((NFCStepActivity) w);
                break;
            }

            case 9:
                throw new UnsupportedOperationException();

            case 10:
                throw new UnsupportedOperationException();

            // Codes 11 to 16 and 18 each hand the target to a static helper of the type it is cast
            // to; code 17 instead calls onEvent on it.
            case 11:
                CameraController.retryFocus((CameraController) w);

                break;

            case 12:
                CallbackHolder.Callback.dispatch((CallbackHolder.Callback) w);

                break;

            case 13:
                AppConfig2.reload((AppConfig2) w);

                break;

            case 14:
                PortraitOvalFragment.handleFeedbackReset((PortraitOvalFragment) w);

                break;

            case 15:
                CardCaptureFragment.callShowPreview((CardCaptureFragment) w);

                break;

            case 16: {

                Presenter.Listener.attach((Presenter.Listener) w);
                break;
            }

            case 17:
                ((Task.Listener) w).onEvent();

                break;

            case 18:
                CaptureTask.focusAndCaptureFor((CaptureTask) w);

                break;

            // Any code outside 0 to 18, negative values included, lands here. Such a target must
            // be a PreviewCaptureTask.
            default:
                PreviewCaptureTask.invokeCaptureFromPreview((PreviewCaptureTask) w);

        }

    }

}
