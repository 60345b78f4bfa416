/*
 * Loading spinner dialog that outside touches can't close. onCreate loads the loading layout,
 * applies the ActivityUtils window overlay, tints the spinner with the app's orange colour and
 * clears the window background. Back presses still cancel it, because setCancelable is left at its
 * default.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.ActivityUtils;

public class DialogLoading extends AlertDialog {

    public boolean closeOnDismiss;
    public String title;
    public Context context;

    public DialogLoading(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_popup_loading);

        // Returning early skips the overlay, the tint, the transparent background and the
        // outside-touch setting, so a dialog with no window keeps default behaviour.
        if (getWindow() == null)
            return;
        ActivityUtils.applyOverlay(getWindow());

        //set color Progressbar loading bitmap
        ProgressBar progressBar = findViewById(R.id.progressBar);
        // SRC_IN keeps the spinner's shape and replaces its colour with the resource colour,
        // resolved through the context given to the constructor.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.shb_orange), PorterDuff.Mode.SRC_IN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }
}
