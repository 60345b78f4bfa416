/*
 * Alert dialog with two buttons. Cancel runs an optional caller-supplied listener and then
 * dismisses. OK starts the system Settings screen as a new task and dismisses. The listener is
 * read only at click time, so it can be set any time before Cancel is pressed.
 */
package vn.cyrorel.mbanking.activity.touchid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import vn.cyrorel.mbanking.R;

public class DialogNoFinger extends AlertDialog {

    public Activity activity = null;
    public View.OnClickListener cancelListener;

    /**
     * The context must be an Activity: the cast throws otherwise, and OK uses it to start
     * Settings.
     */
    public DialogNoFinger(Context context) {
        super(context);
        activity = (Activity) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_popup_nofinger);
        // Taps outside are ignored, leaving the two buttons and the back key as the ways to close
        // it.
        setCanceledOnTouchOutside(false);
        Button btnCancel = (Button) findViewById(R.id.CANCEL);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The null check makes the listener optional, and dismissal follows in either
                // case.
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();

            }
        });

        Button btnOK = (Button) findViewById(R.id.OK);
        btnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Settings.ACTION_SETTINGS);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(myIntent);
                dismiss();
            }
        });

    }

    public void setCancelListener(
            final View.OnClickListener listener) {
        this.cancelListener = listener;

    }

}
