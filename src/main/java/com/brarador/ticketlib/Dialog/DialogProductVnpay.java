/*
 * Dialog 90% of the screen wide showing an optional title from a string resource, a Spanned
 * product text, and OK and cancel buttons. Neither button closes the dialog. They only report
 * position 1 for OK or 2 for cancel through ClickButton, with an empty amount, so the caller
 * decides when to dismiss. Only back presses close it from inside.
 */
package com.brarador.ticketlib.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarador.ticketlib.R;

public class DialogProductVnpay extends BaseDialogTraCuu {
    private Button btnOk, btnCancel;
    private TextView tvTitle, tvContent;
    private Context context;
    private Spanned spanned;
    private ClickButton _click;
    private int Id;

    /**
     * Id is a string resource id for the title, where 0 means no title. spanned may be null, which
     * leaves the product text unset.
     */
    public DialogProductVnpay(@NonNull Context context, ClickButton click, Spanned spanned, int Id) {
        super(context);
        this.context = context;
        this._click = click;
        this.spanned = spanned;
        this.Id = Id;
    }

    public float getHeight() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.heightPixels;
    }

    public float getWidth() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    /**
     * Closes the dialog and passes the press to the base class, without notifying the callback.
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
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.vmb20vnpay_product, null, false);
        // For example, 1080 px × 90 / 100 gives a width of 972 px.
        setContentView(viewDialog,
                new FrameLayout.LayoutParams((int) getWidth() * 90 / 100, FrameLayout.LayoutParams.WRAP_CONTENT));
        btnOk = (Button) findViewById(R.id.btnOk);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        // Any nonzero Id goes to TextView.setText(int), so it must name an existing string
        // resource, or Resources.NotFoundException is thrown.
        if (Id != 0) {
            if (tvTitle != null) {
                tvTitle.setText(Id);
            }
        }
        tvContent = (TextView) findViewById(R.id.tvProduct);
        if (tvContent != null && spanned != null) {
            tvContent.setText(spanned);
        }
        // The callback is the only effect of either button; with a null callback, the buttons do
        // nothing.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_click != null) {
                    _click.OKClickButton("", 1);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_click != null) {
                    _click.OKClickButton("", 2);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Callback receiving an amount text and the position of the pressed button.
     */
    public interface ClickButton {
        void OKClickButton(String amount, int pos);
    }
}
