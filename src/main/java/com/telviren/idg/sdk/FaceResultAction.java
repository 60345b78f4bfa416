package com.telviren.idg.sdk;

import com.telviren.idg.sdk.model.FaceResult;

/**
 * Merges the mask, liveness and compare responses (from a three-way zip) into the face result:
 * mode 0 after the portrait checks, mode 1 after the far and near checks.
 */
public final class FaceResultAction implements CombineFunction {
    public final FaceResult faceResult;
    public final int mode;

    public FaceResultAction(FaceResult faceResult, int mode) {
        this.faceResult = faceResult;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object mask, Object liveness, Object compare) {
        // Arguments come in zip order: mask, liveness, compare. Each must be an OptionalValue or
        // the cast throws ClassCastException. Mode 0 combines; every other mode merges.
        switch (this.mode) {
            case 0:
                return FaceOcrRequestFlow.combineFaceCheckResults(this.faceResult,
                        (OptionalValue) mask, (OptionalValue) liveness, (OptionalValue) compare);
            default:
                return FaceOcrRequestFlow.mergeFaceCheckResults(this.faceResult,
                        (OptionalValue) mask, (OptionalValue) liveness, (OptionalValue) compare);
        }
    }
}
