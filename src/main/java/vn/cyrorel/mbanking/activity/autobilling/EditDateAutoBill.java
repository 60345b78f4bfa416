package vn.cyrorel.mbanking.activity.autobilling;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.telviren.idg.sdk.ImageAnalyzerAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.controller.autobilling.BillController;
import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.autoBilling.requestUpdate.RequestUpdate;
import vn.cyrorel.mbanking.model.autoBilling.response.TranAuto;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.datepicker.MyOptionsPickerView;

/**
 * Changes the day of the month, the source account (picked from the same list the registration
 * shows) and the description of a registered automatic bill payment, given as the TranAuto under
 * "data". The change is posted to tran-auto-reg/update-tran-auto;
 * EditDateReplyListener handles the reply.
 */
public class EditDateAutoBill extends BaseActivity {

    public TranAuto tranAuto;
    public TextView edDateBill;
    public EditText txtDescription;
    public Button btnNext;
    public MyOptionsPickerView<String> datePicker;
    public int dateSelect;
    public String srcAcct;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_date_auto);
        tranAuto = (TranAuto) getIntent().getSerializableExtra("data");

        ((TextView) findViewById(R.id.edtMaHoaDon)).setText(tranAuto.getOrderId());
        ((TextView) findViewById(R.id.edAccountName)).setText(tranAuto.getOrderOwner());
        srcAcct = tranAuto.getSrcAcct();
        ((TextView) findViewById(R.id.fromAccountNumber)).setText(srcAcct);
        findViewById(R.id.fromAccountLayout).setOnClickListener(view -> chooseSourceAccount());
        findViewById(R.id.fromAccountBalance).setVisibility(View.GONE);
        findViewById(R.id.fromAccountAvailBalance).setVisibility(View.GONE);
        edDateBill = findViewById(R.id.ed_date_bill);
        txtDescription = findViewById(R.id.txtDescription);
        txtDescription.setText(tranAuto.getTxdesc());
        btnNext = findViewById(R.id.btnNext);

        final ArrayList<String> dateList = new ArrayList<>();
        for (int i = 1; i < 32; i++) {
            dateList.add(getString(R.string.date_choose, String.format("%02d", i)));
        }
        dateSelect = tranAuto.getScanDateOfMonth() < 1 ? 1 : tranAuto.getScanDateOfMonth();
        edDateBill.setText(dateList.get(dateSelect - 1));
        datePicker = new MyOptionsPickerView<>(this);
        datePicker.setPicker(dateList);
        datePicker.setTitle(getString(R.string.choose_date_pay));
        datePicker.setCyclic(false);
        datePicker.setSelectOptions(dateSelect - 1);
        datePicker.setOnoptionsSelectListener((options1, options2, options3) -> onDatePicked(this, dateList, options1, options2, options3));
        findViewById(R.id.ln_date_choose).setOnClickListener(view -> datePicker.show());
        btnNext.setOnClickListener(view -> update());
        checkButton();
    }

    /**
     * The picker reports a zero-based index; day = index + 1.
     */
    public static void onDatePicked(EditDateAutoBill activity, ArrayList dateList, int options1, int options2, int options3) {
        activity.dateSelect = options1 + 1;
        activity.edDateBill.setText(String.valueOf(dateList.get(options1)));
        activity.checkButton();
    }

    /**
     * DialogSourceAccount's callback (through ImageAnalyzerAdapter): the bill is paid from the
     * picked account once the change is sent; a card is sent as its token, as the registration does.
     */
    public static void onSourceAccountPicked(EditDateAutoBill activity, AccountInfo accountInfo) {
        activity.srcAcct = "CREDIT".equals(accountInfo.infoType) ? accountInfo.cardToken : accountInfo.AccountNo;
        ((TextView) activity.findViewById(R.id.fromAccountNumber)).setText(accountInfo.AccountNo);
        activity.checkButton();
    }

    private void chooseSourceAccount() {
        new BillController(this).queryAccountList("001", "ALL", "VND", "ALL", new BillController.QueryPaymentAccountListener() {
            @Override
            public void onError() {
            }

            @Override
            public void onResult(ArrayList<AccountInfo> queryBill, ArrayList<AccountInfo> querySource) {
                BusinessUtils.arrangeSourceAccount(EditDateAutoBill.this, querySource);
                DialogSourceAccount dialog = new DialogSourceAccount(EditDateAutoBill.this, querySource);
                dialog.setDialogData(new ImageAnalyzerAdapter(EditDateAutoBill.this, 0));
                dialog.show();
            }
        });
    }

    public static void dismissErrorAndFinish(EditDateAutoBill activity, DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
        activity.finish();
    }

    private void checkButton() {
        boolean changed = dateSelect != tranAuto.getScanDateOfMonth() || !srcAcct.equals(tranAuto.getSrcAcct())
                || !txtDescription.getText().toString().equals(tranAuto.getTxdesc());
        btnNext.setEnabled(true);
        btnNext.setBackgroundColor(ContextCompat.getColor(this, changed ? R.color.shb_orange : R.color.button_disable));
    }

    private void update() {
        tranAuto.setScanDateOfMonth(dateSelect);
        tranAuto.setSrcAcct(srcAcct);
        tranAuto.setTxdesc(txtDescription.getText().toString().trim());
        tranAuto.setCustId(BusinessUtils.getCifCode(this));
        tranAuto.setEbToken(BusinessUtils.getToken(this));
        tranAuto.setChannelId("MOB");
        RequestUpdate request = new RequestUpdate();
        request.setTranAuto(tranAuto);
        DialogLoading loading = new DialogLoading(this);
        loading.show();
        try {
            Networking.callApiPostDateBilling(this,
                    "https://apigw.bank.example/external_nhs_billing/v1/api/tran-auto-reg/update-tran-auto",
                    new JSONObject(new Gson().toJson(request)), new EditDateReplyListener(this, loading));
        } catch (JSONException e) {
            loading.dismiss();
            DialogErrorRegisterAuto dialog = new DialogErrorRegisterAuto(this);
            dialog.setMessage(getString(R.string.dialog_update_fail_message));
            dialog.setDialogData(() -> dismissErrorAndFinish(this, dialog));
            dialog.show();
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
        return getString(R.string.choose_date_pay);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
