/*
 * Shows a confirm popup from the pop_up_message layout that touching outside cannot close. Its
 * button and the two static helpers all route to onConfirmClicked, which calls the listener set
 * with setDialogData. No path shown here dismisses the dialog.
 */
package vn.cyrorel.mbanking.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import vn.cyrorel.mbanking.R;

/**
 * Confirm dialog whose button click goes to onConfirmClicked.
 */
public class DialogMessageConfirm extends AlertDialog {

    private TextView tvMessage;
    private Button btnConfirm;
    private DialogMessageConfirmListener dataInterface;

    public DialogMessageConfirm(@NonNull Context context) {
        // A theme id of 0 lets the context's theme supply the dialog theme.
        super(context, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_up_message);
        setCanceledOnTouchOutside(false);
        btnConfirm = findViewById(R.id.btn_confirm);
        tvMessage = findViewById(R.id.content_text);

        btnConfirm.setOnClickListener(this::onConfirmClicked);

    }

    // Entry point to the private click handler.
    public static void handleConfirmClick(DialogMessageConfirm confirm, View view) {
        confirm.onConfirmClicked(view);
    }

    private void onConfirmClicked(View view) {
        // Requires setDialogData to have run first, since the listener is invoked directly. The
        // view argument is ignored.
        dataInterface.confirm();
    }

    public static void handleClick(DialogMessageConfirm dialog, View view) {
        // Same effect as handleConfirmClick. Either helper fires the confirm callback without a
        // real button tap.
        dialog.onConfirmClicked(view);
    }

    public interface DialogMessageConfirmListener {
        void confirm();
    }

    public void setDialogData(DialogMessageConfirmListener passDataDialog){
        this.dataInterface = passDataDialog;
    }
}
