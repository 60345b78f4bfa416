/*
 * Shows a centered message dialog with one cancel button. Pressing it dismisses the dialog and
 * calls IClick with position 0 and a null item. onCreate sets the layout at 80% of the screen
 * width with wrapped height, then initView binds the text and the button.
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

public class SingleDialogNormal extends ListDialogBase {
    private Context context;
    private TextView tvContent;
    private IClick click;
    private String content;
    private Button btnCancel;

    public SingleDialogNormal(@NonNull Context context, String content, IClick click) {
        super(context);
        this.context = context;
        this.content = content;
        this.click = click;
    }

    private void initView() {
        btnCancel = findViewById(R.id.btnCancel);
        tvContent = findViewById(R.id.tvContent);
        // A null or empty content leaves whatever text the layout itself defines.
        if (!Utils_String.isNullOrEmpty(content))
            tvContent.setText(content);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback the button does nothing, not even dismiss.
                if (click != null) {
                    dismiss();
                    click.Click(0, null);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View contentView = mInflater.inflate(R.layout.single_dialog_normal, null, false);
        // For example, this is 864 px wide on a 1080 px screen, and the height follows the
        // content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(((int) getWidth() * 80) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView, lp);
        // initView must run after setContentView, since its findViewById lookups need the inflated
        // layout.
        initView();
    }


}
