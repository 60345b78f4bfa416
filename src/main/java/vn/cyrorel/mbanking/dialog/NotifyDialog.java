/*
 * Plain notice dialog with no title bar, stretched to full width with a transparent window so only
 * the layout's content shows; its close icon dismisses it.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import vn.cyrorel.mbanking.R;

public class NotifyDialog extends Dialog implements View.OnClickListener {

    public NotifyDialog(Activity context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, since Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_notify);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        ImageView btnClose = findViewById(R.id.imgClose);
        btnClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    /**
     * Dismisses the given dialog without reading the view argument.
     */
    public static void dismissOnCloseClick(NotifyDialog dialog, View view) {
        dialog.dismiss();
    }
}
