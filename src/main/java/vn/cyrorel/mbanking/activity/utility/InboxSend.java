/*
 * Lets the user write a subject and body and send them as a mail-outbox command through a
 * background query task. onCreate wires the views, and the action bar's next icon, shown here as a
 * send icon, triggers onNextClick. That method checks the network and the fields, then builds a
 * pipe-delimited command carrying the CIF code and token. SendWorker shows the shared loading
 * dialog before the query runs and dismisses it when the result arrives. It shows a success dialog
 * that closes the screen only when ERR_CODE is "00".
 */
package vn.cyrorel.mbanking.activity.utility;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class InboxSend extends BaseActivity {
    public EditText subjectEdit;
    public EditText contentEdit;
    /**
     * Created in onCreate, shown by SendWorker.onPreExecute and dismissed in each branch of
     * SendWorker.onPostExecute.
     */
    public DialogLoading loadingDialog;
    public Button closeButton;

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public void setMode(ActionBarMode actionBarMode) {
    }

    @Override
    public String getTitleForActionBar() {
        return this.getString(R.string.inbox_txtActionBar2);
    }

    @Override
    public void onBackClick() {
        this.finish();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_inbox_add);
        // The next icon becomes the send button, and its click runs onNextClick.
        this.nextIcon.setImageResource(R.drawable.icon_bar_send);
        this.loadingDialog = new DialogLoading(this);
        this.subjectEdit = (EditText) this.findViewById(R.id.txtSubject);
        this.contentEdit = (EditText) this.findViewById(R.id.txtContent);
        this.closeButton = (Button) this.findViewById(R.id.btnClose);
        // The close button stays in the layout but is hidden, and the activity still listens for
        // its clicks.
        this.closeButton.setVisibility(View.GONE);
        this.closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onNextClick() {
        // Stops before any validation when this check returns false.
        if (!UiUtils.checkNetworkDisconnect(this)) {
            return;
        }
        // The subject is checked first, so when both fields are empty only the no-subject message
        // appears.
        if (ViewHelpers.textEquals(this.subjectEdit, "")) {
            (new DialogMessage(this, this.getString(R.string.app_name), this.getString(R.string.inbox_noSubject), null)).show();
        } else if (ViewHelpers.textEquals(this.contentEdit, "")) {
            (new DialogMessage(this, this.getString(R.string.app_name), this.getString(R.string.inbox_noContent), null)).show();
        } else {
            String cif_code = BusinessUtils.getCifCode(this);
            String token = BusinessUtils.getToken(this);
            super.queryTask = new SendWorker(this, "");
            // '|' and '#' are removed because they separate fields and keys in the command; for
            // example, the subject "A|B#1" is sent as "AB1".
            queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#SEND_MAIL_OUTBOX|CIF_NO#%s|SUBJECT#%s|CONTENT#%s|TOKEN#%s", cif_code, this.subjectEdit.getText().toString().replace("|", "").replace("#", ""), this.contentEdit.getText().toString().replace("|", "").replace("#", ""), token));
        }
    }

    public class SendWorker extends QueryAsyncTask {
        @Override
        public final void onPostExecute(Object result) {
            String response = (String) result;
            super.onPostExecute(response);
            Context context = this.context;
            // Connectivity is checked again after the query; if it is gone, a warning is shown and
            // the response is not parsed.
            if (!UiUtils.isNetworkAvailable(context)) {
                Dialog dialog;
                // Null-checked here, while the later branches dismiss the dialog without a check.
                if ((dialog = InboxSend.this.loadingDialog) != null) {
                    dialog.dismiss();
                }

                (new DialogMessage(context, InboxSend.this.getResources().getString(R.string.dialogTitle_warning), InboxSend.this.getString(R.string.alert_NoConnect), null)).show();
            } else if (response != null) {
                // Parses the delimited response into key/value pairs, so ERR_CODE can be read.
                super.message.putToHash(response);
                if (super.message.getValue("ERR_CODE").equals("00")) {
                    InboxSend.this.loadingDialog.dismiss();
                    DialogMessage dialogMessage = new DialogMessage(InboxSend.this, InboxSend.this.getString(R.string.app_name), InboxSend.this.getString(R.string.inbox_sendSuccess), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            InboxSend.this.finish();
                        }
                    });
                    dialogMessage.show();
                } else {
                    // For any other code, this method only hides the loading dialog and shows
                    // nothing else.
                    InboxSend.this.loadingDialog.dismiss();
                }
            } else {
                // A null response with the network up just ends the loading state.
                InboxSend.this.loadingDialog.dismiss();
                return;
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            InboxSend.this.loadingDialog.show();
        }

        public SendWorker(Context context, String s) {
            super(context, s, true);
        }

    }
}
