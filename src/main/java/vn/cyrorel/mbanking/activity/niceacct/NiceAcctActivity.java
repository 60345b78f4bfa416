package vn.cyrorel.mbanking.activity.niceacct;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.telviren.idg.sdk.CompositeListener;

import java.util.HashMap;

import kotlin.Unit;

import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.biometric2345.AddNewBiometricActivity;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.adapter.vipnumber.VipAccountAdapter;
import vn.cyrorel.mbanking.databinding.ActivityNiceAcctBinding;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.EKYCAcctInfo;
import vn.cyrorel.mbanking.model.openNiceAccount.DataNiceAccount;
import vn.cyrorel.mbanking.model.openNiceAccount.ResponseOpenNiceAccount;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * Choosing a nice (vanity) account number (drawer 200): the digits typed are looked up at the
 * bank, which lists the free numbers with them and each one's fee (VipAccountAdapter); the number
 * picked, its fee and the bank's token for the offer are taken to the preparation screen, which
 * shows the fee and the terms.
 */
public class NiceAcctActivity extends BaseActivity {

    public ActivityNiceAcctBinding binding;
    private final VipAccountAdapter adapter = new VipAccountAdapter();
    private DataNiceAccount chosen;
    /**
     * The token stays "" until a search succeeds. Items can only be picked from a successful
     * search, so a picked number always comes with its token.
     */
    private String jwtToken = "";

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNiceAcctBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.progressBar.setVisibility(View.GONE);
        // The activity itself handles both clicks, and onClick tells the back icon from Continue.
        binding.btnContinue.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        // A tap only records the pick; Continue then goes on with it.
        adapter.setItemClickListener((position, item) -> chosen = item);
        binding.rcyListNumber.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgActionBarBack) {
            finish();
        } else if (v == binding.btnContinue) {
            String number = binding.edtNumber.getText().toString().trim();
            // With nothing picked, the field must be digits only and non-empty, so "" or "68a"
            // gets the warning. Once a number is picked, the field is not looked at.
            if (chosen == null && (TextUtils.isEmpty(number) || !TextUtils.isDigitsOnly(number))) {
                DialogMessage dialog = new DialogMessage(this, getString(R.string.Warning), getString(R.string.nice_acct_message), null);
                dialog.setListener(new CompositeListener(0));
                dialog.show();
                return;
            }
            // The first Continue searches, and a Continue after a pick goes on. Typing new digits
            // after a pick still goes on with the pick until a new search.
            if (chosen == null) {
                search(number);
                return;
            }
            EKYCAcctInfo info = new EKYCAcctInfo();
            info.setAccountNo(chosen.getAccount().getAccountNo());
            // Nice numbers are always opened in VND here.
            info.setCurrencyCode("VND");
            info.setCurrencyName("VND");
            info.setGroupType(chosen.getGroupType());
            info.setFeeAmount(chosen.getFeeAmount());
            info.setVatAmount(chosen.getVatAmount());
            info.setTotalAmount(chosen.getTotalAmount());
            // the fee charged, as the adapters show it: the total after the discount
            info.setDiscountAmount(chosen.getTotalAmountAftDisc());
            Intent intent = new Intent(this, PrepareNiceAcctActivity.class);
            intent.putExtra("KEY_OBJECT_ACCT", info);
            intent.putExtra("KEY_JWT_TOKEN", jwtToken);
            startActivity(intent);
        }
    }

    /**
     * Asks the bank for the free numbers with these digits; the list replaces the last one, with
     * nothing picked. A refusal shows the bank's message in the app's language.
     */
    private void search(String number) {
        HashMap<String, String> params = new HashMap<>();
        // The lookup is tied to the current session's CIF and token.
        params.put("cif", BusinessUtils.getCifCode(this));
        params.put("ebToken", BusinessUtils.getToken(this));
        params.put("channelId", "MOB");
        params.put("accountNo", number);
        binding.progressBar.setVisibility(View.VISIBLE);
        Networking.callApiPost(this, "https://apigw.bank.example/external_ebanking/v1/api/ebanking/get/getListAccountNice", new JSONObject(params), new IEkyc() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                binding.progressBar.setVisibility(View.GONE);
                // Only status "0" is success. Otherwise the bank's text is shown in Vietnamese
                // when the app's language is "vi" (in any case), and in English for anything else.
                ResponseOpenNiceAccount reply = new Gson().fromJson(String.valueOf(jsonObject), ResponseOpenNiceAccount.class);
                if (!"0".equals(reply.getStatus())) {
                    String message = BusinessUtils.getLanguage(NiceAcctActivity.this).equalsIgnoreCase("vi")
                            ? reply.getStatusDetail().getRespDescVn() : reply.getStatusDetail().getRespDescEn();
                    new DialogMessage(NiceAcctActivity.this, getString(R.string.Warning), message, null).show();
                    // On a refusal, the list, the pick and the token stay as they were.
                    return;
                }
                jwtToken = reply.getJwtToken();
                // The pick is cleared along with the list, so a number from an earlier search
                // can't be continued.
                chosen = null;
                adapter.clear();
                adapter.submits(reply.getData(), false);
            }

            @Override
            public void onError(VolleyError error) {
                binding.progressBar.setVisibility(View.GONE);
                // Any transport failure shows the same no-connection message.
                new DialogMessage(NiceAcctActivity.this, getString(R.string.Warning), getString(R.string.alert_NoConnect), null).show();
            }
        });
    }

    /**
     * OK of the warning: the user stays on the form.
     */
    public static void doNothing() {
    }

    /**
     * Opens the screen that registers a new biometric method.
     */
    public static Unit launchAddBiometric(NiceAcctActivity activity) {
        // Returns Unit.INSTANCE so the method can be used where a Kotlin function returning Unit
        // is expected.
        activity.startActivity(AddNewBiometricActivity.intent(activity, null, null));
        return Unit.INSTANCE;
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.open_nice_acct);
    }

    /**
     * Closes the screen it was made for.
     */
    public static final class FinishHostCallback {
        public final android.app.Activity host;

        public FinishHostCallback(android.app.Activity host) {
            this.host = host;
        }

        /**
         * Finishes the activity that was given to the constructor, not the one that calls.
         */
        public static Unit finishHost(FinishHostCallback callback) {
            callback.host.finish();
            return Unit.INSTANCE;
        }
    }
}
