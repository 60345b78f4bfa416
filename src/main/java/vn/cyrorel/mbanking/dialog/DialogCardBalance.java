/*
 * Confirms setting up a card balance payment and can optionally ask for a password. The caller
 * sets the public fields and setEnableInputPwd before showing, because onCreate reads them once to
 * build the texts and password visibility. OK checks the network and, when a password is required,
 * validates it. It then passes the password, or "" when none is asked, to the listener and
 * dismisses. An invalid password shows the error area instead, and any later edit hides it.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telviren.idg.sdk.MiscUtils;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class DialogCardBalance extends AlertDialog implements View.OnClickListener {

    /**
     * When false, the password field keeps its layout visibility, no validation runs and the
     * listener receives "".
     */
    private boolean enableInputPwd = false;

    public Context mContext;
    private IDialogCardBalance mIDialogCardBalance;

    public EditText pwdInput;
    public RelativeLayout errorHolder;
    public String cardNo;
    public String cardNoMask;
    public String cardHolderName;
    public String accountNo;
    public String fromAccountNo;
    public String desc;
    /**
     * The amount shown in the second message, always formatted as VND.
     */
    public double soTien;

    public DialogCardBalance(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public void onClick(View v) {
        String cifCode = BusinessUtils.getCifCode(getContext());
        String token = BusinessUtils.getToken(getContext());

        switch (v.getId()) {
            case R.id.CANCEL:
                dismiss();
                break;
            case R.id.OK:
                // When UiUtils.checkNetworkDisconnect returns false the click is dropped: nothing
                // is reported and the dialog stays open.
                if (!UiUtils.checkNetworkDisconnect(mContext)) {
                    return;
                }

                String pwd = "";
                if (enableInputPwd) {
                    pwd = MiscUtils.getTrimmedText(pwdInput);
                    // On failure the dialog stays open with the error shown and the listener is
                    // not called, so the user can retry.
                    if (!BusinessUtils.isValidPassword(pwd)) {
                        setError(getContext().getResources().getString(R.string.transferConfirmDialog_txtInvalidPwd));
                        return;
                    }
                }

                // The listener is optional, and the dialog is dismissed after OK whether or not
                // one is set.
                if (mIDialogCardBalance != null) {
                    mIDialogCardBalance.onAccepted(pwd);
                }

                dismiss();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AlertDialog windows start with these focus flags set. Clearing them lets the password
        // EditText take focus and bring up the soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setContentView(R.layout.popup_card_balance);

        TextView txtContent = findViewById(R.id.txtContent);
        TextView txtContent2 = findViewById(R.id.txtContent2);
        pwdInput = findViewById(R.id.txtPwd);

        pwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the password text hides a previous error, so an old message never
                // stays next to new input.
                hideError();
            }
        });

        errorHolder = (RelativeLayout) findViewById(R.id.holderError);

        // String.format inserts cardNoMask into the localized template. If the field was not set
        // before show, it is printed as "null".
        txtContent.setText(String.format(getContext().getString(R.string.card_service_txtCaiDatDuNo), cardNoMask));
        // The second template gets two arguments in order: the formatted VND amount, then the
        // source account number.
        txtContent2.setText(String.format(getContext().getString(R.string.card_service_txtCaiDatDuNoSoTien), BusinessUtils.formatBalance(soTien, "VND"), fromAccountNo));
        // add button for action
        Button okBtn = (Button) findViewById(R.id.OK);
        Button cancelBtn = (Button) findViewById(R.id.CANCEL);
        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        // This only makes the field visible and never hides it, so the flag must be set before
        // show to have any effect.
        if (enableInputPwd) {
            pwdInput.setVisibility(View.VISIBLE);
        }
    }

    /**
     * errorHolder is assigned in onCreate, so setError and hideError only work once the dialog has
     * been created.
     */
    public void setError(String msg) {
        errorHolder.setVisibility(View.VISIBLE);
        TextView txtError = errorHolder.findViewById(R.id.txtError);
        txtError.setText(msg);
    }

    public void hideError() {
        errorHolder.setVisibility(View.GONE);
    }

    /**
     * Read both in onCreate, for visibility, and in onClick, for validation, so changing it after
     * show affects only the validation.
     */
    public void setEnableInputPwd(boolean enableInputPwd) {
        this.enableInputPwd = enableInputPwd;
    }

    public void setListener(IDialogCardBalance pListener) {
        mIDialogCardBalance = pListener;
    }

    public interface IDialogCardBalance {
        void onAccepted(String password);
    }
}
