package com.telviren.idg.sdk;

import com.telviren.idg.sdk.model.OCRResult;
import com.telviren.idg.sdk.utils.SDKEnum;

/**
 * Continues a card recognition once the card image hash is in. Mode 1 runs the rear card
 * requests on the given OCRResult, mode 2 the single-side flow for the given side.
 */
public final class RecognizeTask implements OcrConsumer, ResultFunction, Mapper {
    public final FaceOcrRequestFlow flow;
    public final int typeCardEnum;
    public final int mode;
    public final Object extra;

    public RecognizeTask(FaceOcrRequestFlow flow, int typeCardEnum, int mode, Object extra) {
        this.flow = flow;
        this.typeCardEnum = typeCardEnum;
        this.mode = mode;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object hash) {
        // Only mode 1 takes the rear path; every other mode goes to the side flow. extra must then
        // be an OCRResult for mode 1 and a UIFragmentEnum otherwise, and hash an OptionalValue of
        // String.
        switch (this.mode) {
            case 1:
                return FaceOcrRequestFlow.handleCardRearAsync(this.flow, (OCRResult) this.extra,
                        this.typeCardEnum, (OptionalValue<String>) hash);
            default:
                return FaceOcrRequestFlow.handleCardSideAsync(this.flow, (SDKEnum.UIFragmentEnum) this.extra,
                        this.typeCardEnum, (OptionalValue<String>) hash);
        }
    }
}
