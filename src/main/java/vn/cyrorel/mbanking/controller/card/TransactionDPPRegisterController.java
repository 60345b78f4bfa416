/*
 * Runs the card installment (DPP) registration screen in two stages. First a query loads the
 * installment period options for one transaction and fills the activity's spinner. Then a
 * registration request is sent for the chosen period, after an OTP or mobile-token verification
 * step. Each request is one pipe-separated string of KEY#value pairs, run as a
 * QueryAndCheckCodeAsyncTask subclass on the application's shared executor gPool. The inner
 * workers reach the activity through the outer controller's single field, so their dialogs and
 * spinner updates land on that activity. The registration request reads the transaction detail and
 * the selected period back from the activity, so these need to be set before doCardDPPRegister is
 * called.
 */
package vn.cyrorel.mbanking.controller.card;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.card.TransactionDPPRegister;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.OTPTransVerificationFlow;
import vn.cyrorel.mbanking.flow.SHBTokenRenewPinFlow;
import vn.cyrorel.mbanking.model.CardInstallmentPeriod;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

public class TransactionDPPRegisterController {
    /**
     * Handles the response to the registration request. Every outcome handler dismisses the
     * progress dialog that cardDPPRegisterConfrim shows before starting this worker; otherwise the
     * dialog would stay on screen after the request ends.
     */
    public class CardDPPRegisterWorker extends QueryAndCheckCodeAsyncTask {
        public static final int ZERO = 0;

        /**
         * Notified only when the server answers with ERR_CODE "00"; it may be null, in which case
         * success produces no visible effect.
         */
        private DPPRegisterListener mDPPRegisterListener = null;

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            getOuterController().mTransactionDPPRegister.getProgressbarDialog().dismiss();
            // A transport or processing error shows the generic registration-failed message and
            // does not call the listener.
            new DialogMessage(context, "SHB", context.getString(R.string.dpp_register_failed),
                    null).show();
        }

