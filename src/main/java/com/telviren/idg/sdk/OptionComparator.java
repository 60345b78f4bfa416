package com.telviren.idg.sdk;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;

import java.util.Comparator;

/**
 * Orders Config.Option keys by id, as OptionsBundle does. Non-Option arguments throw
 * ClassCastException.
 */
public final class OptionComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object other) {
        return ((Config.Option) obj).getId().compareTo(((Config.Option) other).getId());
    }
}
