/*
 * Asks for confirmation with the caller's message shown in bold inside a formatted string
 * resource. The views are bound in onCreate, so the public view fields stay null until the dialog
 * is first created or shown. Confirm dismisses and then forwards the click to the caller's
 * listener, while the close button and the close image only dismiss. The static methods let
 * outside code trigger the same private handlers.
 */
package vn.cyrorel.mbanking.dialog.overdraft;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;

public class CloseOdConfirmDialog extends Dialog {
    public final View.OnClickListener clickListener;
    public final String message;
    public Activity activity;
    public Dialog dialog;
    public ImageView closeImage;
    public Button confirmButton, closeButton;
    public TextView descriptionView;

    public CloseOdConfirmDialog(Activity activity, String message, View.OnClickListener clickListener) {
        super(activity);
        this.activity = activity;

        this.message = message;
        this.clickListener = clickListener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.close_od_confirm_dialog);
        Window window = getWindow();
        // The width is set to MATCH_PARENT after the content is set, so the dialog spans the
        // screen width with a transparent window behind the layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        descriptionView = findViewById(R.id.txtDescription);
        confirmButton = (Button) findViewById(R.id.btnConfirm);
        closeButton = (Button) findViewById(R.id.btnCloseDialog);
        closeImage = findViewById(R.id.imgClose);
        String descFormatter = activity.getString(R.string.confirm_od_desc);

        // The message is wrapped in a bold tag and put into the resource's placeholder, and
        // Html.fromHtml then renders the tag as bold text.
        descFormatter = String.format(descFormatter, "<b>" + message + "</b>");
        descriptionView.setText(Html.fromHtml(descFormatter));
        confirmButton.setOnClickListener(this::onConfirmClick);
        closeButton.setOnClickListener(this::dismissOnCloseClick);
        closeImage.setOnClickListener(this::dismissOnImageClick);
    }

    /**
     * The dialog dismisses before the caller's listener runs, and the listener receives the
     * confirm button's view.
     */
    private void onConfirmClick(View view) {
        dismiss();
        clickListener.onClick(view);
    }

    private void dismissOnCloseClick(View view) {
        dismiss();
    }

    private void dismissOnImageClick(View view) {
        dismiss();
    }

    /**
     * Static entry points map confirm, cancel and close onto the instance's private handlers.
     */
    public static void onConfirmClicked(CloseOdConfirmDialog dialog, View view) {
        dialog.onConfirmClick(view);
    }

    public static void onCancelClicked(CloseOdConfirmDialog dialog, View view) {
        dialog.dismissOnCloseClick(view);
    }

    public static void onCloseClicked(CloseOdConfirmDialog dialog, View view) {
        dialog.dismissOnImageClick(view);
    }
}
