package com.telviren.idg.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telviren.idg.sdk.model.FaceResult;
import com.telviren.idg.sdk.model.OCRResult;
import com.telviren.idg.sdk.utils.SdkConfig;
import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SDKEnum.UIFragmentEnum;

import java.util.function.Supplier;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Runs the face and ID card checks against the eKYC endpoints and merges their results.
 */
public class FaceOcrRequestFlow extends ApiService2 {

    /** Copies the mask, liveness and compare results into {@code faceResult}; the first error wins. */
    public static FaceResult combineFaceCheckResults(FaceResult faceResult, OptionalValue mask, OptionalValue liveness, OptionalValue compareFace) {
        // A missing value (disabled check or failed call) becomes an empty string, so callers
        // never see null result fields from this merge.
        faceResult.setMaskedResult(StringUtils.valueOrDefault((String) mask.value, ""));
        faceResult.setLivenessResult(StringUtils.valueOrDefault((String) liveness.value, ""));
        faceResult.setCompareResult(StringUtils.valueOrDefault((String) compareFace.value, ""));
        // Nested ternary picks the first non-null error in the order mask, liveness, compare;
        // later errors are dropped even when an earlier check succeeded with no value.
        faceResult.setThrowable(mask.error == null ? liveness.error == null ? compareFace.error : liveness.error : mask.error);
        return faceResult;
    }

    /** Builds a face result from the far, near and 3D scan hashes; the first error wins. */
    public static FaceResult mergeFarNearResults(OptionalValue far, OptionalValue near, OptionalValue threeD) {
        FaceResult faceResult = new FaceResult();
        // Near and 3D are empty values unless face oval mode is FACE_FULL, so those hashes end up
        // as empty strings.
        faceResult.setHashFarResult(StringUtils.valueOrDefault((String) far.value, ""));
        faceResult.setHashNearResult(StringUtils.valueOrDefault((String) near.value, ""));
        faceResult.setHash3DResult(StringUtils.valueOrDefault((String) threeD.value, ""));
        // Error priority is far, then near, then 3D; only one throwable is kept.
        faceResult.setThrowable(far.error == null ? near.error == null ? threeD.error : near.error : far.error);
        return faceResult;
    }

    /** With the portrait hash, runs the enabled mask, liveness and compare checks in parallel. */
    private Observable<FaceResult> handlePortraitHash(String strCardImg, OptionalValue<String> portraitHash) {
        FaceResult faceResult = new FaceResult();
        // A failed portrait hash short-circuits: no check request is sent and the result carries
        // only the hash error.
        if (!portraitHash.isSuccess()) {
            faceResult.setThrowable(portraitHash.error);
            return new JustObservable<>(faceResult);
        }
        faceResult.setHashPortraitResult(portraitHash.getValue());
        Observable<OptionalValue<String>> taskMask;
        // Each disabled check is replaced by an immediate empty value so the three-way zip below
        // still emits exactly once.
        if (SdkConfig.checkMaskedFace)
            taskMask = fetch(client, buildFaceMaskRequest(portraitHash.getValue())).toSingle();
        else
            taskMask = new JustObservable<>(OptionalValue.empty());
        Observable<OptionalValue<String>> taskLiveness;
        if (SdkConfig.livenessMode != SDKEnum.ModeCheckLiveNessFace.NONE.getValue())
            taskLiveness = fetch(client, buildFaceLivenessRequest(portraitHash.getValue())).toSingle();
        else
            taskLiveness = new JustObservable<>(OptionalValue.empty());
        Observable<OptionalValue<String>> matchFace;
        if (SdkConfig.compareFace)
            matchFace = fetch(client,
                    SdkConfig.compareGeneral ? buildFaceCompareGeneralRequest(portraitHash.getValue(), strCardImg) : buildFaceCompareRequest(portraitHash.getValue(), strCardImg))
                    .toSingle();
        else
            matchFace = new JustObservable<>(OptionalValue.empty());
        // Mode 0 selects the portrait merge inside FaceResultAction; the shared faceResult already
        // holds the portrait hash.
        return Observable.zip(taskMask, taskLiveness, matchFace, new FaceResultAction(faceResult, 0));
    }

