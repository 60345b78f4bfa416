/*
 * An abstract Observable of R that also implements Publisher of T, passing its OnSubscribe
 * straight to Observable.
 */
package com.telviren.idg.sdk;

import androidx.annotation.NonNull;

public abstract class MappedCall<T, R> extends Observable<R> implements Publisher<T> {

    public MappedCall(@NonNull Observable.OnSubscribe<R> onSubscribe) {
        super(onSubscribe);
    }
}
