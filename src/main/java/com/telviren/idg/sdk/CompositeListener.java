package com.telviren.idg.sdk;

import org.apache.commons.codec.language.bm.Rule;

import vn.cyrorel.mbanking.activity.niceacct.NiceAcctActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;

/**
 * One stateless class standing in for several callback interfaces; which method is used depends on
 * where the instance is registered, and type only picks a branch inside each.
 */
public final class CompositeListener implements ResultCallback, PairMapper, OcrConsumer, ErrorHandler, Rule.RPattern, DialogMessage.DialogMessageListener {
    public final int type;

    public CompositeListener(int i) {
        this.type = i;
    }

    @Override // com.telviren.idg.sdk.OcrConsumer
    public final Object apply(Object obj) {
        switch (this.type) {
            case 1:
                return ErrorReporter.mapObservableResult((Observable.Result) obj);
            case 2:
                return ErrorReporter.handleError((Throwable) obj);
            case 3:
                return ErrorReporter.mapStateStoreResult((StateStore.Result) obj);
            case 5:
                return ErrorReporter.onCancelable((Cancelable) obj);
            case 7:
                return ErrorReporter.onCancelableDisposed((Cancelable) obj);
            case 9:
                return ErrorReporter.wrapAction((UiAction) obj);
            case 10:
                return ErrorReporter.handleRetryError((Throwable) obj);
            case 11:
                return ErrorReporter.mapObservableResultFallback((Observable.Result) obj);
            default:
                return ErrorReporter.handleFallbackError((Throwable) obj);
        }
    }

    @Override // com.telviren.idg.sdk.ErrorHandler
    public final void accept(Object obj) {
        ErrorReporter.reportError((Throwable) obj);
    }

    @Override // org.apache.commons.codec.language.bm.Rule.RPattern
    public final boolean isMatch(CharSequence charSequence) {
        switch (this.type) {
            case 13:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // vn.cyrorel.mbanking.dialog.DialogMessage.DialogMessageListener
    public final void okClick() {
        NiceAcctActivity.doNothing();
    }

    @Override // com.telviren.idg.sdk.PairMapper
    public final Object apply(Object obj, Object obj2) {
        switch (this.type) {
            case 4:
                return ErrorReporter.reduceObservable((Observable) obj, (Observable.Change) obj2);
            case 6:
                return ErrorReporter.reduceObservable2((Observable2) obj, (Observable2.Change) obj2);
            default:
                return ErrorReporter.reduceStateStore((StateStore) obj, (StateStore.Change) obj2);
        }
    }
}