    /** Card liveness request when card liveness is enabled, else an empty value. */
    private Observable<OptionalValue<String>> taskCardLivenessWhenEnabled(OptionalValue<String> frontOrRearB64, int typeCardEnum) {
        // Disabled card liveness yields an empty value, so the zip in the callers still completes
        // with only the OCR response.
        if (!SdkConfig.checkLivenessCard) {
            return new JustObservable<>(OptionalValue.empty());
        }
        return fetch(client, buildCardLivenessRequest(frontOrRearB64.getValue(), typeCardEnum)).toSingle();
    }

    /** Front card: liveness and front OCR in parallel, then merge. */
    private Observable<OCRResult> handleCardFrontResult(int typeCardEnum, OptionalValue<String> hashFrontResult) {
        OCRResult ocrResult = new OCRResult();
        // Without a front hash there is nothing to send, so the error is returned and neither
        // liveness nor OCR runs.
        if (!hashFrontResult.isSuccess()) {
            ocrResult.setThrowable(hashFrontResult.error);
            return new JustObservable<>(ocrResult);
        }
        ocrResult.setHashFrontResult(hashFrontResult.getValue());
        Observable<OptionalValue<String>> livenessFront =
                taskCardLivenessWhenEnabled(hashFrontResult, typeCardEnum);
        Observable<OptionalValue<String>> ocrFront = fetch(client, buildCardFrontRequest(hashFrontResult.getValue(), typeCardEnum)).toSingle();
        // Both requests run in parallel; the merge keeps the liveness error ahead of the OCR
        // error.
        return Observable.zip(livenessFront, ocrFront, (k, o) -> mergeCardFrontResults(ocrResult, k, o));
    }

    /** Rear card: card liveness and full ID OCR of both sides in parallel, then merge. */
    private Observable<OCRResult> handleCardRear(OCRResult ocrResult, int typeCardEnum, OptionalValue<String> hashRearResult) {
        if (!hashRearResult.isSuccess()) {
            // An error already on ocrResult from the front side is kept; the rear hash error is
            // recorded only when none is set.
            ocrResult.setThrowable(ocrResult.getThrowable() == null ? hashRearResult.error : ocrResult.getThrowable());
            return new JustObservable<>(ocrResult);
        }
        ocrResult.setHashRearResult(hashRearResult.getValue());
        Observable<OptionalValue<String>> livenessBack =
                taskCardLivenessWhenEnabled(hashRearResult, typeCardEnum);
        StringBuilder url = new StringBuilder();
        // With no configured OCR base the default path is used; a configured base replaces the
        // whole path, not just the host.
        if (StringUtils.isEmpty(EndpointPaths.ocrIdBase))
            url.append(ApiClient2.BASE_URL).append("/ai/v1/ocr/id?challenge_code=").append(SdkConfig.userName);
        else
            url.append(EndpointPaths.ocrIdBase).append("?challenge_code=").append(SdkConfig.userName);
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("type", typeCardEnum);
        // The rear OCR request reads both sides, so the front hash must already be on ocrResult;
        // if it was never set, the request carries no front image.
        requestBody.addProperty("img_front", ocrResult.getHashFrontResult());
        requestBody.addProperty("img_back", hashRearResult.getValue());
        requestBody.addProperty("client_session", ApiClient2.getUserAgent());
        requestBody.addProperty("token", SdkConfig.endpointName);
        // crop_param is the two crop values joined as "a,b", for example 0.5 and 1.0 give
        // "0.5,1.0".
        requestBody.addProperty("crop_param", BaseEkycActivity.doublePair[0] + "," + BaseEkycActivity.doublePair[1]);
        requestBody.addProperty("validate_postcode", SdkConfig.validatePostcode);
        Request ocrRearRequest = ApiClient2.buildRequest(url.toString(), RequestBody.create(
                ApiClient2.JSON_MEDIA_TYPE, new Gson().toJson(requestBody)));
        return Observable.zip(
                livenessBack,
                fetch(client, ocrRearRequest).toSingle(),
                new ResultMapper(
                        ocrResult,
                        3
                )
        );
    }

    public static OCRResult mergeOcrFullResults(OCRResult ocrResult, OptionalValue<String> liveness, OptionalValue<String> ocrFullResult) {
        ocrResult.setLivenessCardRearResult(StringUtils.valueOrDefault(liveness.value, ""));
        ocrResult.setOcrFullResult(StringUtils.valueOrDefault(ocrFullResult.value, ""));
        // The liveness error takes priority over the full OCR error.
        ocrResult.setThrowable(liveness.error == null ? ocrFullResult.error : liveness.error);
        return ocrResult;
    }

