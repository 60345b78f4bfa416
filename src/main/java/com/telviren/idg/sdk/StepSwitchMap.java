package com.telviren.idg.sdk;

// Maps each capture step to its case in RearCardFragment.setStep.
public class StepSwitchMap {
    /**
     * Sized from the MessageCodes values; entries not set stay 0, which matches no case in
     * setStep.
     */
    public static final int[] stepMap =
            new int[MessageCodes.values(2).length];
    static {
        // A NoSuchFieldError for a missing constant is ignored so the remaining entries still
        // load.
        try {
            stepMap[MessageCodes.ordinal(1)] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stepMap[MessageCodes.ordinal(2)] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }

}
