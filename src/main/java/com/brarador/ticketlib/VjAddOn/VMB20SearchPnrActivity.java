/*
 * Screen for looking up an existing booking by its booking code, with optional phone and email
 * fields in a collapsible section. The Next button checks the inputs, then sends a GETPNRADDON
 * request through loadRequest. onSuccess parses the reply into VJPnrResult and opens the flight
 * information screen; a RESULT_OK from that screen closes this one with RESULT_OK too. When
 * request code 302 fails with a particular error code, the hidden contact fields are shown so the
 * user can fill them in and try again.
 */
package com.brarador.ticketlib.VjAddOn;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Component.VMB20ThongTinDropBox;
import com.brarador.ticketlib.Component.VMB20ThongTinInput;
import com.brarador.ticketlib.Dialog.DialogNotification;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_GetInfoPnrEntiy;
import com.brarador.ticketlib.Entity.Respon.VJPnrResult;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.CommonData;
import com.brarador.ticketlib.Utils.EmailValidator;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.Network.VMB20MessageRequest;

import java.util.ArrayList;

public class VMB20SearchPnrActivity extends VMB20BaseActivity {
    private ImageView ivDrop;
    private LinearLayout llInfoAddition;
    private VMB20ThongTinInput pnr, phone, email;
    private Button btnNext;
    private VJPnrResult pnrInfo;
    private VMB20ThongTinDropBox classAir;
    /**
     * Optional value read from the intent in onCreate; the request sends its type string, or an
     * empty string when it is null.
     */
    private Enums.MENUS menus;
    private DialogNotification dialogInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmb20_search_pnr_activity);
        initView();
        initTitleBar(1);
        titleBar.setTitle1(getString(R.string.vmb20_find_pnr));
        titleBar.setImageRight(-1);
        // The extra key comes from StringDecryptor; when the extra is missing, menus stays null.
        if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
            this.menus = (Enums.MENUS) getIntent().getSerializableExtra(StringDecryptor.decrypt(""));
        }
        CommonData.isBackForward = false;
    }

    /**
     * <p>Khởi tạo và ánh xạ các View của Activity</p>
     */
    private void initView() {
        ivDrop = (ImageView) findViewById(R.id.ivDrop);
        btnNext = (Button) findViewById(R.id.btnNext);
        llInfoAddition = (LinearLayout) findViewById(R.id.llInfoAddition);
        // The contact fields start hidden; ivDrop toggles them and swaps its own icon to match.
        llInfoAddition.setVisibility(View.GONE);
        ivDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (llInfoAddition.getVisibility() == View.GONE) {
                    ivDrop.setImageResource(R.drawable.ic_chung_thugon_1);
                    llInfoAddition.setVisibility(View.VISIBLE);
                } else {
                    ivDrop.setImageResource(R.drawable.ic_chung_morong_1);
                    llInfoAddition.setVisibility(View.GONE);
                }
            }
        });
        classAir = new VMB20ThongTinDropBox(getWindow().getDecorView(), R.id.classAir) {
            @Override
            public void onClickContent() {

            }
        };
        classAir.setTvInfoContent(getString(R.string.vmb20_selecct_class));
        classAir.setTextTvContent(getString(R.string.vmb20_label_vietjet));

        pnr = new VMB20ThongTinInput(VMB20SearchPnrActivity.this, getWindow().getDecorView(), R.id.pnr) {
            @Override
            public void onClickContent() {
                showDialog(getString(R.string.vmb20_notice_term_check_mb));
            }
        };
        pnr.setTvInfoContent(getString(R.string.ma_dat_cho));
        // The booking code takes digits only, limited by setMaxLenghtContent(10), and its icon
        // opens a notice dialog.
        pnr.setInputType(InputType.TYPE_CLASS_NUMBER);
        pnr.setMaxLenghtContent(10);
        pnr.setImageResource(R.drawable.ic_thongbao);


        phone = new VMB20ThongTinInput(VMB20SearchPnrActivity.this, getWindow().getDecorView(), R.id.phone) {
            @Override
            public void onClickContent() {

            }
        };
        phone.setTvInfoContent(getString(R.string.vmb20_phone_contact));
        phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        phone.setMaxLenghtContent(11);

        email = new VMB20ThongTinInput(VMB20SearchPnrActivity.this, getWindow().getDecorView(), R.id.email) {
            @Override
            public void onClickContent() {

            }
        };
        email.setTvInfoContent(getString(R.string.vmb20_email_book));

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, each with its own message:
                // code present, then both contact fields or neither, then phone format, then email
                // format.
                if (Utils_String.isNullOrEmpty(pnr.getContent())) {
                    showDialog(getString(R.string.vmb20_pls_insert_pnr));
                    return;
                }
                // Once either contact field is filled in, both are required
                if (!Utils_String.isNullOrEmpty(phone.getContent()) || !Utils_String.isNullOrEmpty(email.getContent())) {
                    if (Utils_String.isNullOrEmpty(phone.getContent())) {
                        showDialog(getString(R.string.vmb20_pls_insert_phone_contact));
                        return;
                    }
                    if (Utils_String.isNullOrEmpty(email.getContent())) {
                        showDialog(getString(R.string.vmb20_pls_insert_email_1));
                        return;
                    }
                }
                if (!Utils_String.isNullOrEmpty(phone.getContent())) {
                    // A phone number needs at least 10 digits and must start with the prefix from
                    // StringDecryptor. With the limit of 11 set above, only 10- or 11-digit
                    // numbers pass.
                    if (phone.getContent().length() < 10 || !phone.getContent().startsWith(StringDecryptor.decrypt(""))) {
                        showDialog(getString(R.string.vmb20_pls_check_phone_correct));
                        return;
                    }
                }

                if (!Utils_String.isNullOrEmpty(email.getContent())) {
                    EmailValidator validator = new EmailValidator();
                    if (!validator.validate(email.getContent())) {
                        showDialog(getString(R.string.vmb20_pls_check_format_email));
                        return;
                    }
                }
                Re_BaseFlightEntity<Re_GetInfoPnrEntiy> re = new Re_BaseFlightEntity<>();
                // Empty contact fields are sent as getContent returns them, and the time stamp is
                // taken when the button is pressed.
                re.data = new Re_GetInfoPnrEntiy(System.currentTimeMillis(), pnr.getContent(), menus != null ? menus.getType() : "", email.getContent(), phone.getContent());
                loadRequest(re, VMB20MessageRequest.GETPNRADDON);
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts here: a successful result from the opened screen is passed up
        // and this screen closes.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        Gson gson = new Gson();
        switch (requestCode) {
            case VMB20MessageRequest.GETPNRADDON:
                // Gson returns null for an empty response, and then nothing is opened.
                pnrInfo = gson.fromJson(response, VJPnrResult.class);
                if (pnrInfo != null) {
                    pnrInfo.data.setType(menus);
                    // The menu type and the sorted passenger list are set on the parsed data
                    // before it is handed to the next screen.
                    pnrInfo.data.setPassengers(sortPassenger((ArrayList) pnrInfo.data.getPassengers()));
                    ActivityHelper.openInfoFlightVJ(this, pnrInfo, Enums.ACTIVITY_REQUESTCODE.Navi);
                }


                break;
        }

    }

    @Override
    public void onErrorMessageHasErrorCode(int requestCode, String errorMessage, String errorCode) {
        // Only request code 302 is handled, so this override shows nothing for other codes.
        if (302 == requestCode) {
            if (!Utils_String.isNullOrEmpty(errorCode)) {
                // A matching error code opens the contact section so the user can add phone and
                // email; the message is shown either way.
                if(errorCode.equals(StringDecryptor.decrypt(""))){
                    llInfoAddition.setVisibility(View.VISIBLE);
                }
            }
            showDialog(errorMessage);
        }
    }
}
