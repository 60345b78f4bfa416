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

/**
 * A question with a title and two buttons; they call onPositiveClick and onNegativeClick.
 */
public class ConfirmDialog extends Dialog {
    private final String title;
    private final String content;
    private final String positiveText;
    private final String negativeText;

    public ConfirmDialog(Activity activity, String title, String content, String positiveText, String negativeText) {
        super(activity);
        this.title = title;
        this.content = content;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        // The window feature is requested before onCreate calls setContentView, as the platform
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    // a question whose buttons close it and then call the listeners
    public static ConfirmDialog show(Activity activity, String title, String content, String positiveText, String negativeText,
                                     final View.OnClickListener onPositive, final View.OnClickListener onNegative) {
        ConfirmDialog dialog = new ConfirmDialog(activity, title, content, positiveText, negativeText) {
            @Override
            public void onPositiveClick() {
                // The dialog closes before the listener runs, and the listener gets null as its
                // view.
                dismiss();
                if (onPositive != null) {
                    onPositive.onClick(null);
                }
            }

            @Override
            public void onNegativeClick() {
                dismiss();
                if (onNegative != null) {
                    onNegative.onClick(null);
                }
            }
        };
        // Back and taps outside do nothing here; only the two buttons close the dialog.
        dialog.show();
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of padding is 32 px at density 2.0.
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
        LinearLayout buttons = new LinearLayout(getContext());
        // The negative button is added first, so it sits on the left. Weight 1 on both gives them
        // equal width.
        Button negative = new Button(getContext());
        negative.setText(negativeText);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNegativeClick();
            }
        });
        buttons.addView(negative, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button positive = new Button(getContext());
        positive.setText(positiveText);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPositiveClick();
            }
        });
        buttons.addView(positive, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * On its own the button only closes the dialog. show() overrides both buttons to close and
     * then call the given listeners.
     */
    public void onPositiveClick() {
        dismiss();
    }

    public void onNegativeClick() {
        dismiss();
    }
}
