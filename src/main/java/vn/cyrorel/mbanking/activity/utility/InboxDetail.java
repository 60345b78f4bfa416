/*
 * Shows one inbox message read-only from intent extras and lets the right action-bar button delete
 * it. Delete sends a DELETE_MAIL command with the message id, CIF code and token on the shared
 * pool, with a loading dialog attached. On success an alert is shown; after it is tapped and a 200
 * ms delay passes, the screen sets RESULT_OK and finishes, which Inbox treats as its signal to
 * reload.
 */
package vn.cyrorel.mbanking.activity.utility;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class InboxDetail extends BaseActivity {
    public EditText subjectEdit;
    public EditText contentEdit;
    public DialogLoading loadingDialog;
    public Button closeButton;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Opens InboxSend, but onCreate hides this button, so the branch fires only if the button
        // is made visible again.
        if (view.getId() == R.id.btnClose) {
            ActivityUtils.nextActivity(this, InboxSend.class);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_inbox_add);
        this.nextIcon.setImageResource(R.drawable.ic_bar_delete);
        this.loadingDialog = new DialogLoading(this);
        this.subjectEdit = (EditText) this.findViewById(R.id.txtSubject);
        // Turning off focus makes both fields view-only.
        subjectEdit.setFocusable(false);
        this.contentEdit = (EditText) this.findViewById(R.id.txtContent);
         contentEdit.setFocusable(false);
        this.closeButton = (Button) this.findViewById(R.id.btnClose);
        this.closeButton.setOnClickListener(this);

        this.closeButton.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        // Without extras, both fields stay empty.
        if (bundle != null) {

            this.subjectEdit.setText(bundle.getString("KEY_INBOX_SUBJECT"));
            this.contentEdit.setText(bundle.getString("KEY_INBOX_CONTENT"));

        }

    }

    @Override
    public void onNextClick() {
        // Stops before any task is built when UiUtils.checkNetworkDisconnect returns false.
        if (!UiUtils.checkNetworkDisconnect(this)) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        // The message id comes from the same extras that filled the fields; without extras,
        // nothing is sent.
        if (bundle != null) {
            String cif_code = BusinessUtils.getCifCode(this);
            String token = BusinessUtils.getToken(this);
            DeleteInbox deleteInbox = new DeleteInbox(this, "");
            // One loading dialog is created in onCreate and reused for every delete attempt.
            deleteInbox.setDialogLoading(this.loadingDialog);
            deleteInbox.executeOnExecutor(SHBApplication.getInstance().gPool, new String[]{String.format("CMD#DELETE_MAIL|CIF_NO#%s|ID#%s|TOKEN#%s", cif_code, bundle.getString("KEY_INBOX_ID"), token)});
        }

    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public void setMode(ActionBarMode actionBarMode) {
    }

    @Override
    public String getTitleForActionBar() {
        return this.getString(R.string.inbox_txtActionBar3);
    }

    @Override
    public void onBackClick() {
        this.finish();
    }

    public class DeleteInbox extends QueryAndCheckCodeAsyncTask {
        public DeleteInbox(Context context, String s) {
            super(context, s);
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            showAlert("Example Bank", InboxDetail.this.getString(R.string.inbox_txtDelete), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // RESULT_OK reaches Inbox's request-code 99 check and triggers the
                                // list reload.
                                InboxDetail.this.setResult(RESULT_OK);
                                InboxDetail.this.finish();
                            }
                        }, 200L);
                }
            });
        }

        @Override
        public void handleWithErr() {
            // Errors get only the base handling; the screen stays open and no result is set.
            super.handleWithErr();
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            showAlert(InboxDetail.this.getResources().getString(R.string.dialogTitle_warning), InboxDetail.this.getString(R.string.alert_NoConnect));
        }
    }


}
