/*
 * Shows a modal dialog with one text field and two buttons, sized from the screen, and reports the
 * typed text back through the ClickButton callback given at construction. onCreate inflates the
 * layout and sizes it from getWidth and getHeight. It then attaches an input filter to the field
 * and wires both buttons. Neither button handler dismisses the dialog; each one only calls the
 * callback.
 */
package com.brarador.ticketlib.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils;

public class DialogTraCuu extends BaseDialogTraCuu {

    private Context context;
    private Button btnOk,btnCancel;
    private ClickButton _click;
    private EditText edtBillCode;

    public DialogTraCuu(@NonNull Context context, ClickButton click) {
        super(context);
        this.context = context;
        this._click = click;
    }

    /**
     * Reads the default display's metrics through this dialog's window, so the value is the screen
     * height in pixels rather than the dialog's own height.
     */
    public float getHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    public float getWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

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
        LayoutInflater mInflater = LayoutInflater.from(context);
        View contentView = mInflater.inflate(R.layout.vmb20dialog_tracuu, null, false);
        // Width is 90% of the screen width using integer math, and height is the screen height
        // divided by 2.5; a 1080x1920 screen gives 972 by 768 pixels.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((((int) getWidth()) * 90) / 100, (int) (getHeight() / 2.5F));
        setContentView(contentView, lp);
        btnOk = findViewById(R.id.btnOk);
        btnCancel = findViewById(R.id.btnCancel);
        edtBillCode = findViewById(R.id.edtMaThanhToan);
        String validateDecimal = StringDecryptor.Click("")+ StringDecryptor.Click("");
        // Input in the bill code field goes through Utils.filterText with the string built on the
        // previous line.
        Utils.filterText(edtBillCode,validateDecimal, false);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Id 1 marks the OK button; the current field text is passed on without any check
                // and may be empty.
                if (_click != null) {
                    _click.OKClickButton(edtBillCode.getText().toString(),1);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reuses OKClickButton with id 2, so the callback must branch on the id to
                // tell the two buttons apart.
                if (_click != null) {
                    _click.OKClickButton(edtBillCode.getText().toString(),2);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * One callback serves both buttons: data is the field text, and id is 1 for OK and 2 for
     * Cancel.
     */
    public interface ClickButton {
        void OKClickButton(String data ,int id) ;
    }
}
