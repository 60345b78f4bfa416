package com.telviren.idg.sdk;

import org.json.JSONObject;

import vn.cyrorel.mbanking.activity.loanamount.ILoanResponse;
import vn.cyrorel.mbanking.activity.loanamount.LoanAmountActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;

public final class LoanDialogListener implements DialogMessage.DialogMessageListener, ILoanResponse {
   public final int type;
   public final LoanAmountActivity activity;

   public LoanDialogListener(LoanAmountActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   /**
    * Every type just finishes the activity.
    */
   @Override
   public final void okClick() {
      LoanAmountActivity activity = this.activity;
      switch(this.type) {
         case 1:
            activity.finish();
            break;
         case 2:
            activity.finish();
            break;
         default:
            activity.finish();
      }

   }

    /**
     * Ignores type and always hands both objects to the activity.
     */
    @Override
   public final void response(JSONObject first, JSONObject second) {
      LoanAmountActivity.handleOdOpenInfo(this.activity, first, second);
   }
}
