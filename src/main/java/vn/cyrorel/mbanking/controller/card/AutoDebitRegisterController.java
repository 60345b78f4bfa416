/*
 * Drives the card auto-debit screen in two request paths. getAutoDebit sends a GET_AUTO_DEBIT
 * query, and GetAutoDebitWorker pushes the current debit account, the payment account list and the
 * debit type back into the activity. autoDebitHandle stores the chosen action, amount and account,
 * then runs an OTP or mobile-token verification picked by the auth method. Only the verification
 * callback sends HANDLE_AUTO_DEBIT through updateAutoDebit and callUpdateAutodebit. The stored
 * fields are shared state: the callbacks and UpdateAutoDebitWorker read them back later through
 * the static getters, so autoDebitHandle must run before an update reply is handled.
 */
package vn.cyrorel.mbanking.controller.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.card.autodebit.AutoDebitRegisterActivity;
import vn.cyrorel.mbanking.activity.card.autodebit.InvoiceAutoDebitActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.OTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;

public class AutoDebitRegisterController extends BaseController {

    /**
     * Screen that owns this controller; dialogs, preference reads and every result setter go
     * through it.
     */
    private AutoDebitRegisterActivity mAutoDebitRegisterActivity;
    /**
     * Action saved by autoDebitHandle, so the later verification callback and the update reply can
     * still read it after that call has returned.
     */
    private String mAutoDebitAction;
    /**
     * Holds the amount argument of autoDebitHandle. It is sent as DEBIT_AMOUNT and passed on to
     * the invoice as AUTO_DEBIT_TYPE.
     */
    private String mAutoDebitType;
    private String mAutoDebitAccount;

    public AutoDebitRegisterController(
            AutoDebitRegisterActivity iAutoDebitRegisterActivity) {
        super(iAutoDebitRegisterActivity);
        this.mAutoDebitRegisterActivity = iAutoDebitRegisterActivity;
    }

    /**
     * Builds a pipe-separated CMD#...|KEY#value request and runs it on the shared pool. CIF and
     * session token are read from Preference here; the verified code arrives as iTranPwd and the
     * flow's request id as RequestId.
     */
    private void callUpdateAutodebit(String iCardMd5, String iTranPwd, String iDebitAcct, String iDebitAmount, String iAction, String RequestId) {

        int auth_method = BusinessUtils.getAuthMethod(mAutoDebitRegisterActivity);
        String cif_code = Preference.getInstance(mAutoDebitRegisterActivity).getString(Preference.KEY_CIF_CODE);
        String token = Preference.getInstance(mAutoDebitRegisterActivity).getString(Preference.KEY_TOKEN);

        try {
            // An UPDATE action is sent to the server as REGISTER
            String input = String.format("CMD#HANDLE_AUTO_DEBIT|CIF_NO#%s|CARD_MD5#%s|TOKEN#%s|TRANPWD#%s|DEBIT_ACCT#%s|DEBIT_AMOUNT#%s|ACTION#%s|REQUEST_ID#%s|TYPE_OTP#%s",
                    cif_code,iCardMd5,token,iTranPwd,iDebitAcct,iDebitAmount,iAction.equals("UPDATE")==true?"REGISTER":iAction,RequestId,auth_method);
            // The reply is handled by UpdateAutoDebitWorker.onPostExecute.
            UpdateAutoDebitWorker iUpdateAutoDebitWorker = new UpdateAutoDebitWorker(mAutoDebitRegisterActivity, "IntraSuccess.txt");
            iUpdateAutoDebitWorker.executeOnExecutor(SHBApplication.getInstance().gPool, input);
        } catch (Exception error) {
            // A formatting or start failure is only printed, so no request goes out and this
            // method shows the user nothing.
            error.printStackTrace();
        }
    }