        @Override
        public void handleWithInvildToken() {
            super.handleWithInvildToken();
            getOuterController().mTransactionDPPRegister.getProgressbarDialog().dismiss();
            // After an invalid-token response, tapping the dialog opens Login with NEW_TASK |
            // CLEAR_TASK, which clears the back stack. It then finishes this activity, so the user
            // cannot return to the half-finished registration.
            new DialogMessage(context, "SHB",
                    context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, Login.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            getOuterController().mTransactionDPPRegister.startActivity(intent);
                            getOuterController().mTransactionDPPRegister.finish();
                        }
                    })
                    .show();
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();

            getOuterController().mTransactionDPPRegister.getProgressbarDialog().dismiss();
            // Any code other than "00" is treated as a failure and shows the same message as
            // handleWithErr.
            if (message.getValue("ERR_CODE").equals("00")) {
                if (this.mDPPRegisterListener != null) {
                    mDPPRegisterListener.onSuccess();
                }
            } else {
                new DialogMessage(context, "SHB",
                        context.getString(R.string.dpp_register_failed), null).show();
            }
        }

        public CardDPPRegisterWorker(Context context, String mTag, DPPRegisterListener dppListener) {
            super(context, mTag);
            this.mDPPRegisterListener = dppListener;
        }

        public void setListener(DPPRegisterListener dppListener) {
            this.mDPPRegisterListener = dppListener;
        }

        /**
         * Gives the inner class an explicit handle to the enclosing controller, and through it to
         * the shared activity field.
         */
        final TransactionDPPRegisterController getOuterController() {
            return TransactionDPPRegisterController.this;
        }
    }

    /**
     * Handles the response to the installment period query. Unlike the registration worker, it
     * shows no progress dialog and dismisses none.
     */
    public class QueryCardInstallmentPeriodWorker extends QueryAndCheckCodeAsyncTask {
        public static final int ZERO = 0;

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            // On error, the user sees a no-data message, and the spinner keeps whatever adapter it
            // had before.
            new DialogMessage(context, "SHB",
                    context.getString(R.string.inbox_txtNoData), null)
                    .show();
        }

        @Override
        public void handleWithInvildToken() {
            super.handleWithInvildToken();
            new DialogMessage(context, "SHB",
                    context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, Login.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            getOuterController().mTransactionDPPRegister.startActivity(intent);
                            getOuterController().mTransactionDPPRegister.finish();
                        }
                    })
                    .show();
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();

            // If the response has no INSTALLMENT_PERIOD record, the spinner and the activity's
            // period list are left unchanged.
            if (message.getValue("INSTALLMENT_PERIOD") != null) {
                // The parsed list is stored on the activity first, and the loop below reads it
                // back. This keeps spinner position i showing the same entry as list index i.
                getOuterController().mTransactionDPPRegister.setListCardInstallmentPeriod(
                        getOuterController().parseCardInstallmentPeriod(message));

                List<String> spinnerArray = new ArrayList<String>();
                for (CardInstallmentPeriod item :
                        getOuterController().mTransactionDPPRegister.getListCardInstallmentPeriod()) {
                    // Builds each label from string resources. For example, installment period "6"
                    // and fee "1.5" give "6 " + the lowercased months text + " - " + the fee text
                    // + " 1.5%".
                    spinnerArray.add(
                            item.getInstallmentPeriod() + " " +
                                    getOuterController().mTransactionDPPRegister.getResources().getString(R.string.saving_txtMonths).toLowerCase() +
                                    " - " +
                                    getOuterController().mTransactionDPPRegister.getResources().getString(R.string.dpp_register_fee) + " " +
                                    item.getConversionFee() + "%");

                }
                ArrayAdapter<String> spinnerArrayAdapter =
                        new ArrayAdapter<String>(getOuterController().mTransactionDPPRegister,
                                android.R.layout.simple_spinner_item,
                                spinnerArray);

                // The open dropdown uses a different row layout from the closed spinner.
                spinnerArrayAdapter
                        .setDropDownViewResource(
                                android.R.layout.simple_spinner_dropdown_item);
                getOuterController().mTransactionDPPRegister.getSpinner()
                        .setAdapter(spinnerArrayAdapter);
            }

        }

        public QueryCardInstallmentPeriodWorker(Context context, String mTag) {
            super(context, mTag);
        }

        final TransactionDPPRegisterController getOuterController() {
            return TransactionDPPRegisterController.this;
        }
    }

    /**
     * Callback for a registration the server accepted with code "00".
     */
    public static interface DPPRegisterListener {
        public void onSuccess();
    }

    /**
     * The activity shared by the controller and both inner workers. It supplies the context,
     * dialogs, spinner and the selected transaction and period.
     */
    private TransactionDPPRegister mTransactionDPPRegister;

    public TransactionDPPRegisterController(TransactionDPPRegister activity) {
        mTransactionDPPRegister = activity;
    }

    /**
     * Sends the registration after verification. tranPwd carries the OTP or mobile token value,
     * and typeOtp carries the auth method as a string, "4" or "5". Exceptions are only printed, so
     * the listener is not called.
     */
    private void cardDPPRegisterConfrim(final String requestId, String tranPwd,
                                        String typeOtp, DPPRegisterListener listener) {
        try {
            String cifCode = BusinessUtils.getCifCode(mTransactionDPPRegister);
            String token = BusinessUtils.getToken(mTransactionDPPRegister);
            String phone = BusinessUtils.getMobile(mTransactionDPPRegister);
            String email = BusinessUtils.getEmail(mTransactionDPPRegister);

            // Shown before the worker starts; the worker's outcome handlers dismiss it.
            mTransactionDPPRegister.getProgressbarDialog().show();

            CardDPPRegisterWorker worker = new CardDPPRegisterWorker(mTransactionDPPRegister, "",
                    listener);
            // The format has sixteen KEY#%s fields, and the arguments follow them in the same
            // order. Adding or moving a field means changing both lists together. The period
            // fields all come from the period currently selected on the activity.
            worker.executeOnExecutor(SHBApplication.getInstance().gPool, new String[]{
                    String.format("CMD#RESGISTER_CARD_DPP|CIF_NO#%s|TOKEN#%s|TRANS_ID#%s|CARD_NO#%s|PERIOD_ID#%s|AMOUNT#%s|" +
                                    "PHONE#%s|EMAIL#%s|INSTALLMENTPERIOD#%s|AMOUNTMONTH#%s|CONVERSIONFEE#%s|CONVERSIONFEEAMOUNT#%s|INTERESTRATE#%s|REQUEST_ID#%s|TYPE_OTP#%s|TRANPWD#%s",
                            cifCode, token, mTransactionDPPRegister.getTransDetail().transId,
                            mTransactionDPPRegister.getCardNum(), mTransactionDPPRegister.getCardInstallmentPeriodSelected().getPeriodId(),
                            mTransactionDPPRegister.getTransDetail().realAmount,
                            phone, email, mTransactionDPPRegister.getCardInstallmentPeriodSelected().getInstallmentPeriod(),
                            mTransactionDPPRegister.getCardInstallmentPeriodSelected().getAmountMonth(), mTransactionDPPRegister.getCardInstallmentPeriodSelected().getConversionFee(),
                            mTransactionDPPRegister.getCardInstallmentPeriodSelected().getConversationFeeAmount(),
                            mTransactionDPPRegister.getCardInstallmentPeriodSelected().getInterestRate(),
                            requestId, typeOtp, tranPwd),
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each row of the INSTALLMENT_PERIOD record into a CardInstallmentPeriod, using fixed
     * column positions 0 to 9. Zero rows give an empty list.
     */
    private List<CardInstallmentPeriod> parseCardInstallmentPeriod(SHBMessage message) {
        List<CardInstallmentPeriod> result = new ArrayList<CardInstallmentPeriod>();
        try {
            int lengthRow = message.getLengthRowForRecord("INSTALLMENT_PERIOD");
            for (int i = 0; i < lengthRow; i++) {
                CardInstallmentPeriod ret = new CardInstallmentPeriod();
                ret.setTotalAmount(message.getValueForRecord("INSTALLMENT_PERIOD", i, 0));
                ret.setPeriodId(message.getValueForRecord("INSTALLMENT_PERIOD", i, 1));
                ret.setInstallmentPeriod(message.getValueForRecord("INSTALLMENT_PERIOD", i, 2));
                ret.setAmountMonth(message.getValueForRecord("INSTALLMENT_PERIOD", i, 3));
                ret.setAmountMonthEnd(message.getValueForRecord("INSTALLMENT_PERIOD", i, 4));
                ret.setConversionFee(message.getValueForRecord("INSTALLMENT_PERIOD", i, 5));
                ret.setInterestRate(message.getValueForRecord("INSTALLMENT_PERIOD", i, 6));
                ret.setInstallmentPeriodStart(message.getValueForRecord("INSTALLMENT_PERIOD", i, 7));
                ret.setInstallmentPeriodEnd(message.getValueForRecord("INSTALLMENT_PERIOD", i, 8));
                ret.setConversationFeeAmount(message.getValueForRecord("INSTALLMENT_PERIOD", i, 9));
                // If reading a row throws, that row and all later rows are dropped, while earlier
                // rows are kept and returned.
                result.add(ret);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Picks the verification step from the stored auth method: 4 runs the OTP flow and 5 runs the
     * mobile-token flow. Any other value does nothing, and the listener is never called.
     */
    public void doCardDPPRegister(final DPPRegisterListener dppListener) {
        try {
            String cifCode = BusinessUtils.getCifCode(mTransactionDPPRegister);
            String token = BusinessUtils.getToken(mTransactionDPPRegister);
            String phone = BusinessUtils.getMobile(mTransactionDPPRegister);
            final int authMethod = BusinessUtils.getAuthMethod(mTransactionDPPRegister);

            switch (authMethod) {
                // OTP verification
                case 4:
                    OTPTransVerificationFlow.getInstance(mTransactionDPPRegister)
                            .setAutoDismiss(true)
                            .setListener(new OTPTransVerificationFlow.IOTPTransVerificationFlow() {
                                @Override
                                public void onOTPConfirmed(String requestId, String strOTP) {
                                    // authMethod + "" turns 4 into "4" for the TYPE_OTP field.
                                    String strType = authMethod + "";
                                    cardDPPRegisterConfrim(requestId, strOTP, strType, dppListener);
                                }
                            }).onStart(cifCode, phone, token);
                    break;
                // mobile token verification
                case 5:
                    // If the token app is not activated, no registration request is sent from this
                    // branch. Pressing OK starts the renew-PIN flow with "REGISTER" and opens
                    // MobileTokenRegisterActivity with POSITION "INSIDE".
                    if (!SdkNative.getInstance().checkAppActivated()) {
                        DialogMessage dlg = new DialogMessage(mTransactionDPPRegister,
                                mTransactionDPPRegister.getString(R.string.Warning),
                                mTransactionDPPRegister.getString(
                                        R.string.mobile_token_inactive_warning),
                                null);

                        dlg.setListener(new DialogMessage.DialogMessageListener() {
                            @Override
                            public void okClick() {
                                SHBTokenRenewPinFlow
                                        .getInstance(mTransactionDPPRegister, "INSIDE")
                                        .onStart("REGISTER");
                                Intent intent = new Intent(mTransactionDPPRegister,
                                        MobileTokenRegisterActivity.class);
                                intent.putExtra("POSITION", "INSIDE");
                                mTransactionDPPRegister.startActivity(intent);
                            }
                        });
                        dlg.show();
                    } else {
                        // The token flow's own progress bar is turned off, because
                        // cardDPPRegisterConfrim shows the activity's progress dialog once the
                        // token is obtained.
                        GetSHBTokenFlow.getInstance(mTransactionDPPRegister, "INSIDE")
                                .showProgressbar(false)
                                .setListener(new GetSHBTokenFlow.CreateMBTokenFlowListener() {
                                    @Override
                                    public void onFinish(String requestId, String strToken) {
                                        String strType = authMethod + "";
                                        cardDPPRegisterConfrim(requestId, strToken, strType, dppListener);
                                    }
                                })
                                .onStart();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends transId, cardNo and amount to the server unchanged. The response is handled by
     * QueryCardInstallmentPeriodWorker, which fills the spinner.
     */
    public void getCardInstallmentPeriod(String transId, String cardNo, String amount) {
        try {
            String cifCode = BusinessUtils.getCifCode(mTransactionDPPRegister);
            String token = BusinessUtils.getToken(mTransactionDPPRegister);

            QueryCardInstallmentPeriodWorker worker = new QueryCardInstallmentPeriodWorker(mTransactionDPPRegister, "");
            worker.executeOnExecutor(SHBApplication.getInstance().gPool, new String[]{
                    String.format("CMD#GET_CARD_INSTALLMENT_PERIOD|CIF_NO#%s|TOKEN#%s|TRANS_ID#%s|" +
                                    "CARD_NO#%s|AMOUNT#%s",
                            cifCode, token, transId,
                            cardNo, amount),
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
