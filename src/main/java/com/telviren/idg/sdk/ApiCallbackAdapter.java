package com.telviren.idg.sdk;

import android.content.Context;
import android.util.Pair;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.telviren.idg.sdk.fragment3d.PortraitOvalFragment;
import com.telviren.idg.sdk.model.OCRResult;

/**
 * One class serves many single-method interfaces; type picks the branch, and each interface method
 * only gives a meaningful result for the types it handles.
 */
public final class ApiCallbackAdapter implements LibraryVersionComponent.VersionExtractor, Continuation, Transformer, SimpleLottieValueCallback, CombineFunction, MergeFunction, OcrConsumer, LoggingInterceptor.Logger, ResultCallback {

   public final int type;

   public ApiCallbackAdapter(int type) {
      this.type = type;
   }

    /**
     * Types other than 19, 27 and 28 fall to the default branch, so the argument must match that
     * branch's cast.
     */
    @Override
    public final Object map(Object t) {
        Object result;
        switch(this.type) {
            case 19:
                result = FileUploadService.extractHash((OptionalValue)t);
                break;
            case 27:
                result = PluginHooks.onCreate((Observable.OnSubscribe)t);
                break;
            case 28:
                result = PluginHooks.onCreate((Observable2.OnSubscribe)t);
                break;
            default:
                result = PluginHooks.onCreate((Flowable.Subscriber)t);
        }

       return result;
   }

   @Override
   public final void log(String message) {
      LoggingInterceptor.Logger.defaultLog(message);
   }

   /**
    * The argument must be a Throwable.
    */
   @Override
   public final void accept(Object t) {
      BaseEkycActivity.logError((Throwable) t);
   }

   @Override
   public final Object apply(Object t1, Object t2, Object t3) {
      return FaceOcrRequestFlow.mergeFarNearResults((OptionalValue)t1, (OptionalValue)t2, (OptionalValue)t3);
   }

   /**
    * The arguments must be a String and an OCRResult.
    */
   @Override
   public final Object apply(Object first, Object second) {
      return new Pair<>((String)first, (OCRResult)second);
   }

   @Override
   public final Object apply(Object extension) {
      if (type == 19 || type >= 27) return map(extension);
      return ((MessagingClientEventExtension)extension).toByteArray();
   }

   /**
    * Type 4 takes one branch; every other type takes the default.
    */
   @Override
   public final Object then(Task task) {
      switch(this.type) {
      case 4:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }

   }

   /**
    * Types 0 to 2 are explicit; anything else takes the default.
    */
   @Override
   public final String extract(Object context) {
      switch(this.type) {
      case 0:
         throw new UnsupportedOperationException();
      case 1:
         throw new UnsupportedOperationException();
      case 2:
         throw new UnsupportedOperationException();
      default:
         throw new UnsupportedOperationException();
      }

   }

    /**
     * Unlisted types, including 9 and 18, fall to the default filter.
     */
    @Override
    public final Object getValue(LottieFrameInfo info) {
        Object result;

        switch (this.type) {
            case 7:
                result = CardFrontFragment.createPrimaryColorFilter(info);
                break;
            case 8:
                result = CardFrontFragment.createSecondaryColorFilter(info);
                break;
            case 10:
                result = CardFrontViews.createColorFilter(info);
                break;
            case 11:
                result = PortraitOvalFragment.getBrandColorFilter(info);
                break;
            case 12:
                result = PortraitOvalFragment.getPrimaryColorFilter(info);
                break;
            case 13:
                result = PortraitOvalFragment.getSecondaryColorFilter(info);
                break;
            case 14:
                result = PortraitOvalFragment.getAccentColorFilter(info);
                break;
            case 15:
                result = PortraitOvalFragment.getTextColorFilter(info);
                break;
            case 16:
                result = PortraitOvalFragment.getIconColorFilter(info);
                break;
            case 17:
                result = PortraitOvalFragment.getSecondaryIconColorFilter(info);
                break;
            case 20:
                result = QrCodeFragment.createTintFilter(info);
                break;
            case 21:
                result = CardFrontFragment.createPrimaryColorFilter(info);
                break;
            case 22:
                result = CardFrontFragment.createSecondaryColorFilter(info);
                break;
            case 23:
                result = RearCardFragment.disabledColorFilter(info);
                break;
            default:
                result = BaseEkycActivity.buildColorFilter(info);
        }

   return result;
   }
}
