package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.activity.biometric2345.AddNewBiometricNonLoginActivity;

public final class BiometricNonLoginClickListener implements View.OnClickListener {
   public final int type;
   public final AddNewBiometricNonLoginActivity activity;

   public BiometricNonLoginClickListener(AddNewBiometricNonLoginActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AddNewBiometricNonLoginActivity activity = this.activity;
      // Type 0 means find out more; any other value means sign in now.
      switch(this.type) {
         case 0:
            AddNewBiometricNonLoginActivity.onFindOutMoreClick(activity, view);
            break;
         default:
            AddNewBiometricNonLoginActivity.onSignInNowClick(activity, view);
      }

   }
}
