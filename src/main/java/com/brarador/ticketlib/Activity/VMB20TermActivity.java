/*
 * Shows an airline's terms-and-conditions page in a WebView, with an outbound tab and, for round
 * trips on two different carriers, a return tab. onCreate inflates the layout and title bar.
 * initViews binds the views and the tab click handlers. initialize reads the trip type, route kind
 * and flight information from the launching Intent, parses the fee JSON into a domestic or
 * international entity and takes each leg's terms link from it. The two links and
 * informationEntity are shared state: each tab handler rechecks the airline codes of the first two
 * flight entries, then reloads the WebView with the matching link.
 */
package com.brarador.ticketlib.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.FeeQuocTeEntity;
import com.brarador.ticketlib.Entity.InformationEntity;
import com.brarador.ticketlib.Entity.ListFlightDetailEntity;
import com.brarador.ticketlib.Entity.ThamSoEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;

import java.util.ArrayList;

/**
 * titleBar, setLocale, initTitleBar and getSPFInstance are not declared here, so they come from
 * VMB20BaseActivity or its ancestors.
 */
public class VMB20TermActivity extends VMB20BaseActivity {

    private ThamSoEntity thamSoEntity;
    /**
     * Replaced with a fresh empty list each time initialize runs.
     */
    public ArrayList<ThamSoEntity.Data.airlineEntity> airlines = new ArrayList<>();
    private InformationEntity informationEntity;
    private WebView webView;
    private Enums.KIEUDICHUYEN kieudichuyen;
    private Enums.CHANGBAY changbay;
    private Button btnChieuDi, btnChieuVe;
    private View lineChieuDi, lineChieuVe;
    /**
     * Only one of feeNoiDia and feeQuocte is filled, chosen by the route kind; fee keeps the raw
     * JSON string copied from informationEntity.
     */
    public ListFlightDetailEntity feeNoiDia;
    public FeeQuocTeEntity feeQuocte;
    public String fee;
    String data = "";
    /**
     * Terms URLs for each leg, read by the tab handlers at click time; a link keeps its initial
     * value when the fee data has too few flight entries.
     */
    String linkChieuDi = "";
    String linkChieuVe = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The layout must be set before initViews looks up views by id.
        setContentView(R.layout.vmb20term_activity);

