package com.telviren.idg.sdk;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Supplies the view group that hosts content; callers expect non-null.
 */
public interface ContainerProvider {
    @NonNull
    ViewGroup getContainer();
}
