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
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            case 2:
                throw new UnsupportedOperationException();
            case 3:
                throw new UnsupportedOperationException();
            case 4:
                throw new UnsupportedOperationException();
            case 5:
                throw new UnsupportedOperationException();
            case 6:
                throw new UnsupportedOperationException();
            // Any index above 6, or below 0, builds the user agent publisher.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
