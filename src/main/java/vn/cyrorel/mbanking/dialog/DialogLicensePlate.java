/*
 * Lets the user pick one of three license plate kinds from text rows, and reports the row's
 * displayed text plus a one-letter code to the listener. Each row click dismisses the dialog and
 * then calls onItemClick: the white row sends "T", the blue row "X" and the yellow row "V". Cancel
 * only dismisses. The static on...Click methods run the same handlers for a given dialog and
 * views, so code outside the class can trigger a selection without going through the click
 * listeners.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;

public class DialogLicensePlate extends AlertDialog {


    public Context context;
    /**
     * Required: the selection handlers call it without a null check.
     */
    public final OnClickListenerPlate plateListener;

    public interface OnClickListenerPlate {
        void onItemClick(String number, String type);
    }

    public DialogLicensePlate(Context context, OnClickListenerPlate listener) {
        super(context);
        this.context = context;
        this.plateListener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_license_plate);

        TextView tvWhitePlate = findViewById(R.id.tvWhitePlate);
        TextView tvBluePlate = findViewById(R.id.tvBluePlate);
        TextView tvYellowPlate = findViewById(R.id.tvYellowPlate);
        TextView tvCancel = findViewById(R.id.tvCancel);
        // The handler receives the row's own TextView, so the label sent is whatever text that row
        // shows at click time.
        tvWhitePlate.setOnClickListener(view -> whitePlateSelected(tvWhitePlate,view));

        tvBluePlate.setOnClickListener(view -> bluePlateSelected(tvBluePlate,view));
        tvYellowPlate.setOnClickListener(view -> yellowPlateSelected(tvYellowPlate,view));
        tvCancel.setOnClickListener(view -> cancelSelected(view));

    }

    /**
     * The view argument is not read; dismiss runs before the callback, so the callback runs with
     * the dialog already closing.
     */
    private void whitePlateSelected(TextView textView, View view) {
        this.dismiss();
        String a = textView.getText().toString();
        this.plateListener.onItemClick(a,"T");

    }

    private void bluePlateSelected(TextView textView, View view) {
        this.dismiss();
        String a = textView.getText().toString();
        this.plateListener.onItemClick(a,"X");

    }

    private void yellowPlateSelected(TextView textView, View view) {
        this.dismiss();
        String a = textView.getText().toString();
        this.plateListener.onItemClick(a,"V");

    }

    private void cancelSelected(View view) {
        this.dismiss();
    }

    /**
     * These static entry points take the dialog explicitly; the textView passed in supplies the
     * label, so it need not be a row inside this dialog.
     */
    public static void onCancelClick(DialogLicensePlate dialog, View view) {
        dialog.cancelSelected(view);
    }

    public static void onWhitePlateClick(DialogLicensePlate dialog, TextView textView, View view) {
        dialog.whitePlateSelected(textView, view);
    }

    public static void onBluePlateClick(DialogLicensePlate dialog, TextView textView, View view) {
        dialog.bluePlateSelected(textView, view);
    }

    public static void onYellowPlateClick(DialogLicensePlate dialog, TextView textView, View view) {
        dialog.yellowPlateSelected(textView, view);
    }
}
