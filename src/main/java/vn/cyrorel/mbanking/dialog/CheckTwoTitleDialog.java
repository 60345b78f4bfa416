/*
 * Message dialog with one continue button that only closes it. Its window is transparent, tapping
 * outside does not close it, and all of its text comes from its layout.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import vn.cyrorel.mbanking.R;

public class CheckTwoTitleDialog extends AlertDialog implements View.OnClickListener {
    private LinearLayout btnContinueLoanMortgage;

    public CheckTwoTitleDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_two_title);

        // Found before initEvent, which attaches the click listener to it.
        btnContinueLoanMortgage = findViewById(R.id.btnContinueLoanMortgage);
        initView();
        initEvent();
    }

    private void initView() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Only the continue button uses this listener, so any other id is ignored.
        if (id == R.id.btnContinueLoanMortgage) {
            dismiss();
        }
    }

    private void initEvent() {
        btnContinueLoanMortgage.setOnClickListener(this);
    }
}
