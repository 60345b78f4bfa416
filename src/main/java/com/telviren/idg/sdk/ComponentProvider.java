package com.telviren.idg.sdk;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

/**
 * Lazy provider over a registrar; mode 0 resolves through ComponentRuntime and any other value
 * through its Builder.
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
        int i = this.mode;
        ComponentRegistrar componentRegistrar = this.registrar;
        switch (i) {
            case 0:
                return ComponentRuntime.b(componentRegistrar);
            default:
                return ComponentRuntime.Builder.a(componentRegistrar);
        }
    }
}
