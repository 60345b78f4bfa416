package com.telviren.idg.sdk;

import android.graphics.ImageDecoder;
import android.security.keystore.KeyGenParameterSpec;

/**
 * Each helper sets a single option on a decoder or key spec builder.
 */
public final  class DecoderConfig {
   public static void setSoftwareAllocator(ImageDecoder decoder) {
      decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
   }

   public static void setLowRamMemorySizePolicy(ImageDecoder decoder) {
      decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
   }

   public static void setHardwareAllocator(ImageDecoder decoder) {
      decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
   }

   /**
    * Key generation may fail on devices without StrongBox.
    */
   public static void setStrongBoxBacked(KeyGenParameterSpec.Builder builder) {
      builder.setIsStrongBoxBacked(true);
   }
}
