/*
 * Wraps one Dialog that shows the progress layout; it is built in the constructor and reused by
 * every show and dismiss pair.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import vn.cyrorel.mbanking.R;

public class ProgressbarDialog implements View.OnClickListener {
    private Context mContext;
    public Dialog mWarningDialog = null;

    public ProgressbarDialog(Context context) {
        this.mContext = context;
        mWarningDialog = new Dialog(this.mContext, R.style.ProgressBarDialog);
        // Not cancelable, so back presses and outside taps leave it showing until dismiss is
        // called; the title feature is requested before the content is set, as Android requires.
        mWarningDialog.setCancelable(false);
        mWarningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mWarningDialog.setContentView(R.layout.dialog_progressbar);
    }

    public void dismiss() {
        mWarningDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    public void show() {
        mWarningDialog.show();
    }
}
