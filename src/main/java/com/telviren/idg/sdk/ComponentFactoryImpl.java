package com.telviren.idg.sdk;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentFactoryImpl implements ComponentFactory {
    public final String name;
    public final Object argument;
    public final int variant;

    public ComponentFactoryImpl(int i, String str, Object obj) {
        this.variant = i;
        this.name = str;
        this.argument = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {

        // Variant 0 needs a VersionExtractor in argument; any other value needs a Component. A
        // wrong type fails only when the container creates the component.
        switch (this.variant) {
            case 0:
                return LibraryVersionComponent.a(this.name, (LibraryVersionComponent.VersionExtractor) this.argument, componentContainer);
            default:
                return ComponentMonitor.a(this.name, (Component) this.argument, componentContainer);
        }
    }
}
