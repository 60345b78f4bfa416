/*
 * A single class standing in for several single-method callback interfaces. kind selects what
 * apply does, and target, first and second hold the arguments captured when the instance is built.
 * apply passes the two bitmaps plus its String input to a static method on the front, portrait or
 * rear eKYC screen. onFinish ignores kind and forwards to the credit register screen.
 */
package com.telviren.idg.sdk;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.core.CameraProvider;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.ShaderProvider;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.extensions.internal.ClientVersion;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.telviren.idg.sdk.activity.VnptFrontActivity;
import com.telviren.idg.sdk.activity.VnptPortraitActivity;
import com.telviren.idg.sdk.activity.VnptRearActivity;

import java.util.ArrayList;

import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterFourthActivity;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.model.CreditRegisterFormData;

public final class OcrStep implements CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, OcrConsumer, PromoController.GetAccountDetailListener {
    public final int kind;
    /**
     * The captured fields are held as Object and cast on use. Their runtime types must match the
     * path the kind leads to, or the call throws ClassCastException.
     */
    public final Object target;
    public final Object first;
    public final Object second;

    public OcrStep(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object input) {
        // Kind 3 goes to the front screen and kind 4 to the portrait screen. Every other kind,
        // including 0, goes to VnptRearActivity, so target must be a VnptRearActivity in that
        // case.
        switch (this.kind) {
            case 3:
                return VnptFrontActivity.createSessionFor((VnptFrontActivity) this.target, (Bitmap) this.first, (Bitmap) this.second, (String) input);
            case 4:
                return VnptPortraitActivity.callProcessPortraitImage((VnptPortraitActivity) this.target, (Bitmap) this.first, (Bitmap) this.second, (String) input);
            default:
                return VnptRearActivity.runOcrFor((VnptRearActivity) this.target, (Bitmap) this.first, (Bitmap) this.second, (String) input);
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object execute() {
        throw new UnsupportedOperationException();
    }

    /**
     * The casts here apply whatever the kind. An instance used as this listener must hold a
     * CreditRegisterFourthActivity, a CreditRegisterFormData and an ArrayList, and the list
     * received is passed on as the last argument.
     */
    @Override
    public final void onFinish(ArrayList list) {
        CreditRegisterFourthActivity.fillAccountList((CreditRegisterFourthActivity) this.target, (CreditRegisterFormData) this.first, (ArrayList) this.second, list);
    }
}
