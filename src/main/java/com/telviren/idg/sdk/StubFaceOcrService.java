package com.telviren.idg.sdk;

import com.telviren.idg.sdk.model.FaceResult;
import com.telviren.idg.sdk.model.OCRResult;
import com.telviren.idg.sdk.utils.SDKEnum.UIFragmentEnum;

/**
 * Stub service that returns empty results without calling any endpoint.
 */
public class StubFaceOcrService extends ApiService2 {

    /**
     * It is backed by an empty repository, so no request can be built.
     */
    public StubFaceOcrService() {
        super(new EmptyApiService());
    }

    @Override
    public Observable<FaceResult> verifyFaceWithImages(String strNearImg, String strFarImg, String strScan3d, String strCardImg) {
        // Every method returns a fresh empty result with no throwable, so callers see success with
        // empty fields.
        return new JustObservable<>(new FaceResult());
    }

    @Override
    public Observable<FaceResult> verifyFace(String strPortraitImg, String strCardImg) {
        return new JustObservable<>(new FaceResult());
    }

    @Override
    public Observable<OCRResult> recognizeWithKey(OCRResult ocrResult, String strCardImg, int typeCardEnum) {
        // The given ocrResult is ignored, and the side results gathered so far are not carried
        // forward.
        return new JustObservable<>(new OCRResult());
    }

    @Override
    public Observable<OCRResult> recognizeFile(String file, int typeCardEnum) {
        return new JustObservable<>(new OCRResult());
    }

    @Override
    public Observable<OCRResult> recognizeWithFragment(String strCardImg, int typeCardEnum, UIFragmentEnum uife) {
        return new JustObservable<>(new OCRResult());
    }

    @Override
    public Observable<OCRResult> recognize(OCRResult ocrResult, int typeCardEnum) {
        return new JustObservable<>(new OCRResult());
    }
}
