/*
 * Uses the same loading layout and orange-tinted spinner as the general loading dialog, but blocks
 * fully: neither outside touches nor back can close it, so the owner must call dismiss. No window
 * overlay or transparent background is applied here.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import vn.cyrorel.mbanking.R;

public class DialogLoadingLoanAmount extends AlertDialog {

    public boolean closeOnDismiss;
    public String title;
    public Context context;

    public DialogLoadingLoanAmount(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_popup_loading);

        //set color Progressbar loading bitmap
        ProgressBar progressBar = findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.shb_orange), PorterDuff.Mode.SRC_IN);

        setCanceledOnTouchOutside(false);
        // setCancelable(false) also blocks back presses, which setCanceledOnTouchOutside alone
        // leaves enabled.
        this.setCancelable(false);
    }
}
