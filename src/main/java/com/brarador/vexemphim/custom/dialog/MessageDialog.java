package com.brarador.vexemphim.custom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.vexemphim.R;

/**
 * A message with a title and one button; the button calls onPositiveClick.
 */
public class MessageDialog extends Dialog {
    private final String title;
    private final String content;
    private final String buttonText;

    public MessageDialog(Activity activity, String title, String content, String buttonText) {
        super(activity);
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
        // Must be called before the content view is set, which onCreate does later. The window has
        // no title bar, so the title shows in the first TextView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    // a message with the library's title and OK button that closes it
    public static MessageDialog show(Activity activity, String message) {
        MessageDialog dialog = new MessageDialog(activity, activity.getString(R.string.vxp_notifi), message, activity.getString(R.string.vxp_ok));
        // Made non-cancelable after show: back and outside touches leave it open, so only the
        // button closes it.
        dialog.show();
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, e.g. density 2.0 gives 32 px on each side.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle);
        TextView tvContent = new TextView(getContext());
        tvContent.setText(content);
        tvContent.setGravity(Gravity.CENTER);
        root.addView(tvContent);
        Button button = new Button(getContext());
        button.setText(buttonText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPositiveClick();
            }
        });
        root.addView(button);
        setContentView(root);
    }

    public String getContent() {
        return content;
    }

    // the button: closes the dialog
    public void onPositiveClick() {
        dismiss();
    }
}
