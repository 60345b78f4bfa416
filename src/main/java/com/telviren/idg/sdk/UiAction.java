package com.telviren.idg.sdk;

/**
 * An action without arguments (an Action0), run for example when a stream is subscribed.
 */
public interface UiAction {
    /**
     * SdkConfig extends this, so any SdkConfig also serves as a UiAction.
     */
    void call();
}
