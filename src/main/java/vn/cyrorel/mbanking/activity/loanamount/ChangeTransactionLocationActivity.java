/*
 * Lets the user move an existing loan to a different transaction branch by choosing a province,
 * then a district, then a branch, and submitting the change. onCreate reads the loan from the
 * intent extras, and getBranchBranchDetail loads the loan's current branch. That branch fills the
 * labels and the province and district ids, and then the province, district and branch lists are
 * requested; each successful response builds the picker dialog that the matching tap opens. Each
 * dialog reports the user's choice back through a pass* callback, which resets the fields below it
 * and requests the next list. The register button stays disabled until a branch is chosen, and it
 * then calls the change-branch API and forwards the result to SignUpSuccessPaperActivity.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.dialog.CityProvinceDialog;
import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogNoSuitableTrading;
import vn.cyrorel.mbanking.dialog.DistrictDialog;
import vn.cyrorel.mbanking.dialog.TransactionOfficeDialog;
import vn.cyrorel.mbanking.model.Branches;
import vn.cyrorel.mbanking.model.Districts;
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.model.Provinces;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseBranch;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseConfirmOtp;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseListBranch;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseListDistrict;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseListProvince;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Implements the four dialog callback interfaces so that each picker hands the chosen province,
 * district or branch, or the "no suitable branch" acknowledgement, straight back to this activity.
 */