    public FaceOcrRequestFlow(AbstractRepository abstractRepository) {
        super(abstractRepository);
    }

    /**
     * Only FRONT and REAR store a value; any other side leaves both liveness fields unset but
     * still copies the error.
     */
    public static OCRResult setCardSideResult(UIFragmentEnum uife, OCRResult ocrResult, OptionalValue<String> optionalValue) {
        if (uife == UIFragmentEnum.FRONT)
            ocrResult.setLivenessCardFrontResult(StringUtils.valueOrDefault(optionalValue.value, ""));
        else if (uife == UIFragmentEnum.REAR)
            ocrResult.setLivenessCardRearResult(StringUtils.valueOrDefault(optionalValue.value, ""));
        // The error replaces whatever throwable ocrResult held before.
        ocrResult.setThrowable(optionalValue.error);
        return ocrResult;
    }

    /**
     * Single-side flow: stores the hash for the given side, then runs card liveness only if it is
     * enabled.
     */
    private Observable<OCRResult> handleCardSide(UIFragmentEnum uife, int typeCardEnum, OptionalValue<String> hashCardResult) {
        OCRResult ocrResult = new OCRResult();
        if (!hashCardResult.isSuccess()) {
            ocrResult.setThrowable(hashCardResult.error);
            return new JustObservable<>(ocrResult);
        }
        if (uife == UIFragmentEnum.FRONT)
            ocrResult.setHashFrontResult(hashCardResult.getValue());
        else if (uife == UIFragmentEnum.REAR)
            ocrResult.setHashRearResult(hashCardResult.getValue());
        // With card liveness off the result carries only the hash and no request is made.
        if (!SdkConfig.checkLivenessCard)
            return new JustObservable<>(ocrResult);
        return fetch(client, buildCardLivenessRequest(hashCardResult.getValue(), typeCardEnum))
                .toSingle().map(new SaveCallback(5, uife, ocrResult));
    }

    public static FaceResult mergeFaceCheckResults(FaceResult faceResult, OptionalValue mask,
                                                   OptionalValue liveness, OptionalValue compareFace) {
        faceResult.setMaskedResult(StringUtils.valueOrDefault((String) mask.value, ""));
        faceResult.setLivenessResult(StringUtils.valueOrDefault((String) liveness.value, ""));
        faceResult.setCompareResult(StringUtils.valueOrDefault((String) compareFace.value, ""));
        faceResult.setThrowable(mask.error == null ? liveness.error == null ? compareFace.error : liveness.error : mask.error);
        return faceResult;
    }

    /** Runs the mask, liveness (far image or 3D) and compare checks on the far, near and 3D hashes. */
    private Observable<FaceResult> runFarNearLiveness(String strCardImg, FaceResult faceResult) {
        // An error from the hash step stops the flow here, so no check request is sent for partly
        // missing hashes.
        if (faceResult.getThrowable() != null) {
            return new JustObservable<>(faceResult);
        }
        Observable<OptionalValue<String>> maskFar;
        if (SdkConfig.checkMaskedFace)
            maskFar = fetch(client, buildFaceMaskRequest(faceResult.getHashFarResult())).toSingle();
        else
            maskFar = new JustObservable<>(OptionalValue.empty());
        Observable<OptionalValue<String>> livenessFarNear;
        if (SdkConfig.livenessMode != SDKEnum.ModeCheckLiveNessFace.NONE.getValue())
            livenessFarNear = fetch(client,
                    SdkConfig.faceOvalMode == SDKEnum.ModeVersionFaceOval.FACE_FAR.getValue()
                            ? buildFaceLivenessRequest(faceResult.getHashFarResult())
                            : ((Supplier<Request>) () -> {
                                StringBuilder url = new StringBuilder();
                                String strNearImg = faceResult.getHashNearResult();
                                String strFarImg = faceResult.getHashFarResult();
                                String strScan3d = faceResult.getHash3DResult();
                                if (StringUtils.isEmpty(EndpointPaths.livenessBase))
                                    if (SdkConfig.livenessMode == SDKEnum.ModeCheckLiveNessFace.iBETA.getValue())
                                        url.append(ApiClient2.BASE_URL).append("/ai/v1/face/liveness-3d?challenge_code=").append(SdkConfig.userName);
                                    else
                                        url.append(ApiClient2.BASE_URL).append("/ai/v1/standard/face/liveness-3d?challenge_code=").append(SdkConfig.userName);
                                else
                                    url.append(EndpointPaths.livenessBase).append("?challenge_code=").append(SdkConfig.userName);
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("far_img", strFarImg);
                                jsonObject.addProperty("near_img", strNearImg);
                                jsonObject.addProperty("scan3d", strScan3d);
                                jsonObject.addProperty("token", SdkConfig.endpointName);
                                jsonObject.addProperty("client_session", ApiClient2.getUserAgent());
                                jsonObject.addProperty("step_id", SdkConfig.currentStepId);
                                return ApiClient2.buildRequest(url.toString(), RequestBody.create(
                                        ApiClient2.JSON_MEDIA_TYPE, new Gson().toJson(jsonObject)));
                            }).get())
                    .toSingle();
        else
            livenessFarNear = new JustObservable<>(OptionalValue.empty());
        Observable<OptionalValue<String>> matchFace;
        if (SdkConfig.compareFace)
            matchFace = fetch(client,
                    SdkConfig.compareGeneral ? buildFaceCompareGeneralRequest(faceResult.getHashFarResult(), strCardImg) : buildFaceCompareRequest(faceResult.getHashFarResult(), strCardImg))
                    .toSingle();
        else
            matchFace = new JustObservable<>(OptionalValue.empty());
        // Mode 1 selects the far and near merge inside FaceResultAction.
        return Observable.zip(maskFar, livenessFarNear, matchFace, new FaceResultAction(faceResult, 1));
    }

