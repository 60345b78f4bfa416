/*
 * Asks the user to confirm cancelling an automatic payment. Both buttons only forward to the
 * listener given through setDialogData, and the dialog never dismisses itself, so the listener
 * must close it. Touching outside does not close the dialog.
 */
package vn.cyrorel.mbanking.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import vn.cyrorel.mbanking.R;

public class DialogCancelAutoPay extends AlertDialog {

    private Button btnCancel, btnConfirm;

    public DialogCancelAutoPay(@NonNull Context context) {
        super(context);
    }
    private DialogCancelAutoPayListener dataInterface;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_cancel_auto_pay);
        // Turning off outside-touch cancel means leaving the dialog goes through one of the two
        // buttons or the back key.
        setCanceledOnTouchOutside(false);
        btnCancel = findViewById(R.id.btn_cancel);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(v -> onConfirmClick( v));
        btnCancel.setOnClickListener(v -> onCancelClick(v));
    }


    /**
     * The listener must be set before a button is pressed, because both click handlers call it
     * without a null check.
     */
    public void setDialogData(DialogCancelAutoPayListener listener) {
        this.dataInterface = listener;
    }

    private void onConfirmClick(View v){
        dataInterface.confirm();
    }
    private void onCancelClick(View v){
        dataInterface.cancel();
    }


    public interface DialogCancelAutoPayListener {
        void confirm();
        void cancel();
    }

    /**
     * These static helpers run the same private handlers as the buttons, for callers that hold the
     * dialog but not its views.
     */
    public static void handleConfirmClick(DialogCancelAutoPay dialog, View view) {
        dialog.onConfirmClick(view);
    }

    public static void handleCancelClick(DialogCancelAutoPay dialog, View view) {
        dialog.onCancelClick(view);
    }
}
