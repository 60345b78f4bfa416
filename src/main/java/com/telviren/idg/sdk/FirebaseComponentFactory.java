package com.telviren.idg.sdk;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

/**
 * One factory class for several Firebase components. index picks the registrar method that builds
 * the component.
 */
public final class FirebaseComponentFactory implements ComponentFactory {
    public final int index;
    public FirebaseComponentFactory(int index) { this.index = index; }

    @Override
    public Object create(ComponentContainer c) {
        switch (index) {
            case 0:
                return ExecutorsRegistrar.h(c);
            case 1:
                return ExecutorsRegistrar.a(c);
            case 2:
                return ExecutorsRegistrar.f(c);
            case 3:
                return ExecutorsRegistrar.e(c);
            case 4:
                return TransportRegistrar.a(c);
            case 5:
                return FirebaseInstallationsRegistrar.a(c);
            case 6:
                return FirebaseMessagingRegistrar.a(c);
            // Any index above 6, or below 0, builds the user agent publisher.
            default:
                return DefaultUserAgentPublisher.a(c);
        }
    }
}
