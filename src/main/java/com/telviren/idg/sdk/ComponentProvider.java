package com.telviren.idg.sdk;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

/**
 * Lazy provider over a registrar; ComponentRuntime (mode 0) and its Builder (any other value) both
 * provide the registrar itself.
 */
public final class ComponentProvider implements Provider {
    public final int mode;
    public final ComponentRegistrar registrar;

    public ComponentProvider(ComponentRegistrar componentRegistrar, int i) {
        this.mode = i;
        this.registrar = componentRegistrar;
    }

    @Override
    public final Object get() {
        ComponentRegistrar componentRegistrar = this.registrar;
        switch (this.mode) {
            case 0:
                return componentRegistrar;
            default:
                return componentRegistrar;
        }
    }
}
