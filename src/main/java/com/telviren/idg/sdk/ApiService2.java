/*
 * Declares the OCR and face-verification calls as abstract methods that return Observable, for a
 * subclass to implement, and adds alias methods that pass their arguments unchanged to those
 * calls. The repository given to the constructor is kept in the public service field. The three
 * cancelable-taking methods all route to the inherited replaceCancelable.
 */
package com.telviren.idg.sdk;

import com.telviren.idg.sdk.model.FaceResult;
import com.telviren.idg.sdk.model.OCRResult;
import com.telviren.idg.sdk.utils.SDKEnum;

public abstract class ApiService2 extends ApiClient {

    /**
     * Public and not final, so the repository can be replaced after construction.
     */
    public AbstractRepository service;

    public ApiService2(AbstractRepository service) {
        this.service = service;
    }

    /**
     * Every alias passes type through untouched, so its meaning is set by the implementing
     * subclass alone.
     */
    public abstract Observable<OCRResult> recognize(OCRResult ocrRequest, int type);

    public abstract Observable<OCRResult> recognizeWithKey(OCRResult body, String clientSession,
                                                           int type);

    public abstract Observable<FaceResult> verifyFace(String faceImageBase64,
                                                      String avatarImageBase64);

    public abstract Observable<FaceResult> verifyFaceWithImages(String faceImageBase64,
                                                                String avatarImageBase64,
                                                                String frontImageBase64, String backImageBase64);

    public abstract Observable<OCRResult> recognizeFile(String docType, int type);

    public abstract Observable<OCRResult> recognizeWithFragment(String docType, int type,
                                                                SDKEnum.UIFragmentEnum uiFragment);

    // The names under which the eKYC screens call the methods above
    public Observable<OCRResult> recognizeCard(OCRResult body, String clientSession, int type) {
        // recognizeCard and processWithSession are interchangeable; both forward to
        // recognizeWithKey with the same argument order.
        return recognizeWithKey(body, clientSession, type);
    }

    public Observable<OCRResult> processWithSession(OCRResult body, String clientSession, int type) {
        return recognizeWithKey(body, clientSession, type);
    }

    public Observable<OCRResult> recognizeResult(OCRResult ocrRequest, int type) {
        // recognizeResult and processResult are both plain entry points to recognize.
        return recognize(ocrRequest, type);
    }

    public Observable<OCRResult> processResult(OCRResult ocrRequest, int type) {
        return recognize(ocrRequest, type);
    }

    public Observable<OCRResult> recognizeSide(String docType, int type, SDKEnum.UIFragmentEnum uiFragment) {
        // recognizeSide and processCard both forward to recognizeWithFragment, keeping the UI
        // fragment value as given.
        return recognizeWithFragment(docType, type, uiFragment);
    }

    public Observable<OCRResult> processCard(String docType, int type, SDKEnum.UIFragmentEnum uiFragment) {
        return recognizeWithFragment(docType, type, uiFragment);
    }

    public Observable<OCRResult> uploadImage(String docType, int type) {
        // uploadImage adds nothing of its own and returns whatever recognizeFile returns.
        return recognizeFile(docType, type);
    }

    public Observable<FaceResult> recognizeFront(String faceImageBase64, String avatarImageBase64) {
        // recognizeFront takes face and avatar images rather than a card side, and forwards to
        // verifyFace exactly like uploadPortrait.
        return verifyFace(faceImageBase64, avatarImageBase64);
    }

    public Observable<FaceResult> uploadPortrait(String faceImageBase64, String avatarImageBase64) {
        return verifyFace(faceImageBase64, avatarImageBase64);
    }

    public Observable<FaceResult> validateIdentity(String faceImageBase64, String avatarImageBase64,
                                                   String frontImageBase64, String backImageBase64) {
        // All four images are passed in the same order: face, avatar, front, back.
        return verifyFaceWithImages(faceImageBase64, avatarImageBase64, frontImageBase64, backImageBase64);
    }

    public void submit(Cancelable cancelable) {
        // submit, addSubscription and addTask are the same operation, since each hands the
        // cancelable to the inherited replaceCancelable.
        replaceCancelable(cancelable);
    }

    public void addSubscription(Cancelable cancelable) {
        replaceCancelable(cancelable);
    }

    public void addTask(Cancelable cancelable) {
        replaceCancelable(cancelable);
    }
}
