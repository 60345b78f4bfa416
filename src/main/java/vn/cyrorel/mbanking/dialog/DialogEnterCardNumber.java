/*
 * Asks the user for six card digits, checks them with a server request and reports the outcome.
 * onCreate inflates the layout and configUI wires the buttons. OK runs handlerInput, which checks
 * the length and calls handleCard; handleCard builds a pipe-separated command from the stored CIF
 * code and token, starts VerifyCardNumberWorker on the application pool and hides the dialog. The
 * worker shows a loading dialog while the request runs. It then reads ERR_CODE from the reply and
 * either shows a warning, sends the user to Login, passes the digits to the listener, or shows
 * this dialog again with the error text. The listener set through setOnConfirmEnterCardNumberDone
 * is called without a null check, so it must be set before a success reply arrives.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class DialogEnterCardNumber extends Dialog {
	
    /**
     * The context given to the constructor. It supplies the title string in configUI, and it is
     * the Activity that the Login redirect starts from and finishes.
     */
    private Context context;
    private Button btnCancel;
    private Button btnOK;
    private EditText edtInput;
    private TextView txtTitle;
    private TextView txtError;
    private TextView txtDes;
    /**
     * The card whose CardNo value fills the CARDMD5 field of the request.
     */
    public CardInfo cardInfo;
    /**
     * Set through setOnConfirmEnterCardNumberDone and called only when the reply's ERR_CODE is
     * "00".
     */
    private IDialogEnterCardNumberListener iListener;

    public DialogEnterCardNumber(
        @NonNull Context context,
        CardInfo cardInfo
    ) {
        super(context);
        this.context = context;
        this.cardInfo = cardInfo;
    }

    /**
     * Sends the typed digits for checking. Both preference reads happen before the network check.
     * The worker is built with an empty message string, and its message object is filled from the
     * reply later.
     */
    private void handleCard() {
        try {
            String cifNo = Preference.getInstance(this.getContext()).getString(Preference.KEY_CIF_CODE);
            String token = Preference.getInstance(this.getContext()).getString(Preference.KEY_TOKEN);
            BusinessUtils.getAuthMethod(this.getContext());
            VerifyCardNumberWorker verifyCardNumberWorker = new VerifyCardNumberWorker(
                this.getContext(),
                ""
            );

            // When checkNetworkDisconnect returns false the method returns here. Nothing is sent
            // and the dialog stays open, so the user can press OK again.
            if (!UiUtils.checkNetworkDisconnect(this.getContext())) {
                return;
            }
            // Fields are separated by "|", and each key is joined to its value by "#". With CIF
            // code "C1", token "T1", input "123456" and CardNo "X1" the result is
            // "CMD#VERIFY_CARD_NUM|CIF_NO#C1|TOKEN#T1|CARDNUM#123456|CARDMD5#X1".
            String msg = "CMD#VERIFY_CARD_NUM|CIF_NO#%s|TOKEN#%s|CARDNUM#%s|CARDMD5#%s";
            String data = String.format(
                msg,
                cifNo,
                token,
                edtInput.getText().toString(),
                cardInfo.CardNo
            );
            // Runs on the application's gPool executor, with the command as the only parameter.
            verifyCardNumberWorker.executeOnExecutor(SHBApplication.getInstance().gPool, new String[]{data});
            // The dialog is hidden, not destroyed, while the request runs, because the worker may
            // call show() again and reuse the same views.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after setContentView, since every findViewById here reads the inflated
     * dialog_enter_card_number layout. The error text starts hidden and is revealed only by
     * handlerInput or by the worker. The soft input mode asks for the keyboard to be shown when
     * the dialog opens.
     */
    private void configUI() {
        try {
            btnCancel = (Button) findViewById(R.id.btnCancelDialogEnterCard);
            btnOK = (Button) findViewById(R.id.btnOKDialogEnterCard);
            edtInput = (EditText) findViewById(R.id.edtInput);
            txtTitle = (TextView) findViewById(R.id.txtTitle);
            txtDes = (TextView) findViewById(R.id.txtDes);
            txtError = (TextView) findViewById(R.id.txtError);
            String titleActiveCard = context.getResources().getString(R.string.title_active_card);
            txtTitle.setText(titleActiveCard.toUpperCase());
            txtDes.setText(R.string.description_enter_card_number);
            txtError.setVisibility(View.GONE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handlerInput();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            String errorText = String.valueOf(e);
        }
    }

    /**
     * Only the length is checked. "12345" or "1234567" reveals the force_enter_card_number
     * message, while any six characters go on to handleCard.
     */
    private void handlerInput() {
        if (edtInput.getText().length() != 6) {
            txtError.setVisibility(View.VISIBLE);
            txtError.setText(R.string.force_enter_card_number);
        } else {
            handleCard();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content is set. configUI then binds the views of the layout set here.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_enter_card_number);
        this.configUI();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    public void setOnConfirmEnterCardNumberDone(IDialogEnterCardNumberListener listener) {
        this.iListener = listener;
    }

    public interface IDialogEnterCardNumberListener {
        void onConfirmEnterCardNumberDone(String cardNumber);
    }

    /**
     * Inner class, so it can reach the enclosing dialog through DialogEnterCardNumber.this. The
     * context and message it reads are the ones inherited from QueryAsyncTask, not fields of the
     * dialog.
     */
    public class VerifyCardNumberWorker extends QueryAsyncTask {
        public static final int DEFAULT_CODE = 0;
        /**
         * Created on the first onPreExecute and dismissed on every path through onPostExecute.
         */
        public DialogLoading loadingDialog;

        public VerifyCardNumberWorker(Context context, String message) {
            super(context, message, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(context);
            }
            loadingDialog.show();
        }

        @Override
        public final void onPostExecute(Object param) {
            String result = (String) param;
            super.onPostExecute(result);
            Context context = this.context;
            // The no-connection warning is shown whatever the reply, and this dialog stays hidden.
            if (!UiUtils.isNetworkAvailable(this.context)) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                DialogMessage dm = new DialogMessage(
                    context,
                    context.getResources().getString(R.string.dialogTitle_warning),
                    context.getResources().getString(R.string.alert_NoConnect),
                    null
                );
                dm.show();
            } else {
                // A null reply skips every branch below, and only the loading dialog is closed.
                if (result != null) {
                    // A reply containing ">9999<" is treated as a session error. It dismisses
                    // loadingDialog before returning.
                    boolean isErrorSession = result.contains(">9999<");
                    if (isErrorSession) {
                        DialogMessage dm = new DialogMessage(
                            DialogEnterCardNumber.this.getContext(),
                            DialogEnterCardNumber.this.getContext().getString(R.string.Warning),
                            DialogEnterCardNumber.this.getContext().getString(R.string.ErrorTransfer),
                            null
                        );
                        dm.show();
                        loadingDialog.dismiss();
                        return;
                    } else {
                        message.putToHash(result);
                        // For "99" the generic ErrorTransfer warning is shown, and this dialog is
                        // not shown again.
                        if (message.getValue("ERR_CODE").equals("99")) {
                            DialogMessage msg = new DialogMessage(
                                DialogEnterCardNumber.this.getContext(),
                                DialogEnterCardNumber.this.getContext().getString(R.string.Warning),
                                DialogEnterCardNumber.this.getContext().getString(R.string.ErrorTransfer),
                                null
                            );
                            msg.show();
                            loadingDialog.dismiss();
                            return;
                        } else if (message.getValue("ERR_CODE").equals("77")) {
                            DialogMessage msg = new DialogMessage(
                                context,
                                "SHB",
                                context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(context, Login.class);
                                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK clears
                                        // the back stack.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        // The context the dialog was built with is used, since the
                                        // dialog's own context is a theme wrapper, not an Activity.
                                        Context owner = DialogEnterCardNumber.this.context;
                                        Activity activity = owner instanceof Activity ? (Activity) owner : null;
                                        if (activity != null) {
                                            activity.startActivity(intent);
                                            activity.finish();
                                        }
                                    }
                                }
                            );
                            msg.show();
                            loadingDialog.dismiss();
                            return;
                        } else {
                            // For "00" both dialogs close before the listener gets the typed
                            // digits, which are read from the EditText that is still bound.
                            if (message.getValue("ERR_CODE").equals("00")) {
                                loadingDialog.dismiss();
                                DialogEnterCardNumber.this.dismiss();
                                getListener(DialogEnterCardNumber.this).onConfirmEnterCardNumberDone(
                                    getEdtInput(DialogEnterCardNumber.this).getText().toString());
                            } else {
                                // Any other code shows the server's ERR_DESC text through
                                // Utils.getMessageFromServer, or ErrorTransfer when the reply has
                                // no ERR_DESC.
                                String errDesc = message.getValue("ERR_DESC");
                                String mess =
                                    errDesc != null ? Utils.getMessageFromServer(context, errDesc) : DialogEnterCardNumber.this.getContext().getString(R.string.ErrorTransfer);

                                getTxtError(DialogEnterCardNumber.this).setVisibility(View.VISIBLE);
                                getTxtError(DialogEnterCardNumber.this).setText(mess);
                                // The dialog was dismissed on submitting: shown again so the reason can be
                                // read and the digits typed again.
                                DialogEnterCardNumber.this.show();
                            }
                        }
                    }
                }
                // Reached after a null reply and after the "00" and other-code branches; on the
                // "00" path the loading dialog was already closed.
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Runs the same length check and submit as the OK button, on the given dialog.
     */
    public static void invokeHandlerInput(DialogEnterCardNumber object) {
        object.handlerInput();
    }

    /**
     * The worker reads the enclosing dialog's input, error view and listener through these static
     * accessors.
     */
    public static EditText getEdtInput(DialogEnterCardNumber object) {
        return object.edtInput;
    }

    public static TextView getTxtError(DialogEnterCardNumber object) {
        return object.txtError;
    }

    public static IDialogEnterCardNumberListener getListener(DialogEnterCardNumber object) {
        return object.iListener;
    }
}