    /**
     * Saves the request, then starts verification by auth method: 4 runs the OTP flow, 5 the
     * mobile token flow, and any other value does nothing. Both callbacks pass the card's CardNo
     * as the CARD_MD5 value, the verified code and the request id into updateAutoDebit.
     */
    public void autoDebitHandle(String iAction, String iDebitAccount, String iDebitAmount, final CardInfo iCardInfo) {

        // These must be set before a flow starts, because its callback reads them back through the
        // static getters.
        mAutoDebitAction = iAction;
        mAutoDebitType = iDebitAmount;
        mAutoDebitAccount = iDebitAccount;

        int auth_method = BusinessUtils.getAuthMethod(mAutoDebitRegisterActivity);
        String cif_code = BusinessUtils.getCifCode(mAutoDebitRegisterActivity);
        String token = BusinessUtils.getToken(mAutoDebitRegisterActivity);
        // Phone number and token are used only by the OTP flow.
        String phone_number = BusinessUtils.getMobile(mAutoDebitRegisterActivity);

        switch (auth_method) {
            case 4:
                try {
                    OTPTransVerificationFlow.getInstance(mAutoDebitRegisterActivity).setAutoDismiss(true).setListener(new OTPTransVerificationFlow.IOTPTransVerificationFlow() {
                        @Override
                        public void onOTPConfirmed(String req, String mtoken) {
                            updateAutoDebit(AutoDebitRegisterController.this, iCardInfo.CardNo, mtoken, getAutoDebitAccount(AutoDebitRegisterController.this), getAutoDebitType(AutoDebitRegisterController.this), getAutoDebitAction(AutoDebitRegisterController.this), req);
                        }
                    }).onStart(cif_code, phone_number, token);
                } catch (Exception Error_OTPTransConfirm) {
                    Error_OTPTransConfirm.printStackTrace();
                }
                break;
            case 5:
                try {
                    // When SdkNative reports the app as not activated, the user is warned and
                    // offered token registration, and no update is sent.
                    if (!SdkNative.getInstance().checkAppActivated()) {
                        DialogMessage iDMessage = new DialogMessage(mAutoDebitRegisterActivity, getActivity(this).getString(R.string.Warning), mAutoDebitRegisterActivity.getString(R.string.mobile_token_inactive_warning), null);
                        iDMessage.setListener(new DialogMessage.DialogMessageListener() {

                            @Override
                            public void okClick() {
                                Intent iTokenRegis = new Intent(getActivity(AutoDebitRegisterController.this), MobileTokenRegisterActivity.class);
                                iTokenRegis.putExtra("POSITION", "INSIDE");
                                getActivity(AutoDebitRegisterController.this).startActivity(iTokenRegis);
                            }
                        });
                        iDMessage.show();
                    } else {
                        GetSHBTokenFlow.CreateMBTokenFlowListener iCreateMBTokenFlowListener = new GetSHBTokenFlow.CreateMBTokenFlowListener() {

                            @Override
                            public void onFinish(String req, String mtoken) {
                                updateAutoDebit(AutoDebitRegisterController.this, iCardInfo.CardNo, mtoken, getAutoDebitAccount(AutoDebitRegisterController.this), getAutoDebitType(AutoDebitRegisterController.this), getAutoDebitAction(AutoDebitRegisterController.this), req);
                            }
                        };

                        // The token flow runs without its own progress bar; its onFinish result
                        // feeds updateAutoDebit just as the OTP case does.
                        GetSHBTokenFlow.getInstance(mAutoDebitRegisterActivity, "INSIDE").showProgressbar(false).setListener(iCreateMBTokenFlowListener).onStart();
                    }
                } catch (Exception error) {
                    error.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Queries the card's current auto-debit setup; GetAutoDebitWorker applies the reply to the
     * screen.
     */
    public void getAutoDebit(String iCardMd5) {

        String cif_code = Preference.getInstance(mAutoDebitRegisterActivity).getString(Preference.KEY_CIF_CODE);
        String token = Preference.getInstance(mAutoDebitRegisterActivity).getString(Preference.KEY_TOKEN);

        try {
            String input = String.format("CMD#GET_AUTO_DEBIT|CIF_NO#%s|CARD_MD5#%s|TOKEN#%s", cif_code, iCardMd5, token);
            GetAutoDebitWorker iGetAutoDebitWorker = new GetAutoDebitWorker(mAutoDebitRegisterActivity, "IntraSuccess.txt");
            iGetAutoDebitWorker.executeOnExecutor(SHBApplication.getInstance().gPool, input);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    public class GetAutoDebitWorker extends QueryAsyncTask {

        public DialogLoading loadingDialog;

        public GetAutoDebitWorker(Context iContext, String iFileXml) {
            super(iContext, iFileXml, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // The loading dialog is created lazily with the task's context before it is shown.
            if (loadingDialog == null)
                loadingDialog = new DialogLoading(context);

            loadingDialog.show();
        }

        @Override
        public final void onPostExecute(Object result) {

            String s_message = (String) result;
            super.onPostExecute(s_message);
            loadingDialog.dismiss();
            System.out.println("GetAutoDebitWorker.s = " + s_message);
            message.putToHash(s_message);
            String sAccountNo = "";
            String iDebitType = "";

            // Both "0000" and "00" count as success. On any other code the account and type stay
            // empty strings, and those empty values still reach the setters below.
            if (message.getValue("ERR_CODE").equals("0000") || message.getValue("ERR_CODE").equals("00")) {
                try {
                    sAccountNo = message.getValue("DEBIT_ACCT");
                    iDebitType = message.getValue("DEBIT_AMOUNT");
                } catch (Exception iError) {
                    iError.printStackTrace();
                }
            }

            // Copied to a final local so the account-list callback can compare against it.
            final String accountNo = sAccountNo;
            getActivity(AutoDebitRegisterController.this).setCurDebitAccount(accountNo);
            // Loads payment accounts with fixed filter arguments, then selects the one whose
            // number equals the current debit account.
            getActivity(AutoDebitRegisterController.this).getBaseController().queryAccountList(
                    "001",
                    "ALL",
                    "VND",
                    "CASA_IGNORE_OVERDRAFF",
                    new QueryPaymentAccountListener() {

                        @Override
                        public void onResult(ArrayList<AccountInfo> listPAccounts) {

                            // The list passes through arrangeSourceAccount before it is searched
                            // and stored, so the fallback first entry is taken from the list as
                            // that call leaves it.
                            BusinessUtils.arrangeSourceAccount(getActivity(AutoDebitRegisterController.this), listPAccounts);

                            AccountInfo inforSourceAccount = null;
                            // The loop does not stop at a match, so with duplicate account numbers
                            // the last one wins; an empty accountNo matches only an account whose
                            // number is empty.
                            for (AccountInfo iSourceAccount : listPAccounts) {
                                if (iSourceAccount.AccountNo.equals(accountNo)) {
                                    inforSourceAccount = iSourceAccount;
                                }
                            }

                            getActivity(AutoDebitRegisterController.this).setListSourceAccount(listPAccounts);
                            // When no account matches, the first account is selected. An empty
                            // list selects none, so the screen shows it has no account.
                            getActivity(AutoDebitRegisterController.this).setInforSourceAccount(inforSourceAccount, inforSourceAccount == null && !listPAccounts.isEmpty()?listPAccounts.get(0):inforSourceAccount);
                        }
                    }
            );
            // The debit type is set right after the account-list request, without depending on its
            // result.
            getActivity(AutoDebitRegisterController.this).setAutoDebitType(iDebitType);
        }
    }

    /**
     * Handles the HANDLE_AUTO_DEBIT reply. On "0000" or "00" it opens the invoice screen and
     * finishes the activity; any other code shows the generic transfer error and leaves the screen
     * open.
     */
    public class UpdateAutoDebitWorker extends QueryAsyncTask {

        public DialogLoading loadingDialog;

        public UpdateAutoDebitWorker(Context iContext, String iFileXml) {
            super(iContext, iFileXml, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            if (loadingDialog == null)
                loadingDialog = new DialogLoading(context);

            loadingDialog.show();
        }

        @Override
        public final void onPostExecute(Object result) {

            String s_message = (String) result;
            super.onPostExecute(s_message);
            loadingDialog.dismiss();
            System.out.println("UpdateAutoDebitWorker.s = " + s_message);
            message.putToHash(s_message);
            String errorMessage = "";


            if (message.getValue("ERR_CODE").equals("0000") || message.getValue("ERR_CODE").equals("00")) {
                try {
                    Bundle iBundle = new Bundle();
                    iBundle.putString("AUTO_DEBIT_ACTION",getAutoDebitAction(AutoDebitRegisterController.this));
                    iBundle.putString("AUTO_DEBIT_TYPE",getAutoDebitType(AutoDebitRegisterController.this));
                    iBundle.putString("AUTO_DEBIT_ACCOUNT",getAutoDebitAccount(AutoDebitRegisterController.this));
                    // The bundle values come from the fields saved in autoDebitHandle, not from
                    // the reply.
                    ActivityUtils.nextActivity(context, InvoiceAutoDebitActivity.class, iBundle);
                    // Finishing the register screen takes it off the back stack, so leaving the
                    // invoice does not return to it.
                    getActivity(AutoDebitRegisterController.this).finish();
                } catch (Exception iError) {
                    iError.printStackTrace();
                }
            } else {
                errorMessage = getActivity(AutoDebitRegisterController.this).getResources().getString(R.string.ErrorTransfer);
                DialogMessage iDMessage = new DialogMessage(getActivity(AutoDebitRegisterController.this), getActivity(AutoDebitRegisterController.this).getString(R.string.Warning), errorMessage, null);
                iDMessage.show();
            }
        }
    }

    /**
     * Static accessors take the controller explicitly; the anonymous callbacks and inner workers
     * call them with AutoDebitRegisterController.this.
     */
    public static String getAutoDebitAccount(AutoDebitRegisterController iAutoDebitRegisterController) {
        return iAutoDebitRegisterController.mAutoDebitAccount;
    }
    public static String getAutoDebitType(AutoDebitRegisterController iAutoDebitRegisterController) {
        return iAutoDebitRegisterController.mAutoDebitType;
    }
    public static String getAutoDebitAction(AutoDebitRegisterController iAutoDebitRegisterController) {
        return iAutoDebitRegisterController.mAutoDebitAction;
    }
    /**
     * Entry used by both verification callbacks to send the update.
     */
    public static void updateAutoDebit(AutoDebitRegisterController iAutoDebitRegisterController, String iCardMd5, String iTranPwd, String iDebitAcct, String iDebitAmount, String iAction, String RequestId) {
        iAutoDebitRegisterController.callUpdateAutodebit(iCardMd5, iTranPwd, iDebitAcct, iDebitAmount, iAction, RequestId);
    }
    public static AutoDebitRegisterActivity getActivity(AutoDebitRegisterController iAutoDebitRegisterController) {
        return iAutoDebitRegisterController.mAutoDebitRegisterActivity;
    }
}
