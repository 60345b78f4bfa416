/*
 * Shows a centered confirmation with a message and two buttons. Texts passed to the constructor
 * replace the layout's own text only when they are non-empty. onCreate inflates confirm_dialog and
 * sizes it, then initView binds the views, so the views exist only after onCreate. Agree reports 1
 * and cancel reports 0 through IClick.Click, after the dialog is dismissed.
 */
package com.brarador.ticketlib.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;

public class ConfirmDialogNormal extends ListDialogBase {
    /**
     * Kept so onCreate can inflate the layout.
     */
    private Context context;
    private TextView tvContent;
    private Button btnAgree;
    private Button btnCancel;
    /**
     * These texts are applied in initView; a null or empty value leaves the layout's default text
     * in place.
     */
    private String content;
    private String agree;
    private String cancel;
    /**
     * May be null, in which case neither button does anything, not even dismiss the dialog.
     */
    private IClick clickListener;

    public ConfirmDialogNormal(@NonNull Context context, String content, String agree, String cancel, IClick clickListener) {
        super(context);

        this.context = context;
        this.content = content;
        this.cancel = cancel;
        this.agree = agree;
        this.clickListener = clickListener;
    }

    /**
     * Must run after setContentView in onCreate, because before that findViewById has no views to
     * find.
     */
    private void initView() {
        tvContent = findViewById(R.id.tvContent);
        btnAgree = findViewById(R.id.btnAgree);
        btnCancel = findViewById(R.id.btnCancel);
        if (!Utils_String.isNullOrEmpty(this.content))
            tvContent.setText(content);
        if (!Utils_String.isNullOrEmpty(this.agree))
            btnAgree.setText(agree);
        if (!Utils_String.isNullOrEmpty(this.cancel))
            btnCancel.setText(cancel);

        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The dialog is dismissed before the listener runs, and 1 marks the agree
                    // button.
                    ConfirmDialogNormal.this.dismiss();
                    clickListener.Click(1, null);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    ConfirmDialogNormal.this.dismiss();
                    // Also dismissed first; 0 marks the cancel button.
                    clickListener.Click(0, null);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        // The width is 80% of getWidth, computed in integers after the cast, so 1080 gives 864.
        // The height wraps the content, and the view is inflated with no parent.
        this.setContentView(LayoutInflater.from(this.context).inflate(R.layout.confirm_dialog, null, false), new FrameLayout.LayoutParams((int) this.getWidth() * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT));
        initView();
    }
}
