/*
 * Shows a fare breakdown for one or two flight entries parsed from a JSON intent extra, plus a
 * second panel that shows ticket conditions in a WebView. onCreate sets the layout and a
 * template-dependent title bar, then initViews binds views and click listeners, and after that
 * initialize reads the extras, parses the JSON with Gson, attaches three list adapters per entry
 * and writes the totals. The click handlers read flightDetailEntity and listDetail, which
 * initialize sets. A null listDetail makes them fall back to the text view. Booking starts from
 * the button, or from the right title bar image under TEMPLATE10, and forwards the same extras. An
 * OK result from that screen is passed back and this activity finishes.
 */
package com.brarador.ticketlib.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.brarador.ticketlib.Adapter.VMB20AdapterDetailPriceFlight;
import com.brarador.ticketlib.Component.ControlPrice;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.InformationEntity;
import com.brarador.ticketlib.Entity.ListFlightDetailEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.telviren.idg.sdk.MiscUtils;
import com.telviren.idg.sdk.StringHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;

public class VMB20DetailPriceFlightActivity extends VMB20BaseActivity {
    private ListFlightDetailEntity flightDetailEntity;
    private ListFlightDetailEntity.FlightDetailEntity.flightDetailEntity flightDetailItem;
    /**
     * Each adapter gets one flight entry and an int kind: 0 for lv_price_ticket_base, 1 for
     * lv_feeTax and 2 for lv_PhiDvChieudi. The same pattern is used for the second entry.
     */
    private VMB20AdapterDetailPriceFlight adapter_base;
    private VMB20AdapterDetailPriceFlight adapter_fee_tax;
    private VMB20AdapterDetailPriceFlight adapterPhiDaiLyBanVe;
    /**
     * These three adapters for the second entry (index 1) are created only when kieudichuyen is
     * KhuHoi.
     */
    private VMB20AdapterDetailPriceFlight adapter_base_chieuve;
    private VMB20AdapterDetailPriceFlight adapter_fee_tax_chieuve;
    private VMB20AdapterDetailPriceFlight adapterPhiDaiLyBanVeChieuve;

    // view giá vé
    private ListView lv_price_ticket_base;
    private ListView lv_feeTax;
    private ListView lv_price_ticket_base_chieuve;
    private ListView lv_feeTax_chieuve;
    private LinearLayout ll_title_chieuve;
    private TextView tv_sumAmount_chieudi;
    private TextView tv_sumAmount_chieuve;
    private ListView lv_PhiDvChieudi;
    private ListView lv_PhiDvChieuve;
    private LinearLayout ll_sum;
    private TextView tv_sum;
    private LinearLayout ll_chieuve;

    /**
     * conditon switches to the conditions panel and condition2 switches back to the price panel.
     */
    private ControlPrice conditon, condition2;
    private AppCompatButton btnBook;

    // view điều kiện vé
    private ScrollView ll_infoPrice;
    private LinearLayout ll_Condition;
    private LinearLayout llQuayso;
    private WebView webView;
    private TextView txtView;
    private View line_OneWay, line_RoundTrip;
    private LinearLayout ll_OnewWay, ll_RoundTrip;
    private AppCompatTextView tv_OneWay, tv_Roundtrip;

    private InformationEntity informationEntity;
    /**
     * Raw JSON string from the intent, kept so it can be forwarded unchanged to the booking
     * screen.
     */
    private String dataFee;
    /**
     * Stays null until initialize finds a non-empty flight list. The click handlers treat null as
     * "no data" and show the fallback text instead.
     */
    public ArrayList<ListFlightDetailEntity.FlightDetailEntity.flightDetailEntity> listDetail;
    private int mid;
    private Enums.KIEUDICHUYEN kieudichuyen;
    private Enums.CHANGBAY changbay;
    private Re_BaseFlightEntity baseFlightEntity;

