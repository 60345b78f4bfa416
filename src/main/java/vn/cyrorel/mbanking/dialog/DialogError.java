/*
 * Shows one error message in Vietnamese or English, chosen from the stored language setting, with
 * a close button that only dismisses the dialog. Both constructors fill both message fields before
 * onCreate reads them. The one-argument form uses system_error_message, and the three-argument
 * form falls back to it for any null or empty argument.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.Preference;

public class DialogError extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    public Button btnClose;
    public String errorMssgEn;
    public String errorMssgVn;
    public TextView txtViewErrorMessage;

    public DialogError(Activity activity) {
        super(activity);
        this.activity = activity;
        this.errorMssgEn = activity.getResources().getString(R.string.system_error_message);
        this.errorMssgVn = activity.getResources().getString(R.string.system_error_message);
    }

    /**
     * The fallback is applied per field: ("", "X") keeps "X" for Vietnamese and uses
     * system_error_message for English.
     */
    public DialogError(Activity activity, String errorMssgEn, String errorMssgVn) {
        super(activity);
        this.activity = activity;
        this.errorMssgEn = errorMssgEn;
        this.errorMssgVn = errorMssgVn;

        if (this.errorMssgEn == null || this.errorMssgEn.isEmpty()) {
            this.errorMssgEn = activity.getResources().getString(R.string.system_error_message);
        }

        if (this.errorMssgVn == null || this.errorMssgVn.isEmpty()) {
            this.errorMssgVn = activity.getResources().getString(R.string.system_error_message);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window;

        // Must come before setContentView, because Android rejects feature requests once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_error);
        window = this.getWindow();

        // Full width, wrapped height and a transparent window background, so only the layout's own
        // shapes are drawn.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        txtViewErrorMessage = (TextView) findViewById(R.id.txtViewErrorMessage);

        String languageEncode = Preference.getInstance(getContext())
                .getString(Preference.KEY_SETTING_LANG);
        // "vi" in any letter case picks errorMssgVn; any other stored value picks errorMssgEn.
        if(languageEncode.equalsIgnoreCase("vi")){
            txtViewErrorMessage.setText(errorMssgVn);
        } else {
            txtViewErrorMessage.setText(errorMssgEn);
        }

        btnClose = (Button) findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // btnClose is the only view that uses this listener.
        dismiss();
    }
}
