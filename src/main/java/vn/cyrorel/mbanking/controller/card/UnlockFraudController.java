/*
 * Runs the card fraud-rule unlock screen. It loads the fraud rules for a card, shows them in the
 * activity's recycler list and sends an unblock request once the user confirms with mobile token
 * or OTP. Each request is a pipe-separated "KEY#value" command string. It runs on the
 * application's shared pool through one of two QueryAsyncTask workers, whose onPostExecute loads
 * the reply into the inherited message and accepts ERR_CODE "0000" or "00". A successful detail
 * call fills the list and preselects the first rule. A successful unblock opens the invoice screen
 * and closes this one, and a failed unblock shows a warning dialog.
 */
package vn.cyrorel.mbanking.controller.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.card.unlockfraud.InvoiceUnlockFraudActivity;
import vn.cyrorel.mbanking.activity.card.unlockfraud.UnlockFraudActivity;
import vn.cyrorel.mbanking.activity.confirm.ConfirmEntity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.OTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.CardFraudRule;
import vn.cyrorel.mbanking.model.InvoiceData;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;

public class UnlockFraudController extends BaseController {
    /**
     * Activity driven by this controller; the inner workers and dialog callbacks reach it through
     * getUnlockActivity.
     */
    private UnlockFraudActivity mUnlockFraudActivity;

    public UnlockFraudController(UnlockFraudActivity activity) {
        super(activity);
        mUnlockFraudActivity = activity;
    }

    /**
     * Reads the "RECORD" table by column position, building one rule per row. Column 0 fills both
     * the rule id and the transaction type. Status is true only when column 3 equals exactly "1",
     * so a row whose column 3 is "0" or "Y" gives an inactive rule.
     */
    private ArrayList<CardFraudRule> parseDataFromMessage(SHBMessage message) {
        ArrayList<CardFraudRule> listRule = new ArrayList<>();
        String rowRecord = "RECORD";
        int iCount = message.getLengthRowForRecord(rowRecord);
        for (int index = 0; index < iCount; ++index) {
            CardFraudRule rule = new CardFraudRule();
            rule.setRuleId(message.getValueForRecord(rowRecord, index, 0));
            rule.setTransType(message.getValueForRecord(rowRecord, index, 0));
            rule.setRuleNameVN(message.getValueForRecord(rowRecord, index, 1));
            rule.setRuleNameEN(message.getValueForRecord(rowRecord, index, 2));
            rule.setStatus(message.getValueForRecord(rowRecord, index, 3).equals("1"));
            rule.setFromDate(message.getValueForRecord(rowRecord, index, 4));
            rule.setToDate(message.getValueForRecord(rowRecord, index, 5));
            rule.setAmountLmt(message.getValueForRecord(rowRecord, index, 6));
            listRule.add(rule);
        }
        return listRule;
    }

