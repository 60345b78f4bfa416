/*
 * Saved-state provider that delegates saving to the SavedStateHandle's own provider and returns
 * the Bundle it produces.
 */
package com.telviren.idg.sdk;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class HandleStateProvider implements SavedStateRegistry.SavedStateProvider {

    public final int kind;
    public final SavedStateHandle handle;

    public HandleStateProvider(SavedStateHandle handle, int kind) {
        this.kind = kind;
        this.handle = handle;
    }

    public final Bundle saveState() {
        SavedStateHandle handle = this.handle;
        // Kind 0 and any other value both return the same handle.savedStateProvider().saveState()
        // result, so kind has no effect on the Bundle.
        switch (this.kind) {
            case 0:
                return handle.savedStateProvider().saveState();
            default:
                return handle.savedStateProvider().saveState();
        }
    }
}
