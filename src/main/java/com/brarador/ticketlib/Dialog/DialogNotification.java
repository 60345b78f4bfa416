/*
 * Message dialog 85% of the screen wide, whose buttons depend on which labels are given. Both
 * buttons start hidden. When both labels are non-empty, both buttons are shown with those texts.
 * When both are empty, only the agree button shows, with its layout text. Clicks report through
 * the DialogTraCuu.ClickButton passed to the constructor, with position 0 for agree and 1 for
 * cancel and always an empty amount.
 */
package com.brarador.ticketlib.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils_String;

public class DialogNotification extends BaseDialogTraCuu {
    private TextView tvTitle;
    private Button btnAgree, btnCancel;
    private String msgBtnAgree, msgBtnCancel;
    private DialogTraCuu.ClickButton click;
    private Context context;
    private String message;

    public DialogNotification(@NonNull Context context, String content, String msgBtnAgree, String msgBtnCancel, DialogTraCuu.ClickButton click) {
        super(context);
        this.context = context;
        this.click = click;
        this.message = content;
        this.msgBtnAgree = msgBtnAgree;
        this.msgBtnCancel = msgBtnCancel;
    }

    /**
     * Reads the default display's height in pixels through this dialog's window manager; the
     * window must already exist.
     */
    public float getHeight() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.heightPixels;
    }

    /**
     * Same lookup for the width in pixels, used to size the content.
     */
    public float getWidth() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    /**
     * Closes the dialog and lets the base back handling run; no click callback fires.
     */
    @Override
    public void onBackPressed() {
        if (isShowing()) {
            dismiss();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.vmb20_dialog_notification, null, false);
        // The cast applies to getWidth before the integer math. For example, 1080 px gives
        // 1080*85/100 = 918 px, and 1079 px gives 91715/100 = 917 px after truncation.
        setContentView(viewDialog,
                new LinearLayout.LayoutParams((int) getWidth() * 85 / 100, LinearLayout.LayoutParams.WRAP_CONTENT));
        btnAgree = (Button) findViewById(R.id.btnNotification);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        // Hiding both buttons first means they appear only when one of the label cases below
        // applies.
        btnAgree.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        if (tvTitle != null) {
            tvTitle.setText(message);
        }
        if (btnAgree != null && btnCancel != null) {
            if (!Utils_String.isNullOrEmpty(msgBtnAgree) && !Utils_String.isNullOrEmpty(msgBtnCancel)) {
                btnAgree.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                btnAgree.setText(msgBtnAgree);
                btnCancel.setText(msgBtnCancel);
            }
        }

        // With no labels at all, the dialog becomes a single-button notice.
        if (Utils_String.isNullOrEmpty(msgBtnAgree) && Utils_String.isNullOrEmpty(msgBtnCancel)) {
            btnAgree.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
        }
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no callback was given, tapping agree does nothing and the dialog stays
                // open.
                if (click != null) {
                    dismiss();
                    click.OKClickButton("", 0);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    // The isShowing check avoids dismissing a dialog that is already closed before
                    // the callback reports position 1.
                    if (isShowing()) {
                        dismiss();
                    }
                    click.OKClickButton("", 1);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface ClickButton {
        void OKClickButton(String amount, int pos);
    }
}
