/*
 * Adapts one of two static NiceAcctActivity calls to a Kotlin Function0, so either can be passed
 * as a no-argument callback.
 */
package vn.cyrorel.mbanking.activity.niceacct;

import kotlin.jvm.functions.Function0;

public final class DispatchFunction implements Function0 {
    public final int selector;
    public final Object target;

    public DispatchFunction(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 runs finishHost. Any other value runs launchAddBiometric, so target must be
        // an instance of the type cast for that branch.
        switch (this.selector) {
            case 0:
                return NiceAcctActivity.FinishHostCallback.finishHost((NiceAcctActivity.FinishHostCallback) this.target);
            default:
                return NiceAcctActivity.launchAddBiometric((NiceAcctActivity) this.target);
        }
    }
}
