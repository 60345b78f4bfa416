package vn.cyrorel.mbanking.activity.gift;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogBottomEdittext;
import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.OTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.KeyValueDisplay;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MD5;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

/**
 * Confirms a money gift (from GiftInputMoneyActivity: KEY_ACCOUNT_NO the source account,
 * KEY_ACCOUNT_DESC and KEY_ACCOUNT_NAME the recipient's account and name, KEY_GIFT_AMOUNT, the
 * gift type, card, message, text colour and position, KEY_SAVE_BEN). After the password, SMS OTP
 * or mobile-token code of the user's auth method it sends GIVE_GIFT; on success the card is shown
 * by GiftSuccessActivity.
 */
public class GiftConfirmActivity extends BaseActivity {

    public ListView listContent;
    public Bundle gift;
    public ArrayList<KeyValueDisplay> rows = new ArrayList<>();
    private DialogBottomEdittext mPasswordDialog;
    private OTPTransVerificationFlow mOTPFlow;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_fundtransfer);
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);
        gift = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();

        addRow(R.string.transfer_new_nguoi_nhan, gift.getString("KEY_ACCOUNT_NAME"));
        addRow(R.string.transfer_new_stk, gift.getString("KEY_ACCOUNT_DESC"));
        Double amount = BusinessUtils.convertToDouble(gift.getString("KEY_GIFT_AMOUNT", "0"));
        addRow(R.string.transfer_new_so_tien, BusinessUtils.formatBalance(amount == null ? 0d : amount, "VND"));
        addRow(R.string.gift_message, gift.getString("KEY_GIFT_MESSAGE"));
        addRow(R.string.transfer_new_tk_nguon, gift.getString("KEY_ACCOUNT_NO"));

        listContent = findViewById(R.id.listContent);
        listContent.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_transfer, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.txtLabel)).setText(rows.get(position).key);
                ((TextView) convertView.findViewById(R.id.txtContent)).setText(rows.get(position).value);
                convertView.findViewById(R.id.img_tooltip).setVisibility(View.GONE);
                return convertView;
            }
        });
        findViewById(R.id.btn_fund_transfer_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void addRow(int key, String value) {
        KeyValueDisplay kvp = new KeyValueDisplay();
        kvp.key = getString(key);
        kvp.value = value;
        rows.add(kvp);
    }

    @Override
    public void onDestroy() {
        if (mOTPFlow != null) {
            mOTPFlow.dissmiss();
        }
        if (mPasswordDialog != null && mPasswordDialog.isShowing()) {
            mPasswordDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Collects the code of the user's auth method: 4 an SMS OTP after GET_OTP, 5 a mobile-token
     * code, any other the transaction password (sent as its MD5).
     */
    private void confirm() {
        final int authMethod = BusinessUtils.getAuthMethod(this);
        if (authMethod == AppConst.AUTH_METHOD_MSMS) {
            String mobile = BusinessUtils.getMobile(this);
            mOTPFlow = OTPTransVerificationFlow.getInstance(this);
            mOTPFlow.setPhoneNum(mobile);
            mOTPFlow.setListener(new OTPTransVerificationFlow.IOTPTransVerificationFlow() {
                @Override
                public void onOTPConfirmed(String requestId, String otp) {
                    sendGift(requestId, otp, authMethod);
                }
            }).onStart(BusinessUtils.getCifCode(this), mobile, BusinessUtils.getToken(this));
        } else if (authMethod == AppConst.AUTH_METHOD_MTOKEN) {
            GetSHBTokenFlow.getInstance(this, "INSIDE")
                    .setTransType("GIVE_GIFT")
                    .setSrcAcct(gift.getString("KEY_ACCOUNT_NO"))
                    .setFragmentManager(getSupportFragmentManager())
                    .setListener(new GetSHBTokenFlow.CreateMBTokenFlowListener() {
                        @Override
                        public void onFinish(String requestId, String shbToken) {
                            sendGift(requestId, shbToken, authMethod);
                        }
                    })
                    .onStart();
        } else {
            mPasswordDialog = DialogBottomEdittext.getInstance(this);
            mPasswordDialog.setTitle(getString(R.string.transferConfirmDialog_txtTitle))
                    .setHint(getString(R.string.transfer_hint_password))
                    .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .setListener(new DialogBottomEdittext.BottomEdtListener() {
                        @Override
                        public void onAccepted(String password) {
                            if (!BusinessUtils.isValidPassword(password)) {
                                mPasswordDialog.setWarning(getString(R.string.transferConfirmDialog_txtInvalidPwd));
                                return;
                            }
                            sendGift("", MD5.toMD5(password), authMethod);
                        }
                    })
                    .show();
        }
    }

    private void sendGift(String requestId, String code, int authMethod) {
        GiveGiftWorker worker = new GiveGiftWorker(this, "");
        getProgressbarDialog().show();
        worker.executeOnExecutor(SHBApplication.getInstance().gPool, String.format(
                "CMD#GIVE_GIFT|CIF_NO#%s|SRC_ACCT#%s|DES_ACCT#%s|DES_NAME#%s|AMOUNT#%s|GIFT_TYPE#%s|MESSAGE#%s|URL#%s|COLOR#%s|POSITION#%s"
                        + "|SAVE_TO_BENLIST#%s|TRANPWD#%s|TOKEN#%s|REQUEST_ID#%s|TYPE_OTP#%s",
                BusinessUtils.getCifCode(this), gift.getString("KEY_ACCOUNT_NO"), gift.getString("KEY_ACCOUNT_DESC"),
                gift.getString("KEY_ACCOUNT_NAME"), gift.getString("KEY_GIFT_AMOUNT"), gift.getString("KEY_GIFT_TYPE"),
                gift.getString("KEY_GIFT_MESSAGE"), gift.getString("KEY_GIFT_INVITATION_CARD_URL"),
                gift.getString("KEY_GIFT_TEXT_COLOR"), gift.getString("KEY_GIFT_TEXT_POSITION"),
                gift.getString("KEY_SAVE_BEN", "0"), code, BusinessUtils.getToken(this), requestId, authMethod));
    }

    private void showError(String msg) {
        if (mPasswordDialog != null && mPasswordDialog.isShowing()) {
            mPasswordDialog.setWarning(msg);
        } else if (mOTPFlow != null) {
            mOTPFlow.setWarningMsg(msg);
        } else {
            new DialogMessage(this, getString(R.string.Warning), msg, null).show();
        }
    }

    public class GiveGiftWorker extends QueryAndCheckCodeAsyncTask {

        public GiveGiftWorker(Context context, String asset) {
            super(context, asset);
        }

        @Override
        public void onPostExecute(String result) {
            getProgressbarDialog().dismiss();
            super.onPostExecute(result);
            String code = message.getValue("ERR_CODE");
            if (result != null && code != null && !code.isEmpty() && !code.equals("00") && !code.equals("0000")
                    && !code.equals("11") && !code.equals("99") && !code.equals("77") && !code.equals("08")) {
                String desc = message.getValue("ERR_DESC");
                showError(desc == null || desc.isEmpty() ? getString(R.string.gift_transaction_fail) : desc);
            }
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            if (mPasswordDialog != null && mPasswordDialog.isShowing()) {
                mPasswordDialog.dismiss();
            }
            Bundle bundle = new Bundle();
            bundle.putString("KEY_GIFT_INVITATION_CARD_URL", gift.getString("KEY_GIFT_INVITATION_CARD_URL"));
            bundle.putString("KEY_GIFT_TEXT_COLOR", gift.getString("KEY_GIFT_TEXT_COLOR"));
            bundle.putString("KEY_GIFT_TEXT_POSITION", gift.getString("KEY_GIFT_TEXT_POSITION"));
            bundle.putString("KEY_GIFT_MESSAGE", gift.getString("KEY_GIFT_MESSAGE"));
            bundle.putString("KEY_ACCOUNT_NO", gift.getString("KEY_ACCOUNT_DESC"));
            bundle.putString("KEY_ACCOUNT_NAME", gift.getString("KEY_ACCOUNT_NAME"));
            bundle.putString("KEY_GIFT_AMOUNT", gift.getString("KEY_GIFT_AMOUNT"));
            bundle.putString("KEY_REF_NO", message.getValue("REF_NO"));
            bundle.putString("KEY_TRAN_DATE", message.getValue("TRAN_DATE"));
            ActivityUtils.nextActivity(GiftConfirmActivity.this, GiftSuccessActivity.class, bundle);
            finish();
        }

        @Override
        public void handleWithInvalidPass() {
            super.handleWithInvalidPass();
            showError(getString(R.string.transferConfirmDialog_txtInvalidPwd2));
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            showError(getString(R.string.gift_transaction_fail));
        }

        @Override
        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();
            showError(getString(R.string.timeout_error));
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.transferConfirmDialog_txtTitle);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
