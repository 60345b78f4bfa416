/*
 * Shows the result screen after a flight booking, using a booking response passed in as JSON
 * through the launching intent. onCreate inflates the layout, parses that JSON into a shared
 * field, fills the views from it, then wires the buttons. The note text is built as coloured HTML
 * from two reformatted copies of the expiry date. Each exit path returns RESULT_OK to the caller,
 * and the back link also adds an extra that lets the caller tell it apart from the complete
 * button.
 */
package com.brarador.ticketlib.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarador.ticketlib.Config.AppConfig;
import com.brarador.ticketlib.Entity.Respon.BookFlightRespon;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.telviren.idg.sdk.StringHelpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VMB20BookFlightSuccessActivity2 extends VMB20BaseActivity {
    private TextView tvBookCode, tvBack, tvShare,tvNote;
    private Button btnComplete;
    private Button btnPaynow;
    private TextView tvTotalAmount, tvAmountPromotion, tvAmountPayment;
    private LinearLayout llPromotion;
    /**
     * Filled by getBundle from the intent's JSON extra; it can be null when that extra is absent,
     * so initView and shareTextUrl check it before use.
     */
    private BookFlightRespon bookFlightRespon;

    /**
     * Needs setContentView and getBundle to have run first, because it looks up views and reads
     * bookFlightRespon.
     */
    private void initView(){
        btnComplete=(Button)findViewById(R.id.btnComplete);
        tvBookCode = (TextView) findViewById(R.id.tvBookCode);
        tvBack=(TextView)findViewById(R.id.tvBack);
        tvShare=(TextView)findViewById(R.id.tvShare);
        tvNote=(TextView)findViewById(R.id.tvNote);
        tvShare.setText(Html.fromHtml(getString(R.string.vmb20_chia_se)));
        tvBack.setText(Html.fromHtml(getString(R.string.vmb20_quay_lai_ipay)));

        tvTotalAmount = (TextView) findViewById(R.id.tvTotalAmount);
        tvAmountPromotion = (TextView) findViewById(R.id.tvAmountPromotion);
        tvAmountPayment = (TextView) findViewById(R.id.tvAmountPayment);
        llPromotion = (LinearLayout) findViewById(R.id.llPromotion);


        if (bookFlightRespon != null) {
            tvBookCode.setText(bookFlightRespon.data.bookCode);

            llPromotion.setVisibility(AppConfig.isPromotionCode ? View.VISIBLE : View.VISIBLE);
            // The promotion block is shown only when the promotion amount is non-empty and differs
            // from one fixed string; otherwise the whole row is hidden.
            if (!Utils_String.isNullOrEmpty(bookFlightRespon.data.promotionAmount) && !bookFlightRespon.data.promotionAmount.equals(StringDecryptor.decrypt(""))) {
                // Each amount is formatted by Utils.formatCurrency and then written to its view
                // together with the currency code.
                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(bookFlightRespon.data.totalAmount))),
                        Constant.CCY, tvTotalAmount);
                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(bookFlightRespon.data.totalAmountPayment))),
                        Constant.CCY, tvAmountPayment);
                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(bookFlightRespon.data.promotionAmount))),
                        Constant.CCY, tvAmountPromotion);
                llPromotion.setVisibility(View.VISIBLE);
            } else {
                llPromotion.setVisibility(View.GONE);
            }

        }
        // With no response or no expiry date there is nothing to build the note from, so tvNote
        // keeps its layout text.
        if (bookFlightRespon == null || bookFlightRespon.data.expireDate == null) {
            return;
        }
        // Starts from the raw expiry string so the note still shows something if parsing fails
        // below.
        String timePayment=bookFlightRespon.data.expireDate;
        try {
            SimpleDateFormat formatter1=new SimpleDateFormat(StringDecryptor.decrypt(""));
            SimpleDateFormat formatter2=new SimpleDateFormat(StringDecryptor.decrypt(""));
            // Removes some substrings from the raw expiry date, parses what is left with one
            // pattern and reformats it with another; a ParseException is only logged.
            Date dateFare=formatter2.parse(bookFlightRespon.data.expireDate.replaceAll(StringDecryptor.decrypt(""),"").replace(StringDecryptor.decrypt(""),"").replaceAll(StringDecryptor.decrypt(""),""));
            timePayment=formatter1.format(dateFare);
        } catch (ParseException e) {
            LogTicket.e(StringDecryptor.decrypt(""),e);
        }

        // Derived from the same raw expiry date as timePayment, but through a second pair of
        // patterns, so the two values can show different parts or layouts of one date.
        String expireDate=bookFlightRespon.data.expireDate;
        try {
            SimpleDateFormat formatter3=new SimpleDateFormat(StringDecryptor.decrypt(""));
            SimpleDateFormat formatter4=new SimpleDateFormat(StringDecryptor.decrypt(""));
            Date dateFare=formatter4.parse(bookFlightRespon.data.expireDate.replaceAll(StringDecryptor.decrypt(""),"").replace(StringDecryptor.decrypt(""),"").replaceAll(StringDecryptor.decrypt(""),""));
            expireDate=formatter3.format(dateFare);
        } catch (ParseException e) {
            LogTicket.e(StringDecryptor.decrypt(""),e);
        }

        // Masking with 0x00ffffff drops the alpha byte and keeps only the RGB part of the themed
        // colour, e.g. 0xFF336699 becomes 0x336699, before it is formatted into the markup.
        String colorTextInEditText = String.format(StringDecryptor.decrypt(""), Utils.getColorByTheme(this, R.attr.vmb20_color_text_content_level_1) & 0x00ffffff);
        // Wraps the localized note, filled with both formatted dates, in markup that carries the
        // colour string.
        StringBuffer sb = new StringBuffer("")
                .append(StringDecryptor.decrypt(""))
                .append(StringDecryptor.decrypt(""))
                .append(colorTextInEditText)
                .append(StringDecryptor.decrypt(""))
                .append(getString(R.string.vmb20_lable_LuuYContent,timePayment,expireDate))
                .append(StringDecryptor.decrypt(""));

        tvNote.setText(Html.fromHtml(sb.toString()));
    }

    /**
     * Both buttons close the screen with RESULT_OK; only tvBack adds an intent extra, which the
     * caller can use to tell the two exits apart.
     */
    private void setClick() {

        btnComplete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTextUrl();
            }
        });
    }

    /**
     * Sends only the booking code to whatever app the user picks from the system chooser; it does
     * nothing when there is no response.
     */
    private void shareTextUrl() {
        if (bookFlightRespon == null) {
            return;
        }
        Intent share = new Intent(StringDecryptor.decrypt(""));
        share.setType(StringDecryptor.decrypt(""));
        // This flag lets the launched share activity be cleared when the task is reset, so it does
        // not remain in this app's task.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        // Add data to the intent, the receiving app will decide
        // what to do with it.
        share.putExtra(StringDecryptor.decrypt(""), bookFlightRespon.data.bookCode);

        startActivity(Intent.createChooser(share, StringDecryptor.decrypt("")));
    }

     /**
      * The toolbar's left image closes the screen with RESULT_OK and no data, unlike the back
      * link.
      */
     @Override
    public void clickImageLeft() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmb20_success_book2);
        // getBundle must come before initView, since initView reads the parsed response.
        getBundle();
        initView();

        setClick();
    }
    private void getBundle() {
        bookFlightRespon=new Gson().fromJson(getIntent().getStringExtra(StringDecryptor.decrypt("")),BookFlightRespon.class);
    }
}
