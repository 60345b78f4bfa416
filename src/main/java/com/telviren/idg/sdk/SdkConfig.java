package com.telviren.idg.sdk;

/**
 * An action with no argument and no result, run by the schedulers' workers
 * (not to be confused with the settings holder {@link com.telviren.idg.sdk.utils.SdkConfig}).
 */
public interface SdkConfig extends UiAction {
    /**
     * Redeclares UiAction.call; the workers' attach methods take this type.
     */
    void call();
}
