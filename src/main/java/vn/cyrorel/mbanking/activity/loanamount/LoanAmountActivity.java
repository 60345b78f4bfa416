/*
 * Shows the user's loan screen: pending-disbursement loans, current loans and overdrafts in three
 * recycler lists, plus an overdraft offer banner and a bottom sheet for new registrations. Each
 * onResume rebinds the views, then initData runs GetLoanDataService, whose callback reaches
 * handleOdOpenInfo. That method decides whether to keep the overdraft offer in odOpenInfo and, in
 * its finally block, calls getLoanDetail. The loan-list callback fills the adapters and section
 * headers and calls showLoading(false), which reads odOpenInfo to show the banner, so odOpenInfo
 * must be settled before the list request finishes. A scroll listener pins copies of the section
 * headers under the action bar as the real headers scroll past it.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.overdraft.OverDraftDetailActivity;
import vn.cyrorel.mbanking.activity.overdraft.OverdraftAccountDetailActivity;
import vn.cyrorel.mbanking.adapter.loanamount.LoanListAdapter;
import vn.cyrorel.mbanking.adapter.loanamount.LoanPendingDisbursementAdapter;
import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.model.autoBilling.response.LoanData;
import vn.cyrorel.mbanking.model.autoBilling.response.LoanResponse;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Serves as the click listener for both adapters, routing taps on loan rows to the matching detail
 * screen.
 */
public class LoanAmountActivity extends BaseActivity implements LoanListAdapter.ItemClickListener, LoanPendingDisbursementAdapter.ItemLoanPendingClickListener {

    private RelativeLayout layoutContainer;
    private LinearLayout listContainer;
    private TextView tvOdList;
    private View viewBottom;
    private TextView tvLoanPendingTemp;
    private TextView tvLoanListTemp;
    public NestedScrollView scrollView;
    private Boolean checkTitleMortgageLoan = false;
    /**
     * Screen y of the bottom edge of the action bar title (top of the visible window area plus
     * title height), set after layout. A header counts as reaching the top once its screen y is
     * within this value plus its own height. It stays 0 until the first layout pass.
     */
    public int scrollOffset = 0;

    private ArrayList<LoanAmount> data;

    private RecyclerView rcvLoanPending, rcvLoanList, rcvOdList;
    private TextView tvNoLoan, tvLoanList, tvLoanPending, tvNoOd, txtBannerDescription;

    private ConstraintLayout btnNewRegistration;

    private LoanPendingDisbursementAdapter loanPendingDisbursementAdapter;

    private LoanListAdapter loanListAdapter;
    private LoanListAdapter odListAdapter;
    private LoanAmountApiService apiService;
    private LinearLayout bannerLayout;
    private ConstraintLayout layoutShowNotDataLoanService;
    private LoanProductListBottomSheet dialog;
    private Double odOfferAmount = null;
    private ImageView imgOdBanner;
    /**
     * Non-null only when both responses in handleOdOpenInfo reported status "0" and the user was
     * not filtered out there. showLoading and the empty-overdraft text read it to choose between
     * the banner and the empty message. It is cleared at the start of every initData.
     */
    public LoanAmountApiService.OdOpenInfo odOpenInfo = null;
    private Long bookingDateToLong, currentDateToLong;

    private ShimmerFrameLayout shimmerLoading;

    /**
     * Only inflates the layout. View lookup, adapters and listeners are set up in onResume, so the
     * data is reloaded each time the screen returns to the foreground.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_service);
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
        return getString(R.string.loan_service);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * Empty handler. Attaching it makes the pinned current-loan header clickable, so it consumes
     * taps instead of letting them reach the list rows scrolled beneath it.
     */
    public static void ignoreClick(View view) {

    }


    /**
     * Empty handler for the pinned pending header, with the same tap-consuming effect.
     */
    public static void ignoreLoanPendingClick(View view) {
    }

