/*
 * Alert dialog that shows an optional message and hands its close button's click to the
 * DialogRegisterAutoListener. The dialog does not dismiss itself, so clickClose decides what
 * happens. setMessage must be called before the first show, since onCreate copies the text only
 * once, and setDialogData must be called before the close button is pressed.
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

public class DialogErrorRegisterAuto extends AlertDialog {
    private Button btnClose;
    private DialogRegisterAutoListener dataInterface;
    private TextView tvMessage;
    private String message;
    private TextView tvTitle;

    public DialogErrorRegisterAuto(@NonNull Context context) {
        super(context);
    }

    public void setDialogData(DialogRegisterAutoListener dataInterface1) {
        this.dataInterface = dataInterface1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.popup_error_register_auto);
        this.setCanceledOnTouchOutside(false);
        this.btnClose = (Button) this.findViewById(R.id.btn_close);
        this.tvMessage = (TextView) this.findViewById(R.id.tv_message);
        // When no message was set, the layout's own text stays.
        String message = this.message;
        if (message != null) {
            this.tvMessage.setText(message);
        }
        this.btnClose.setOnClickListener(view -> onCloseClicked(view));
    }

    private void onCloseClicked(View view) {
        this.dataInterface.clickClose();
    }

    /**
     * Static entry that runs the same close handling as the button.
     */
    public static void handleCloseClick(DialogErrorRegisterAuto dialog, View view) {
        dialog.onCloseClicked(view);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public interface DialogRegisterAutoListener {
        void clickClose();
    }
}
