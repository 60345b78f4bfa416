package com.telviren.idg.sdk;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

/**
 * One Provider class serving two factories; the constructor used fixes type, so type and target
 * always agree.
 */
public final class FirebaseProviderFactory implements Provider {
    public final int type;
    public final Context context;
    public final Object target;

    /**
     * Type 1: target holds a String passed, with the context, to DefaultHeartBeatController.c.
     */
    public FirebaseProviderFactory(Context context, String str) {
        this.type = 1;
        this.context = context;
        this.target = str;
    }

    /**
     * Type 0: target holds the FirebaseApp handed to FirebaseApp.b with the context.
     */
    public FirebaseProviderFactory(FirebaseApp firebaseApp, Context context) {
        this.type = 0;
        this.target = firebaseApp;
        this.context = context;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        Context context = this.context;
        Object obj = this.target;
        switch (this.type) {
            case 0:
                return FirebaseApp.b((FirebaseApp) obj, context);
            default:
                return DefaultHeartBeatController.c(context, (String) obj);
        }
    }
}
