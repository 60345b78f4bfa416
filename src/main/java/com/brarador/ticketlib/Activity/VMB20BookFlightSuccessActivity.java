/*
 * Shows the result screen after a flight booking. onCreate sets the layout, getBundle parses the
 * booking response from a JSON Intent extra with Gson, initView fills the booking code, amounts
 * and an HTML note from it, and initListener wires the complete button. getBundle must run before
 * initView, because the view updates read bookFlightRespon. The configured template picks the
 * title bar variant, upper-case button text and whether completing first offers
 * RegisterHDMoneyDialog. Every exit except the back key sets RESULT_OK before finish.
 */
package com.brarador.ticketlib.Activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.AppConfig;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Dialog.DialogNotification;
import com.brarador.ticketlib.Dialog.DialogTraCuu;
import com.brarador.ticketlib.Dialog.RegisterHDMoneyDialog;
import com.brarador.ticketlib.Entity.Respon.BookFlightRespon;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.OnClickItemListview;
import com.telviren.idg.sdk.StringHelpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VMB20BookFlightSuccessActivity extends VMB20BaseActivity {
    private Button btnComplate;
    private TextView tvBookCode;
    /**
     * Set once in getBundle; Gson yields null when the extra is absent.
     */
    private BookFlightRespon bookFlightRespon;
    private TextView tvNote;
    private TextView tvTotalAmount;
    private TextView tvAmountPromotion;
    private TextView tvAmountPayment;
    private TextView tvSuccess;
    private ImageView ivSuccess;
    private LinearLayout llPromotion;
    /**
     * Kept as fields so the dialog callbacks can dismiss them.
     */
    private DialogNotification notificationNormal;
    private RegisterHDMoneyDialog dialog;

    private void initView() {
        // TEMPLATE07 and TEMPLATE11 get title bar variant 0, every other template variant 1.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue()) || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue())) {

            initTitleBar(0);
        } else {
            initTitleBar(1);
        }
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        titleBar.setTitle1(getString(R.string.vmb20_label_KetQua));
        titleBar.setImageRight(R.drawable.vmb20_ic_icon_success_ic_home);

        tvNote = findViewById(R.id.tvNote);

        tvBookCode = findViewById(R.id.tvBookCode);
        tvBookCode.setText(bookFlightRespon.data.bookCode);
        tvSuccess = findViewById(R.id.tvSuccess);
        ivSuccess = findViewById(R.id.ivSuccess);
        btnComplate = findViewById(R.id.btnComplete);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        tvAmountPromotion = findViewById(R.id.tvAmountPromotion);
        tvAmountPayment = findViewById(R.id.tvAmountPayment);
        llPromotion = findViewById(R.id.llPromotion);
        // hiện promotion nếu có số tiền promotion
        if (bookFlightRespon != null) {
            // hiện khi khách hàng nhập promotion code
            if (AppConfig.isPromotionCode) {
                llPromotion.setVisibility(View.VISIBLE);
            } else {
                llPromotion.setVisibility(View.VISIBLE);
            }
            // Both branches set visibility, so the promotion row finally shows only when
            // promotionAmount is non-empty and differs from the decoded constant, whatever
            // AppConfig.isPromotionCode chose above.
            if(!Utils_String.isNullOrEmpty(bookFlightRespon.data.promotionAmount) && !bookFlightRespon.data.promotionAmount.equals(StringDecoder.decode(""))){
                // Each amount is formatted and Constant.CCY is appended into its view; when the
                // row is hidden, the three views are left unset.
                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(bookFlightRespon.data.totalAmount)),Constant.CCY,tvTotalAmount);
                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(bookFlightRespon.data.totalAmountPayment)),Constant.CCY,tvAmountPayment);
                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(bookFlightRespon.data.promotionAmount)),Constant.CCY,tvAmountPromotion);
                llPromotion.setVisibility(View.VISIBLE);
            }
            else{
                llPromotion.setVisibility(View.GONE);
            }
        }

        // In this mode the texts and the success icon take the title bar button color.
        if (Constant.isNA) {
            tvSuccess.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_color_text_button_titlebar));
            tvBookCode.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_color_text_button_titlebar));
            tvNote.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_color_text_button_titlebar));
            ivSuccess.setColorFilter(Utils.getColorByTheme(this, R.attr.vmb20_color_text_button_titlebar));
        }
        String expireDate = bookFlightRespon.data.expireDate;
        String timeBook;
        try {
            SimpleDateFormat sdfOutput = new SimpleDateFormat(StringDecoder.decode(""));
            SimpleDateFormat sdfInput = new SimpleDateFormat(StringDecoder.decode(""));
            // Three substrings are stripped from expireDate before it is parsed.
            Date d = sdfInput.parse(bookFlightRespon.data.expireDate.replaceAll(StringDecoder.decode(""), "").replace(StringDecoder.decode(""),
                    "")
                    .replaceAll(StringDecoder.decode(""), ""));
            timeBook = sdfOutput.format(d);
        } catch (ParseException e) {
            LogTicket.e(StringDecoder.decode(""), e);
            // If parsing fails, timeBook falls back to the raw expireDate string.
            timeBook = expireDate;
        }

        try {
            SimpleDateFormat sdfOutput = new SimpleDateFormat(StringDecoder.decode(""));
            SimpleDateFormat sdfInput = new SimpleDateFormat(StringDecoder.decode(""));
            // Re-parses the same source with its own format pair; on failure expireDate keeps its
            // raw value, so the note can show one date in two forms.
            Date d = sdfInput.parse(bookFlightRespon.data.expireDate.replaceAll(StringDecoder.decode(""), "").replace(StringDecoder.decode(""),
                    "")
                    .replaceAll(StringDecoder.decode(""), ""));
            expireDate = sdfOutput.format(d);
        } catch (ParseException e) {
            LogTicket.e(StringDecoder.decode(""), e);
        }

        // Masking with 0xFFFFFF drops the alpha byte and leaves 24-bit RGB: 0xFF336699 becomes
        // 0x336699.
        StringBuffer sb = new StringBuffer(
                StringDecoder.decode("") + String.format(
                        StringDecoder.decode(""),
                        Utils.getColorByTheme(this, R.attr.vmb20_color_text_content_focus)
                                & 0xFFFFFF) + StringDecoder.decode("") + getString(R.string.vmb20_lable_LuuY) + StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""))
                .append(StringDecoder.decode("") + String.format(
                        StringDecoder.decode(""),
                        Utils.getColorByTheme(this, R.attr.vmb20_color_text_content_level_1)
                                & 0xFFFFFF)
                        + StringDecoder.decode("")
                        + getString(R.string.vmb20_lable_LuuYContent, timeBook, expireDate)
                        + StringDecoder.decode(""));
        String captionNote = sb.toString();
        // Html.fromHtml turns the built markup, with its colors, into styled text.
        tvNote.setText(Html.fromHtml(captionNote));

        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            // Only TEMPLATE07 shows the button text in upper case.
            btnComplate.setAllCaps(true);
        }
    }

    @Override
    public void clickImageLeft() {
        // Both title bar icons close the screen with RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void clickImageRight() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vmb20_activity_book_flight_success);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Parsing must come before initView, which reads bookFlightRespon right away.
        getBundle();
        initView();
        initListener();
    }

    private void getBundle() {
        String dataJson = getIntent().getStringExtra(StringDecoder.decode(""));
        bookFlightRespon = new Gson().fromJson(dataJson, BookFlightRespon.class);
    }

    private void initListener() {
        findViewById(R.id.btnComplete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only TEMPLATE09 offers the dialog for the booking code; other templates finish
                // at once.
                if (VMB20TicketConfig.getConfig(VMB20BookFlightSuccessActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE09.getValue())) {
                    dialog = new RegisterHDMoneyDialog(VMB20BookFlightSuccessActivity.this, bookFlightRespon.data.bookCode, new OnClickItemListview() {
                        @Override
                        public void OnclickedItem(int position) {
                            // Item 2 shows a "service not supported" notice and finishes when its
                            // button is pressed; any other item closes the dialog and finishes.
                            if (position == 2) {
                                notificationNormal = new DialogNotification(VMB20BookFlightSuccessActivity.this, VMB20BookFlightSuccessActivity.this.getString(R.string.vmb20_dv_chua_dc_ho_tro), "", "", new DialogTraCuu.ClickButton() {
                                    @Override
                                    public void OKClickButton(String qrCode, int type) {
                                        notificationNormal.dismiss();
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                                if (notificationNormal != null) {
                                    notificationNormal.show();
                                }
                            } else {
                                dialog.dismiss();
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    });
                    if (dialog != null) {
                        dialog.show();
                    }
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Unlike the other exits this sets no result, so the caller gets the default
        // RESULT_CANCELED unless a result was set earlier.
        finish();
    }

}
