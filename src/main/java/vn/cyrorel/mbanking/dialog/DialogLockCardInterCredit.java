/*
 * Shows a confirmation dialog for closing a credit card and, when the user confirms, sends a
 * CLOSE_CARD request on a background worker. The caller must set cardInfo before the dialog is
 * shown, because onCreate formats the card's product name and masked number into the text. onClick
 * sends the OK button to a network check and then to a pipe-separated command run on the
 * application's shared executor. The cancel button only dismisses, and the underlined text opens
 * the terms screen. The inner worker shows a loading dialog around the request and turns each kind
 * of result into a message dialog; on success, tapping the message calls back to dataObject.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.utility.Term;
import vn.cyrorel.mbanking.interfaces.IDialogDataObject;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class DialogLockCardInterCredit extends AlertDialog implements android.view.View.OnClickListener {
	/**
	 * Receives finish(null) when the user taps the success message; if it was never set, nothing
	 * is notified.
	 */
	public IDialogDataObject dataObject;
    /**
     * Kept from the constructor and handed to the worker, so the worker uses the context the
     * dialog was built with.
     */
    public Context mContext;	
    /**
     * Must be assigned before show(); onCreate and the OK handler read its fields with no null
     * check.
     */
    public CardInfo cardInfo;

    public DialogLockCardInterCredit(Context context) {
        super(context);
        mContext = context;
    }

    public void setDialogDataObject(IDialogDataObject dataObject) {
        this.dataObject = dataObject;
    }

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView (R.layout.popup_lock_credit);
        TextView title = (TextView) findViewById(R.id.title_text);
        title.setText(getContext().getString(R.string.confirm));

        TextView txtContent = (TextView) findViewById(R.id.txtContent);
        String str = getContext().getString(R.string.card_lock_content1);
        // The format string takes two values in this order: product name, then masked card number.
        str = String.format(str,cardInfo.ProductName,cardInfo.CardNoMask);
        txtContent.setText(str);

        TextView txtContent3 = (TextView)findViewById(R.id.txtContent3);
        SpannableString ss = new SpannableString(getContext().getString(R.string.card_lock_content3));

        // The language falls back to "vi" when none is stored, so the first pair of span offsets
        // applies by default.
        String lang = Preference.getInstance(getContext()).getString(Preference.KEY_SETTING_LANG, "vi");

        // underline the clickable part of the text; its position depends on the language
        if(lang.equals("vi")){
            ss.setSpan(new UnderlineSpan(),68,91,0);
        }
        else {
            ss.setSpan(new UnderlineSpan(),45,68,0);
        }
        txtContent3.setText(ss);
        // A tap anywhere in this text, not only on the underlined range, reaches onClick and opens
        // the terms screen.
        txtContent3.setOnClickListener(this);

        Button btnLock = (Button)findViewById(R.id.OK);
        Button btnCancel = (Button)findViewById(R.id.CANCEL);
		btnLock.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.OK :

                // A true result from the helper means connected; on false the dialog stays open
                // and no request is sent.
                boolean isConnected = UiUtils.checkNetworkDisconnect(getContext());
                if(!isConnected)
                    return;

                String cifNo = Preference.getInstance(getContext()).getString(Preference.KEY_CIF_CODE);

                String token = Preference.getInstance(getContext()).getString(Preference.KEY_TOKEN);

                HandleCardWorker worker = new HandleCardWorker(mContext,"");
                // Fields are KEY#value pairs joined by '|'. TRANPWD carries the literal _NULL_,
                // and REQUEST_ID and TYPE_OTP are empty, because this path collects no password or
                // OTP.
                worker.executeOnExecutor(SHBApplication.getInstance().gPool,String.format("CMD#HANDLE_CARD|CIF_NO#%s|CARD_NO#%s|TRAN_TYPE#%s|TRANPWD#%s|TOKEN#%s|REQUEST_ID#%s|TYPE_OTP#%s", cifNo, cardInfo.CardNo,"CLOSE_CARD","_NULL_",token,"",""));
				// The dialog closes as soon as the task is queued; the worker builds its result
				// dialogs later, whether or not this dialog is visible.
				dismiss();
				break;
			case R.id.CANCEL :
				dismiss();
                break;
            case R.id.txtContent3:
                ActivityUtils.nextActivity(getContext(), Term.class);
                break;
		}
	}

    /**
     * Reacts to the lifecycle and outcome hooks of QueryAndCheckCodeAsyncTask; each override calls
     * super before doing its own work.
     */
    public class HandleCardWorker extends QueryAndCheckCodeAsyncTask {

        public DialogLoading loadingDialog;

        public final static int defaultCode = 0;

        public HandleCardWorker(Context context, String message) {
            super(context, message);
        }

        @Override
        public final void onRequestStart() {
            super.onRequestStart();
            // The loading dialog is created lazily on the first start and reused on later calls.
            if(loadingDialog==null) loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        }

        @Override
        public final void onRequestFinish() {
            // An exception from the base finish hook is only printed, so the loading dialog below
            // is still hidden.
            try {
                super.onRequestFinish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(loadingDialog==null) loadingDialog = new DialogLoading(context);
            loadingDialog.hide();
        }

        @Override
        public void handleWithInvildToken() {
            super.handleWithInvildToken();
            DialogMessage alert = new DialogMessage(context, "SHB",
                    context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent loginIntent = new Intent(context, Login.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(loginIntent);
                    ((BaseActivity)context).finish();
                }
            });
            alert.show();

        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            DialogMessage dialogMsg = new DialogMessage(DialogLockCardInterCredit.this.getContext(),
                    DialogLockCardInterCredit.this.getContext().getString(R.string.change_pass_txtDialogTitle),
                    DialogLockCardInterCredit.this.getContext().getString(R.string.card_service_txtDialogKhoaTheXong), null);
            // Tapping the success message runs clickListener2, which reports completion to
            // dataObject.
            dialogMsg.clickListener = clickListener2;
            dialogMsg.show();
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            DialogMessage dialog = new DialogMessage(DialogLockCardInterCredit.this.getContext(),
                    DialogLockCardInterCredit.this.getContext().getString(R.string.Warning),
                    DialogLockCardInterCredit.this.getContext().getString(R.string.ErrorTransfer), null);
            dialog.show();
        }

        @Override
        public void handleWithTimeoutServer() {
            // Server and client timeouts show the same generic error text as handleWithErr.
            super.handleWithTimeoutServer();
            DialogMessage dialog = new DialogMessage(DialogLockCardInterCredit.this.getContext(),
                    DialogLockCardInterCredit.this.getContext().getString(R.string.Warning),
                    DialogLockCardInterCredit.this.getContext().getString(R.string.ErrorTransfer), null);
            dialog.show();
        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            DialogMessage dialog = new DialogMessage(DialogLockCardInterCredit.this.getContext(),
                    DialogLockCardInterCredit.this.getContext().getString(R.string.Warning),
                    DialogLockCardInterCredit.this.getContext().getString(R.string.ErrorTransfer), null);
            dialog.show();
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            // A lost connection uses the base task's showAlert, with the warning title and the
            // no-connection text.
            showAlert(DialogLockCardInterCredit.this.getContext().getResources().getString(R.string.dialogTitle_warning),
                    DialogLockCardInterCredit.this.getContext().getResources().getString(R.string.alert_NoConnect));
        }
    }

    /**
     * Passes null to finish, so the receiver gets no result data from the lock.
     */
    private View.OnClickListener clickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if(dataObject != null )
                dataObject.finish(null);

        }
    };

}