    /**
     * Must run after setContentView and before initialize, because initialize sets adapters on the
     * lists found here.
     */
    private void initViews() {
        lv_price_ticket_base = findViewById(R.id.lv_price_ticket_base);
        lv_feeTax = findViewById(R.id.lv_feeTax);
        lv_price_ticket_base_chieuve = findViewById(R.id.lv_price_ticket_base_chieuve);
        lv_feeTax_chieuve = findViewById(R.id.lv_feeTax_chieuve);
        ll_title_chieuve = findViewById(R.id.ll_title_chieuve);
        tv_sumAmount_chieudi = findViewById(R.id.tv_sumAmount_chieudi);
        tv_sumAmount_chieuve = findViewById(R.id.tv_sumAmount_chieuve);
        lv_PhiDvChieudi = findViewById(R.id.lv_PhiDVChieudi);
        lv_PhiDvChieuve = findViewById(R.id.lv_PhiDvChieuve);
        ll_sum = findViewById(R.id.ll_sum);
        tv_sum = findViewById(R.id.tv_sum);
        llQuayso = findViewById(R.id.ll_quayso);
        ll_sum.setVisibility(View.VISIBLE);
        ll_chieuve = findViewById(R.id.ll_chieuve);
        conditon = findViewById(R.id.condition);
        condition2 = findViewById(R.id.condition2);

        btnBook = findViewById(R.id.btnBook);
        btnBook.setText(R.string.vmb20_book_ticket);

        // The text colour depends only on Constant.isNA. The same choice is repeated for
        // condition2 when the conditions panel opens.
        if (Constant.isNA) {
            conditon.setTextColor(this, R.attr.vmb20_color_text_button_titlebar);
        } else {
            conditon.setTextColor(this, R.attr.vmb20_color_text_content_focus);
        }

        conditon.setIconSelect(R.drawable.vmb20_arrow_down_ico);

        ll_Condition = findViewById(R.id.ll_Condition);
        webView = findViewById(R.id.webview);
        // File access is turned off here, and JavaScript is turned off again before every load.
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(false);
        txtView = findViewById(R.id.txtView);
        ll_OnewWay = findViewById(R.id.ll_OneWay);
        ll_RoundTrip = findViewById(R.id.ll_RoundTrip);
        line_OneWay = findViewById(R.id.line_OneWay);
        line_RoundTrip = findViewById(R.id.line_RoundTrip);
        tv_OneWay = findViewById(R.id.tv_OneWay);
        tv_Roundtrip = findViewById(R.id.tv_roundTrip);
        // Start state: the price panel is visible, the conditions panel is hidden, and only the
        // first tab is shown with its underline.
        ll_RoundTrip.setVisibility(View.INVISIBLE);
        line_RoundTrip.setVisibility(View.INVISIBLE);
        line_OneWay.setVisibility(View.VISIBLE);
        ll_infoPrice = findViewById(R.id.scr_infoPrice);
        ll_infoPrice.setVisibility(View.VISIBLE);
        ll_Condition.setVisibility(View.GONE);
        // Tapping the fallback text acts like the right title bar image, which starts booking only
        // under TEMPLATE10.
        txtView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickImageRight();
            }


        });
        // First tab: highlights itself and shows the condition HTML (dkv) of entry 0, or the
        // fallback text if there is none.
        ll_OnewWay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                ll_RoundTrip.setVisibility(View.VISIBLE);
                line_OneWay.setVisibility(View.VISIBLE);
                line_OneWay.setBackgroundColor(Utils.getColorByTheme(VMB20DetailPriceFlightActivity.this, R.attr.vmb20_color_default_app));
                tv_OneWay.setTextColor(Utils.getColorByTheme(VMB20DetailPriceFlightActivity.this, R.attr.vmb20_color_text_content_focus));
                tv_Roundtrip.setTextColor(Utils.getColorByTheme(VMB20DetailPriceFlightActivity.this, R.attr.vmb20_black1));
                line_RoundTrip.setVisibility(View.INVISIBLE);
                webView.getSettings().setJavaScriptEnabled(false);
                // A non-null listDetail means initialize parsed a non-empty flight list, so
                // flightDetailEntity is set and get(0) is in range.
                if (listDetail != null && !Utils_String.isNullOrEmpty(flightDetailEntity.data.flight.get(0).dkv)) {
                    webView.setVisibility(View.VISIBLE);
                    llQuayso.setVisibility(View.GONE);
                    // The HTML is passed as data, not as a URL. Its MIME type and encoding come
                    // from StringDecryptor.
                    webView.loadData(flightDetailEntity.data.flight.get(0).dkv, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                } else {
                    String textData =StringDecryptor.decrypt("");
                    txtView.setText(Html.fromHtml(textData));
                    webView.setVisibility(View.GONE);
                    llQuayso.setVisibility(View.VISIBLE);
                }

            }
        });
        // Second tab: does nothing unless at least two entries exist. For example, with a flight
        // list of size 1 no view changes.
        ll_RoundTrip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listDetail != null) {
                    // The condition is equivalent to size >= 2, which keeps get(1) below in range.
                    if (!(flightDetailEntity.data.flight.size() <= 1)) {
                        ll_OnewWay.setVisibility(View.VISIBLE);
                        ll_RoundTrip.setVisibility(View.VISIBLE);
                        line_RoundTrip.setVisibility(View.VISIBLE);
                        line_RoundTrip.setBackgroundColor(Utils.getColorByTheme(VMB20DetailPriceFlightActivity.this, R.attr.vmb20_color_default_app));
                        line_OneWay.setVisibility(View.INVISIBLE);
                        tv_OneWay.setTextColor(Utils.getColorByTheme(VMB20DetailPriceFlightActivity.this, R.attr.vmb20_black1));
                        tv_Roundtrip.setTextColor(Utils.getColorByTheme(VMB20DetailPriceFlightActivity.this, R.attr.vmb20_color_text_content_focus));
                        webView.getSettings().setJavaScriptEnabled(false);
                        if (!Utils_String.isNullOrEmpty(flightDetailEntity.data.flight.get(1).dkv)) {
                            webView.setVisibility(View.VISIBLE);
                            llQuayso.setVisibility(View.GONE);
                            webView.loadData(flightDetailEntity.data.flight.get(1).dkv, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        } else {
                            String textData =StringDecryptor.decrypt("");
                            txtView.setText(Html.fromHtml(textData));
                            webView.setVisibility(View.GONE);
                            llQuayso.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // Opens the conditions panel. For NoiDia it labels the tabs with the airline names from
        // informationEntity. Every route then ends with the first tab selected and entry 0 loaded.
        conditon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_infoPrice.setVisibility(View.GONE);
                ll_Condition.setVisibility(View.VISIBLE);
                // changbay comes from the intent and must not be null here, because a Java switch
                // on a null enum throws NullPointerException.
                switch (changbay) {
                    case NoiDia:
                        switch (kieudichuyen) {
                            // One-way: only the first tab is shown. Its label changes only when
                            // informationEntity and its flightEntities are present.
                            case MotChieu:
                                if (informationEntity != null) {
                                    if (informationEntity.flightEntities != null) {
                                        tv_OneWay.setText(getString(R.string.vmb20_label_chieudi) + StringDecryptor.decrypt("") + informationEntity.flightEntities.get(0).airlinePlaneName);
                                    }
                                }
                                ll_OnewWay.setVisibility(View.VISIBLE);
                                ll_RoundTrip.setVisibility(View.INVISIBLE);
                                line_OneWay.setVisibility(View.VISIBLE);
                                line_RoundTrip.setVisibility(View.INVISIBLE);
                                line_OneWay.setBackgroundColor(Utils.getColorByTheme(VMB20DetailPriceFlightActivity.this, R.attr.vmb20_color_default_app));
                                break;
                            // KhuHoi labels both tabs, so flightEntities must hold at least two
                            // items or get(1) throws.
                            case KhuHoi:
                                if (informationEntity != null && informationEntity.flightEntities != null) {
                                    ll_OnewWay.setVisibility(View.VISIBLE);
                                    ll_RoundTrip.setVisibility(View.VISIBLE);
                                    tv_OneWay.setText(getString(R.string.vmb20_label_chieudi) + StringDecryptor.decrypt("") + informationEntity.flightEntities.get(0).airlinePlaneName);
                                    tv_Roundtrip.setText(getString(R.string.vmb20_label_chieuve) + StringDecryptor.decrypt("") + informationEntity.flightEntities.get(1).airlinePlaneName);
                                    line_OneWay.setBackgroundColor(Utils.getColorByTheme(VMB20DetailPriceFlightActivity.this, R.attr.vmb20_color_default_app));
                                    line_OneWay.setVisibility(View.VISIBLE);
                                    line_RoundTrip.setVisibility(View.INVISIBLE);
                                }
                                break;
                        }
                    default:
                        break;
                }
                // Whatever the branch, the first tab ends up highlighted, which matches loading
                // entry 0 below.
                tv_OneWay.setTextColor(Utils.getColorByTheme(VMB20DetailPriceFlightActivity.this, R.attr.vmb20_color_text_content_focus));
                tv_Roundtrip.setTextColor(Utils.getColorByTheme(VMB20DetailPriceFlightActivity.this, R.attr.vmb20_black1));
                conditon.setIconSelect(R.drawable.vmb20_arrow_up_ico);
                condition2.setIconSelect(R.drawable.vmb20_arrow_down_ico);
                condition2.setTextColor(VMB20DetailPriceFlightActivity.this, R.attr.vmb20_color_text_content_focus);
                if (Constant.isNA) {
                    condition2.setTextColor(VMB20DetailPriceFlightActivity.this, R.attr.vmb20_color_text_button_titlebar);
                } else {
                    condition2.setTextColor(VMB20DetailPriceFlightActivity.this, R.attr.vmb20_color_text_content_focus);
                }
                webView.getSettings().setJavaScriptEnabled(false);
                // Same guard and fallback as the first-tab handler, so opening the panel always
                // shows entry 0's conditions.
                if (listDetail != null && !Utils_String.isNullOrEmpty(flightDetailEntity.data.flight.get(0).dkv)) {
                    webView.setVisibility(View.VISIBLE);
                    llQuayso.setVisibility(View.GONE);
                    webView.loadData(flightDetailEntity.data.flight.get(0).dkv, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                } else {
                    String textData =StringDecryptor.decrypt("");
                    txtView.setText(Html.fromHtml(textData));
                    webView.setVisibility(View.GONE);
                    llQuayso.setVisibility(View.VISIBLE);
                }
            }
        });
        // Returns to the price panel. It leaves conditon's icon as the up arrow.
        condition2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_infoPrice.setVisibility(View.VISIBLE);
                ll_Condition.setVisibility(View.GONE);
                conditon.setIconSelect(R.drawable.vmb20_arrow_up_ico);

            }
        });

        // Forwards changbay, kieudichuyen, informationEntity and the raw dataFee with request code
        // searchFlight. The reply arrives in onActivityResult.
        btnBook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.OpenInfoBookTecket(VMB20DetailPriceFlightActivity.this, changbay, kieudichuyen, informationEntity, dataFee, Enums.ACTIVITY_REQUESTCODE.searchFlight);
            }
        });

        // Only TEMPLATE07 shows the button label in capitals.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())){
            btnBook.setAllCaps(true);
        }
    }

    /**
     * Fills the price panel. It returns early when dataFee is empty or the parsed flight list is
     * null or empty, which leaves listDetail null and the lists without adapters.
     */
    private void initialize() {
        new BigDecimal(StringDecryptor.decrypt(""));
        Intent intent = getIntent();
        // The extra keys are read through StringDecryptor. kieudichuyen and changbay are cast from
        // Serializable extras, so a value of another type would throw ClassCastException.
        kieudichuyen = (Enums.KIEUDICHUYEN) intent.getSerializableExtra(StringDecryptor.decrypt(""));
        changbay = (Enums.CHANGBAY) intent.getSerializableExtra(StringDecryptor.decrypt(""));
        informationEntity = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecryptor.decrypt(""), InformationEntity.class);

        dataFee = getIntent().getStringExtra(StringDecryptor.decrypt(""));
        if (Utils_String.isNullOrEmpty(dataFee)) {
            return;
        }

        // Gson throws JsonSyntaxException on malformed JSON. Fields missing from the JSON stay
        // null, which the next check covers for data and flight.
        flightDetailEntity = new Gson().fromJson(dataFee, ListFlightDetailEntity.class);
        if (flightDetailEntity.data == null || flightDetailEntity.data.flight == null || flightDetailEntity.data.flight.isEmpty()) {
            return;
        }
        // All three adapters for entry 0 are created for every trip type. Only the second entry's
        // adapters depend on kieudichuyen.
        listDetail = flightDetailEntity.data.flight;
        adapter_base = new VMB20AdapterDetailPriceFlight(this, listDetail.get(0), 0);
        lv_price_ticket_base.setAdapter(adapter_base);
        adapter_fee_tax = new VMB20AdapterDetailPriceFlight(this, listDetail.get(0), 1);
        lv_feeTax.setAdapter(adapter_fee_tax);
        adapterPhiDaiLyBanVe = new VMB20AdapterDetailPriceFlight(this, listDetail.get(0), 2);
        lv_PhiDvChieudi.setAdapter(adapterPhiDaiLyBanVe);

        // One-way: the overall total equals entry 0's Calculate2 amount, and the sections for the
        // second entry are hidden.
        if (kieudichuyen == Enums.KIEUDICHUYEN.MotChieu) {
            StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(Calculate2(listDetail.get(0)))), Constant.CCY, tv_sumAmount_chieudi);
            StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(Calculate2(listDetail.get(0)))), Constant.CCY, tv_sum);
            ll_title_chieuve.setVisibility(View.GONE);
            ll_chieuve.setVisibility(View.GONE);
        }

        // Round trip needs at least two entries, or get(1) throws IndexOutOfBoundsException. The
        // total adds the two Calculate2 results as BigDecimal. For example, 1000000 and 800000
        // make 1800000, shown formatted with Constant.CCY.
        if (kieudichuyen == Enums.KIEUDICHUYEN.KhuHoi) {
            StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(Calculate2(listDetail.get(0)))), Constant.CCY, tv_sumAmount_chieudi);
            tv_sumAmount_chieuve.setText(Utils.formatCurrency(Calculate2(listDetail.get(1))) + Constant.CCY);
            StringBuilder totalStringBuilder = new StringBuilder();
            // BigDecimal addition avoids the rounding error that adding double values could bring
            // into the displayed total.
            MiscUtils.appendFormattedCurrency(new BigDecimal(Calculate2(listDetail.get(0))).add(new BigDecimal(Calculate2(listDetail.get(1)))), totalStringBuilder);
            StringHelpers.appendToView(totalStringBuilder, Constant.CCY, tv_sum);

            // Shows the second-entry sections, which the one-way branch hides.
            ll_title_chieuve.setVisibility(View.VISIBLE);
            ll_chieuve.setVisibility(View.VISIBLE);

            adapter_base_chieuve = new VMB20AdapterDetailPriceFlight(this, listDetail.get(1), 0);
            lv_price_ticket_base_chieuve.setAdapter(adapter_base_chieuve);
            adapter_fee_tax_chieuve = new VMB20AdapterDetailPriceFlight(this, listDetail.get(1), 1);
            lv_feeTax_chieuve.setAdapter(adapter_fee_tax_chieuve);
            adapterPhiDaiLyBanVeChieuve = new VMB20AdapterDetailPriceFlight(this, listDetail.get(1), 2);
            lv_PhiDvChieuve.setAdapter(adapterPhiDaiLyBanVeChieuve);
        }
    }

    /**
     * Order matters: the layout must be set before initViews looks up views, and initTitleBar must
     * run before titleBar is used.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.vmb20_detail_price_flight);
        setLocale();
        // TEMPLATE07 and TEMPLATE11 use title bar style 0. All other templates use style 1.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue()) || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue())) {
            initTitleBar(0);
        } else initTitleBar(1);
        titleBar.setTitle1(getString(R.string.vmb20_label_detail_price));
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        titleBar.setImageLeft(R.drawable.vmb20_search_clear_ico);
        initViews();
        initialize();

        // Under TEMPLATE10 the book button is hidden and the right title bar image becomes the
        // booking action. Other templates pass -1 to setImageRight.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())) {
            btnBook.setVisibility(View.GONE);
            titleBar.setImageRight(R.drawable.vmb20_icon_next_shb);
        } else titleBar.setImageRight(-1);
    }

    @Override
    public void clickImageLeft() {
        onBackPressed();
        super.clickImageLeft();
    }

    /**
     * The base handling runs first. Booking then starts only under TEMPLATE10, matching the icon
     * set in onCreate.
     */
    @Override
    public void clickImageRight() {
        super.clickImageRight();
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())) {
            ActivityHelper.OpenInfoBookTecket(VMB20DetailPriceFlightActivity.this, changbay, kieudichuyen, informationEntity, dataFee, Enums.ACTIVITY_REQUESTCODE.searchFlight);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSuccess(int id, String message) {
        super.onSuccess(id, message);
    }

    /**
     * This checks the result code only, not the request code. Any RESULT_OK reply is handed back
     * to this screen's caller and the screen closes, while other results keep it open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }
}
