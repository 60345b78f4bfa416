/*
 * Collects a security-question text during credit registration and submits it. onConfirm validates
 * the trimmed input, dismisses the dialog, and hands the text to the caller's listener. It then
 * sends the text with cifCode and refId through CreditRegisterApiServices. Success shows a success
 * dialog and failure shows an error dialog, both on the activity. Editing the field hides the
 * validation error again.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.CreditAdressTextWatcher;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterApiServices;
import vn.cyrorel.mbanking.model.SendSecureQuesCreditRes;

@SuppressWarnings("deprecation")
public class CreditSecureQuesDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public EditText secureQuestionInput;
    public Button confirmButton;
    public CreditRegisterApiServices apiServices;
    public ImageView closeImage;
    public TextView errorText;

    /**
     * Receives the trimmed text as soon as it passes validation, before the server replies.
     */
    public final CreditSecureQuesListener listener;
    public final String cifCode;
    public final String refId;


    public CreditSecureQuesDialog(Activity a, String cifCode, String refId, CreditSecureQuesListener listener) {
        super(a);
        this.activity = a;
        this.cifCode = cifCode;
        this.refId = refId;
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.credit_secure_ques_dialog);
        initView();
        initData();
    }

    private void initView() {
        this.secureQuestionInput = findViewById(R.id.edtSecureQuestion);
        this.confirmButton = findViewById(R.id.btnConfirm);
        this.closeImage = findViewById(R.id.imgClose);
        this.errorText = findViewById(R.id.txtError);
        Window window = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Taps outside do not cancel the dialog, so it closes only through the close icon, the
        // back key or a valid confirm.
        this.setCanceledOnTouchOutside(false);
        // The base watcher's handling runs first. Hiding the error on every edit clears the
        // message left by an empty confirm as soon as the user types.
        TextWatcher textWatcher = new CreditAdressTextWatcher(this.secureQuestionInput) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                errorText.setVisibility(View.GONE);
            }
        };
        secureQuestionInput.addTextChangedListener(textWatcher);
        this.confirmButton.setOnClickListener(v -> confirmClick(v));
        this.closeImage.setOnClickListener(this);
    }

    private void confirmClick(View v) {
        onConfirm();
    }

    /**
     * A static entry point that runs the same confirm logic as the button on the given dialog.
     */
    public static void confirmClick(CreditSecureQuesDialog dialog, View v) {
        dialog.confirmClick(v);
    }

    private void initData() {
        // onConfirm can only run after onCreate has called this, so apiServices is set before any
        // submit.
        this.apiServices = new CreditRegisterApiServices(getContext());
    }

    private void onConfirm() {
        String tempQues = secureQuestionInput.getText().toString().trim();
        // Input that trims to nothing, such as "   ", shows the error and leaves the dialog open;
        // no request is sent.
        if (tempQues.length() == 0) {
            errorText.setVisibility(View.VISIBLE);
        } else {
            errorText.setVisibility(View.GONE);
            // The dialog closes and the listener is told before the request, so the caller gets
            // the text whatever the server answers.
            dismiss();
            listener.onClick(secureQuestionInput.getText().toString().trim());

            apiServices.sendSecureQuestionCredit(secureQuestionInput.getText().toString().trim(), cifCode, refId, new CreditRegisterApiServices.SendSecureQuesListener() {

                @Override
                public void onFinish(SendSecureQuesCreditRes resp) {
                    onSuccess();
                }

                @Override
                public void onError(VolleyError errorResponse) {
                    // The error dialog is shown on the activity, because this dialog is already
                    // dismissed.
                    new DialogErrorSecureQues(activity).show();
                }
            });
        }
    }

    private void onSuccess() {
        dismiss();
        new SuccessDialog(activity, activity.getString(R.string.secure_ques_regist_success)).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgClose) {
            dismiss();
        }
    }

    public interface CreditSecureQuesListener {
        void onClick(String secureQuestion);
    }
}
