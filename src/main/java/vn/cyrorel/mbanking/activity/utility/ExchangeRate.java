/*
 * Shows foreign exchange rates two ways: a web page for today's date in relContent, and a currency
 * converter in relContent2, with the radio group cross-fading between them. onCreate wires the
 * views and listeners, then initData starts GetExchageRateWorker. When the fetch succeeds, the
 * worker refills the shared rates list and buildSpinner puts VND plus those rates into both
 * spinners. convertAmount reruns on every amount edit and every spinner selection. It reads the
 * raw amount from edtYouHave's tag and converts through each currency's sell rate.
 */
package vn.cyrorel.mbanking.activity.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.config.ServerHost;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.FormatThousandTextWatcher;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class ExchangeRate extends BaseActivity {
    public RadioGroup radioGroup;
    public Spinner fromCurrencySpinner;
    public Spinner toCurrencySpinner;
    public EditText edtYouHave, edtYouWill;
    public WebView myweb;
    public RelativeLayout relContent;
    public LinearLayout relContent2;
    public ViewGroup linearLayout;
    public ProgressBar progressBar;
    public int animationDuration;

    /**
     * Filled only by the worker's success handler and read by buildSpinner and buildTable; each
     * successful response replaces its contents.
     */
    public final ArrayList<MyExRate> rates = new ArrayList<>();

    /**
     * Async query for the rate list. It hides the content while loading, fills rates and reveals
     * the content on success, and alerts when there is no connection.
     */
    public class GetExchageRateWorker extends QueryAndCheckCodeAsyncTask {

        public GetExchageRateWorker(Context context, String name) {
            super(context, name);
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // Each RECORD row holds four columns in fixed order: currency code, buy, transfer and
            // sell.
            int count = response.getLengthRowForRecord("RECORD");
            // Cleared first so a repeated response replaces the list instead of appending
            // duplicate currencies.
            rates.clear();
            for (int i = 0; i < count; i++) {
                MyExRate exRate = new MyExRate();
                exRate.RCurrency = response.getValueForRecord("RECORD", i, 0);
                exRate.RBuy = response.getValueForRecord("RECORD", i, 1);
                exRate.RTransfer = response.getValueForRecord("RECORD", i, 2);
                exRate.RSell = response.getValueForRecord("RECORD", i, 3);
                rates.add(exRate);
            }
            // The spinners are built only after rates is complete, since buildSpinner copies the
            // list's current contents.
            buildSpinner();
            progressBar.setVisibility(View.GONE);
            // The content stays hidden from onStartLoading until this point, so the converter
            // cannot be used before any rates exist.
            linearLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onStartLoading() {
            super.onStartLoading();
            if (linearLayout != null) {
                // The null check guards against the layout not being bound yet; in the shown flow
                // it is bound before initData runs.
                linearLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            // The alert is skipped when the task holds no context, as it needs one for the string
            // resources.
            if (context != null) {
                Resources rs = context.getResources();
                showAlert(rs.getString(R.string.dialogTitle_warning), rs.getString(R.string.alert_NoConnect));
            }
        }
    }

    /**
     * Both spinners show the same list: a VND entry first, then the fetched rates in response
     * order. MyExRate.toString supplies each row's label, which is the currency code.
     */
    private void buildSpinner() {
        ArrayList<MyExRate> listItem = new ArrayList<>();
        // VND gets rate "1" on every side, making it the unit the other rates are measured in.
        // Converting to or from VND then multiplies or divides by a single rate.
        MyExRate vnd = new MyExRate();
        vnd.RCurrency = "VND";
        vnd.RSell = "1";
        vnd.RTransfer = "1";
        vnd.RBuy = "1";
        listItem.add(vnd);
        listItem.addAll(rates);
        // Drop-down rows are centred, and the closed spinner uses 14sp text, since
        // TextView.setTextSize(float) takes scaled pixels.
        ArrayAdapter<MyExRate> adapterItem = new ArrayAdapter<MyExRate>(this, R.layout.item_spinner, listItem) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.CENTER);
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(14);
                return view;
            }
        };
        fromCurrencySpinner.setAdapter(adapterItem);
        // The target spinner gets its own adapter instance over the same backing list.
        ArrayAdapter<MyExRate> adapterItem2 = new ArrayAdapter<MyExRate>(this, R.layout.item_spinner, listItem) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.CENTER);
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(14);
                return view;
            }
        };
        toCurrencySpinner.setAdapter(adapterItem2);
        // The target defaults to the first fetched currency rather than VND. With no fetched rows
        // it stays on VND.
        toCurrencySpinner.setSelection(listItem.size() > 1 ? 1 : 0);
    }

    /**
     * Appends one row per fetched rate to myTable. Rows alternate white and gray backgrounds,
     * starting white at index 0. A weight sum of 4, with each cell at weight 1 and width 0, splits
     * every row into four equal columns: currency, buy, transfer and sell.
     */
    private void buildTable() {
        TableLayout table = findViewById(R.id.myTable);
        TableLayout.LayoutParams tlp = new TableLayout.LayoutParams();
        tlp.width = TableLayout.LayoutParams.MATCH_PARENT;
        tlp.height = TableLayout.LayoutParams.WRAP_CONTENT;

        TableRow.LayoutParams trp = new TableRow.LayoutParams();
        trp.weight = 1;
        trp.width = 0;
        trp.height = TableRow.LayoutParams.WRAP_CONTENT;
        // draw rows of exchange rates
        for (int i = 0; i < rates.size(); i++) {
            TableRow r = new TableRow(this);
            r.setWeightSum(4);
            if ((i % 2) == 0) {
                r.setBackgroundColor(getResources().getColor(R.color.shb_white));
            } else {
                r.setBackgroundColor(getResources().getColor(R.color.shb_gray));
            }
            r.addView(buildTextCell(rates.get(i).RCurrency, true), trp);
            // Double.parseDouble requires numeric rate strings; a non-numeric value throws
            // NumberFormatException and stops building the table.
            r.addView(buildTextCell(BusinessUtils.formatBalance(Double.parseDouble(rates.get(i).RBuy)), false), trp);
            r.addView(buildTextCell(BusinessUtils.formatBalance(Double.parseDouble(rates.get(i).RTransfer)), false), trp);
            r.addView(buildTextCell(BusinessUtils.formatBalance(Double.parseDouble(rates.get(i).RSell)), false), trp);
            table.addView(r, tlp);
        }
    }

    /**
     * Builds one centred table cell in the table text style, bolded when isbold is set, which is
     * how the currency column is drawn.
     */
    private TextView buildTextCell(String value, boolean isbold) {
        TextView cell = new TextView(this);
        cell.setTextAppearance(this, R.style.SHB_Table_Black_Text);
        if (isbold) {
            cell.setTypeface(null, Typeface.BOLD);
        }
        cell.setGravity(Gravity.CENTER);
        // Converts 10dp to pixels for the current screen; at density 2.0 this gives 20px of
        // padding on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this.getResources().getDisplayMetrics());
        cell.setPadding(padding, padding, padding, padding);
        cell.setText(value);
        return cell;
    }

    /**
     * One row of the rate list, keeping each value as the string the server sent; the numeric
     * fields are parsed only when used.
     */
    public class MyExRate {
        public String RCurrency;
        public String RBuy;
        public String RTransfer;
        public String RSell;

        @Override
        public String toString() {
            return this.RCurrency;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rate page starts visible and the converter hidden, matching the first radio option.
        setContentView(R.layout.activity_tool_exchange_rate);
        radioGroup = findViewById(R.id.rgExchangeRate);
        relContent = findViewById(R.id.relContent);
        relContent2 = findViewById(R.id.relContent2);
        linearLayout = findViewById(R.id.linearLayout);
        relContent.setVisibility(View.VISIBLE);
        relContent2.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar);
        tintProgressBar(progressBar);
        buildWebview();
        edtYouHave = findViewById(R.id.edtYouHave);
        // An empty-string tag means "no amount"; convertAmount checks for it before parsing, so it
        // must be set before any listener can fire.
        edtYouHave.setTag("");
        edtYouHave.addTextChangedListener(new FormatThousandTextWatcher(edtYouHave) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s == null) {
                    return;
                }
                // Every change to the source amount recomputes the result. A null Editable is
                // ignored.
                convertAmount();
            }
        });
        edtYouWill = findViewById(R.id.edtYouWill);
        // The result field only gets thousand formatting, with no recalculation, so writing the
        // result does not trigger another conversion.
        edtYouWill.addTextChangedListener(new FormatThousandTextWatcher(edtYouWill) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        });
        fromCurrencySpinner = findViewById(R.id.spinnerFromCurrency);
        toCurrencySpinner = findViewById(R.id.spinnerToCurrency);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                {
                    // radio_one returns to the rate page and closes the keyboard. radio_two shows
                    // the converter, focuses the amount field and opens the keyboard for input.
                    switch (checkedId) {
                        case R.id.radio_one: {
                            showContent(true);
                            UiUtils.hideKeyboard(ExchangeRate.this, edtYouHave);
                            break;
                        }
                        case R.id.radio_two: {
                            showContent(false);
                            edtYouHave.requestFocus();
                            UiUtils.showKeyboard(ExchangeRate.this, edtYouHave);
                            break;
                        }
                    }
                }
            }
        });
        // Changing either currency recomputes the result for the amount already entered.
        fromCurrencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                convertAmount();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        toCurrencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                convertAmount();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Read before anything can call showContent, which uses it for both fades.
        animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        initData();
    }

    /**
     * Loads the rate page for the device's current date, formatted as two-digit day, two-digit
     * month and four-digit year. JavaScript and DOM storage are on for the page. The plain
     * WebViewClient keeps link navigation inside this view.
     */
    private void buildWebview() {
        myweb = findViewById(R.id.webViewExchange);
        myweb.getSettings().setJavaScriptEnabled(true);
        myweb.getSettings().setDomStorageEnabled(true);
        myweb.setWebViewClient(new WebViewClient());
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDate = sdf.format(cal.getTime());
        myweb.loadUrl(ServerHost.of("https://ibanking.bank.example/IntergratedWordpress/ExchangeRate?Date=" + currentDate + "&SoLan=1"));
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
        return getString(R.string.exchangeRate_txtTitleActionBar);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * The command string carries the session token. The task is stored in queryTask and runs on
     * the application's gPool executor, so the response arrives later through the worker
     * callbacks.
     */
    private void initData() {
        String token = BusinessUtils.getToken(this);
        queryTask = new GetExchageRateWorker(this, "GetExchangeRate.txt");
        queryTask.setProgressBar(progressBar);
        queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#GET_FX_RATE|TOKEN#%s", token));
    }

    /**
     * Converts with amount × source sell rate ÷ target sell rate. For example, 100 with a source
     * rate of 25000 and VND as target gives 100 × 25000 / 1 = 2,500,000. Going back the other way
     * gives 2,500,000 × 1 / 25000 = 100.
     */
    public final void convertAmount() {
        if (edtYouHave.getTag().equals("")) {
            edtYouWill.setText("");
            return;
        }
        // The tag, not the visible text, holds the unformatted number, so the parse avoids the
        // display separators.
        double amount = Double.parseDouble(edtYouHave.getTag().toString());
        // The casts depend on every spinner item being a MyExRate, which buildSpinner guarantees.
        double originRate = Double.parseDouble(((MyExRate) fromCurrencySpinner.getSelectedItem()).RSell);
        double destRate = Double.parseDouble(((MyExRate) toCurrencySpinner.getSelectedItem()).RSell);
        edtYouWill.setText(BusinessUtils.formatBalance(amount * originRate / destRate));
    }

    /**
     * Cross-fades between the two panels. The incoming panel is reset to alpha 0 and made visible,
     * because an earlier hide left it at alpha 0 and GONE.
     */
    private void showContent(boolean showMain) {
        final View showView = showMain ? relContent : relContent2;
        final View hideView = showMain ? relContent2 : relContent;

        showView.setAlpha(0f);
        showView.setVisibility(View.VISIBLE);
        // Clearing the listener matters because a view's animator keeps its last listener. Without
        // this, a hide listener left on this view would set it GONE when the fade-in ends.
        showView.animate().alpha(1f).setDuration(animationDuration).setListener(null);

        hideView.animate().alpha(0f).setDuration(animationDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view becomes GONE only after the fade, so it disappears visually first and
                // then stops taking layout space and touches.
                hideView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