    /**
     * Chooses confirmation by the stored auth method: 5 uses the mobile token flow, 4 uses the OTP
     * flow, and any other value sends nothing. Both branches send the same UNBLOCK_CARD command,
     * adding the requestID and tranPwd that the flow returns.
     */
    public void doUnlockCard(final String cardMd5, final String unblockType, final String validDate, final String expireDate,
                             final String amount, final String action) {

        final int authType = BusinessUtils.getAuthMethod(mUnlockFraudActivity);
        final String cifNo = BusinessUtils.getCifCode(mUnlockFraudActivity);
        final String token = BusinessUtils.getToken(mUnlockFraudActivity);
        final String mobileNo = BusinessUtils.getMobile(mUnlockFraudActivity);

        switch (authType) {
            // mobile token authentication
            case 5:
                try {
                    // When the token app is not activated, no request is sent; the dialog's OK
                    // button opens token registration with POSITION "INSIDE".
                    if (SdkNative.getInstance().checkAppActivated()) {
                        GetSHBTokenFlow.getInstance(mUnlockFraudActivity, "INSIDE")
                                .showProgressbar(false).setListener(new GetSHBTokenFlow.CreateMBTokenFlowListener() {
                            @Override
                            public void onFinish(String requestID, String tranPwd) {
                                // authType is an int formatted with %s, so with method 5 the
                                // command ends in "TYPE_OTP#5".
                                final String api = String.format("CMD#UNBLOCK_CARD|CIF_NO#%s|CARD_MD5#%s|TOKEN#%s|TRANPWD#%s|UNBLOCK_TYPE#%s" +
                                                "|VALID_DATE#%s|EXPIRE_DATE#%s|AMOUNT#%s|ACTION#%s|REQUEST_ID#%s|TYPE_OTP#%s",
                                        cifNo, cardMd5, token, tranPwd, unblockType, validDate, expireDate, amount, action, requestID, authType);
                                new UnlockCardWorker(mUnlockFraudActivity, "IntraSuccess.txt").executeOnExecutor(SHBApplication.getInstance().gPool, api);
                            }
                        }).onStart();
                    } else {
                        DialogMessage dialog = new DialogMessage(mUnlockFraudActivity, mUnlockFraudActivity.getString(R.string.Warning),
                                mUnlockFraudActivity.getString(R.string.mobile_token_inactive_warning), null);
                        dialog.setListener(new DialogMessage.DialogMessageListener() {
                            @Override
                            public void okClick() {
                                Intent intent = new Intent(getUnlockActivity(UnlockFraudController.this), MobileTokenRegisterActivity.class);
                                intent.putExtra("POSITION", "INSIDE");
                                getUnlockActivity(UnlockFraudController.this).startActivity(intent);
                            }
                        });
                        dialog.show();
                    }
                } catch (Exception e) {
                    // Exceptions from starting either flow are only printed, so the user gets no
                    // dialog for them.
                    e.printStackTrace();
                }
                break;
            // OTP authentication
            case 4:
                try {
                    // The OTP flow starts with cif, mobile number and token, dismisses itself when
                    // done, and calls back with requestID and tranPwd once the code is confirmed.
                    OTPTransVerificationFlow.getInstance(mUnlockFraudActivity).setAutoDismiss(true)
                            .setListener(new OTPTransVerificationFlow.IOTPTransVerificationFlow() {
                                @Override
                                public void onOTPConfirmed(String requestID, String tranPwd) {
                                    final String api = String.format("CMD#UNBLOCK_CARD|CIF_NO#%s|CARD_MD5#%s|TOKEN#%s|TRANPWD#%s|UNBLOCK_TYPE#%s" +
                                                    "|VALID_DATE#%s|EXPIRE_DATE#%s|AMOUNT#%s|ACTION#%s|REQUEST_ID#%s|TYPE_OTP#%s",
                                            cifNo, cardMd5, token, tranPwd, unblockType, validDate, expireDate, amount, action, requestID, authType);
                                    new UnlockCardWorker(mUnlockFraudActivity, "IntraSuccess.txt").executeOnExecutor(SHBApplication.getInstance().gPool, api);
                                }
                            }).onStart(cifNo, mobileNo, token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Reads the cif straight from Preference rather than through BusinessUtils, and leaves the
     * reply to GetUnlockCardDetailWorker, which fills the rule list.
     */
    public void getUnlockCardDetail(String cardMD5) {
        String cifNo = Preference.getInstance(mUnlockFraudActivity).getString(Preference.KEY_CIF_CODE);
        try {
            String token = BusinessUtils.getToken(mUnlockFraudActivity);
            String api = String.format("CMD#GET_DETAIL_UNBLOCK_CARD|CIF_NO#%s|CARD_MD5#%s|TOKEN#%s", cifNo, cardMD5, token);
            GetUnlockCardDetailWorker mRegisterFraudWorker = new GetUnlockCardDetailWorker(mUnlockFraudActivity, "IntraSuccess.txt");
            mRegisterFraudWorker.executeOnExecutor(SHBApplication.getInstance().gPool, api);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the rule list to the recycler view through the activity's own adapter, then preselects
     * the first rule. An empty list makes get(0) throw IndexOutOfBoundsException; the catch only
     * prints it, so the list shows empty and no rule is selected.
     */
    public void initListRules(ArrayList<CardFraudRule> listCardFraudRules) {
        try {
            mUnlockFraudActivity.getLvUnlockFraudRules().setLayoutManager(new LinearLayoutManager(mUnlockFraudActivity));
            mUnlockFraudActivity.getUnlockFraudAdapter().setDataList(listCardFraudRules);
            mUnlockFraudActivity.getLvUnlockFraudRules().setAdapter(mUnlockFraudActivity.getUnlockFraudAdapter());

            System.out.println("listCardFraudRules.size() = " + listCardFraudRules.size());

            mUnlockFraudActivity.doRuleSelected(listCardFraudRules.get(0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the card's rule list. The loading dialog is created on first use in onPreExecute and
     * dismissed when the reply arrives. Replies that do not succeed leave the list untouched and
     * show nothing.
     */
    public class GetUnlockCardDetailWorker extends QueryAsyncTask {
        public DialogLoading loadingDialog;

        public GetUnlockCardDetailWorker(Context context, String fileName) {
            super(context, fileName, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            if (loadingDialog == null)
                loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        }

        @Override
        public final void onPostExecute(Object object) {
            final String s = (String) object;
            super.onPostExecute(s);
            loadingDialog.dismiss();
            ViewHelpers.printConcatenated("GetUnlockCardDetailWorker.s = ", s, System.out);

            // The reply must be loaded into the inherited message before getValue can read
            // ERR_CODE from it.
            message.putToHash(s);
            if (message.getValue("ERR_CODE").equals("0000") || message.getValue("ERR_CODE").equals("00")) {
                ArrayList<CardFraudRule> list = parseDataFromMessage(message);
                initListRules(list);
            }
        }
    }

    /**
     * Submits the unblock command behind a loading dialog, then either moves to the invoice screen
     * or shows the server's error text.
     */
    public class UnlockCardWorker extends QueryAsyncTask {
        public DialogLoading loadingDialog;

        public UnlockCardWorker(Context context, String fileName) {
            super(context, fileName, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            if (loadingDialog == null)
                loadingDialog = new DialogLoading(context);
            loadingDialog.show();
        }

        @Override
        public final void onPostExecute(Object object) {
            final String s = (String) object;
            super.onPostExecute(s);
            loadingDialog.dismiss();
            ViewHelpers.printConcatenated("UnlockCardWorker.s = ", s, System.out);

            message.putToHash(s);
            if (message.getValue("ERR_CODE").equals("0000") || message.getValue("ERR_CODE").equals("00")) {
                Bundle bundle = new Bundle();

                // The invoice starts from the activity's confirmation entries. The CORE_REF
                // transaction id is inserted at index 1 so it follows the first entry, which needs
                // at least one entry to exist. The invoice then goes to the next screen as Gson
                // JSON under INVOICE_DATA.
                InvoiceData invoiceData = new InvoiceData(getUnlockActivity(UnlockFraudController.this).createTransDataConfirm());
                invoiceData.getDataList().add(1, new ConfirmEntity(getUnlockActivity(UnlockFraudController.this).getResources()
                        .getString(R.string.dpp_detail_trans_id), message.getValue("CORE_REF")));

                bundle.putString("INVOICE_DATA", new Gson().toJson(invoiceData));
                ActivityUtils.nextActivity(context, InvoiceUnlockFraudActivity.class, bundle);
                // Finishing here takes the unlock screen off the back stack once the invoice
                // screen has opened.
                getUnlockActivity(UnlockFraudController.this).finish();
            } else {
                String language = BusinessUtils.getLanguage(getUnlockActivity(UnlockFraudController.this));
                String errDesc = message.getValue("ERR_DESC");
                // ERR_DESC holds the Vietnamese and English texts joined by "$". For "Loi$Error",
                // language "vi" shows "Loi" and any other language shows "Error". Text without "$"
                // splits into one part, so the generic error string is kept.
                String[] errDescs = errDesc.split("\\$");
                String alertContent = getUnlockActivity(UnlockFraudController.this).getResources().getString(R.string.mobile_voucher_trans_error);
                if (errDescs.length > 1) {
                    if (language.equalsIgnoreCase("vi")) {
                        alertContent = errDescs[0];
                    } else {
                        alertContent = errDescs[1];
                    }
                }
                DialogMessage dialog = new DialogMessage(context, getUnlockActivity(UnlockFraudController.this).getResources().getString(R.string.Warning), alertContent, null);
                dialog.show();
            }
        }
    }

    /**
     * Static accessor through which the inner workers and anonymous listeners reach the
     * controller's activity.
     */
    public static UnlockFraudActivity getUnlockActivity(UnlockFraudController controller) {
        return controller.mUnlockFraudActivity;
    }

    /**
     * Static entry to the private rule parser; it returns a raw ArrayList of CardFraudRule.
     */
    public static ArrayList parseCardFraudRules(UnlockFraudController controller, SHBMessage message) {
        return controller.parseDataFromMessage(message);
    }
}
