/*
 * Runnable that captures two flags and a Pair and, when run, hands them unchanged to a
 * validation-UI method on the stored card fragment.
 */
package com.telviren.idg.sdk;

import android.util.Pair;

public final class PairRunnable implements Runnable {

    public final int kind;
    public final boolean flag1;
    public final boolean flag2;
    public final BaseFragment2 target;
    public final Pair pair;

    public PairRunnable(BaseFragment2 target, boolean flag1, boolean flag2, Pair pair, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.pair = pair;
    }

    public final void run() {
        int kind = this.kind;
        boolean flag1 = this.flag1;
        Pair pair = this.pair;
        boolean flag2 = this.flag2;
        BaseFragment2 obj = this.target;
        // Kind 0 requires a CardFrontFragment target for callUpdateValidationUi; any other kind
        // casts to RearCardFragment for applyValidationUi, so a kind that does not match the
        // target throws ClassCastException.
        switch (kind) {
            case 0:
                CardFrontFragment.callUpdateValidationUi((CardFrontFragment) obj, flag1, flag2, pair);
                return;
            default:
                RearCardFragment.applyValidationUi(
(RearCardFragment) obj, flag1, flag2, pair);
                return;
        }
    }
}
