package com.telviren.idg.sdk;

import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterEditActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterFirstAcitivity;

public final class CreditRegisterRunnable implements Runnable {
   public final int type;
   public final BaseActivity activity;

   public CreditRegisterRunnable(BaseActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void run() {
      BaseActivity activity = this.activity;
      // Type 0 requires a CreditRegisterEditActivity; any other value requires a
      // CreditRegisterFirstAcitivity.
      switch(this.type) {
         case 0:
            CreditRegisterEditActivity.enableConfirmButton((CreditRegisterEditActivity)activity);
            break;
         default:
            CreditRegisterFirstAcitivity.dispatchFinishEditDelayed((CreditRegisterFirstAcitivity)activity);
      }

   }
}
