package com.telviren.idg.sdk;

import android.view.View;

import vn.cyrorel.mbanking.dialog.overdraft.CloseOdErrorDialog;

public final class OdErrorClickListener implements View.OnClickListener {
   public final int type;
   public final CloseOdErrorDialog dialog;

   public OdErrorClickListener(CloseOdErrorDialog dialog, int type) {
      this.type = type;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      CloseOdErrorDialog dialog = this.dialog;
      // Type 0 means cancel; any other value means confirm.
      switch(this.type) {
         case 0:
            CloseOdErrorDialog.onCancelClick(dialog, v);
            break;
         default:
            CloseOdErrorDialog.onConfirmClick(dialog, v);
      }

   }
}
