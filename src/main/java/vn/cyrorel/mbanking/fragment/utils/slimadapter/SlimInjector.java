package vn.cyrorel.mbanking.fragment.utils.slimadapter;

import androidx.annotation.NonNull;

import vn.cyrorel.mbanking.fragment.utils.slimadapter.viewinjector.IViewInjector;

/**
 * Fills one row of a SlimAdapter from an item of type T. The type argument given where the
 * injector is created is the item class the row layout is used for.
 */
public interface SlimInjector<T> {
    /**
     * SlimAdapter throws for a null item while choosing the row type, so data reaches here
     * non-null.
     */
    void onInject(@NonNull T data, @NonNull IViewInjector injector);
}