    /**
     * Order matters: initView must create the views and adapters before initData starts the
     * request and initEvent attaches listeners to them. Because this runs on every resume, the
     * adapters are replaced and all data is fetched again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        initView();
        initData();
        initEvent();


    }


    /**
     * Handles the two views that initEvent registers with this activity as listener. The action
     * bar back icon returns to Home rather than just finishing.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imgActionBarBack: {
                backAndClearStack();
                break;
            }

            case R.id.btnNewRegistration: {
                showBottomSheetDialog();
                break;
            }
        }
    }

    /**
     * Starts Home in a freshly cleared task, so this activity and anything stacked under it are
     * removed, not just this screen.
     */
    private void backAndClearStack() {
        Intent i = new Intent(LoanAmountActivity.this, Home.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Overdraft rows pass the object itself as an intent extra. Loan rows pass it as a Gson JSON
     * string under KEY_OBJECT_LOAN_AMOUNT, so each detail screen must read the matching form.
     */
    @Override
    public void onItemClicked(int position, LoanAmount loanAmount, boolean isOverdraft) {
        if (isOverdraft) {
            Intent intent = new Intent(this, OverdraftAccountDetailActivity.class);
            intent.putExtra("OVERDRAFT_FORM_DATA_KEY", loanAmount);
            startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            String loanAmountData = new Gson().toJson(loanAmount);
            bundle.putString("KEY_OBJECT_LOAN_AMOUNT", loanAmountData);
            ActivityUtils.nextActivity(this, LoanAmountDetailActivity.class, bundle);
        }
    }

    /**
     * Pending-disbursement rows use the same JSON-string bundle key as current loans but open the
     * waiting-for-disbursement screen.
     */
    @Override
    public void onItemLoanPendingClicked(int position, LoanAmount loanAmount) {
        Bundle bundle = new Bundle();
        String loanAmountData = new Gson().toJson(loanAmount);
        bundle.putString("KEY_OBJECT_LOAN_AMOUNT", loanAmountData);
        ActivityUtils.nextActivity(this, LoanDetailWaitingForDisbursementActivity.class, bundle);
    }


    private void initEvent() {
        btnNewRegistration.setOnClickListener(this);
        backIcon.setOnClickListener(this);

        // Pins the section headers. Once a real header reaches the action bar, its temp copy is
        // shown and slid upward in proportion to how far the header has passed, making room for
        // the next header.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            int[] location = new int[2];
            tvLoanPending.getLocationOnScreen(location);
            // The threshold is scrollOffset plus the header's height. Example: scrollOffset 200
            // and header height 50 give 250; at screen y 125 the fraction is 1 - 125/250 = 0.5,
            // and with tvOdList 60 px tall both views shift up 30 px. When the header is above the
            // screen (y below 0), the fraction is clamped to 1.
            if (location[1] <= scrollOffset + tvLoanPending.getHeight() && tvLoanPending.getVisibility() == View.VISIBLE) {

                tvLoanPendingTemp.setVisibility(View.VISIBLE);

                double heightOffSet = location[1] < 0 ? 1 : (1 - ((double) location[1] / (double) (scrollOffset + tvLoanPending.getHeight())));

                Double translationY = heightOffSet * tvOdList.getHeight();

                tvOdList.setTranslationY(-(translationY.intValue()));

                tvLoanPendingTemp.setTranslationY(-(translationY.intValue()));

            } else {
                // The header is below the threshold, or hidden because there are no pending loans,
                // so the overdraft header is reset and its pinned copy hidden.
                tvOdList.setTranslationY(0);
                tvLoanPendingTemp.setVisibility(View.GONE);
            }

            // Reuses the same array; the pending-header position read above is no longer needed.
            tvLoanList.getLocationOnScreen(location);
            if (location[1] <= scrollOffset + tvLoanList.getHeight()) {

                tvLoanListTemp.setVisibility(View.VISIBLE);

                double heightOffSet = 1 - (double) location[1] / (double) (scrollOffset + tvLoanList.getHeight());
                if (location[1] < 0) {
                    heightOffSet = 1;
                }

                // Precomputed for the stacked case. When the pending header is also shown, its
                // pinned copy is pushed above the current-loan copy by that copy's full height.
                Double translationYWithPendingTemp = heightOffSet * tvLoanPendingTemp.getHeight();

                // With no pending section, the current-loan header takes over the overdraft
                // header's slide, overriding the zero translation set by the first block.
                if (tvLoanPending.getVisibility() != View.VISIBLE) {
                    Double translationY = heightOffSet * tvOdList.getHeight();
                    tvOdList.setTranslationY(-(translationY.intValue()));
                    tvLoanListTemp.setTranslationY(-(translationY.intValue()));
                } else {
                    tvLoanPendingTemp.setVisibility(View.VISIBLE);
                    tvLoanPendingTemp.setTranslationY(-(translationYWithPendingTemp.intValue()) - tvLoanListTemp.getHeight());
                    tvLoanListTemp.setTranslationY(-(translationYWithPendingTemp.intValue()));
                }

            } else {
                // Only the current-loan copy is hidden here; the pending copy keeps the visibility
                // the first block gave it.
                tvLoanListTemp.setVisibility(View.GONE);
            }
        });

        tvLoanListTemp.setOnClickListener(LoanAmountActivity::ignoreClick);

        tvLoanPendingTemp.setOnClickListener(LoanAmountActivity::ignoreLoanPendingClick);
    }

