package vn.cyrorel.mbanking.activity.loanamount;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.dialog.CityProvinceDialog;
import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.dialog.DistrictDialog;
import vn.cyrorel.mbanking.dialog.TransactionOfficeDialog;
import vn.cyrorel.mbanking.model.Branches;
import vn.cyrorel.mbanking.model.Districts;
import vn.cyrorel.mbanking.model.Provinces;
import vn.cyrorel.mbanking.model.SavingDrop;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseListBranch;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseListDistrict;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseListProvince;
import vn.cyrorel.mbanking.model.autoBilling.responseList.ResponseListSaving;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * Second step of the loan secured by a savings book: the saving to pledge (the one passed in as
 * KEY_TIETKIEM_SAVING_INFO is chosen first, among the savings the bank allows for a loan) and the
 * branch that keeps the loan, picked by province, district and transaction point as on the
 * change-location screen. Continue passes the saving and the branch to step three.
 */
public class MortgageLoanRegistrationTwoActivity extends BaseActivity implements
        CityProvinceDialog.PassDataCityProvince, DistrictDialog.PassDataDistrict,
        TransactionOfficeDialog.PassDataTransactionOffice {

    private RadioGroup rgSavingDrop;
    private TextView tvNoSaving, tvCityProvince, tvDistrictTown, tvTransactionPoint, tvAddress;
    private ImageView imgCityProvince, imgDistrictTown, imgTransactionPoint;
    private Button btnContinueLoanMortgage;
    private LoanAmountApiService loanAmountApiService;
    private CityProvinceDialog cityProvinceDialog;
    private DistrictDialog districtDialog;
    private TransactionOfficeDialog transactionOfficeDialog;
    private final ArrayList<SavingDrop> listSaving = new ArrayList<>();
    private ArrayList<Provinces> listCity = new ArrayList<>();
    /**
     * Empty means nothing chosen yet. Picks are compared against these to detect a change.
     */
    private String provinceId = "", districtId = "";
    /**
     * The account of the saving the flow started from; empty when it started from the loan list.
     */
    private String savingAccount = "";
    private SavingDrop savingDrop;
    private Branches branchesObj;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mortgage_loan_registration_two);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        rgSavingDrop = findViewById(R.id.rgSavingDrop);
        tvNoSaving = findViewById(R.id.tvNoSaving);
        tvCityProvince = findViewById(R.id.tvCityProvince);
        tvDistrictTown = findViewById(R.id.tvDistrictTown);
        tvTransactionPoint = findViewById(R.id.tvTransactionPoint);
        tvAddress = findViewById(R.id.tvAddress);
        imgCityProvince = findViewById(R.id.imgCityProvince);
        imgDistrictTown = findViewById(R.id.imgDistrictTown);
        imgTransactionPoint = findViewById(R.id.imgTransactionPoint);
        btnContinueLoanMortgage = findViewById(R.id.btnContinueLoanMortgage);
        nextIcon.setImageResource(R.drawable.ic_delete_mortgage_loan);
        loanAmountApiService = new LoanAmountApiService(this);
        // District and transaction point stay disabled until the level above is chosen.
        setPickerEnabled(tvDistrictTown, imgDistrictTown, false);
        setPickerEnabled(tvTransactionPoint, imgTransactionPoint, false);
        // Continue starts disabled, as neither a saving nor a branch is set yet.
        updateButton();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // The extra is optional. Without it no saving is preselected.
        if (bundle != null && bundle.getString("KEY_TIETKIEM_SAVING_INFO") != null) {
            SavingInfo savingInfo = new Gson().fromJson(bundle.getString("KEY_TIETKIEM_SAVING_INFO"), SavingInfo.class);
            if (savingInfo != null && savingInfo.AccountNo != null) {
                savingAccount = savingInfo.AccountNo;
            }
        }
        // Both requests run independently. Each picker's dialog only exists once its own reply
        // arrives.
        getListSaving();
        getListProvince();
    }

    private void initEvent() {
        btnContinueLoanMortgage.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        nextIcon.setOnClickListener(this);
        tvCityProvince.setOnClickListener(this);
        imgCityProvince.setOnClickListener(this);
        tvDistrictTown.setOnClickListener(this);
        imgDistrictTown.setOnClickListener(this);
        tvTransactionPoint.setOnClickListener(this);
        imgTransactionPoint.setOnClickListener(this);
        rgSavingDrop.setOnCheckedChangeListener((group, checkedId) -> {
            // Radio ids are list positions plus one, so id 3 selects listSaving.get(2). Any other
            // id, such as -1 when the group is cleared, leaves no saving.
            savingDrop = checkedId >= 1 && checkedId <= listSaving.size() ? listSaving.get(checkedId - 1) : null;
            updateButton();
        });
    }

    /**
     * Only the savings the bank marks allowForLoan "Y" are offered; the saving the flow started
     * from is checked when it is among them.
     */
    private void getListSaving() {
        loanAmountApiService.callApiPassbookListDrop(this, "8.5", new LoanAmountApiService.GetPassbookListDropListener() {
            @Override
            public void onFinish(ResponseListSaving responseListSaving) {
                listSaving.clear();
                // Clearing first keeps a repeated reply from adding the same savings twice.
                rgSavingDrop.removeAllViews();
                for (int i = 0; responseListSaving.data != null && i < responseListSaving.data.size(); i++) {
                    SavingDrop drop = responseListSaving.data.get(i);
                    // Only savings marked "Y" (any case) can be pledged.
                    if ("Y".equalsIgnoreCase(drop.getAllowForLoan())) {
                        listSaving.add(drop);
                    }
                }
                for (int i = 0; i < listSaving.size(); i++) {
                    SavingDrop drop = listSaving.get(i);
                    RadioButton radio = new RadioButton(MortgageLoanRegistrationTwoActivity.this);
                    // Id i + 1 is what the checked-change listener maps back to a list position.
                    radio.setId(i + 1);
                    radio.setText(String.format("%s - %s", drop.getAccountNo(),
                            BusinessUtils.formatBalance(drop.getPledgeValue(), getString(R.string.currency_type))));
                    rgSavingDrop.addView(radio);
                }
                tvNoSaving.setVisibility(listSaving.isEmpty() ? View.VISIBLE : View.GONE);
                for (int i = 0; i < listSaving.size(); i++) {
                    // A lone saving is always checked, even if it is not the one the flow started
                    // from. Checking fires the listener, which sets savingDrop.
                    if (listSaving.get(i).getAccountNo().equals(savingAccount) || listSaving.size() == 1) {
                        rgSavingDrop.check(i + 1);
                    }
                }
            }

            @Override
            public void onShowDialogError(ResponseListSaving responseListSaving) {
                showError(responseListSaving.statusDetail);
            }

            @Override
            public void onError(VolleyError error) {
                checkNetwork(error);
            }
        });
    }

    private void getListProvince() {
        loanAmountApiService.callApiGetListProvinces(this, "8.5", new LoanAmountApiService.GetListProvinceListener() {
            @Override
            public void onFinish(ResponseListProvince responseListProvince) {
                // A missing list becomes empty, so the dialog opens with no provinces.
                listCity = responseListProvince.data == null ? new ArrayList<>() : responseListProvince.data;
                cityProvinceDialog = new CityProvinceDialog(MortgageLoanRegistrationTwoActivity.this, listCity, null);
            }

            @Override
            public void onShowDialogError(ResponseListProvince responseListProvince) {
                showError(responseListProvince.statusDetail);
            }

            @Override
            public void onError(VolleyError error) {
                checkNetwork(error);
            }
        });
    }

    private void getListDistrict() {
        loanAmountApiService.callApiGetListDistrict(this, "8.5", provinceId, new LoanAmountApiService.GetListDistrictListener() {
            @Override
            public void onFinish(ResponseListDistrict responseListDistrict) {
                districtDialog = new DistrictDialog(MortgageLoanRegistrationTwoActivity.this,
                        responseListDistrict.data == null ? new ArrayList<>() : responseListDistrict.data, null);
            }

            @Override
            public void onShowDialogError(ResponseListDistrict responseListDistrict) {
                showError(responseListDistrict.statusDetail);
            }

            @Override
            public void onError(VolleyError error) {
                checkNetwork(error);
            }
        });
    }

    private void getListBranch() {
        loanAmountApiService.callApiGetListBranch(this, "8.5", districtId, provinceId, new LoanAmountApiService.GetListBranchListener() {
            @Override
            public void onFinish(ResponseListBranch responseListBranch) {
                transactionOfficeDialog = new TransactionOfficeDialog(MortgageLoanRegistrationTwoActivity.this,
                        responseListBranch.data == null ? new ArrayList<>() : responseListBranch.data, null);
            }

            @Override
            public void onShowDialogError(ResponseListBranch responseListBranch) {
                showError(responseListBranch.statusDetail);
            }

            @Override
            public void onError(VolleyError error) {
                checkNetwork(error);
            }
        });
    }

    @Override
    public void passDataCityProvince(Provinces province) {
        // Picking the same province again keeps the district and transaction point already chosen.
        if (!provinceId.equals(province.getId())) {
            provinceId = province.getId();
            // A new province clears the district and branch, so a branch from the old province
            // cannot go on to step three.
            districtId = "";
            branchesObj = null;
            tvCityProvince.setText(province.getName().trim());
            tvDistrictTown.setText("--");
            tvTransactionPoint.setText("--");
            tvAddress.setText("--");
            setPickerEnabled(tvDistrictTown, imgDistrictTown, true);
            // The transaction point stays locked until a district of the new province is chosen.
            setPickerEnabled(tvTransactionPoint, imgTransactionPoint, false);
            getListDistrict();
            updateButton();
        }
    }

    @Override
    public void passDataDistrict(Districts district) {
        // Picking the same district again keeps the chosen transaction point.
        if (!districtId.equals(district.getId())) {
            districtId = district.getId();
            // A new district drops the branch, which disables Continue until a point is picked
            // again.
            branchesObj = null;
            tvDistrictTown.setText(district.getName());
            tvTransactionPoint.setText("--");
            tvAddress.setText("--");
            setPickerEnabled(tvTransactionPoint, imgTransactionPoint, true);
            getListBranch();
            updateButton();
        }
    }

    @Override
    public void passDataTransactionOffice(Branches branches) {
        branchesObj = branches;
        tvTransactionPoint.setText(branches.getName());
        tvAddress.setText(branches.getAddress());
        updateButton();
    }

    private void setPickerEnabled(TextView text, ImageView image, boolean enabled) {
        text.setEnabled(enabled);
        image.setEnabled(enabled);
    }

    /**
     * Continue needs both a saving and a transaction point.
     */
    private void updateButton() {
        // Called after every change to either choice, so the button always matches the current
        // state.
        btnContinueLoanMortgage.setEnabled(savingDrop != null && branchesObj != null);
    }

    private void goToNext() {
        Bundle bundle = new Bundle();
        // Step three receives the saving and branch as JSON. The branch id also goes as a plain
        // string, which step four sends with the submission.
        bundle.putString("KEY_TIETKIEM_SAVING_DROP", new Gson().toJson(savingDrop));
        bundle.putString("KEY_BRANCH", new Gson().toJson(branchesObj));
        // branchesObj is non-null here, because Continue is only enabled once a branch is set.
        bundle.putString("KEY_BRANCH_STRING", branchesObj.getId());
        ActivityUtils.nextActivity(this, MortgageLoanRegistrationThreeActivity.class, bundle);
    }

    private void showError(LoanAmountApiService.StatusDetail statusDetail) {
        // A reply without statusDetail shows the error dialog with empty texts.
        new DialogErrorLoanAmount(this, statusDetail == null ? "" : statusDetail.respDescEn,
                statusDetail == null ? "" : statusDetail.respDescVn, null).show();
    }

    /**
     * No connection only warns; a server error or a timeout closes the flow when dismissed.
     */
    public void checkNetwork(VolleyError error) {
        // Dismissing closes only this step, unlike the final step, which returns home.
        LoanErrorDialogs.checkNetwork(this, error, this::finish);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgActionBarBack) {
            finish();
        } else if (id == R.id.imgActionBarNext) {
            ActivityUtils.backToHomeActivity(this);
        } else if (id == R.id.btnContinueLoanMortgage) {
            goToNext();
        } else if ((id == R.id.tvCityProvince || id == R.id.imgCityProvince) && cityProvinceDialog != null) {
            cityProvinceDialog.setData(this);
            cityProvinceDialog.show();
        } else if ((id == R.id.tvDistrictTown || id == R.id.imgDistrictTown) && districtDialog != null) {
            districtDialog.setData(this);
            districtDialog.show();
        } else if ((id == R.id.tvTransactionPoint || id == R.id.imgTransactionPoint) && transactionOfficeDialog != null) {
            transactionOfficeDialog.setData(this);
            transactionOfficeDialog.show();
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.savings_book_mortgage_loan);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
