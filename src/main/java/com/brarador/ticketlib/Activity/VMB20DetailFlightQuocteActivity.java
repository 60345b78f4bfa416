/*
 * Shows the fare breakdown and fare conditions for an international trip of one or two legs.
 * onCreate runs initViews, which looks up views and wires the listeners, and then initialize,
 * which reads the trip type, route type, InformationEntity and a fee JSON string from the
 * launching Intent. initialize parses that JSON with Gson into feeQuocTeEntity, binds three
 * adapters per leg and writes the per-leg and grand totals. A condition toggle swaps the price
 * scroll view for a WebView that renders a leg's dkv HTML, or a fallback text panel when a leg has
 * none. Booking forwards the same inputs onward, and an OK result from that flow is passed back
 * before this screen finishes.
 */
package com.brarador.ticketlib.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brarador.ticketlib.Adapter.VMB20AdapterDetailFeeQuocTe;
import com.brarador.ticketlib.Component.ControlPrice;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.FeeQuocTeEntity;
import com.brarador.ticketlib.Entity.InformationEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.telviren.idg.sdk.StringHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Field state is shared between initViews listeners and initialize, so the listeners depend on
 * initialize having run by the time the user taps anything.
 */
public class VMB20DetailFlightQuocteActivity extends VMB20BaseActivity {
    private ListView lv_PhiDvChieudi, lv_feeTax, lv_price_ticket_base, lv_feeTax_chieuve, lv_PhiDvChieuve, lv_price_ticket_base_chieuve;
    private VMB20AdapterDetailFeeQuocTe adapter_base, adapter_base_chieuve, adapter_fee_tax, adapter_fee_tax_chieuve, adapter_phidv_chieudi, adapter_phidv_chieuve;
    private LinearLayout ll_chieuve, ll_sum, ll_titleChieudi;
    private TextView tv_sum, tv_VNA, tv_sumAmount_chieudi, tv_sumAmount_chieuve;
    private AppCompatButton btnBook;
    private ControlPrice conditon, condition2;
    private LinearLayout ll_Condition, ll_title_chieuve;
    private WebView webView;
    private TextView txtView;
    private LinearLayout ll_OnewWay, ll_RoundTrip;
    private AppCompatTextView tv_OneWay, tv_Roundtrip;
    private View line_OneWay, line_RoundTrip;
    private ScrollView ll_infoPrice;
    private LinearLayout llQuayso;
    /**
     * Set only by initialize, and only when the fee extra is non-empty; the condition tab handlers
     * read its flight list directly.
     */
    private FeeQuocTeEntity feeQuocTeEntity;
    /**
     * Index 0 feeds the first-leg lists and totals, and index 1 feeds the second-leg ones in a
     * round trip.
     */
    public ArrayList<FeeQuocTeEntity.Objectdata.FeeQuocteItemEntity> listDetail;
    private InformationEntity informationEntity;
    /**
     * Passenger counts copied from informationEntity and passed unchanged to every adapter and
     * CalculateQuocTe call.
     */
    private int Adult, Child, Infant;
    /**
     * Kept as the raw JSON string so the booking call can forward it as-is instead of the parsed
     * entity.
     */
    private String dataFee;
    private Enums.KIEUDICHUYEN kieudichuyen;
    private Enums.CHANGBAY changbay;