    /**
     * Resets the overdraft offer before each fetch, so an offer from an earlier resume cannot show
     * the banner. Without a connection no request is made and the loading state is never entered.
     */
    private void initData() {
        odOpenInfo = null;
        if (UiUtils.isNetworkAvailable(this)) {
            showLoading(true);
            // The callback receives two JSON objects, the overdraft-offer info and the loan
            // response, and hands both to handleOdOpenInfo, which then starts the loan-list
            // request.
            new GetLoanDataService((odOpenInfoJson, loanResponseJson) -> handleOdOpenInfo(odOpenInfoJson, loanResponseJson)).execute(this);
        } else {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
        }
    }

    private void initView() {
        layoutContainer = findViewById(R.id.layoutContainer);
        listContainer = findViewById(R.id.listContainer);
        tvOdList = findViewById(R.id.tvOdList);
        viewBottom = findViewById(R.id.viewBottom);
        tvLoanPendingTemp = findViewById(R.id.tvLoanPendingTemp);
        tvLoanListTemp = findViewById(R.id.tvLoanListTemp);
        scrollView = findViewById(R.id.nsView);
        txtBannerDescription = findViewById(R.id.txtDescription2);
        imgOdBanner = findViewById(R.id.imgOdBanner);

        bannerLayout = findViewById(R.id.bannerLayout);
        btnNewRegistration = findViewById(R.id.btnNewRegistration);
        tvNoLoan = findViewById(R.id.tvNoLoan);
        tvNoOd = findViewById(R.id.tvNoOd);
        tvLoanPending = findViewById(R.id.tvLoanPending);
        tvLoanList = findViewById(R.id.tvLoanList);
        rcvLoanList = findViewById(R.id.rcvLoanList);
        rcvOdList = findViewById(R.id.rcvOdList);
        rcvLoanPending = findViewById(R.id.rcvLoanPending);

        apiService = new LoanAmountApiService(this);
        loanListAdapter = new LoanListAdapter(this);
        odListAdapter = new LoanListAdapter(this, true);
        loanPendingDisbursementAdapter = new LoanPendingDisbursementAdapter(this);
        rcvLoanList.setAdapter(loanListAdapter);
        rcvOdList.setAdapter(odListAdapter);
        rcvLoanPending.setAdapter(loanPendingDisbursementAdapter);
        loanListAdapter.setOnItemClickListener(this);
        odListAdapter.setOnItemClickListener(this);
        loanPendingDisbursementAdapter.setOnItemClickListener(this);

        dialog = new LoanProductListBottomSheet(this);

        // Rewraps the layout's header text in bold; getLoanDetail later replaces it with text that
        // includes the count.
        tvLoanPending.setText(Html.fromHtml("<b>" + tvLoanPending.getText() + "</b>"));
        tvOdList.setText(Html.fromHtml("<b>" + tvOdList.getText() + "</b>"));
        tvLoanList.setText(Html.fromHtml("<b>" + tvLoanList.getText() + "</b>"));

        shimmerLoading = findViewById(R.id.shimmerLoading);

        // The banner starts hidden. Only showLoading(false) with a non-null odOpenInfo shows it.
        bannerLayout.setVisibility(View.GONE);

        // Measures after layout, since view heights are 0 before then. The listener removes
        // itself, so scrollOffset is computed once per registration.
        titleText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LoanAmountActivity.this.titleText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Rect rect = new Rect();
                Window window = LoanAmountActivity.this.getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                scrollOffset = rect.top + LoanAmountActivity.this.titleText.getHeight();
            }
        });


        bannerLayout.setOnClickListener(v -> {
            openOverdraftDetail(v);
        });
    }

    /**
     * Fetches the three loan lists. Each callback hides the loading state, and onFinish expects
     * response.data to be present.
     */
    private void getLoanDetail() {
        apiService.callApiLoanAmountVerTwo(this, "8.5", new LoanAmountApiService.GetLoanAmountListener() {

            @Override
            public void onFinish(LoanAmountApiService.LoanAmountListResponse response) {
                showLoading(false);
                System.out.println("onFinish ===>" + new Gson().toJson(response));
                // The null checks only guard the visibility toggles. The count formatting below
                // calls size() directly, so missing temps, loans and ods are replaced with empty
                // lists first.
                if (response.data.temps == null) response.data.temps = new ArrayList<>();
                if (response.data.loans == null) response.data.loans = new ArrayList<>();
                if (response.data.ods == null) response.data.ods = new ArrayList<>();
                if (response.data.temps == null || response.data.temps.size() == 0) {
                    tvLoanPending.setVisibility(View.GONE);
                } else {
                    tvLoanPending.setVisibility(View.VISIBLE);
                }

                if (response.data.loans == null || response.data.loans.size() == 0) {
                    tvNoLoan.setVisibility(View.VISIBLE);
                } else {
                    tvNoLoan.setVisibility(View.GONE);
                }

                if (response.data.ods == null || response.data.ods.size() == 0) {
                    // An empty overdraft list shows the no-overdraft text only when there is no
                    // overdraft offer, because the offer banner is shown in that case.
                    tvNoOd.setVisibility(odOpenInfo == null ? View.VISIBLE : View.GONE);
                } else {
                    tvNoOd.setVisibility(View.GONE);
                }

                // Counts below ten are zero-padded to two digits: 3 pending loans give "(03)" and
                // 12 give "(12)". The pending header always shows a count, even "(00)", but it is
                // hidden when the list is empty.
                if (response.data.temps.size() < 10) {
                    LoanAmountActivity.this.tvLoanPending.setText(Html.fromHtml("<b>" +
                            getString(R.string.loan_pending_disbursement) + "</b>" +
                            " (0" + response.data.temps.size() + ")"));
                    LoanAmountActivity.this.tvLoanPendingTemp.setText(Html.fromHtml("<b>" +
                            getString(R.string.loan_pending_disbursement) + "</b>" +
                            " (0" + response.data.temps.size() + ")"));
                } else {
                    LoanAmountActivity.this.tvLoanPending.setText(Html.fromHtml("<b>" +
                            getString(R.string.loan_pending_disbursement) + "</b>" +
                            " (" + response.data.temps.size() + ")"));
                    LoanAmountActivity.this.tvLoanPendingTemp.setText(Html.fromHtml("<b>" +
                            getString(R.string.loan_pending_disbursement) + "</b>" +
                            " (" + response.data.temps.size() + ")"));
                }
                /** Current Loan (n) **/
                if (response.data.loans.size() < 10) {
                    // Current loans and overdrafts drop the count entirely when there are none, so
                    // an empty list shows just the bold title.
                    if (response.data.loans.size() == 0) {
                        LoanAmountActivity.this.tvLoanList.setText(Html.fromHtml("<b>" +
                                getString(R.string.current_loan) + "</b>"));
                        LoanAmountActivity.this.tvLoanListTemp.setText(Html.fromHtml("<b>" +
                                getString(R.string.current_loan) + "</b>"));
                    } else {
                        LoanAmountActivity.this.tvLoanList.setText(Html.fromHtml("<b>" +
                                getString(R.string.current_loan) + "</b>" + " (0" + response.data.loans.size() + ")"));
                        LoanAmountActivity.this.tvLoanListTemp.setText(Html.fromHtml("<b>" +
                                getString(R.string.current_loan) + "</b>" + " (0" + response.data.loans.size() + ")"));
                    }
                } else {
                    LoanAmountActivity.this.tvLoanList.setText(Html.fromHtml("<b>" +
                            getString(R.string.current_loan) + "</b>" + " (" + response.data.loans.size() + ")"));
                    LoanAmountActivity.this.tvLoanListTemp.setText(Html.fromHtml("<b>" +
                            getString(R.string.current_loan) + "</b>" + " (" + response.data.loans.size() + ")"));
                }
                /** OverDraft (n) **/
                if (response.data.ods.size() < 10) {
                    if (response.data.ods.size() == 0) {
                        LoanAmountActivity.this.tvOdList.setText(Html.fromHtml("<b>" +
                                getString(R.string.overdraft) + "</b>"));
                    } else {
                        LoanAmountActivity.this.tvOdList.setText(Html.fromHtml("<b>" +
                                getString(R.string.overdraft) + "</b>" + " (0" + response.data.ods.size() + ")"));
                    }
                } else {
                    LoanAmountActivity.this.tvOdList.setText(Html.fromHtml("<b>" +
                            getString(R.string.overdraft) + "</b>" + " (" + response.data.ods.size() + ")"));
                }

                // The adapters are filled last, after missing lists were replaced, so each one
                // receives a non-null list.
                loanListAdapter.setData(response.data.loans);
                loanPendingDisbursementAdapter.setData(response.data.temps);
                odListAdapter.setData(response.data.ods);

            }

            @Override
            public void onError(VolleyError error) {
                // A null error skips the dialog and only ends loading, leaving the lists as they
                // were.
                if (error != null) {
                    checkNetwork(error);
                }
                showLoading(false);


            }

            @Override
            public void onShowDialogError(LoanAmountApiService.LoanAmountListResponse result) {
                showLoading(false);

                // Shows the server's English and Vietnamese descriptions; the listener finishes
                // this activity. The isFinishing check keeps the dialog from opening over an
                // activity that is closing.
                DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(LoanAmountActivity.this,
                        result.statusDetail.respDescEn, result.statusDetail.respDescVn, null);

                dialogErrorLoanAmount.setListener(LoanAmountActivity.this::finish);
                if (!LoanAmountActivity.this.isFinishing()) {
                    dialogErrorLoanAmount.show();
                }
            }
        });
    }


    private void showBottomSheetDialog() {
        dialog.show(getSupportFragmentManager(), "LoanProductListBottomSheet");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            backAndClearStack();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Applies margins in pixels only when the view's layout params support margins; otherwise
     * nothing changes. requestLayout makes the new margins take effect.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Loading hides the headers as INVISIBLE, keeping their space so the layout does not jump, and
     * removes the empty-state texts entirely. getLoanDetail sets those texts again after loading
     * ends.
     */
    private void showLoading(boolean isLoading) {
        if (isLoading) {
            shimmerLoading.setVisibility(View.VISIBLE);
            shimmerLoading.startShimmerAnimation();

            tvLoanList.setVisibility(View.INVISIBLE);
            btnNewRegistration.setVisibility(View.INVISIBLE);
            tvOdList.setVisibility(View.INVISIBLE);
            tvNoOd.setVisibility(View.GONE);
            tvNoLoan.setVisibility(View.GONE);
        } else {
            shimmerLoading.stopShimmerAnimation();
            shimmerLoading.setVisibility(View.GONE);

            tvLoanList.setVisibility(View.VISIBLE);
            btnNewRegistration.setVisibility(View.VISIBLE);
            tvOdList.setVisibility(View.VISIBLE);

            // Banner setup reads the promo info and its approval type, and the first detailLink
            // entry is loaded as the banner image. A PRINCIPLE_APPROVAL type adds an exclamation
            // mark to the description.
            if (odOpenInfo != null) {
                dialog.setEnableOdButton(true);
                bannerLayout.setVisibility(View.VISIBLE);
                bindBannerData(odOpenInfo.getPromoInfoResponse.odApprovalLimit,
                        odOpenInfo.getPromoInfoResponse.approvalType.equals("PRINCIPLE_APPROVAL"));
                Glide.with(this).load(odOpenInfo.detailLink.get(0)).into(imgOdBanner);
            }
        }
    }

    private void openOverdraftDetail(View v) {
        startActivity(new Intent(this, OverDraftDetailActivity.class));
    }

    /**
     * The overdraft banner's click, through ActivityClickListener3 (kind 0).
     */
    public static void openOverdraftDetail(LoanAmountActivity activity, View v) {
        activity.openOverdraftDetail(v);
    }

    /**
     * The "!" is appended to the format string before formatting. The amount with its VND suffix
     * is wrapped in bold tags before it is substituted, so it appears only where the resource text
     * has a placeholder.
     */
    public void bindBannerData(Double value, boolean isPA) {

        String amount = BusinessUtils.formatBalance(value) + " VND";
        String textDesc = String.format(getString(R.string.banner_od_register_desc)
                + (isPA ? "!" : ""), "<b>" + amount + "</b>");
        txtBannerDescription.setText(Html.fromHtml(textDesc));

    }

    /**
     * Picks the error dialog from the HTTP status. No network response, as with a timeout or lost
     * connection, gives the TIMEOUT dialog. A status whose decimal digits include a 5, such as
     * 503, gives the 500 dialog, and any other status, such as 401, gives the generic one. Each
     * dialog finishes the activity when its listener fires.
     */
    public void checkNetwork(VolleyError error) {


        if (error.networkResponse != null) {
            if (String.valueOf(error.networkResponse.statusCode).contains("5")) {

                DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(this, "500");
                dialogErrorLoanAmount.setListener(LoanAmountActivity.this::finish);
                if (!LoanAmountActivity.this.isFinishing()) {
                    dialogErrorLoanAmount.show();
                }

            } else {
                DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(this);
                dialogErrorLoanAmount.setListener(LoanAmountActivity.this::finish);
                if (!LoanAmountActivity.this.isFinishing()) {
                    dialogErrorLoanAmount.show();
                }
            }
        } else {

            DialogErrorLoanAmount dialogErrorLoanAmount = new DialogErrorLoanAmount(this, "TIMEOUT");
            dialogErrorLoanAmount.setListener(LoanAmountActivity.this::finish);
            if (!LoanAmountActivity.this.isFinishing()) {
                dialogErrorLoanAmount.show();
            }

        }

    }

    /**
     * Persists the xac_minh flag under KEY_IS_VALID in Preference, overwriting the earlier value
     * on each accepted response.
     */
    private void saveCondition(boolean value) {
        Preference.getInstance(this).setBoolean(Preference.KEY_IS_VALID, value);
    }
    /**
     * Static bridge to the private handler, with the activity passed explicitly.
     */
    public static void handleOdOpenInfo(LoanAmountActivity activity, JSONObject json, JSONObject loanResponseJson) {
        activity.handleOdOpenInfo(json, loanResponseJson);
    }

    /**
     * Both responses must report status "0". A user with xac_minh false and cam_co or thau_chi set
     * loses the overdraft offer. Otherwise the offer is kept in odOpenInfo and in the static
     * OverDraftDetailActivity.dataDetail, and the banner starts that screen without extras.
     */
    private void handleOdOpenInfo(JSONObject json, JSONObject loanResponseJson) {
        try {
            LoanAmountApiService.OdOpenInfo odOpenInfo = new Gson().fromJson(json.toString(), LoanAmountApiService.OdOpenInfo.class);
            LoanResponse loanResponseData = new Gson().fromJson(loanResponseJson.toString(), LoanResponse.class);
            if (odOpenInfo.status.equals("0") && loanResponseData.status.status.equals("0")) {
                LoanData loanData = loanResponseData.data;
                if (!loanData.xac_minh && (loanData.cam_co || loanData.thau_chi)) {
                    hiddenViewLoan();
                } else {
                    this.odOpenInfo = odOpenInfo;
                    OverDraftDetailActivity.dataDetail = odOpenInfo;
                    saveCondition(loanData.xac_minh);
                }
            } else {
                hiddenViewLoan();
            }
        } catch (Exception e) {
            showLoading(false);
            LogUtils.LogDebug(e.getMessage());
        } finally {
            getLoanDetail();
        }
    }
    /**
     * Disables the overdraft option in the registration sheet and hides the banner. On this path
     * handleOdOpenInfo leaves odOpenInfo unset, so showLoading does not show the banner again.
     */
    public void hiddenViewLoan() {
        dialog.setEnableOdButton(false);
        bannerLayout.setVisibility(View.GONE);
    }
}
