package com.telviren.idg.sdk;

import androidx.camera.core.Preview;

public final  class UseCaseRunnable2 implements Runnable {
   public final int type;
   public final Preview useCase;

   public UseCaseRunnable2(Preview useCase, int type) {
      this.type = type;
      this.useCase = useCase;
   }

   /**
    * Both branches make the same call.
    */
   @Override
   public final void run() {
      switch(type) {
      case 0:
         useCase.l();
         break;
      default:
         useCase.l();
      }

   }
}