    public final Request buildFaceLivenessRequest(String strFaceImg) {
        StringBuilder url = new StringBuilder();
        // A configured liveness base is used as is, whatever the liveness mode is.
        if (StringUtils.isEmpty(EndpointPaths.livenessBase))
            if (SdkConfig.livenessMode == SDKEnum.ModeCheckLiveNessFace.iBETA.getValue())
                url.append(ApiClient2.BASE_URL).append("/ai/v1/face/liveness?challenge_code=").append(SdkConfig.userName);
            else
                url.append(ApiClient2.BASE_URL).append("/ai/v1/standard/face/liveness?challenge_code=").append(SdkConfig.userName);
        else
            url.append(EndpointPaths.livenessBase).append("?challenge_code=").append(SdkConfig.userName);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("img", strFaceImg);
        jsonObject.addProperty("token", SdkConfig.endpointName);
        jsonObject.addProperty("client_session", ApiClient2.getUserAgent());
        jsonObject.addProperty("step_id", SdkConfig.currentStepId);
        return ApiClient2.buildRequest(url.toString(), RequestBody.create(
                ApiClient2.JSON_MEDIA_TYPE, new Gson().toJson(jsonObject)));
    }

    public final Request buildFaceMaskRequest(String strFaceImg) {
        StringBuilder url = new StringBuilder();
        if (StringUtils.isEmpty(EndpointPaths.maskBase))
            url.append(ApiClient2.BASE_URL).append("/ai/v1/face/mask?challenge_code=").append(SdkConfig.userName);
        else
            url.append(EndpointPaths.maskBase).append("?challenge_code=").append(SdkConfig.userName);
        JsonObject jsonObject = new JsonObject();
        // Face box and landmarks are sent as explicit nulls.
        jsonObject.addProperty("face_bbox", (String) null);
        jsonObject.addProperty("face_lmark", (String) null);
        jsonObject.addProperty("img", strFaceImg);
        jsonObject.addProperty("client_session", ApiClient2.getUserAgent());
        jsonObject.addProperty("token", SdkConfig.endpointName);
        jsonObject.addProperty("step_id", SdkConfig.currentStepId);
        return ApiClient2.buildRequest(url.toString(), RequestBody.create(
                ApiClient2.JSON_MEDIA_TYPE, new Gson().toJson(jsonObject)));
    }