        setLocale();
        // Templates 07 and 11 get initTitleBar(0) and every other template gets initTitleBar(1);
        // the config is fetched once per comparison.
        if (VMB20TicketConfig.getConfig(VMB20TermActivity.this).getTemplate()
                .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())
                ||VMB20TicketConfig.getConfig(VMB20TermActivity.this).getTemplate()
                .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue())
        )
            initTitleBar(0);
        else initTitleBar(1);
        // titleBar is set up by initTitleBar, so the title and layout type can only be applied
        // after that call.
        titleBar.setTitle1(getString(R.string.vmb20_label_terms_conditions_book_teckit));
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        // initViews must run before initialize, because initialize writes text, colors and
        // visibility to the views bound here.
        initViews();
        initialize();
    }

    private void initViews() {
        btnChieuDi = (Button) findViewById(R.id.btnTermChieuDi);
        btnChieuVe = (Button) findViewById(R.id.btnTermChieuVe);
        lineChieuDi = findViewById(R.id.lineChieuDi);
        lineChieuVe = findViewById(R.id.lineChieuVe);
        webView = (WebView) findViewById(R.id.webviewTerm);
        // The terms pages are loaded from URLs, so local file access is turned off while
        // JavaScript is left on below.
        webView.getSettings().setAllowFileAccess(false);
        llChieuVe = (LinearLayout) findViewById(R.id.llChieuVe);
        llChieuDi = (LinearLayout) findViewById(R.id.llChieuDi);

        // The outbound tab starts visible and underlined in the theme color; initialize later
        // decides whether the return tab is shown.
        llChieuDi.setVisibility(View.VISIBLE);
        lineChieuDi.setBackgroundColor(Utils.getColorByTheme(VMB20TermActivity.this, R.attr.vmb20_color_default_app));

        webView.getSettings().setJavaScriptEnabled(true);
        btnChieuDi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llChieuDi.setVisibility(View.VISIBLE);
                lineChieuDi.setVisibility(View.VISIBLE);
                btnChieuDi.setTextColor(Utils.getColorByTheme(VMB20TermActivity.this, R.attr.vmb20_color_default_app));
                lineChieuDi.setBackgroundColor(Utils.getColorByTheme(VMB20TermActivity.this, R.attr.vmb20_color_default_app));

                // With two or more flight entries whose first two airline codes are missing or
                // differ (for example A1 and B2), the return tab is shown again but greyed, with
                // its underline hidden. With fewer than two entries it is removed. With two
                // matching codes it is left as it is.
                if (informationEntity.flightEntities != null && informationEntity.flightEntities.size() > 1) {
                    if (Utils_String.isNullOrEmpty(informationEntity.flightEntities.get(0).airlineCode) ||
                            Utils_String.isNullOrEmpty(informationEntity.flightEntities.get(1).airlineCode) ||
                            Utils_String.isNullOrEmpty(informationEntity.flightEntities.get(0).airlineCode) ||
                            !informationEntity.flightEntities.get(0).airlineCode.equals(informationEntity.flightEntities.get(1).airlineCode)) {
                        llChieuVe.setVisibility(View.VISIBLE);
                        btnChieuVe.setVisibility(View.VISIBLE);
                        btnChieuVe.setTextColor(Utils.getColorByTheme(VMB20TermActivity.this, R.attr.vmb20_gray));
                        lineChieuVe.setVisibility(View.INVISIBLE);
                    }
                } else {
                    llChieuVe.setVisibility(View.GONE);
                }
                // The outbound link is loaded in every branch, even when it is still empty.
                webView.loadUrl(linkChieuDi);
            }
        });
        btnChieuVe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The return tab reacts only when both codes are present and differ. With a single
                // entry or matching codes the click does nothing, which fits initialize hiding
                // this tab in those cases.
                if (informationEntity.flightEntities != null && informationEntity.flightEntities.size() > 1) {
                    if (!Utils_String.isNullOrEmpty(informationEntity.flightEntities.get(0).airlineCode) &&
                            !Utils_String.isNullOrEmpty(informationEntity.flightEntities.get(1).airlineCode) &&
                            !informationEntity.flightEntities.get(0).airlineCode.equals(informationEntity.flightEntities.get(1).airlineCode)) {
                        llChieuVe.setVisibility(View.VISIBLE);
                        btnChieuVe.setVisibility(View.VISIBLE);
                        // This swaps the highlight: the return tab takes the theme color and
                        // underline, and the outbound tab is greyed with its underline hidden.
                        lineChieuVe.setVisibility(View.VISIBLE);
                        btnChieuVe.setTextColor(Utils.getColorByTheme(VMB20TermActivity.this, R.attr.vmb20_color_default_app));
                        lineChieuVe.setBackgroundColor(Utils.getColorByTheme(VMB20TermActivity.this, R.attr.vmb20_color_default_app));
                        btnChieuDi.setTextColor(Utils.getColorByTheme(VMB20TermActivity.this, R.attr.vmb20_gray));
                        lineChieuDi.setVisibility(View.INVISIBLE);
                        webView.loadUrl(linkChieuVe);
                    }
                }
            }
        });
    }

    /**
     * Assigned in initViews before any handler or initialize uses them.
     */
    private LinearLayout llChieuVe;
    private LinearLayout llChieuDi;

    private void initialize() {
        try {
            airlines = new ArrayList<>();
            Intent intent = getIntent();
            thamSoEntity = new ThamSoEntity();
            // getSerializableExtra returns null for an absent key, so either enum may be null
            // here.
            kieudichuyen = (Enums.KIEUDICHUYEN) intent.getSerializableExtra(StringDecryptor.decrypt(""));
            changbay = (Enums.CHANGBAY) intent.getSerializableExtra(StringDecryptor.decrypt(""));
            // getExtras() is null for an Intent without extras, which throws here; the catch at
            // the end handles that.
            if (intent.getExtras().containsKey(StringDecryptor.decrypt(""))) {
                informationEntity = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecryptor.decrypt(""), InformationEntity.class);
            }
            getSPFInstance().getString(StringDecryptor.decrypt(""));
            // If the information extra was absent, informationEntity is still null and this line
            // throws, so no page is loaded.
            fee = informationEntity.fee;

            // A null route kind skips all parsing, leaving both links at their initial values.
            if (changbay != null) {
                switch (changbay) {
                    case NoiDia:
                        // Gson returns null for null input, so a missing fee string skips this
                        // whole block.
                        feeNoiDia = new Gson().fromJson(fee, ListFlightDetailEntity.class);
                        if (feeNoiDia != null) {
                            // kieudichuyen must not be null here, since a switch on a null enum
                            // throws.
                            switch (kieudichuyen) {
                                case MotChieu:
                                    // The fee's first flight entry gives the outbound terms link;
                                    // the second entry, used for round trips, gives the return
                                    // link.
                                    if (feeNoiDia.data != null && feeNoiDia.data.flight != null && feeNoiDia.data.flight.size() > 0) {
                                        linkChieuDi = feeNoiDia.data.flight.get(0).dkvAirline;
                                    }
                                    if (informationEntity.flightEntities != null && informationEntity.flightEntities.size() > 0) {
                                        btnChieuDi.setText(informationEntity.flightEntities.get(0).airlinePlaneName);
                                    }
                                    // One-way trips remove the return tab entirely and show only
                                    // the outbound panel.
                                    btnChieuVe.setVisibility(View.GONE);
                                    lineChieuVe.setVisibility(View.INVISIBLE);
                                    llChieuDi.setVisibility(View.VISIBLE);
                                    llChieuVe.setVisibility(View.GONE);
                                    break;
                                case KhuHoi:
                                    if (feeNoiDia.data != null && feeNoiDia.data.flight != null && feeNoiDia.data.flight.size() > 0) {
                                        linkChieuDi = feeNoiDia.data.flight.get(0).dkvAirline;
                                    }
                                    if (feeNoiDia.data != null && feeNoiDia.data.flight != null && feeNoiDia.data.flight.size() > 1) {
                                        linkChieuVe = feeNoiDia.data.flight.get(1).dkvAirline;
                                    }
                                    // Round trips expect at least two flight entries, because
                                    // index 1 is read without a size check; fewer entries throw
                                    // and are caught below. Matching codes such as A1 and A1
                                    // collapse the trip into a single outbound tab labelled with
                                    // the first plane name. Differing codes such as A1 and B2 show
                                    // both tabs, with the return tab greyed until it is clicked.
                                    if (!Utils_String.isNullOrEmpty(informationEntity.flightEntities.get(0).airlineCode) &&
                                            !Utils_String.isNullOrEmpty(informationEntity.flightEntities.get(1).airlineCode) &&
                                            informationEntity.flightEntities.get(0).airlineCode.equals(informationEntity.flightEntities.get(1).airlineCode)) {
                                        btnChieuVe.setVisibility(View.GONE);
                                        lineChieuVe.setVisibility(View.GONE);
                                        llChieuVe.setVisibility(View.GONE);
                                        llChieuDi.setVisibility(View.VISIBLE);
                                        btnChieuDi.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_color_default_app));
                                        btnChieuDi.setText(informationEntity.flightEntities.get(0).airlinePlaneName);
                                    } else {
                                        btnChieuVe.setVisibility(View.VISIBLE);
                                        lineChieuVe.setVisibility(View.INVISIBLE);
                                        llChieuDi.setVisibility(View.VISIBLE);
                                        llChieuVe.setVisibility(View.VISIBLE);
                                        btnChieuDi.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_color_default_app));
                                        btnChieuDi.setText(informationEntity.flightEntities.get(0).airlinePlaneName);
                                        btnChieuVe.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_gray));
                                        btnChieuVe.setText(informationEntity.flightEntities.get(1).airlinePlaneName);
                                    }
                                    break;
                            }
                        }
                        break;
                    case QuocTe:
                        // Same structure as the domestic case, but the fee JSON is parsed as the
                        // international entity.
                        feeQuocte = new Gson().fromJson(fee, FeeQuocTeEntity.class);
                        if (feeQuocte != null) {
                            switch (kieudichuyen) {
                                case MotChieu:
                                    if (feeQuocte.data != null && feeQuocte.data.flight != null && feeQuocte.data.flight.size() > 0) {
                                        linkChieuDi = feeQuocte.data.flight.get(0).dkvAirline;
                                    }
                                    // The one-way label joins the flight-type string, a separator
                                    // and the first plane name, and needs at least one flight
                                    // entry.
                                    btnChieuDi.setText(getString(R.string.vmb20_label_type_flight) + StringDecryptor.decrypt("") + informationEntity.flightEntities.get(0).airlinePlaneName);
                                    btnChieuVe.setVisibility(View.GONE);
                                    lineChieuVe.setVisibility(View.INVISIBLE);
                                    llChieuDi.setVisibility(View.VISIBLE);
                                    llChieuVe.setVisibility(View.GONE);
                                    break;
                                case KhuHoi:
                                    if (feeQuocte.data != null && feeQuocte.data.flight != null && feeQuocte.data.flight.size() > 0) {
                                        linkChieuDi = feeQuocte.data.flight.get(0).dkvAirline;
                                    }
                                    if (feeQuocte.data != null && feeQuocte.data.flight != null && feeQuocte.data.flight.size() > 1) {
                                        linkChieuVe = feeQuocte.data.flight.get(1).dkvAirline;
                                    }
                                    if (!Utils_String.isNullOrEmpty(informationEntity.flightEntities.get(0).airlineCode) &&
                                            !Utils_String.isNullOrEmpty(informationEntity.flightEntities.get(1).airlineCode) &&
                                            informationEntity.flightEntities.get(0).airlineCode.equals(informationEntity.flightEntities.get(1).airlineCode)) {
                                        btnChieuVe.setVisibility(View.GONE);
                                        lineChieuVe.setVisibility(View.GONE);
                                        llChieuVe.setVisibility(View.GONE);
                                        llChieuDi.setVisibility(View.VISIBLE);
                                        btnChieuDi.setText(informationEntity.flightEntities.get(0).airlinePlaneName);
                                        btnChieuDi.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_color_default_app));
                                    } else {
                                        btnChieuVe.setVisibility(View.VISIBLE);
                                        lineChieuVe.setVisibility(View.INVISIBLE);
                                        llChieuDi.setVisibility(View.VISIBLE);
                                        llChieuVe.setVisibility(View.VISIBLE);
                                        // Unlike the domestic branch, this branch leaves the
                                        // outbound text color unset; the call after the switch
                                        // sets it.
                                        btnChieuDi.setText(informationEntity.flightEntities.get(0).airlinePlaneName);
                                        btnChieuVe.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_gray));
                                        btnChieuVe.setText(informationEntity.flightEntities.get(1).airlinePlaneName);
                                    }
                                    break;
                            }
                        }
                        break;
                }
            }
            // Whatever branch ran, the screen opens on the outbound tab with its link loaded.
            btnChieuDi.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_color_default_app));
            webView.loadUrl(linkChieuDi);
        } catch (Exception ex) {
            // Any exception is only logged, so the views keep whatever state was applied before
            // the throw.
            LogTicket.d(StringDecryptor.decrypt(""), ex.toString());
        }
    }
}