public class ChangeTransactionLocationActivity extends BaseActivity implements
        TransactionOfficeDialog.PassDataTransactionOffice, CityProvinceDialog.PassDataCityProvince,
        DistrictDialog.PassDataDistrict, DialogNoSuitableTrading.PassDataNoSuitableTradingDialog {

    private Button btnRegisterNowOnlineLoanMortgage;
    private TextView tvCityProvince, tvDistrictTown, tvTransactionPoint, tvAddress;
    private ImageView imgCityProvince, imgDistrictTown, imgTransactionPoint;
    /**
     * provinceId and districtId are the current selection and are sent as query parameters for the
     * district and branch lists. branch starts as the loan's pos code and later holds the chosen
     * branch id, which preselects an entry in the branch dialog.
     */
    private String provinceId, districtId, branch;
    /**
     * The three picker dialogs stay null until their list request succeeds; the city and district
     * open methods return quietly in that case.
     */
    private CityProvinceDialog cityProvinceDialog;
    private DistrictDialog districtDialog;
    private TransactionOfficeDialog transactionOfficeDialog;
    private LoanAmountApiService loanAmountApiService;
    /**
     * The cached province list lets getAllListBranch rebuild the city dialog without another
     * request.
     */
    private ArrayList<Provinces> listCity;
    /**
     * Holds the branches offered for the current district, minus the loan's current branch;
     * onClick uses its size to decide which dialog a branch tap opens.
     */
    private ArrayList<Branches> listBranch;
    /**
     * The cached district list is reused by passDataNoSuitableTrading to rebuild the district
     * dialog with no preselection.
     */
    private ArrayList<Districts> listDistricts;
    private LoanAmount loanAmount;
    /**
     * Starts as the current branch returned by the detail request and is replaced when the user
     * picks a branch; its id is what confirmChangeBranch submits.
     */
    private Branches branchesObj;
    private DialogNoSuitableTrading dialogNoSuitableTrading;

    /**
     * Text and icon are both tap targets, so they are always switched together to keep them in the
     * same state.
     */
    private void disableDistrictTown() {
        tvDistrictTown.setEnabled(false);
        imgDistrictTown.setEnabled(false);
    }

    private void disableTransactionPoint() {
        tvTransactionPoint.setEnabled(false);
        imgTransactionPoint.setEnabled(false);
    }

    private void enableDistrictTown() {
        tvDistrictTown.setEnabled(true);
        imgDistrictTown.setEnabled(true);
    }

    private void enableTransactionPoint() {
        tvTransactionPoint.setEnabled(true);
        imgTransactionPoint.setEnabled(true);
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    /**
     * The loan arrives as JSON under KEY_OBJECT_LOAN_AMOUNT, and its pos code becomes the initial
     * branch id that the detail request looks up. The detail request is sent whether or not extras
     * were present.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Gson gson = new Gson();
            loanAmount = gson.fromJson(bundle.getString("KEY_OBJECT_LOAN_AMOUNT"), LoanAmount.class);
            branch = loanAmount.getPosCode();
        }
        getBranchBranchDetail(this);
    }

    /**
     * Every tap target, including the action-bar icons, is routed to onClick through this activity
     * as the listener.
     */
    private void initEvent() {
        btnRegisterNowOnlineLoanMortgage.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        nextIcon.setOnClickListener(this);
        tvCityProvince.setOnClickListener(this);
        tvDistrictTown.setOnClickListener(this);
        tvTransactionPoint.setOnClickListener(this);
        imgCityProvince.setOnClickListener(this);
        imgDistrictTown.setOnClickListener(this);
        imgTransactionPoint.setOnClickListener(this);
    }

    /**
     * Must run before initData and initEvent, because both use these views and the API service.
     * The lists start empty and the button starts disabled until a branch is chosen.
     */
    private void initView() {
        btnRegisterNowOnlineLoanMortgage = findViewById(R.id.btnRegisterNowOnlineLoanMortgage);
        tvCityProvince = findViewById(R.id.tvCityProvince);
        tvDistrictTown = findViewById(R.id.tvDistrictTown);
        tvTransactionPoint = findViewById(R.id.tvTransactionPoint);
        tvAddress = findViewById(R.id.tvAddress);
        imgCityProvince = findViewById(R.id.imgCityProvince);
        imgDistrictTown = findViewById(R.id.imgDistrictTown);
        imgTransactionPoint = findViewById(R.id.imgTransactionPoint);
        nextIcon.setImageResource(R.drawable.ic_delete_mortgage_loan);
        loanAmountApiService = new LoanAmountApiService(this);
        dialogNoSuitableTrading = new DialogNoSuitableTrading(this, "CHANGE_LOCATION");
        listCity = new ArrayList<>();
        listBranch = new ArrayList<>();
        listDistricts = new ArrayList<>();
        disableButton();
    }

    /**
     * Shared error path for every request's onError. With no connectivity it shows a plain warning
     * and leaves the screen open. With a server response whose status code text contains the digit
     * 5 (for example 500 or 503) it shows the "500" variant; other codes (for example 400) get the
     * default variant; no response at all gets the "TIMEOUT" variant. All three error dialogs
     * return to the home screen and finish this activity when dismissed.
     */
    public void checkNetwork(VolleyError error) {
        if (!UiUtils.isNetworkAvailable(this)) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect), null).show();
            return;
        }
        if (error.networkResponse != null) {
            if (String.valueOf(error.networkResponse.statusCode).contains("5")) {

                DialogErrorLoanAmount dialogMessage = new DialogErrorLoanAmount(this, "500");
                dialogMessage.setListener(() -> {
                    ActivityUtils.backToHomeActivity(ChangeTransactionLocationActivity.this);
                    ActivityUtils.finishAsFadedAffect(ChangeTransactionLocationActivity.this);
                });
                dialogMessage.show();
            } else {
                DialogErrorLoanAmount dialogMessage = new DialogErrorLoanAmount(this);
                dialogMessage.setListener(() -> {
                    ActivityUtils.backToHomeActivity(ChangeTransactionLocationActivity.this);
                    ActivityUtils.finishAsFadedAffect(ChangeTransactionLocationActivity.this);
                });
                dialogMessage.show();
            }
        } else {
            DialogErrorLoanAmount dialogMessage = new DialogErrorLoanAmount(this, "TIMEOUT");
            dialogMessage.setListener(() -> {
                ActivityUtils.backToHomeActivity(ChangeTransactionLocationActivity.this);
                ActivityUtils.finishAsFadedAffect(ChangeTransactionLocationActivity.this);
            });
            dialogMessage.show();
        }
    }

    /**
     * The grey text colour and the disabled state always change together, so the button looks
     * inactive whenever it cannot be pressed.
     */
    public void disableButton() {
        btnRegisterNowOnlineLoanMortgage.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
        btnRegisterNowOnlineLoanMortgage.setEnabled(false);
    }

    public void enableButton() {
        btnRegisterNowOnlineLoanMortgage.setEnabled(true);
        btnRegisterNowOnlineLoanMortgage.setTextColor(ContextCompat.getColor(this, R.color.shb_white));
    }

    /**
     * Text and icon ids share each case, so either one opens the same picker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRegisterNowOnlineLoanMortgage:
                confirmChangeBranch();
                break;
            case R.id.tvCityProvince:
            case R.id.imgCityProvince:
                openCityProvinceDialog();
                break;
            case R.id.tvDistrictTown:
            case R.id.imgDistrictTown:
                openDistrictDialog();
                break;
            case R.id.tvTransactionPoint:
            case R.id.imgTransactionPoint:
                // An empty branch list shows the "no suitable branch" dialog instead of an empty
                // picker.
                if (listBranch.size() == 0) {
                    openNoSuitableTradingDialog();
                } else {
                    openTransactionOfficeDialog();
                }
                break;
            case R.id.imgActionBarBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: views and the service must exist before initData starts the first request
     * and before initEvent attaches listeners.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_transaction_location);
        initView();
        initData();
        initEvent();
    }

    /**
     * Width is set after show() by copying the window's attributes and overwriting only the width
     * with 90% of the screen; for example, a 1080 px wide screen gives a 972 px dialog.
     */
    public void openCityProvinceDialog() {
        if (cityProvinceDialog == null) {
            return;
        }
        cityProvinceDialog.setData(this);
        cityProvinceDialog.show();
        WindowManager.LayoutParams cityProvinceDialogLayoutParams = new WindowManager.LayoutParams();
        cityProvinceDialogLayoutParams.copyFrom(cityProvinceDialog.getWindow().getAttributes());
        cityProvinceDialogLayoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        cityProvinceDialog.getWindow().setAttributes(cityProvinceDialogLayoutParams);
    }

    public void openDistrictDialog() {
        if (districtDialog == null) {
            return;
        }
        districtDialog.setData(this);
        districtDialog.show();
        WindowManager.LayoutParams districtDialogLayoutParams = new WindowManager.LayoutParams();
        districtDialogLayoutParams.copyFrom(districtDialog.getWindow().getAttributes());
        districtDialogLayoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        districtDialog.getWindow().setAttributes(districtDialogLayoutParams);
    }

    /**
     * dialogNoSuitableTrading is created in initView, so it always exists by the time any click or
     * response can reach here.
     */
    public void openNoSuitableTradingDialog() {
        dialogNoSuitableTrading.setData(this);
        dialogNoSuitableTrading.show();
        WindowManager.LayoutParams districtDialogLayoutParams = new WindowManager.LayoutParams();
        districtDialogLayoutParams.copyFrom(dialogNoSuitableTrading.getWindow().getAttributes());
        districtDialogLayoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        dialogNoSuitableTrading.getWindow().setAttributes(districtDialogLayoutParams);
    }

    /**
     * transactionOfficeDialog is built by getAllListBranch's success handler, and onClick only
     * comes here when listBranch is non-empty, which that same handler fills.
     */
    public void openTransactionOfficeDialog() {
        transactionOfficeDialog.setData(this);
        transactionOfficeDialog.show();
        WindowManager.LayoutParams districtDialogLayoutParams = new WindowManager.LayoutParams();
        districtDialogLayoutParams.copyFrom(transactionOfficeDialog.getWindow().getAttributes());
        districtDialogLayoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        transactionOfficeDialog.getWindow().setAttributes(districtDialogLayoutParams);
    }

    /**
     * Acts only when a different province is chosen. It clears the district and branch labels to
     * "--", enables only the district picker, disables the submit button and requests the
     * districts of the new province.
     */
    @Override
    public void passDataCityProvince(Provinces province) {
        if (!provinceId.equals(province.getId())) {
            tvCityProvince.setText(province.getName().trim());
            tvCityProvince.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
            provinceId = province.getId();
            // Clearing districtId means the rebuilt district dialog has no preselection, and
            // passDataDistrict treats whichever district is picked next as a change.
            districtId = "";
            enableDistrictTown();
            disableTransactionPoint();
            tvDistrictTown.setText("--");
            tvTransactionPoint.setText("--");
            tvAddress.setText("--");
            getAllListDistrict(this);
            tvDistrictTown.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
            tvTransactionPoint.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
            tvAddress.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
            disableButton();
        }
    }

    /**
     * Acts only when a different district is chosen. It enables the branch picker and requests
     * branches for this province and district pair.
     */
    @Override
    public void passDataDistrict(Districts district) {
        if (!districtId.equals(district.getId())) {
            tvDistrictTown.setText(district.getName());
            tvDistrictTown.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
            districtId = district.getId();
            enableTransactionPoint();
            // Resetting the label to "--" before the request makes getAllListBranch build the
            // branch dialog with nothing preselected.
            tvTransactionPoint.setText("--");
            tvAddress.setText("--");
            getAllListBranch(this);
            tvTransactionPoint.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
            tvAddress.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
            disableButton();
        }
    }

    /**
     * Called after the user acknowledges that no branch fits. It rebuilds the district dialog from
     * the cached list with no preselection, puts the district, branch and address labels back to
     * the grey "--" placeholder and disables the branch picker so a new district must be chosen.
     */
    @Override
    public void passDataNoSuitableTrading() {
        districtDialog = new DistrictDialog(this, listDistricts, null);
        disableTransactionPoint();
        tvDistrictTown.setText("--");
        tvTransactionPoint.setText("--");
        tvAddress.setText("--");
        tvDistrictTown.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
        tvTransactionPoint.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
        tvAddress.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
    }

    /**
     * Keeps both the id, for preselection when the dialog is rebuilt, and the whole object, which
     * confirmChangeBranch submits and serialises for the next screen.
     */
    @Override
    public void passDataTransactionOffice(Branches branches) {
        tvTransactionPoint.setText(branches.getName());
        tvAddress.setText(branches.getAddress());
        branch = branches.getId();
        tvTransactionPoint.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        tvAddress.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        enableButton();
        branchesObj = branches;
        enableButton();
    }

    /**
     * Submits the loan's tide number together with the chosen branch id. On success it forwards
     * the response data under KEY_CO, a marker under KEY_CHECK_CHANGE_BRANCH and the chosen branch
     * as JSON under KEY_ADDRESS to SignUpSuccessPaperActivity. A business error shows the English
     * and Vietnamese descriptions from statusDetail and then returns home; a transport error goes
     * to checkNetwork.
     */
    private void confirmChangeBranch() {
        loanAmountApiService.callApiChangeBranch(this, "8.5",
                loanAmount.getTideNo(), branchesObj.getId(), new LoanAmountApiService.GetConfirmOtpListener() {
                    @Override
                    public void onFinish(ResponseConfirmOtp responseConfirmOtp) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_CO", responseConfirmOtp.data);
                        bundle.putString("KEY_CHECK_CHANGE_BRANCH", "KEY_CHECK_CHANGE_BRANCH");
                        Gson gson = new Gson();
                        bundle.putString("KEY_ADDRESS", gson.toJson(branchesObj));
                        ActivityUtils.nextActivity(ChangeTransactionLocationActivity.this, SignUpSuccessPaperActivity.class, bundle);
                    }

                    @Override
                    public void onShowDialogError(ResponseConfirmOtp responseConfirmOtp) {
                        LoanAmountApiService.StatusDetail statusDetail = responseConfirmOtp.statusDetail;
                        String enMess = statusDetail.respDescEn;
                        String vnMess = statusDetail.respDescVn;
                        DialogErrorLoanAmount dialogMessage = new DialogErrorLoanAmount(ChangeTransactionLocationActivity.this, enMess, vnMess, null);
                        dialogMessage.setListener(() -> {
                            ActivityUtils.backToHomeActivity(ChangeTransactionLocationActivity.this);
                            ActivityUtils.finishAsFadedAffect(ChangeTransactionLocationActivity.this);
                        });
                        dialogMessage.show();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        checkNetwork(error);
                    }
                });

    }

    /**
     * The Context parameter is used only to build the dialogs inside the callback, where this
     * refers to the anonymous listener.
     */
    private void getAllListBranch(Context c) {
        loanAmountApiService.callApiGetListBranch(this, "8.5",
                districtId, provinceId, new LoanAmountApiService.GetListBranchListener() {
                    @Override
                    public void onFinish(ResponseListBranch responseListBranch) {
                        // The list is cleared before refilling so that branches from a previous
                        // district never remain.
                        listBranch.clear();
                        // Skip the branch the loan is currently assigned to
                        for (int i = 0; responseListBranch.data != null && i < responseListBranch.data.size(); i++) {
                            if (!loanAmount.getPosCode().equals(responseListBranch.data.get(i).getId())) {
                                listBranch.add(responseListBranch.data.get(i));
                            }
                        }
                        // matches("--") is true only when the whole label is the placeholder,
                        // which happens after a province or district change. On the first load the
                        // label still holds the current branch name, so branch is passed for
                        // preselection.
                        if (tvTransactionPoint.getText().toString().matches("--")) {
                            transactionOfficeDialog = new TransactionOfficeDialog(c, listBranch, null);
                        } else {
                            transactionOfficeDialog = new TransactionOfficeDialog(c, listBranch, branch);
                        }
                        // This checks the raw response, not the filtered list. If the only branch
                        // returned is the loan's current one, nothing opens here, and the empty
                        // listBranch makes a later tap show the dialog instead. The city dialog is
                        // rebuilt with the current provinceId so that reopening it preselects the
                        // same province.
                        if (responseListBranch.data == null || responseListBranch.data.size() == 0) {
                            cityProvinceDialog = new CityProvinceDialog(c, listCity, provinceId);
                            openNoSuitableTradingDialog();
                        }
                    }

                    @Override
                    public void onShowDialogError(ResponseListBranch responseListBranch) {
                        LoanAmountApiService.StatusDetail statusDetail = responseListBranch.statusDetail;
                        String enMess = statusDetail.respDescEn;
                        String vnMess = statusDetail.respDescVn;
                        DialogErrorLoanAmount dialogMessage = new DialogErrorLoanAmount(ChangeTransactionLocationActivity.this, enMess, vnMess, null);
                        dialogMessage.setListener(() -> {
                            ActivityUtils.backToHomeActivity(ChangeTransactionLocationActivity.this);
                            ActivityUtils.finishAsFadedAffect(ChangeTransactionLocationActivity.this);
                        });
                        dialogMessage.show();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        checkNetwork(error);
                    }
                });
    }

    /**
     * The dialog preselects districtId, which is the loan's district on first load and "" after a
     * province change. The raw list is cached for passDataNoSuitableTrading.
     */
    private void getAllListDistrict(Context c) {
        loanAmountApiService.callApiGetListDistrict(this, "8.5", provinceId,
                new LoanAmountApiService.GetListDistrictListener() {
                    @Override
                    public void onFinish(ResponseListDistrict responseListDistrict) {
                        listDistricts = responseListDistrict.data;
                        districtDialog = new DistrictDialog(c, responseListDistrict.data, districtId);
                    }

                    @Override
                    public void onShowDialogError(ResponseListDistrict responseListDistrict) {
                        LoanAmountApiService.StatusDetail statusDetail = responseListDistrict.statusDetail;
                        String enMess = statusDetail.respDescEn;
                        String vnMess = statusDetail.respDescVn;
                        DialogErrorLoanAmount dialogMessage = new DialogErrorLoanAmount(ChangeTransactionLocationActivity.this, enMess, vnMess, null);
                        dialogMessage.setListener(() -> {
                            ActivityUtils.backToHomeActivity(ChangeTransactionLocationActivity.this);
                            ActivityUtils.finishAsFadedAffect(ChangeTransactionLocationActivity.this);
                        });
                        dialogMessage.show();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        checkNetwork(error);
                    }
                });
    }

    /**
     * Called once, from the branch-detail success handler. The province list is cached in listCity
     * so getAllListBranch can rebuild the city dialog.
     */
    private void getAllListProvince(Context c) {
        loanAmountApiService.callApiGetListProvinces(this, "8.5",
                new LoanAmountApiService.GetListProvinceListener() {
                    @Override
                    public void onFinish(ResponseListProvince responseListProvince) {
                        cityProvinceDialog = new CityProvinceDialog(c, responseListProvince.data, provinceId);
                        listCity = responseListProvince.data;
                    }

                    @Override
                    public void onShowDialogError(ResponseListProvince responseListProvince) {
                        LoanAmountApiService.StatusDetail statusDetail = responseListProvince.statusDetail;
                        String enMess = statusDetail.respDescEn;
                        String vnMess = statusDetail.respDescVn;
                        DialogErrorLoanAmount dialogMessage = new DialogErrorLoanAmount(ChangeTransactionLocationActivity.this, enMess, vnMess, null);
                        dialogMessage.setListener(() -> {
                            ActivityUtils.backToHomeActivity(ChangeTransactionLocationActivity.this);
                            ActivityUtils.finishAsFadedAffect(ChangeTransactionLocationActivity.this);
                        });
                        dialogMessage.show();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        checkNetwork(error);
                    }
                });
    }

    /**
     * Entry point for all loading. provinceId and districtId are only known after this response
     * arrives, so the three list requests are started from its success handler rather than from
     * initData.
     */
    private void getBranchBranchDetail(Context c) {
        loanAmountApiService.callApiGetBranchDetail(this, "8.5",
                branch, new LoanAmountApiService.GetBranchDetailListener() {
                    @Override
                    public void onFinish(ResponseBranch responseBranch) {
                        // Labels show the current branch's names directly from this response, so
                        // the screen is filled before any list arrives.
                        branchesObj = responseBranch.data;
                        provinceId = responseBranch.data.getProvId();
                        districtId = responseBranch.data.getDistId();
                        tvTransactionPoint.setText(responseBranch.data.getName());
                        tvAddress.setText(responseBranch.data.getAddress());
                        tvCityProvince.setText(responseBranch.data.getProvName().trim());
                        tvDistrictTown.setText(responseBranch.data.getDistName());
                        // The three requests are started without waiting for one another; each
                        // success handler builds its own dialog independently, so they may finish
                        // in any order.
                        getAllListProvince(c);
                        getAllListDistrict(c);
                        getAllListBranch(c);
                    }

                    @Override
                    public void onShowDialogError(ResponseBranch responseBranch) {
                        LoanAmountApiService.StatusDetail statusDetail = responseBranch.statusDetail;
                        String enMess = statusDetail.respDescEn;
                        String vnMess = statusDetail.respDescVn;
                        DialogErrorLoanAmount dialogMessage = new DialogErrorLoanAmount(ChangeTransactionLocationActivity.this, enMess, vnMess, null);
                        dialogMessage.setListener(() -> {
                            ActivityUtils.backToHomeActivity(ChangeTransactionLocationActivity.this);
                            ActivityUtils.finishAsFadedAffect(ChangeTransactionLocationActivity.this);
                        });
                        dialogMessage.show();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        checkNetwork(error);
                    }
                });
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.change_transaction_location);
    }

    /**
     * Back from the action bar and the imgActionBarBack case in onClick both only finish this
     * activity, with no confirmation.
     */
    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