    /**
     * Finds every view and sets the starting state: price scroll shown, condition panel hidden,
     * first tab underlined. It must run before initialize, which writes into the lists and text
     * views found here.
     */
    private void initViews() {

        lv_price_ticket_base = findViewById(R.id.lv_price_ticket_base);
        lv_feeTax = findViewById(R.id.lv_feeTax);
        lv_price_ticket_base_chieuve = findViewById(R.id.lv_price_ticket_base_chieuve);
        lv_feeTax_chieuve = findViewById(R.id.lv_feeTax_chieuve);
        ll_title_chieuve = findViewById(R.id.ll_title_chieuve);
        tv_sumAmount_chieudi = findViewById(R.id.tv_sumAmount_chieudi);
        tv_sumAmount_chieuve = findViewById(R.id.tv_sumAmount_chieuve);
        lv_PhiDvChieuve = findViewById(R.id.lv_PhiDvChieuve);
        lv_PhiDvChieudi = findViewById(R.id.lv_PhiDVChieudi);
        tv_VNA = findViewById(R.id.tv_VNA);
        // Masking with 0xFFFFFF drops the alpha byte, so a theme color like 0xFF1A2B3C becomes
        // 0x1A2B3C before it is formatted into the HTML contact label.
        tv_VNA.setText(Html.fromHtml(getString(R.string.vmb20_label_Contact_VNA, String.format(StringDecoder.decode(""), (0xFFFFFF & getResources().getColor(R.color.vmb20_color_contact_phone_number_vna))))));
        ll_chieuve = findViewById(R.id.ll_chieuve);
        ll_sum = findViewById(R.id.ll_sum);
        tv_sum = findViewById(R.id.tv_sum);
        ll_titleChieudi = findViewById(R.id.ll_titleChieudi);
        ll_sum.setVisibility(View.VISIBLE);
        conditon = findViewById(R.id.condition);
        condition2 = findViewById(R.id.condition2);
        condition2.setTextColor(this, R.attr.vmb20_color_default_app);
        btnBook = findViewById(R.id.btnBook);
        btnBook.setText(R.string.vmb20_book_ticket);
        if (Constant.isNA) {
            conditon.setTextColor(this, R.attr.vmb20_color_text_button_titlebar);
        } else {
            conditon.setTextColor(this, R.attr.vmb20_color_text_content_focus);
        }
        conditon.setIconSelect(R.drawable.vmb20_arrow_down_ico);
        ll_Condition = findViewById(R.id.ll_Condition);
        webView = findViewById(R.id.webview);
        // The WebView only ever gets HTML strings through loadData, so local file access is
        // switched off.
        webView.getSettings().setAllowFileAccess(false);
        txtView = findViewById(R.id.txtView);
        ll_OnewWay = findViewById(R.id.ll_OneWay);
        ll_RoundTrip = findViewById(R.id.ll_RoundTrip);
        line_OneWay = findViewById(R.id.line_OneWay);
        line_RoundTrip = findViewById(R.id.line_RoundTrip);
        tv_OneWay = findViewById(R.id.tv_OneWay);
        tv_Roundtrip = findViewById(R.id.tv_roundTrip);
        llQuayso = findViewById(R.id.ll_quayso);


        ll_infoPrice = findViewById(R.id.scr_infoPrice);

        ll_infoPrice.setVisibility(View.VISIBLE);
        ll_Condition.setVisibility(View.GONE);

        // Only the first-leg tab and its underline are visible at start; the second tab appears
        // when the conditions are opened for a round trip.
        ll_RoundTrip.setVisibility(View.INVISIBLE);
        line_RoundTrip.setVisibility(View.INVISIBLE);
        line_OneWay.setVisibility(View.VISIBLE);
        condition2.setTextColor(this, R.attr.vmb20_color_text_content_focus);

        // Tapping the fallback text behaves exactly like the title bar's right icon.
        txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallTongDaiVe();
            }
        });


        // Selects the first-leg tab: it moves the underline and colors, then loads leg 0's dkv
        // HTML with JavaScript off, or shows the fallback text and hides the WebView when dkv is
        // empty.
        ll_OnewWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_RoundTrip.setVisibility(View.VISIBLE);
                line_OneWay.setVisibility(View.VISIBLE);
                line_OneWay.setBackgroundColor(Utils.getColorByTheme(VMB20DetailFlightQuocteActivity.this, R.attr.vmb20_color_default_app));
                tv_OneWay.setTextColor(Utils.getColorByTheme(VMB20DetailFlightQuocteActivity.this, R.attr.vmb20_color_text_content_focus));
                tv_Roundtrip.setTextColor(Utils.getColorByTheme(VMB20DetailFlightQuocteActivity.this, R.attr.vmb20_black1));
                line_RoundTrip.setVisibility(View.INVISIBLE);
                webView.getSettings().setJavaScriptEnabled(false);
                // Reads feeQuocTeEntity, so this relies on initialize having parsed a fee JSON
                // with at least one flight.
                if (!Utils_String.isNullOrEmpty(feeQuocTeEntity.data.flight.get(0).dkv)) {
                    webView.loadData(feeQuocTeEntity.data.flight.get(0).dkv, StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    String Quayso = StringDecoder.decode("");
                    txtView.setText(Html.fromHtml(Quayso));
                    webView.setVisibility(View.GONE);
                }
            }
        });

        ll_RoundTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With fewer than two legs in the fee data the tap changes nothing, so a one-way
                // trip can never switch to a second tab.
                if (feeQuocTeEntity.data.flight != null && feeQuocTeEntity.data.flight.size() > 1) {
                    //hdkhuhoi
                    ll_OnewWay.setVisibility(View.VISIBLE);
                    ll_RoundTrip.setVisibility(View.VISIBLE);
                    line_RoundTrip.setVisibility(View.VISIBLE);
                    line_RoundTrip.setBackgroundColor(Utils.getColorByTheme(VMB20DetailFlightQuocteActivity.this, R.attr.vmb20_color_default_app));
                    line_OneWay.setVisibility(View.INVISIBLE);
                    tv_OneWay.setTextColor(Utils.getColorByTheme(VMB20DetailFlightQuocteActivity.this, R.attr.vmb20_black1));
                    tv_Roundtrip.setTextColor(Utils.getColorByTheme(VMB20DetailFlightQuocteActivity.this, R.attr.vmb20_color_text_content_focus));
                    webView.getSettings().setJavaScriptEnabled(false);
                    // A leg with dkv text shows the WebView and hides the fallback panel; an empty
                    // one does the reverse, so only one of the two is visible at a time.
                    if (!Utils_String.isNullOrEmpty(feeQuocTeEntity.data.flight.get(1).dkv)) {
                        webView.setVisibility(View.VISIBLE);
                        llQuayso.setVisibility(View.GONE);
                        webView.loadData(feeQuocTeEntity.data.flight.get(1).dkv, StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        String Quayso = StringDecoder.decode("");
                        txtView.setText(Html.fromHtml(Quayso));
                        webView.setVisibility(View.GONE);
                        llQuayso.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        // Opens the conditions view: hides the prices, relabels the tabs with airline names for
        // international trips, then always selects and loads leg 0.
        conditon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_infoPrice.setVisibility(View.GONE);
                ll_Condition.setVisibility(View.VISIBLE);

                // Only the QuocTe route type relabels the tabs; any other value skips straight to
                // the shared styling below and keeps the layout's tab text.
                switch (changbay) {
                    case QuocTe:
                        switch (kieudichuyen) {
                            case MotChieu:
                                if (informationEntity != null && informationEntity.flightEntities != null) {
                                    if (!Utils_String.isNullOrEmpty(informationEntity.flightEntities.get(0).airlinePlaneName)) {
                                        // One-way: the first tab reads the outbound label plus leg
                                        // 0's airline name, and the second tab stays invisible.
                                        tv_OneWay.setText(getString(R.string.vmb20_label_chieudi) + StringDecoder.decode("") + informationEntity.flightEntities.get(0).airlinePlaneName);
                                        ll_OnewWay.setVisibility(View.VISIBLE);
                                        ll_RoundTrip.setVisibility(View.INVISIBLE);
                                        line_OneWay.setVisibility(View.VISIBLE);
                                        line_RoundTrip.setVisibility(View.INVISIBLE);
                                    }
                                }
                                break;
                            case KhuHoi:
                                if (informationEntity != null && informationEntity.flightEntities != null && informationEntity.flightEntities.size() > 0) {
                                    // Round trip: both tabs are relabeled only when both legs have
                                    // non-empty airline names; if either is missing, both labels
                                    // keep their previous text.
                                    if (!Utils_String.isNullOrEmpty(informationEntity.flightEntities.get(0).airlinePlaneName) && informationEntity.flightEntities.size() > 1) {
                                        if (!Utils_String.isNullOrEmpty(informationEntity.flightEntities.get(1).airlinePlaneName)) {
                                            ll_OnewWay.setVisibility(View.VISIBLE);
                                            ll_RoundTrip.setVisibility(View.VISIBLE);
                                            tv_OneWay.setText(getString(R.string.vmb20_label_chieudi) + StringDecoder.decode("") + informationEntity.flightEntities.get(0).airlinePlaneName);
                                            tv_Roundtrip.setText(getString(R.string.vmb20_label_chieuve) + StringDecoder.decode("") + informationEntity.flightEntities.get(1).airlinePlaneName);
                                            line_OneWay.setVisibility(View.VISIBLE);
                                            line_RoundTrip.setVisibility(View.INVISIBLE);
                                        }
                                    }

                                }
                                break;
                        }
                        break;
                }

                // Whatever tab was active before, reopening the conditions resets the styling to
                // the first tab, matching the leg 0 content loaded below.
                line_OneWay.setBackgroundColor(Utils.getColorByTheme(VMB20DetailFlightQuocteActivity.this, R.attr.vmb20_color_default_app));
                tv_OneWay.setTextColor(Utils.getColorByTheme(VMB20DetailFlightQuocteActivity.this, R.attr.vmb20_color_text_content_focus));
                tv_Roundtrip.setTextColor(ContextCompat.getColor(VMB20DetailFlightQuocteActivity.this, R.color.vmb20_black1));
                conditon.setIconSelect(R.drawable.vmb20_arrow_up_ico);
                condition2.setIconSelect(R.drawable.vmb20_arrow_down_ico);
                // Constant.isNA picks which theme attribute colors condition2, mirroring the
                // choice made for conditon in the setup above.
                if (Constant.isNA) {
                    condition2.setTextColor(VMB20DetailFlightQuocteActivity.this, R.attr.vmb20_color_text_button_titlebar);
                } else {
                    condition2.setTextColor(VMB20DetailFlightQuocteActivity.this, R.attr.vmb20_color_text_content_focus);
                }
                webView.getSettings().setJavaScriptEnabled(false);
                if (!Utils_String.isNullOrEmpty(feeQuocTeEntity.data.flight.get(0).dkv)) {
                    webView.setVisibility(View.VISIBLE);
                    llQuayso.setVisibility(View.GONE);
                    webView.loadData(feeQuocTeEntity.data.flight.get(0).dkv, StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    String Quayso = StringDecoder.decode("");
                    txtView.setText(Html.fromHtml(Quayso));
                    webView.setVisibility(View.GONE);
                    llQuayso.setVisibility(View.VISIBLE);
                }
            }
        });

        // Returns to the price view; only conditon's arrow icon is changed here, and condition2
        // keeps its current icon.
        condition2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_infoPrice.setVisibility(View.VISIBLE);
                ll_Condition.setVisibility(View.GONE);
                conditon.setIconSelect(R.drawable.vmb20_arrow_up_ico);
            }
        });

        btnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the raw fee JSON and the entities read in initialize, using the
                // searchFlight request code that onActivityResult later reacts to.
                ActivityHelper.OpenInfoBookTecket(VMB20DetailFlightQuocteActivity.this, changbay, kieudichuyen, informationEntity, dataFee, Enums.ACTIVITY_REQUESTCODE.searchFlight);
            }
        });
        //region giao dien 7
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            // Template 07 shows the booking button text in capitals.
            btnBook.setAllCaps(true);
        }
        //endregion
    }

    /**
     * Reads the Intent extras, parses the fee JSON and fills the lists and totals. It must run
     * after initViews because every view it touches is looked up there.
     */
    private void initialize() {
        // In a round trip this is reassigned to the sum of both leg totals; the grand total label
        // is filled from data.totalPrice instead.
        BigDecimal totalPriceAll = new BigDecimal(StringDecoder.decode(""));
        kieudichuyen = (Enums.KIEUDICHUYEN) getIntent().getSerializableExtra(StringDecoder.decode(""));
        changbay = (Enums.CHANGBAY) getIntent().getSerializableExtra(StringDecoder.decode(""));
        informationEntity = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecoder.decode(""), InformationEntity.class);

        // informationEntity is dereferenced without a check, so the launching Intent must carry it
        // under the expected key.
        Adult = informationEntity.Adult;
        Child = informationEntity.Child;
        Infant = informationEntity.Infant;

        dataFee = getIntent().getStringExtra(StringDecoder.decode(""));
        // A null or empty fee string leaves feeQuocTeEntity null, so no adapter is bound and the
        // hasFee block below is skipped as well.
        if (!Utils_String.isNullOrEmpty(dataFee)) {
            Gson gson = new Gson();
            feeQuocTeEntity = gson.fromJson(dataFee, FeeQuocTeEntity.class);
            if (feeQuocTeEntity.data != null && feeQuocTeEntity.data.flight != null) {
                listDetail = feeQuocTeEntity.data.flight;
                // Each leg gets three adapters that differ only in the mode argument: 0 goes to
                // the base-price list, 1 to the fee/tax list and 2 to the service-fee list.
                adapter_base = new VMB20AdapterDetailFeeQuocTe(this, listDetail.get(0), 0, Adult, Child, Infant);
                lv_price_ticket_base.setAdapter(adapter_base);

                adapter_fee_tax = new VMB20AdapterDetailFeeQuocTe(this, listDetail.get(0), 1, Adult, Child, Infant);
                lv_feeTax.setAdapter(adapter_fee_tax);

                adapter_phidv_chieudi = new VMB20AdapterDetailFeeQuocTe(this, listDetail.get(0), 2, Adult, Child, Infant);
                lv_PhiDvChieudi.setAdapter(adapter_phidv_chieudi);
                if (kieudichuyen == Enums.KIEUDICHUYEN.MotChieu) {
                    ll_titleChieudi.setVisibility(View.GONE);
                    // The leg total comes from CalculateQuocTe, is formatted and then appended
                    // with Constant.CCY; the grand total uses the server's totalPrice rather than
                    // a recomputed sum.
                    StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(CalculateQuocTe(listDetail.get(0), Adult, Child, Infant)))), Constant.CCY, tv_sumAmount_chieudi);
                    ll_title_chieuve.setVisibility(View.GONE);
                    ll_chieuve.setVisibility(View.GONE);
                    StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(feeQuocTeEntity.data.totalPrice)), Constant.CCY, tv_sum);
                }
                // The second-leg title and section are set GONE here, yet their three lists still
                // get adapters below, so the data is bound while the section stays hidden.
                if (kieudichuyen == Enums.KIEUDICHUYEN.KhuHoi) {
                    ll_titleChieudi.setVisibility(View.GONE);
                    StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(CalculateQuocTe(listDetail.get(0), Adult, Child, Infant)))), Constant.CCY, tv_sumAmount_chieudi);
                    StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(CalculateQuocTe(listDetail.get(1), Adult, Child, Infant)))), Constant.CCY, tv_sumAmount_chieuve);
                    // Both leg totals are computed a second time here to build the combined
                    // BigDecimal.
                    totalPriceAll = CalculateQuocTe(listDetail.get(0), Adult, Child, Infant).add(CalculateQuocTe(listDetail.get(1), Adult, Child, Infant));
                    StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(feeQuocTeEntity.data.totalPrice)), Constant.CCY, tv_sum);
                    ll_title_chieuve.setVisibility(View.GONE);
                    ll_chieuve.setVisibility(View.GONE);

                    adapter_base_chieuve = new VMB20AdapterDetailFeeQuocTe(this, listDetail.get(1), 0, Adult, Child, Infant);
                    lv_price_ticket_base_chieuve.setAdapter(adapter_base_chieuve);

                    adapter_fee_tax_chieuve = new VMB20AdapterDetailFeeQuocTe(this, listDetail.get(1), 1, Adult, Child, Infant);
                    lv_feeTax_chieuve.setAdapter(adapter_fee_tax_chieuve);
                    adapter_phidv_chieuve = new VMB20AdapterDetailFeeQuocTe(this, listDetail.get(1), 2, Adult, Child, Infant);
                    lv_PhiDvChieuve.setAdapter(adapter_phidv_chieuve);

                }
            }
        }

        if (feeQuocTeEntity != null && feeQuocTeEntity.data != null) {
            // Runs after the adapter binding, so a response without fees overrides the visibility
            // set above: every breakdown section and the sum are hidden, and only the contact
            // label shows.
            if (!feeQuocTeEntity.data.hasFee) {
                ll_titleChieudi.setVisibility(View.GONE);
                lv_price_ticket_base.setVisibility(View.GONE);
                lv_feeTax.setVisibility(View.GONE);
                lv_PhiDvChieudi.setVisibility(View.GONE);
                ll_title_chieuve.setVisibility(View.GONE);
                ll_chieuve.setVisibility(View.GONE);
                ll_sum.setVisibility(View.GONE);
                tv_VNA.setVisibility(View.VISIBLE);
            }
        }
    }

    //region xử lý nút back
    //Xử lý nút back
    @Override
    public void clickImageLeft() {
        // Finishes through the normal back path before letting the base class handle the left
        // icon.
        onBackPressed();
        super.clickImageLeft();
    }

    @Override
    public void clickImageRight() {
        super.clickImageRight();
        // Under template 10 the right title-bar icon replaces the hidden booking button.
        // CallTongDaiVe also routes here, so under other templates the fallback text only triggers
        // the base class behaviour.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())) {
            ActivityHelper.OpenInfoBookTecket(this, changbay, kieudichuyen, informationEntity, dataFee, Enums.ACTIVITY_REQUESTCODE.searchFlight);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that ends with RESULT_OK is handed back to this screen's caller and
        // closes it; other results leave the screen open.
        if (resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled before setContentView so that inflating the layout can resolve vector drawables.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        setContentView(R.layout.vmb20_detail_price_flight);
        setLocale();
        //region giao dien 7
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue()) || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue())) {
            initTitleBar(0);
        } else {
            initTitleBar(1);
        }
        //endregion
        titleBar.setTitle1(getString(R.string.vmb20_label_detail_price));
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        titleBar.setImageLeft(R.drawable.vmb20_search_clear_ico);

        // Views must exist before the template block below toggles btnBook, and initialize comes
        // last because it fills these views.
        initViews();
        //region giao dien 10
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())) {
            // Template 10 moves the booking action to the title bar icon; other templates keep the
            // button and pass -1 to setImageRight.
            btnBook.setVisibility(View.GONE);
            titleBar.setImageRight(R.drawable.vmb20_icon_next_shb);
        } else {
            btnBook.setVisibility(View.VISIBLE);
            titleBar.setImageRight(-1);
        }
        //endregion
        initialize();

    }

    /**
     * Delegates to clickImageRight, so what this does depends on the template check there.
     */
    public void CallTongDaiVe() {
        clickImageRight();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSuccess(int vmb20QrCheckStatus, String qrdata) {
        super.onSuccess(vmb20QrCheckStatus, qrdata);
    }
}
