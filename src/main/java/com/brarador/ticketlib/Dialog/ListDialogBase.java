package com.brarador.ticketlib.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Base of the library's dialogs: no title, a clear window the dialog's own layout fills, and the
 * screen size for the layout's width and height.
 */
public class ListDialogBase extends Dialog {

    public ListDialogBase(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public float getWidth() {
        DisplayMetrics metric = getContext().getResources().getDisplayMetrics();
        return metric.widthPixels;
    }

    public float getHeight() {
        DisplayMetrics metric = getContext().getResources().getDisplayMetrics();
        return metric.heightPixels;
    }
}
