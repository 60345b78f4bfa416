/*
 * Asks whether the user wants to move from SMS notifications to push registration. Next dismisses
 * and opens RegisterPushActivity with the context given to the constructor, and Close only
 * dismisses. Touching outside does not close the dialog.
 */
package vn.cyrorel.mbanking.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.utility.RegisterPushActivity;

public class DialogCancelSMS extends AlertDialog {

    private Button btnCancel, btnConfirm;
    /**
     * Kept so onNextClick can start the activity with the same context the dialog was built from.
     */
    private Context context;

    public DialogCancelSMS(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_sms);
        setCanceledOnTouchOutside(false);
        btnCancel = findViewById(R.id.btnClose);
        btnConfirm = findViewById(R.id.btnNext);
        btnConfirm.setOnClickListener(v -> onNextClick(v));
        btnCancel.setOnClickListener(v -> onCloseClick(v));
    }

    private void onNextClick(View v) {
        // Dismissing before startActivity closes the popup before the next screen opens.
        dismiss();
        Intent intent = new Intent(context, RegisterPushActivity.class);
        context.startActivity(intent);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * These static wrappers run the same logic as the two buttons from outside the class.
     */
    public static void handleNextClick(DialogCancelSMS dialog, View v) {
        dialog.onNextClick(v);
    }

    public static void handleCloseClick(DialogCancelSMS dialog, View v) {
        dialog.onCloseClick(v);
    }

}
