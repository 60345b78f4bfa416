/*
 * Shows a plain message with a close button in a title-less, full-width dialog with a transparent
 * background. onCreate removes the title before setting the content view, then initView finds the
 * views and sizes the window, and initData writes the message.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;

public class SuccessDialog extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;
    public Button btnClose;
    public TextView tvMessage;
    public final String message;

    public SuccessDialog(Activity acty, String message) {
        super(acty);
        this.activity = acty;
        this.message = message;
    }

    private void initView() {
        tvMessage = findViewById(R.id.txtMessage);
        btnClose = (Button) findViewById(R.id.btnClose);
        Window window = getWindow();
        // Set after the content view, so the dialog spans the screen width and wraps its height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Outside taps do not close it; cancelable is left unchanged, so back still can.
        setCanceledOnTouchOutside(false);
        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                dismiss();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.success_dialog);
        initView();
        initData();
    }

    private void initData() {
        tvMessage.setText(message);
    }
}
