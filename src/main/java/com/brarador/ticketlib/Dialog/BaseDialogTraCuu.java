package com.brarador.ticketlib.Dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base of the look-up and notice dialogs: a ListDialogBase that the back key closes.
 */
public class BaseDialogTraCuu extends ListDialogBase {

    public BaseDialogTraCuu(@NonNull Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
