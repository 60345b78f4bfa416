/*
 * Shows a password-confirmation popup for a transfer. onCreate inflates the layout, wires the OK
 * and Cancel buttons to onClick, and makes the password field able to take input from the soft
 * keyboard. setError and hideError share the error holder view, and typing in the field hides any
 * message set through setError; both methods need onCreate to have run. Showing the dialog raises
 * the keyboard twice: once from the show listener, and once from a task that onStart posts with a
 * 100 ms delay, which also moves focus to the field.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.UiUtils;

public class DialogTransferNew extends AlertDialog implements View.OnClickListener {

    private TransferObj mTransferObj;
    public Object extras;
    /**
     * Created in onCreate only when nothing was assigned beforehand, so a caller can supply its
     * own loading dialog before the first show.
     */
    public DialogLoading loadingDialog;
    public EditText passwordInput;
    public RelativeLayout errorHolder;
    /**
     * Created in onCreate; onStart posts to it, which relies on onCreate having run first, as a
     * Dialog does on show.
     */
    public Handler handler;

    @Override
    public void onClick(View v) {
        Preference.getInstance(getContext()).getString(Preference.KEY_CIF_CODE);
        Preference.getInstance(getContext()).getString(Preference.KEY_TOKEN);
        switch (v.getId()) {
            case R.id.OK:
                break;
            // Cancel only dismisses the dialog; no result is passed anywhere.
            case R.id.CANCEL:
                dismiss();
                break;
        }
    }

    public DialogTransferNew(Context context) {
        super(context);
    }

    public DialogTransferNew(Context context, String message) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(getContext());
        }

        // An AlertDialog's window can carry these flags, and they keep the soft keyboard from
        // attaching to an EditText; clearing both lets the password field take input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        this.setCanceledOnTouchOutside(false);
        setContentView(R.layout.popup_transfer_new);
        TextView titleText = findViewById(R.id.title_text);
        titleText.setText(getContext().getResources().getString(R.string.transferConfirmDialog_txtTitle));

        errorHolder = findViewById(R.id.holderError);
        passwordInput = findViewById(R.id.txtPwd);
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit clears the visible error, so a message from setError lasts only until
                // the user types again.
                hideError();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        Button btnOK = findViewById(R.id.OK);
        Button btnCANCEL = findViewById(R.id.CANCEL);
        btnOK.setOnClickListener(this);
        btnCANCEL.setOnClickListener(this);

        // focus to input
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * errorHolder is looked up in onCreate, so calling this before the dialog is created throws a
     * NullPointerException.
     */
    public void setError(String text) {

        errorHolder.setVisibility(View.VISIBLE);
        TextView txtError = errorHolder.findViewById(R.id.txtError);
        txtError.setText(text);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The delay makes focus and keyboard requests run after onStart returns rather than during
        // it; since onStart runs on each show, every reopening refocuses the field.
        handler.postDelayed(new Runnable() {
            public void run() {
                passwordInput.requestFocus();
                UiUtils.showKeyboard(getContext(), passwordInput);
            }
        }, 100);
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }

    public void hideError() {
        errorHolder.setVisibility(View.GONE);
    }

    public void setTransferObj(TransferObj mTransferObj) {
        this.mTransferObj = mTransferObj;
    }
}
