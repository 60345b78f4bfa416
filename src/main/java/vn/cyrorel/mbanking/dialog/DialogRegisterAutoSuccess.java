/*
 * Shows a success popup from popup_register_date_auto_success. Its close button and the two static
 * helpers all call the clickClose callback set through setDialogData. Touching outside does not
 * close it, and onCloseClicked never dismisses the dialog. The dialog stays up unless the callback
 * or other code dismisses it.
 */
package vn.cyrorel.mbanking.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import vn.cyrorel.mbanking.R;

/**
 * Success dialog whose close button goes to onCloseClicked.
 */
public class DialogRegisterAutoSuccess extends AlertDialog {

    private Button btnClose;
    private DialogRegisterAutoListener dataInterface;

    public DialogRegisterAutoSuccess(@NonNull Context context) {
        // A theme id of 0 lets the context's theme choose the dialog theme.
        super(context, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_register_date_auto_success);
        setCanceledOnTouchOutside(false);
        btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this::onCloseClicked);
    }

    // Entry point to the private click handler.
    public static void handleCloseClick(DialogRegisterAutoSuccess success, View view) {
        success.onCloseClicked(view);
    }

    private void onCloseClicked(View view) {
        // Requires setDialogData first, since the listener is called directly. The view argument
        // is not used.
        dataInterface.clickClose();
    }

    public static void handleClick(DialogRegisterAutoSuccess dialog, View view) {
        dialog.onCloseClicked(view);
    }

    public interface DialogRegisterAutoListener{
        void clickClose();
    }

    public void setDialogData(DialogRegisterAutoListener passData){
        this.dataInterface = passData;
    }
}
