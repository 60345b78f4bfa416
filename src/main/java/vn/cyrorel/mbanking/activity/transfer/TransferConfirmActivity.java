package vn.cyrorel.mbanking.activity.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.controller.transfer.TransferConfirmController;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogBottomEdittext;
import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.OTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.PrepayDetail;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * Confirm screen shared by every transfer and payment: shows the transfer passed as JSON under
 * "FUND_TRANSFER_DATA" (and, for a prepaid-card top-up, the card under "PREPAYDETAIL"), asks for
 * the password, SMS OTP or mobile token the user's auth method calls for, then lets the
 * controller send the command of the transfer type. A transfer between own accounts (type 0)
 * needs no code. On success the controller opens InvoiceNew and closes this screen.
 */
public class TransferConfirmActivity extends BaseActivity {

    private Button btnConfirm;
    private RelativeLayout containerAlert;
    private TransferObj mTransferObj;
    private PrepayDetail prepayDetail;
    private ListView listContent;
    private TransferConfirmController mTransferConfirmController;
    private TextView mTvAccountName;
    private TextView mTvAccountNum;
    private DialogBottomEdittext mOTPConfirmDialog;
    private OTPTransVerificationFlow mOTPFlow;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_fundtransfer);
        ActivityUtils.applyOverlay(getWindow());
        // A missing or unreadable extra leaves mTransferObj null; the screen opens with an empty
        // list.
        try {
            Bundle bundle = getIntent().getExtras();
            mTransferObj = new Gson().fromJson(bundle.getString("FUND_TRANSFER_DATA", ""), TransferObj.class);
            String prepay = bundle.getString("PREPAYDETAIL", "");
            if (!prepay.isEmpty()) {
                prepayDetail = new Gson().fromJson(prepay, PrepayDetail.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initControls();
        // The controller reaches the views through the getters below, so it is built after them.
        mTransferConfirmController = new TransferConfirmController(this);
        if (mTransferObj != null) {
            if (prepayDetail != null) {
                mTransferConfirmController.initListDataPrepayDetail(prepayDetail, mTransferObj);
            } else {
                mTransferConfirmController.initListData(mTransferObj);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityUtils.hideOverlay(getWindow());
        ActivityUtils.preventProcessCasting(this, getSupportFragmentManager());
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mOTPFlow != null) {
            mOTPFlow.dissmiss();
        }
        if (mOTPConfirmDialog != null && mOTPConfirmDialog.isShowing()) {
            mOTPConfirmDialog.dismiss();
        }
        super.onDestroy();
    }

    private void initControls() {
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);
        btnConfirm = findViewById(R.id.btn_fund_transfer_confirm);
        mTvAccountName = findViewById(R.id.tv_account_name);
        mTvAccountNum = findViewById(R.id.tv_account_num);
        containerAlert = findViewById(R.id.txtAlert);
        listContent = findViewById(R.id.listContent);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButton(v);
            }
        });
    }

    /**
     * Type 0 goes straight to the controller; every other type first collects the code of the
     * user's auth method: 1 and 2 a password (the controller sends its MD5), 4 an SMS OTP after
     * GET_OTP, 5 a mobile-token code.
     */
    public void clickButton(View v) {
        if (v.getId() != R.id.btn_fund_transfer_confirm || mTransferObj == null) {
            return;
        }
        if (mTransferObj.getTransType() == 0) {
            mTransferConfirmController.onFundTransfer("", "", new TransferConfirmController.TransferWorkerListener() {
                @Override
                public void onTransferError(String code, String msg) {
                    showError(msg);
                }
            });
            return;
        }
        final int authMethod = BusinessUtils.getAuthMethod(this);
        switch (authMethod) {
            case AppConst.AUTH_METHOD_MSMS:
                String cifCode = BusinessUtils.getCifCode(this);
                String token = BusinessUtils.getToken(this);
                String mobile = BusinessUtils.getMobile(this);
                mOTPFlow = OTPTransVerificationFlow.getInstance(this);
                mOTPFlow.setPhoneNum(mobile);
                mOTPFlow.setListener(new OTPTransVerificationFlow.IOTPTransVerificationFlow() {
                    @Override
                    public void onOTPConfirmed(String requestId, String otp) {
                        mTransferConfirmController.onFundTransfer(requestId, otp, new TransferConfirmController.TransferWorkerListener() {
                            @Override
                            public void onTransferError(String code, String msg) {
                                mOTPFlow.setWarningMsg(msg);
                            }
                        });
                    }
                }).onStart(cifCode, mobile, token);
                break;
            case AppConst.AUTH_METHOD_MTOKEN:
                if (!SdkNative.getInstance().checkAppActivated()) {
                    DialogMessage message = new DialogMessage(this,
                            getResources().getString(R.string.Warning),
                            getResources().getString(R.string.mobile_token_inactive_warning), null);
                    message.setListener(new DialogMessage.DialogMessageListener() {
                        @Override
                        public void okClick() {
                            Intent intent = new Intent(TransferConfirmActivity.this, MobileTokenRegisterActivity.class);
                            intent.putExtra("POSITION", "INSIDE");
                            startActivity(intent);
                        }
                    });
                    message.show();
                } else {
                    GetSHBTokenFlow.getInstance(this, "INSIDE")
                            .setTransType(mTransferObj.getTransTypeStr())
                            .setAmount(mTransferObj.getAmount())
                            .setSrcAcct(mTransferObj.getFromAccount())
                            .setFragmentManager(getSupportFragmentManager())
                            .setListener(new GetSHBTokenFlow.CreateMBTokenFlowListener() {
                                @Override
                                public void onFinish(String requestId, String shbToken) {
                                    mTransferConfirmController.onFundTransfer(requestId, shbToken, new TransferConfirmController.TransferWorkerListener() {
                                        @Override
                                        public void onTransferError(String code, String msg) {
                                            showError(msg);
                                        }
                                    });
                                }
                            })
                            .onStart();
                }
                break;
            default:
                // 1, 2 and any other method: the transaction password.
                mOTPConfirmDialog = DialogBottomEdittext.getInstance(this);
                mOTPConfirmDialog.setTitle(getResources().getString(R.string.transferConfirmDialog_txtTitle))
                        .setHint(getResources().getString(R.string.transfer_hint_password))
                        .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                        .setListener(new DialogBottomEdittext.BottomEdtListener() {
                            @Override
                            public void onAccepted(String password) {
                                mTransferConfirmController.onFundTransfer("", password, new TransferConfirmController.TransferWorkerListener() {
                                    @Override
                                    public void onTransferError(String code, String msg) {
                                        mOTPConfirmDialog.setWarning(msg);
                                    }
                                });
                            }
                        })
                        .show();
                break;
        }
    }

    private void showError(String msg) {
        new DialogMessage(this, getResources().getString(R.string.Warning), msg, null).show();
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public String getTextForNextButton() {
        return getString(R.string.selectDefaultAct_titleNextActionBar);
    }

    @Override
    public void onNextClick() {
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public String getTitleForActionBar() {
        return getResources().getString(R.string.transferConfirmDialog_txtTitle);
    }

    public RelativeLayout getContainerAlert() {
        return containerAlert;
    }

    public ListView getListContent() {
        return listContent;
    }

    public TransferObj getTransferObj() {
        return mTransferObj;
    }

    public DialogBottomEdittext getOTPConfirmDialog() {
        return mOTPConfirmDialog;
    }
}
