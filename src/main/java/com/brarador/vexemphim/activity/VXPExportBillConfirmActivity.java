/*
 * Shows a read-only summary of an invoice request passed in as JSON and, on confirmation, submits
 * it to the server. onCreate picks a layout from the configured template, parses the intent extra
 * into exportBill, binds the views from it, then wires the confirm button. Binding depends on
 * exportBill having been parsed first. The confirm click builds the bill request from exportBill's
 * fields. The success callback shows the server's description in a dialog whose close button
 * returns RESULT_OK and ends the screen.
 */
package com.brarador.vexemphim.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.common.DeviceInfo;
import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.config.VXPDefaultConfig;
import com.brarador.vexemphim.model.invoice.InvoiceInfo;
import com.brarador.vexemphim.data.showtime.BaseResponse;
import com.brarador.vexemphim.network.ApiRequest;
import com.brarador.vexemphim.network.ApiUrls;
import com.brarador.vexemphim.network.RequestParams;

import java.util.TimerTask;

public class VXPExportBillConfirmActivity extends BaseActivity2 {
    private TextView companyName;
    private TextView taxCode;
    private TextView companyAddress;
    private TextView receiverName;
    private TextView receiverAddress;
    private TextView phoneNumber;
    private TextView email;
    private TextView confirmButton;

    private LinearLayout expressChannelLayout;
    private LinearLayout emailChannelLayout;

    /**
     * Invoice parsed from the EXTRA_DATA JSON. It stays null when the extra is absent, and then
     * the text views keep the layout's own defaults.
     */
    private InvoiceInfo exportBill;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each branch compares the configured template with one known template value. Only
        // template 05 tints the status area with a translucent black. Any unmatched template falls
        // through to the default layout, so a new template needs its own branch and layout.
        if (VXPDefaultConfig.getConfig().getTemplate().compareTo(VXPConstants.TEMPLATE.TEMPLATE05.getValue()) == 0) {
            setFullScreen(getResources().getColor(R.color.vxp_black_transparent_8));
            setContentView(R.layout.vxp_activity_export_bill_confirm_template05);
        } else if (VXPDefaultConfig.getConfig().getTemplate().compareTo(VXPConstants.TEMPLATE.TEMPLATE06.getValue()) == 0) {
            setFullScreen(Color.TRANSPARENT);
            setContentView(R.layout.vxp_activity_export_bill_confirm_template06);
        } else if (VXPDefaultConfig.getConfig().getTemplate().compareTo(VXPConstants.TEMPLATE.TEMPLATE02.getValue()) == 0) {
            setFullScreen(Color.TRANSPARENT);
            setContentView(R.layout.vxp_activity_export_bill_confirm_template02);
        } else {
            setFullScreen(Color.TRANSPARENT);
            setContentView(R.layout.vxp_activity_export_bill_confirm);
        }
        // Order matters: initViews reads exportBill, and setupClickListeners needs confirmButton,
        // which initViews looks up.
        loadIntentData();
        initViews();
        setupClickListeners();
    }

    private void loadIntentData() {
        if (getIntent().hasExtra("EXTRA_DATA")) {
            // gson is inherited from the base activity. The extra holds the invoice as a JSON
            // string.
            exportBill = gson.fromJson(getIntent().getStringExtra("EXTRA_DATA"), InvoiceInfo.class);
        }
    }

    private void initViews() {
        initTitleBar();
        // Sizes the status-bar spacer to the device's status-bar height so content starts below it
        // in the full-screen layout.
        findViewById(R.id.llStatusBar).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceInfo.getStatusBarHeight(this)));
        expressChannelLayout = (LinearLayout) findViewById(R.id.llExpressChanel);
        emailChannelLayout = (LinearLayout) findViewById(R.id.llEmailChanel);

        companyName = (TextView) findViewById(R.id.tvCompanyName);
        taxCode = (TextView) findViewById(R.id.tvTaxCode);
        companyAddress = (TextView) findViewById(R.id.tvCompanyAddress);
        receiverName = (TextView) findViewById(R.id.tvPeopleReceiverName);
        receiverAddress = (TextView) findViewById(R.id.tvAddressReciverBill);
        phoneNumber = (TextView) findViewById(R.id.tvPhoneNumber);
        email = (TextView) findViewById(R.id.tvEmail);
        confirmButton = (TextView) findViewById(R.id.tvConfirm);

        if (exportBill != null) {
            companyName.setText(exportBill.companyName);
            taxCode.setText(exportBill.companyTaxCode);
            companyAddress.setText(exportBill.companyAddress);
            // Express delivery shows the postal details, otherwise only the e-mail is shown
            if (exportBill.channelExportBill.compareTo(VXPConstants.CHANEL_EXPORT_BILL.EXPRESS.getValue()) == 0) {
                expressChannelLayout.setVisibility(View.VISIBLE);
                emailChannelLayout.setVisibility(View.GONE);
                receiverName.setText(exportBill.billReceiver);
                receiverAddress.setText(exportBill.billAddress);
                phoneNumber.setText(exportBill.billPhone);
            } else {
                // Any channel value other than EXPRESS lands here, not only the e-mail channel.
                expressChannelLayout.setVisibility(View.GONE);
                emailChannelLayout.setVisibility(View.VISIBLE);
                email.setText(exportBill.billEmail);
            }
        }
    }

    private void setupClickListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every request field is read back from exportBill through the static getBill
                // accessor. The request uses the HMAC256 hash option and the add-bill action code.
                new ApiRequest(ApiRequest.HashAlgorithm.HMAC256, VXPExportBillConfirmActivity.this, RequestParams.buildBillRequest(
                        getBill(VXPExportBillConfirmActivity.this).phone
                        , getBill(VXPExportBillConfirmActivity.this).paymentCode
                        , getBill(VXPExportBillConfirmActivity.this).companyName
                        , getBill(VXPExportBillConfirmActivity.this).companyTaxCode
                        , getBill(VXPExportBillConfirmActivity.this).companyAddress
                        , getBill(VXPExportBillConfirmActivity.this).billMethod
                        , getBill(VXPExportBillConfirmActivity.this).billAddress
                        , getBill(VXPExportBillConfirmActivity.this).billPhone
                        , getBill(VXPExportBillConfirmActivity.this).billReceiver
                        , getBill(VXPExportBillConfirmActivity.this).billEmail
                        , getBill(VXPExportBillConfirmActivity.this).serviceCode)
                        , ApiUrls.ActionCodes.actionAddBill
                ) {
                    @Override
                    public void onSuccessMessage(int responseCode, String response) {
                        // The reply is parsed as a BaseResponse, and its description is shown
                        // whatever it says. This callback does not inspect responseCode.
                        final BaseResponse jsonResponse = VXPExportBillConfirmActivity.this.gson.fromJson(response, BaseResponse.class);
                        // The dialog work is posted through runOnUiThread, which takes the
                        // TimerTask as a Runnable. This keeps the view calls on the main thread
                        // whichever thread delivers the callback.
                        VXPExportBillConfirmActivity.this.runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                showDialogNormal(jsonResponse.description, getString(R.string.vxp_close), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The caller only receives RESULT_OK once the user closes
                                        // the message dialog.
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                            }
                        });
                    }
                };
            }
        });
    }

    /**
     * Static accessor the anonymous listener uses to reach the invoice that loadIntentData stored
     * on the given activity.
     */
    public static InvoiceInfo getBill(VXPExportBillConfirmActivity activity) {
        return activity.exportBill;
    }
}
