package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterEditActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterFirstAcitivity;

public final class CreditRegisterFocusListener implements View.OnFocusChangeListener {
   public final int type;
   public final BaseActivity activity;

   public CreditRegisterFocusListener(BaseActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   /**
    * Type 0 requires a CreditRegisterEditActivity; any other value requires a
    * CreditRegisterFirstAcitivity, or the cast throws.
    */
   @Override
   public final void onFocusChange(View v, boolean z) {
      BaseActivity activity = this.activity;
      switch(this.type) {
         case 0:
            CreditRegisterEditActivity.onDebitLimitFocusChanged((CreditRegisterEditActivity)activity, v, z);
            break;
         default:
            CreditRegisterFirstAcitivity.dispatchFocusChange((CreditRegisterFirstAcitivity)activity, v, z);
      }

   }
}
