package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.biometric2345.AddNewBiometricActivity;

public final class BiometricClickListener implements View.OnClickListener {
   public final int type;
   public final AddNewBiometricActivity activity;

   public BiometricClickListener(AddNewBiometricActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      AddNewBiometricActivity activity = this.activity;
      // Type 0 means skip; any other value means accept.
      switch(this.type) {
         case 0:
            AddNewBiometricActivity.onSkipClicked(activity, v);
            break;
         default:
            AddNewBiometricActivity.onAcceptClicked(activity, v);
      }

   }
}
