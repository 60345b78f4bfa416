package com.telviren.idg.sdk;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;

import java.util.Comparator;

/**
 * Orders Config.Option keys via OptionsBundle.a. Non-Option arguments throw ClassCastException.
 */
public final class OptionComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object other) {
        return OptionsBundle.a((Config.Option) obj, (Config.Option) other);
    }
}
