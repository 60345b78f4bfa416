package com.telviren.idg.sdk;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.zenrador.ekyc.eid.activity.liveness.LivenessActivity;
import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity;
import com.zenrador.ekyc.eid.activity.liveness.facedetector.VisionProcessorBase;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.telviren.idg.sdk.activity.VnptIdentityActivity;
import com.telviren.idg.sdk.activity.VnptRearActivity;
import com.telviren.idg.sdk.fragment3d.PortraitOvalFragment;
import com.telviren.idg.sdk.model.FaceResult;
import com.telviren.idg.sdk.model.OCRResult;
import com.telviren.idg.sdk.view.CameraV2Preview;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import vn.cyrorel.mbanking.activity.autobilling.EditDateAutoBill;
import vn.cyrorel.mbanking.activity.migrate.ChangePasswordActivity;
import vn.cyrorel.mbanking.activity.qrcode.CreateQRActivity;
import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.utility.datepicker.MyOptionsPickerView;

/**
 * One object serves many callback interfaces. `kind`, fixed at construction, picks the branch, and
 * `target` must have the type that branch casts to; a mismatch fails only when the callback fires,
 * not at construction.
 */
public final class ImageAnalyzerAdapter implements OnCompleteListener, CallbackToFutureAdapter.Resolver, InputConnectionCompat.OnCommitContentListener, ImageAnalysis.Analyzer, SynchronizationGuard.CriticalSection, OcrConsumer, ResultCallback, Producer, VarargFunction, EventListener.Factory, DialogSourceAccount.DialogSourceAccountListener, DialogMessage.DialogMessageListener, DialogErrorRegisterAuto.DialogRegisterAutoListener, MyOptionsPickerView.OnOptionsSelectListener {
    /**
     * Kind numbers are shared across all the interfaces, so a value means something only for the
     * interface it was created for. Unlisted values fall into each method's default branch.
     */
    public final int kind;
    public final Object target;

    public ImageAnalyzerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Kind 1 expects an ImageProxy target; every other kind treats the target as a
        // CompletableDeferred.
        switch (this.kind) {
            case 1:
                VisionProcessorBase.onCompleteTask((ImageProxy) this.target, task);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kinds 0 to 4 map to fixed target types; any other value, negatives included, is treated
        // as an AudioSource.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            case 2:
                throw new UnsupportedOperationException();
            case 3:
                throw new UnsupportedOperationException();
            case 4:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Ignores kind: the target must always be a View.
        throw new UnsupportedOperationException();
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        // Only kind 7 reaches LivenessActivity; any other kind assumes a LivenessScaleActivity
        // target.
        switch (this.kind) {
            case 7:
                LivenessActivity.onAnalyzedImage((LivenessActivity) this.target, imageProxy);
                return;
            default:
                LivenessScaleActivity.onAnalyzedImage((LivenessScaleActivity) this.target, imageProxy);
                return;
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Runs inside the guard's critical section. Kinds 9 to 11 are specific and anything else
        // is taken as a WorkInitializer.
        switch (this.kind) {
            case 9:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 10:
                return ((EventStore) this.target).cleanUp();
            case 11:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void accept(Object obj) {
        // Both target and argument are cast, so the passed value must match the kind too; kind 14,
        // for example, needs an OCRResult. Unlisted kinds assume a PendingQueue target.
        switch (this.kind) {
            case 14:
                ((VnptRearActivity) this.target).finishWithResult((OCRResult) obj);
                return;
            case 18:
                ((PortraitOvalFragment) this.target).adjustLayoutForCamera((CameraV2Preview.Config) obj);
                return;
            case 19:
                CardCaptureFragment.callNotifyResult((CardCaptureFragment) this.target, (Pair) obj);
                return;
            case 22:
                BaseEkycActivity.applyRootCheck((BaseEkycActivity) this.target, (Boolean) obj);
                return;
            default:
                BehaviorSubject.drainQueue((SubscriberRegistry) this.target, (SubscriberRegistry.Subscriber) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 13 pairs a Pair target with a FaceResult argument; kind 16 and the default both
        // take an SdkConfig argument.
        switch (this.kind) {
            case 13:
                return VnptIdentityActivity.createPair((Pair) this.target, (FaceResult) obj);
            case 16:
                return ((ComputationScheduler) this.target).scheduleDirect((SdkConfig) obj);
            default:
                return ProviderBinder.bind((ProviderFactory) this.target, (SdkConfig) obj);
        }
    }

    @Override
    public final void request(long j) {
        // No kind check: the target is always a ChildSubscriber, and the requested count is passed
        // through unchanged.
        ObserveOnOperator.ObserveOnSubscriber.requestMore((ObserveOnOperator.ObserveOnSubscriber) this.target, j);
    }

    @Override
    public final Object apply(Object[] objects) {
        // Kind 20 unpacks the array for a Func2; any other kind unpacks it for a Func3.
        switch (this.kind) {
            case 20:
                return Functions.callFunc2((Func2) this.target, objects);
            default:
                return Functions.callFunc3((Func3) this.target, objects);
        }
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        // Ignores kind; the target must be an EventListener.
        throw new UnsupportedOperationException();
    }

    /**
     * This and the following listener callbacks ignore kind; each casts the target to its own
     * dialog or screen type.
     */
    @Override
    public final void clickClose() {
        ((DialogErrorRegisterAuto) this.target).dismiss();
    }

    @Override
    public final void okClick() {
        ChangePasswordActivity.openMobileTokenRegister((ChangePasswordActivity) this.target);
    }

    @Override
    public final void finish(AccountInfo accountInfo) {
        EditDateAutoBill.onSourceAccountPicked((EditDateAutoBill) this.target, accountInfo);
    }

    @Override
    public final void onOptionsSelect(int i, int i2, int i3) {
        CreateQRActivity.onAccountSelected((CreateQRActivity) this.target, i, i2, i3);
    }
}
