package com.telviren.idg.sdk;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import vn.cyrorel.mbanking.activity.SplashScreen;

/**
 * Receives both outcomes of the dynamic link lookup; the success value is cast to
 * PendingDynamicLinkData.
 */
public final class DynamicLinkListener implements OnFailureListener, OnSuccessListener {
    public final SplashScreen screen;

    public DynamicLinkListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        SplashScreen.forwardDynamicLinkFailure(this.screen, exc);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        SplashScreen.forwardDynamicLinkResult(this.screen, (PendingDynamicLinkData) obj);
    }
}
