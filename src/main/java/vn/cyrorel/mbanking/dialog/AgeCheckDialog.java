/*
 * Plain message dialog that shows the text given at construction on a transparent window and
 * closes when its single button is tapped. Tapping outside does not close it.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;

public class AgeCheckDialog extends AlertDialog implements View.OnClickListener {
    private TextView btnBackDialogAgeCheck;
    private TextView tvContent;
    private String title;

    public AgeCheckDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_age_check);

        // The views are looked up first because initData and initEvent use these fields.
        btnBackDialogAgeCheck = findViewById(R.id.btnBackDialogAgeCheck);
        tvContent = findViewById(R.id.tvContent);
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        tvContent.setText(title);
    }

    private void initView() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Only the back button is wired to this listener, so any other id is ignored.
        if (id == R.id.btnBackDialogAgeCheck) {
            dismiss();
        }
    }

    private void initEvent() {
        btnBackDialogAgeCheck.setOnClickListener(this);
    }
}
