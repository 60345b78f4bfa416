/*
 * Runnable that fixes its target and action at construction. Actions 0 and 1 cast the target to
 * ComputableLiveData and pass it to that class's static methods a and b. Any other action casts it
 * to ProcessLifecycleOwner and passes it to that class. A target of the wrong class for the action
 * throws ClassCastException when the runnable runs.
 */
package com.telviren.idg.sdk;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class LiveDataRunnable implements Runnable {
    public final int action;
    public final Object target;

    public LiveDataRunnable(Object target, int action){
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                ComputableLiveData.a((ComputableLiveData) target);
                break;
            case 1:
                ComputableLiveData.b((ComputableLiveData) target);
                break;
            default:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
                break;
        }
    }
}
