/*
 * Adapter that lets a RearCardFragment receive both a dialog-dismiss event and a validation result
 * through two callback interfaces.
 */
package com.telviren.idg.sdk;

import android.util.Pair;

import com.telviren.idg.sdk.utils.DialogUtils;

public final class PairResultCallback implements DialogUtils.DialogDismissCallback, ResultCallback {

    public final RearCardFragment listener;

    public PairResultCallback(RearCardFragment listener) {
        this.listener = listener;
    }

    public final void onDismiss() {
        RearCardFragment.callRestartPreview(this.listener);
    }

    /**
     * The result must be an android.util.Pair, because it is cast before being passed on.
     */
    public final void onResult(Object obj) {
        RearCardFragment.callOnValidationResult(this.listener, (Pair) obj);
    }
}
