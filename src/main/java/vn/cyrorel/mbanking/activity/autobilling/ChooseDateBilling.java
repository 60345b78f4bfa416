/*
 * Lets the user pick a day of the month for an auto-billing registration and submits it. onCreate
 * reads the request object from the launching intent, and initUI builds a 31-entry day picker
 * defaulting to today. The chosen day is written into that request object, which the confirm
 * button serializes to JSON and posts. The response status decides between a success dialog, a
 * return to Login, or an error dialog, and each dialog finishes the screen when closed. The static
 * helpers at the end work on a given instance and mirror the inline listeners.
 */
package vn.cyrorel.mbanking.activity.autobilling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogRegisterAutoSuccess;
import vn.cyrorel.mbanking.model.autoBilling.requestRegisterNow.RequestRegisterNow;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseDateAuto;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.datepicker.MyOptionsPickerView;

public class ChooseDateBilling extends BaseActivity {
    private LinearLayout lnDateChoose, linearActionBarBack;
    private TextView edtDateBill;
    private MyOptionsPickerView datePicker;
    /**
     * Day of month from 1 to 31, one more than the picker index it was chosen from.
     */
    private int dateSelect = 0;
    private Button btnConfirm;
    /**
     * Shared by the picker listener and the confirm button, so the day sent is the last one
     * written here.
     */
    private RequestRegisterNow requestRegisterNow;

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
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

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backIcon.setImageResource(R.drawable.ic_back_shb);
        nextIcon.setVisibility(View.INVISIBLE);
        setContentView(R.layout.activity_choose_date_billing);
        // Requires the caller to have put a serializable RequestRegisterNow under the "Data" key.
        requestRegisterNow = (RequestRegisterNow) getIntent().getSerializableExtra("Data");
        initUI();
    }

    private void initUI() {
        lnDateChoose = findViewById(R.id.ln_date_choose);
        linearActionBarBack = findViewById(R.id.linearActionBarBack);
        edtDateBill = findViewById(R.id.ed_date_bill);
        btnConfirm = findViewById(R.id.btn_confirm);
        // The lambda reads datePicker only when clicked, so it does not matter that the picker is
        // assigned on the next line.
        lnDateChoose.setOnClickListener(view -> datePicker.show());
        datePicker = new MyOptionsPickerView<String>(this);
        ArrayList<String> dateList = new ArrayList<>();
        // Builds 31 labels, index 0 for day 01 through index 30 for day 31, each zero-padded by
        // "%02d" and placed into the date_choose string.
        for (int i = 1; i < 32; i++) {
            dateList.add(getString(R.string.date_choose, String.format("%02d", i)));
        }
        Calendar rightNow = Calendar.getInstance();
        // Defaults to today's day; on the 7th, dateSelect is 7 and index 6 (the "07" label) is
        // shown and preselected.
        dateSelect = rightNow.get(Calendar.DAY_OF_MONTH);
        edtDateBill.setText(dateList.get(dateSelect - 1));
        datePicker.setPicker(dateList);
        datePicker.setTitle(getString(R.string.choose_date_pay));
        datePicker.setCyclic(false);
        datePicker.setSelectOptions(dateSelect - 1);
        datePicker.setOnoptionsSelectListener((options1, option2, options3) -> {
            // The picker index is zero-based, so index 14 becomes day 15 before it is stored in
            // the request.
            dateSelect = options1 + 1;
            requestRegisterNow.setScanDateOfMonth(dateSelect);
            edtDateBill.setText(dateList.get(options1));
            checkButton();
        });
        linearActionBarBack.setOnClickListener(view -> finish());
        // Writes the default day into the request so a user who never opens the picker still
        // submits today's day.
        requestRegisterNow.setScanDateOfMonth(dateSelect);
        btnConfirm.setOnClickListener(view -> {
            DialogLoading loading = new DialogLoading(ChooseDateBilling.this);
            loading.show();
            Gson gson = new Gson();
            // The whole request is serialized with Gson and then reparsed into a JSONObject; a
            // parse failure lands in the JSONException branch below.
            String data = gson.toJson(requestRegisterNow);
            try {
                // Each callback path dismisses the loading dialog before showing its own result
                // dialog.
                Networking.callApiPostDateBilling(ChooseDateBilling.this, "https://apigw.bank.example/external_nhs_billing/v1/api/tran-auto-reg/register-now", new JSONObject(data), new IEkyc() {
                    @Override
                    public void onError(VolleyError error) {
                        loading.dismiss();
                        DialogErrorRegisterAuto dialogErrorRegisterAuto = new DialogErrorRegisterAuto(ChooseDateBilling.this);
                        dialogErrorRegisterAuto.setDialogData(() -> {
                            dialogErrorRegisterAuto.dismiss();
                            finish();
                        });
                        dialogErrorRegisterAuto.show();

                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // If the response has no status, both string checks below are false and
                        // the generic error branch runs.
                        ResponseDateAuto responseDateAuto = new Gson().fromJson(String.valueOf(response), ResponseDateAuto.class);
                        loading.dismiss();
                        if ("0".equals(responseDateAuto.getStatus())) {
                            DialogRegisterAutoSuccess dialogRegisterAutoSuccess = new DialogRegisterAutoSuccess(ChooseDateBilling.this);
                            dialogRegisterAutoSuccess.setDialogData(() -> {
                                dialogRegisterAutoSuccess.dismiss();
                                finish();
                            });
                            dialogRegisterAutoSuccess.show();
                        } else if ("14".equals(responseDateAuto.getStatus())) {
                            new DialogMessage(ChooseDateBilling.this, "Acme",
                                    getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ChooseDateBilling.this, Login.class);
                                    // CLEAR_TASK with NEW_TASK makes Login the only activity in a
                                    // new task, so back cannot return to this screen.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    ChooseDateBilling.this.startActivity(intent);
                                    finish();
                                }
                            }).show();
                        } else {
                            DialogErrorRegisterAuto dialogErrorRegisterAuto = new DialogErrorRegisterAuto(ChooseDateBilling.this);
                            dialogErrorRegisterAuto.setMessage(getString(R.string.ErrorTransfer));
                            dialogErrorRegisterAuto.setDialogData(() -> {
                                dialogErrorRegisterAuto.dismiss();
                                finish();
                            });
                            dialogErrorRegisterAuto.show();
                        }

                    }
                });
            } catch (JSONException e) {
                loading.dismiss();
                DialogErrorRegisterAuto dialogErrorRegisterAuto = new DialogErrorRegisterAuto(ChooseDateBilling.this);
                dialogErrorRegisterAuto.setDialogData(() -> {
                    dialogErrorRegisterAuto.dismiss();
                    finish();
                });
                dialogErrorRegisterAuto.show();
            }

        });
        // The label was already set from the list, so on first run the text is non-empty and the
        // button starts enabled.
        checkButton();
    }

    private void checkButton() {
        // Enables and colours the button only when the date label has non-blank text; otherwise it
        // is disabled and greyed.
        if (edtDateBill.getText().toString().trim().length() > 0) {
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundColor(ContextCompat.getColor(this, R.color.shb_orange));
        } else {
            btnConfirm.setEnabled(false);
            btnConfirm.setBackgroundColor(ContextCompat.getColor(this, R.color.button_disable));
        }
    }

    // Accessors used by the listener classes of this package
    public static void dismissErrorAndFinish(ChooseDateBilling activity, DialogErrorRegisterAuto dialog) {
        dialog.dismiss();
        activity.finish();
    }

    /**
     * Same steps as the inline picker listener, but takes an untyped list and converts the entry
     * with String.valueOf.
     */
    public static void onDateSelected(ChooseDateBilling activity, ArrayList dateList, int options1, int options2, int options3) {
        activity.dateSelect = options1 + 1;
        activity.requestRegisterNow.setScanDateOfMonth(activity.dateSelect);
        activity.edtDateBill.setText(String.valueOf(dateList.get(options1)));
        activity.checkButton();
    }

    public static void openDatePicker(ChooseDateBilling activity, View view) {
        activity.datePicker.show();
    }

    public static void finishActivity(ChooseDateBilling activity, View view) {
        activity.finish();
    }

    // Runs the confirm button's own listener, which sends the registration.
    public static void submitRegistration(ChooseDateBilling activity, View view) {
        // Goes through performClick, so the confirm listener shows the loading dialog and starts
        // the same request.
        activity.btnConfirm.performClick();
    }
}
