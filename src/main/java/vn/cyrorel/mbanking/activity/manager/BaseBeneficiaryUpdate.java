package vn.cyrorel.mbanking.activity.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

/**
 * Base of the add and edit screens of a saved payee (beneficiary). A subclass builds its form in
 * initUI, fills accountInfo and calls addAccountInfo or editAccountInfo; the payee is saved with
 * HANDLE_BENLIST (ACTION ADDNEW or UPDATE, by AddAccountInfoWorker), the payee lists are told ("Manager.Update"), and a
 * dialog offers to pay or transfer to it now (handleOkClick) or to close (handleCancelClick).
 * changeTitleOk names that dialog's OK button.
 */
public abstract class BaseBeneficiaryUpdate extends BaseActivity {

    public static final String ACTION_UPDATE = "Manager.Update";

    public AccountInfo accountInfo;
    public BaseBeneficiaryUpdate activityRef;
    public DialogLoading loadingDialog;
    public QueryAndCheckCodeAsyncTask queryTask;
    public AlertDialog resultDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activityRef is always this same instance.
        activityRef = this;
        loadingDialog = new DialogLoading(this);
        // initUI must run before initData and after super.onCreate. Subclasses set the content
        // view and may fill accountInfo there.
        initUI();
        initData();
    }

    /**
     * Sets the content view and binds the form.
     */
    public void initUI() {
    }

    /**
     * Loads what the form needs once it is built.
     */
    public void initData() {
    }

    public void addAccountInfo() {
        // Type 0 selects ACTION ADDNEW and the "added" message.
        saveAccountInfo(0);
    }

    public void editAccountInfo() {
        // Type 1 selects ACTION UPDATE and the "edited" message.
        saveAccountInfo(1);
    }

    private void saveAccountInfo(int type) {
        // Without a payee nothing is sent and no dialog appears.
        if (accountInfo == null) {
            return;
        }
        // A new task is built for each save. It keeps the type so the success dialog can pick the
        // add or edit message.
        queryTask = new AddAccountInfoWorker(this, "", type);
        queryTask.setDialogLoading(loadingDialog);
        queryTask.executeOnExecutor(SHBApplication.getInstance().gPool,
                getAPI(type == 0 ? "ADDNEW" : "UPDATE", accountInfo.TransType, accountInfo));
    }

    private static String value(String v) {
        // A null or empty field is sent as "_NULL_", so every field has a value. For example, a
        // null BankCode gives "BANK_CODE#_NULL_".
        return v == null || v.isEmpty() ? "_NULL_" : v;
    }

    /**
     * The HANDLE_BENLIST request, fields in the order BeneficiaryList sends them; BM1 to BM4 carry
     * the service price type, partner, category code and service code.
     */
    public String getAPI(String action, String transType, AccountInfo holder) {
        // There are 24 placeholders and 24 arguments, and they must stay paired in order. A
        // missing argument makes String.format throw. ACTION is sent as given, and BM5 to BM10 are
        // always "_NULL_".
        return String.format("CMD#HANDLE_BENLIST|ACTION#%s|CIF_NO#%s|TRAN_TYPE#%s|ACCTNO#%s|ACCTNAME#%s|ACCT_NICK#%s"
                        + "|DEFAULT_TXDESC#%s|BANK_CODE#%s|BANK_NAME#%s|BANK_BRANCH#%s|BANK_CITY#%s|CATEGORY_ID#%s|SERVICE_ID#%s"
                        + "|BM1#%s|BM2#%s|BM3#%s|BM4#%s|BM5#%s|BM6#%s|BM7#%s|BM8#%s|BM9#%s|BM10#%s|TOKEN#%s",
                action, BusinessUtils.getCifCode(this), value(transType), value(holder.AccountNo),
                value(holder.AccountName), value(holder.AccountAlias), value(holder.TxDesc), value(holder.BankCode),
                value(holder.BankName), value(holder.BranchCode), value(holder.CityCode), value(holder.CategoryId),
                value(holder.ServiceId), value(holder.ServicePriceType), value(holder.PartnerId), value(holder.CategoryCode),
                value(holder.ServiceCode), "_NULL_", "_NULL_", "_NULL_", "_NULL_", "_NULL_", "_NULL_",
                BusinessUtils.getToken(this));
    }

    /**
     * Names the OK button of the saved dialog; screens of payments call it "pay".
     */
    public void changeTitleOk(Button btnOk) {
        // This replaces the label set on the positive button in showSaved.
        btnOk.setText(getString(R.string.beneficiary_manager_txtTransferNow));
    }

    /**
     * OK of the saved dialog; subclasses go on to the transfer or payment with the payee.
     */
    public void handleOkClick() {
        // The dialog is dismissed only if it is showing, so subclasses can call this first without
        // checking.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
    }

    /**
     * Close of the saved dialog; subclasses end the screen.
     */
    public void handleCancelClick() {
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
    }

    private void showSaved(int type) {
        Intent update = new Intent(ACTION_UPDATE);
        // The package makes only receivers in this app get the broadcast.
        update.setPackage(getPackageName());
        sendBroadcast(update);
        // The dialog cannot be cancelled, so it closes only through OK or Close.
        resultDialog = new AlertDialog.Builder(this)
                .setMessage(getString(type == 0 ? R.string.beneficiary_manager_txtAddSuccess
                        : R.string.beneficiary_manager_txtEditSuccess))
                .setCancelable(false)
                .setPositiveButton(R.string.beneficiary_manager_txtTransferNow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handleOkClick();
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handleCancelClick();
                    }
                })
                .create();
        resultDialog.show();
        // getButton returns null until the dialog is shown, so this must stay after show().
        changeTitleOk(resultDialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }

    /**
     * Saves accountInfo: type 0 adds the payee, any other type updates it.
     */
    public class AddAccountInfoWorker extends QueryAndCheckCodeAsyncTask {
        private final int type;

        public AddAccountInfoWorker(Context context, String asset, int type) {
            super(context, asset);
            this.type = type;
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // The lists are told, and the dialog is shown, only after the base success handling.
            showSaved(type);
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            // If ERR_DESC is absent, empty or starts with "_NULL", the generic transfer error is
            // shown instead.
            String desc = message.getValue("ERR_DESC");
            showAlert(getString(R.string.dialogTitle_warning),
                    desc == null || desc.isEmpty() || desc.startsWith("_NULL") ? getString(R.string.ErrorTransfer) : desc);
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            showAlert(getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }
    }
}
