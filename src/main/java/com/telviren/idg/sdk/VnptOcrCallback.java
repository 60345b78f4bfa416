package com.telviren.idg.sdk;

import com.telviren.idg.sdk.activity.VnptOcrActivity;
import com.telviren.idg.sdk.model.OCRResult;

public final class VnptOcrCallback implements ResultCallback, OcrConsumer {
   public final int type;
   public final VnptOcrActivity activity;

   public VnptOcrCallback(VnptOcrActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   /**
    * Type 1 expects an OCRResult; any other value expects a String key.
    */
   @Override
   public final Object apply(Object value) {
      int type = this.type;
      VnptOcrActivity activity = this.activity;
      Object result;
      switch(type) {
         case 1:
            result = VnptOcrActivity.processResult(activity, (OCRResult)value);
            break;
         default:
            result = VnptOcrActivity.fetchDataByKey(activity, (String)value);
      }

      return result;
   }

   /**
    * Ignores type; the value must be an OCRResult.
    */
   @Override
   public final void accept(Object value) {
      switch(this.type) {
      default:
         this.activity.finishWithResult((OCRResult)value);
      }

   }
}
