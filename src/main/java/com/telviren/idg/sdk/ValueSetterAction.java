package com.telviren.idg.sdk;

/**
 * Stores each value it receives in the BehaviorSubject, so later readers (getValue) and subscribers
 * see it; the type is kept for the other value targets and does not change this.
 */
public final class ValueSetterAction implements ResultCallback {
    public final BehaviorSubject store;
    public final int type;

    public ValueSetterAction(BehaviorSubject store, int type) {
        this.store = store;
        this.type = type;
    }

    @Override
    public void accept(Object value) {
        this.store.onSuccess(value);
    }
}
