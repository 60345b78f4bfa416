/*
 * Error dialog with one message in Vietnamese or English, chosen from the stored language setting,
 * and a close button. Messages default to system_error_message. The three-argument form replaces
 * only null arguments with it, and the listener form keeps the default text. A close click runs
 * clickListener first and then dismisses the dialog, the reverse of the order in the loan amount
 * dialogs.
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

public class DialogErrorSecureQues extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    public Button btnClose;
    public String errorMssgEn;
    public String errorMssgVn;
    public TextView txtViewErrorMessage;
    /**
     * Set only by the listener constructor. When it is null, a click only dismisses the dialog.
     */
    public View.OnClickListener clickListener;

    public DialogErrorSecureQues(Activity activity) {
        super(activity);
        this.activity = activity;
        this.errorMssgEn = activity.getResources().getString(R.string.system_error_message);
        this.errorMssgVn = activity.getResources().getString(R.string.system_error_message);
    }

    /**
     * An empty string is kept and shown as empty text; only null falls back to
     * system_error_message.
     */
    public DialogErrorSecureQues(Activity activity, String errorMssgEn, String errorMssgVn) {
        super(activity);
        this.activity = activity;
        this.errorMssgEn = errorMssgEn;
        this.errorMssgVn = errorMssgVn;

        if (this.errorMssgEn == null) {
            this.errorMssgEn = activity.getResources().getString(R.string.system_error_message);
        }

        if (this.errorMssgVn == null) {
            this.errorMssgVn = activity.getResources().getString(R.string.system_error_message);
        }
    }

    public DialogErrorSecureQues(Activity activity, View.OnClickListener listener) {
        super(activity);
        this.activity = activity;
        this.errorMssgEn = activity.getResources().getString(R.string.system_error_message);
        this.errorMssgVn = activity.getResources().getString(R.string.system_error_message);
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_error_secure_ques);
        window = this.getWindow();

        // Full width, wrapped height and a transparent window background, so only the layout's own
        // shapes are drawn.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);


        txtViewErrorMessage = (TextView) findViewById(R.id.txtViewErrorMessage);

        String languageEncode = Preference.getInstance(getContext())
                .getString(Preference.KEY_SETTING_LANG);
        // "vi" in any letter case picks errorMssgVn; anything else picks errorMssgEn.
        if(languageEncode.equalsIgnoreCase("vi")){
            txtViewErrorMessage.setText(errorMssgVn);
        } else {
            txtViewErrorMessage.setText(errorMssgEn);
        }

        btnClose = (Button) findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);
    }
}
