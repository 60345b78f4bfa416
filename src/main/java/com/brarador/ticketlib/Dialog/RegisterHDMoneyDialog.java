/*
 * Shows a centered two-button prompt whose note text comes from a string resource formatted with
 * the booking code, and reports which button was tapped through OnClickItemListview. Each button
 * dismisses the dialog and then sends its id, 1 for close and 2 for register, but only when a
 * listener was supplied. With a null listener, neither button does anything.
 */
package com.brarador.ticketlib.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarador.ticketlib.R;
import com.brarador.ticketlib.iface.OnClickItemListview;

public class RegisterHDMoneyDialog extends ListDialogBase {
    private Context context;
    private OnClickItemListview click;
    private String bookCode;
    private Button btnClose, btnRegister;
    private TextView tvNote;

    public RegisterHDMoneyDialog(@NonNull Context context, String bookCode, OnClickItemListview click ) {
        super(context);
        this.context = context;
        this.bookCode = bookCode;
        this.click = click ;
    }

    @Override
    public float getHeight() {
        // Overrides the base version to return the screen height in pixels from the default
        // display's metrics.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    @Override
    public float getWidth() {
        // Overrides the base version to return the screen width in pixels from the same display
        // metrics.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View contentView = mInflater.inflate(R.layout.vmb20_popup_money, null, false);
        // These params are 90% of the screen width and a third of its height; a 1080x1920 screen
        // gives 972 by 640 pixels.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((((int) getWidth()) * 90) / 100, (int) (getHeight() / 3));
        setContentView(contentView, lp);
        setContentView(R.layout.vmb20_popup_money);
        btnClose = findViewById(R.id.btnClose);
        btnRegister = findViewById(R.id.btnRegister);
        tvNote = findViewById(R.id.tvNote);
        // bookCode is substituted into the format placeholder of the resource string.
        String noteRegHdMoney = String.format(context.getString(R.string.vmb20_note_reg_hd_money), bookCode);
        tvNote.setText(noteRegHdMoney);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the click is ignored and the dialog stays open; with one, the
                // dialog closes before the id is delivered.
                if (click != null) {
                    dismiss();
                    click.OnclickedItem(1);
                }
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null) {
                    dismiss();
                    click.OnclickedItem(2);
                }
            }
        });
    }
}