    public final Request buildCardLivenessRequest(String strCardImg, int typeCardEnum) {
        StringBuilder url = new StringBuilder();
        if (StringUtils.isEmpty(EndpointPaths.cardLivenessBase))
            url.append(ApiClient2.BASE_URL).append("/ai/v1/card/liveness?challenge_code=").append(SdkConfig.userName);
        else
            url.append(EndpointPaths.cardLivenessBase).append("?challenge_code=").append(SdkConfig.userName);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("img", strCardImg);
        jsonObject.addProperty("type", typeCardEnum);
        jsonObject.addProperty("client_session", ApiClient2.getUserAgent());
        jsonObject.addProperty("crop_param", "" + BaseEkycActivity.doublePair[0] + "," + BaseEkycActivity.doublePair[1]);
        jsonObject.addProperty("token", SdkConfig.endpointName);
        return ApiClient2.buildRequest(url.toString(), RequestBody.create(
                ApiClient2.JSON_MEDIA_TYPE, new Gson().toJson(jsonObject)));
    }

    public final Request buildFaceCompareRequest(String strFaceImg, String strCardImg) {
        StringBuilder url = new StringBuilder();
        if (StringUtils.isEmpty(EndpointPaths.compareBase))
            url.append(ApiClient2.BASE_URL).append("/ai/v1/face/compare?challenge_code=").append(SdkConfig.userName);
        else
            url.append(EndpointPaths.compareBase).append("?challenge_code=").append(SdkConfig.userName);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("img_front", strCardImg);
        jsonObject.addProperty("img_face", strFaceImg);
        jsonObject.addProperty("client_session", ApiClient2.getUserAgent());
        jsonObject.addProperty("token", SdkConfig.endpointName);
        jsonObject.addProperty("step_id", SdkConfig.currentStepId);
        return ApiClient2.buildRequest(url.toString(), RequestBody.create(
                ApiClient2.JSON_MEDIA_TYPE, new Gson().toJson(jsonObject)));
    }

    /** Build {@link Request} for {@code AI Face Compare General}; parameters mirror {@link #buildFaceCompareRequest}. */
    public final Request buildFaceCompareGeneralRequest(String strFaceImg, String strCardImg) {
        StringBuilder url = new StringBuilder();
        // This shares compareBase with the plain compare request, so a configured base sends both
        // kinds of compare to the same URL.
        if (StringUtils.isEmpty(EndpointPaths.compareBase))
            url.append(ApiClient2.BASE_URL).append("/ai/v1/face/compare-general?challenge_code=").append(SdkConfig.userName);
        else
            url.append(EndpointPaths.compareBase).append("?challenge_code=").append(SdkConfig.userName);
        JsonObject jsonObject = new JsonObject();
        // The card image goes in img_face1 and the face in img_face2, which is the reverse of the
        // argument order.
        jsonObject.addProperty("img_face1", strCardImg);
        jsonObject.addProperty("img_face2", strFaceImg);
        jsonObject.addProperty("thres_level", SdkConfig.thresLevel);
        jsonObject.addProperty("client_session", ApiClient2.getUserAgent());
        jsonObject.addProperty("token", SdkConfig.endpointName);
        jsonObject.addProperty("step_id", SdkConfig.currentStepId);
        return ApiClient2.buildRequest(url.toString(), RequestBody.create(
                ApiClient2.JSON_MEDIA_TYPE, new Gson().toJson(jsonObject)));
    }

    public final Request buildCardFrontRequest(String strCardImg, int typeCardEnum) {
        StringBuilder url = new StringBuilder();
        if (StringUtils.isEmpty(EndpointPaths.ocrFrontBase))
            url.append(ApiClient2.BASE_URL).append("/ai/v1/ocr/id/front?challenge_code=").append(SdkConfig.userName);
        else
            url.append(EndpointPaths.ocrFrontBase).append("?challenge_code=").append(SdkConfig.userName);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", typeCardEnum);
        jsonObject.addProperty("img_front", strCardImg);
        jsonObject.addProperty("client_session", ApiClient2.getUserAgent());
        jsonObject.addProperty("token", SdkConfig.endpointName);
        jsonObject.addProperty("crop_param", "" + BaseEkycActivity.doublePair[0] + "," + BaseEkycActivity.doublePair[1]);
        jsonObject.addProperty("validate_postcode", SdkConfig.validatePostcode);
        return ApiClient2.buildRequest(url.toString(), RequestBody.create(
                ApiClient2.JSON_MEDIA_TYPE, new Gson().toJson(jsonObject)));
    }

