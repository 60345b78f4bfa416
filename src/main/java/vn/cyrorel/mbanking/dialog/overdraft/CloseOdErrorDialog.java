/*
 * Shows an account number with a confirm button and a close image. The views are bound in onCreate
 * from the account number and listener stored by the constructor. Confirm dismisses and then
 * forwards the click to the caller's listener, and close only dismisses. Two static methods expose
 * these handlers to outside code.
 */
package vn.cyrorel.mbanking.dialog.overdraft;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;

public class CloseOdErrorDialog extends Dialog {
    public final String accountNo;
    public final View.OnClickListener clickListener;
    public Activity activity;
    public Dialog dialog;
    public TextView accountNoView;
    public Button confirmButton;
    public ImageView closeImage;

    public CloseOdErrorDialog(Activity activity, String accountNo, View.OnClickListener clickListener) {
        super(activity);
        this.activity = activity;
        this.accountNo = accountNo;
        this.clickListener = clickListener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.close_od_error_dialog);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The account number is set once here, and assigning the final accountNo field afterwards
        // is not possible.
        accountNoView = (TextView) findViewById(R.id.txtAccountNo);
        confirmButton = (Button) findViewById(R.id.btnConfirm);
        closeImage = (ImageView) findViewById(R.id.btnClose);
        accountNoView.setText(accountNo);
        confirmButton.setOnClickListener(this::onConfirmClick);
        closeImage.setOnClickListener(this::onCloseClick);

    }

    /**
     * Dismissing first means the caller's listener runs with the dialog already closed, and it
     * receives the confirm button's view.
     */
    private void onConfirmClick(View view) {
        dismiss();
        clickListener.onClick(view);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public static void onConfirmClick(CloseOdErrorDialog dialog, View view) {
        dialog.onConfirmClick(view);
    }

    /**
     * The static cancel entry point routes to the close-image handler, so it dismisses without
     * calling the listener.
     */
    public static void onCancelClick(CloseOdErrorDialog dialog, View view) {
        dialog.onCloseClick(view);
    }
}
