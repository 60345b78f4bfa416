package com.telviren.idg.sdk;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentSanitizerConsumer implements Consumer {
   public final int type;

   public IntentSanitizerConsumer(int type) {
      this.type = type;
   }

   /**
    * Type 0 takes one branch; any other value takes the default; the value must be a String.
    */
   @Override
   public final void accept(Object value) {
      switch(this.type) {
      case 0:
         IntentSanitizer.b((String)value);
         break;
      default:
         IntentSanitizer.a((String)value);
      }

   }
}
