/*
 * Shows the dialog_success_push layout in a window sized to its content, with a transparent
 * background so only the layout's own drawing is visible. No buttons or listeners are wired here,
 * so the caller or the back key must close it.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import vn.cyrorel.mbanking.R;

public class DialogSuccessPush extends AlertDialog {

    public DialogSuccessPush(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_success_push);
        Window window = this.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

}