    @Override
    public Observable<FaceResult> verifyFaceWithImages(String strNearImg, String strFarImg, String strScan3d, String strCardImg) {
        Observable<OptionalValue<String>> obsFar = service.request(strFarImg);
        Observable<OptionalValue<String>> obsNear;
        // Near and 3D images are hashed only in FACE_FULL mode; otherwise they are empty values
        // that carry no error.
        if (SdkConfig.faceOvalMode == SDKEnum.ModeVersionFaceOval.FACE_FULL.getValue())
            obsNear = service.request(strNearImg);
        else
            obsNear = new JustObservable<>(OptionalValue.empty());
        Observable<OptionalValue<String>> obsScan3d;
        if (SdkConfig.faceOvalMode == SDKEnum.ModeVersionFaceOval.FACE_FULL.getValue())
            obsScan3d = service.request(strScan3d);
        else
            obsScan3d = new JustObservable<>(OptionalValue.empty());
        // The far, near and 3D hashes are merged first; the checks then run on the merged result.
        return Observable.zip(obsFar, obsNear, obsScan3d, FaceOcrRequestFlow::mergeFarNearResults)
                .flatMap(new ResultForwarder(this, strCardImg, 0));
    }

    @Override
    public Observable<FaceResult> verifyFace(String strPortraitImg, String strCardImg) {
        // Mode 1 of ResultForwarder routes the portrait hash into the portrait checks.
        return service.request(strPortraitImg).flatMap(new ResultForwarder(this, strCardImg, 1));
    }

    @Override
    public Observable<OCRResult> recognizeWithKey(OCRResult ocrResult, String strCardImg, int typeCardEnum) {
        // Mode 1 of RecognizeTask continues with the given ocrResult, which holds the earlier
        // side.
        return service.request(strCardImg).flatMap(new RecognizeTask(this, typeCardEnum, 1, ocrResult));
    }

    @Override
    public Observable<OCRResult> recognizeFile(String file, int typeCardEnum) {
        return service.request(file).flatMap(optionalValue -> handleCardFrontResult(typeCardEnum, optionalValue));
    }

    @Override
    public Observable<OCRResult> recognizeWithFragment(String strCardImg, int typeCardEnum, UIFragmentEnum uife) {
        return service.request(strCardImg).flatMap(new RecognizeTask(this, typeCardEnum, 2, uife));
    }

    public static Observable handleCardSideAsync(FaceOcrRequestFlow flow, UIFragmentEnum uife, int typeCardEnum, OptionalValue<String> hashCardResult) {
        return flow.handleCardSide(uife, typeCardEnum, hashCardResult);
    }

    public static Observable handlePortraitAsync(FaceOcrRequestFlow flow, String strCardImg, OptionalValue<String> portraitHash) {
        return flow.handlePortraitHash(strCardImg, portraitHash);
    }

    public static Observable runFarNearAsync(FaceOcrRequestFlow flow, String strCardImg, FaceResult faceResult) {
        return flow.runFarNearLiveness(strCardImg, faceResult);
    }

    public static Observable handleCardRearAsync(FaceOcrRequestFlow flow, OCRResult ocrResult, int typeCardEnum, OptionalValue<String> optionalValue) {
        return flow.handleCardRear(ocrResult, typeCardEnum, optionalValue);
    }

    public static OCRResult setOcrFrontResult(OCRResult ocrResult, OptionalValue<String> optionalValue) {
        ocrResult.setOcrFrontResult(StringUtils.valueOrDefault(optionalValue.value, ""));
        ocrResult.setThrowable(optionalValue.error);
        return ocrResult;
    }

    public static OCRResult mergeCardFrontResults(OCRResult ocrResult, OptionalValue liveness, OptionalValue ocrFront) {
        ocrResult.setLivenessCardFrontResult(StringUtils.valueOrDefault((String) liveness.value, ""));
        ocrResult.setOcrFrontResult(StringUtils.valueOrDefault((String) ocrFront.value, ""));
        ocrResult.setThrowable(liveness.error == null ? ocrFront.error : liveness.error);
        return ocrResult;
    }

    @Override
    public Observable<OCRResult> recognize(OCRResult ocrResult, int typeCardEnum) {
        // Without a front hash, or after an earlier error, the result is returned unchanged and no
        // OCR request is sent.
        if (ocrResult.getThrowable() != null || StringUtils.isEmpty(ocrResult.getHashFrontResult()))
            return new JustObservable<>(ocrResult);
        return fetch(client, buildCardFrontRequest(ocrResult.getHashFrontResult(), typeCardEnum))
                .toSingle().map(new ResultMapper(ocrResult, 2));
    }

}
