/*
 * Implements request without any I/O: it ignores the image path, and the observable it returns
 * carries a fixed OptionalValue built from a constant string.
 */
package com.telviren.idg.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Service khong lam gi
 */
public class EmptyApiService extends AbstractRepository {

    @NonNull
    @Override
    public Observable<OptionalValue<String>> request(@Nullable String imagePath) {
        final OptionalValue<String> absent = OptionalValue.of("");
        return new ObservableJust<>(absent);
    }
}
