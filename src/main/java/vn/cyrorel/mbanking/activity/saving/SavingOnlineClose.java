/*
 * Shows a deposit's details before it is closed and lets the user pick the account that receives
 * the funds. onCreate binds the views, decodes the deposit from a JSON extra, fills the fields and
 * starts a background query; the first receiving account it returns is then shown. For full or
 * partial withdrawals with child deposits, a spinner offers whole multiples of the first child's
 * principal, and each selection recomputes the expected interest. onNextClick passes control to
 * the controller, and public getters expose the chosen account, amount, close type and interest.
 */
package vn.cyrorel.mbanking.activity.saving;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.controller.saving.SavingOnlineCloseController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class SavingOnlineClose extends BaseActivity {

    /**
     * Default close type, replaced in onCreate by the CLOSE_SAVING_TYPE extra whenever intent
     * extras exist.
     */
    private String closeSavingType = "NORMAL";
    private TextView txtTaiKhoanTienGui, txtSoTienGui, txtKyHanGui, txtNgayGui, txtNgayDenHan, txtLaiSuat, txtLaiTamTinh, txtSoTien;
    private ViewGroup holderSoTien;
    private LinearLayout vLaiTamTinh, mViewFlexSavingInfo;
    private SavingInfo mSavingInfo;

    private SavingOnlineCloseController mSavingOnlineCloseController;

    private TextView mTvPrincialAmount, mTvInterestAmount;

    /**
     * Set only by renderInterestAmountAsWithDrawn for flexible products, so
     * getExpectedInterestAmount returns null for other products or before a selection.
     */
    private BigInteger expectedInterestAmount;

    /**
     * Empty until GetSourceAccountWorker finishes and replaces it, so the click listener opens the
     * picker over an empty list if tapped before then.
     */
    private ArrayList<AccountInfo> listSourceAccount = new ArrayList<AccountInfo>();

    /**
     * Raw withdrawal amounts, one per child deposit; the spinner's positions index into this list.
     */
    private List<BigInteger> listAmountPrints = new ArrayList<>();

    /**
     * False when AutoRenNo is "00", otherwise the result of comparing the opening date with today,
     * set in initViewData.
     */
    private boolean isCloseInTime = false;

    private TextView fromAccountNumber, fromAccountBalance, fromAccountAvailBalance;

    private View.OnClickListener fromAcctClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // With exactly one account there is nothing to choose, so the picker is skipped; zero
            // or several accounts still open it.
            if (listSourceAccount.size() == 1)
                return;
            DialogSourceAccount dialog = new DialogSourceAccount(v.getContext(), listSourceAccount);
            dialog.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {

                @Override
                public void finish(AccountInfo item) {
                    setInforSourceAccount(item);
                }

            });
            dialog.show();
        }
    };

    /**
     * Writes the account number and formatted balances, and keeps the raw double balances as view
     * tags. For infoType "CASA" both balance lines are visible; any other type hides the available
     * balance.
     */
    public void setInforSourceAccount(AccountInfo item) {
        fromAccountNumber.setText(item.AccountNo);
        fromAccountBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountBalance),
                BusinessUtils.formatBalance(item.Balance, item.Currency)));
        fromAccountBalance.setTag(item.Balance);
        fromAccountAvailBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountAvailBalance),
                BusinessUtils.formatBalance(item.AvaiBalance, item.Currency)));
        fromAccountAvailBalance.setTag(item.AvaiBalance);
        if (item.infoType.equals("CASA")) {
            fromAccountBalance.setVisibility(View.VISIBLE);
            fromAccountAvailBalance.setVisibility(View.VISIBLE);
        } else {
            fromAccountBalance.setVisibility(View.VISIBLE);
            fromAccountAvailBalance.setVisibility(View.GONE);
        }
    }

    private TextView tvSavingLable;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_online_close_true);

        mSavingOnlineCloseController = new SavingOnlineCloseController(this);
        // Views must be bound before initViewData below writes to them.
        initBaseControls();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            closeSavingType = bundle.getString("CLOSE_SAVING_TYPE");

            String savingData = bundle.getString("KEY_TIETKIEM_SAVING_INFO");
            if (savingData != null) {
                System.out.println("savingData = " + savingData);
                Gson gson = new Gson();
                // The deposit arrives as a JSON string and is rebuilt into a SavingInfo with Gson.
                mSavingInfo = gson.fromJson(savingData, SavingInfo.class);

                initViewData();

                // Withdrawal types reuse child deposits already in the payload; without any, the
                // controller is asked to fetch them.
                if (closeSavingType.equals("FULL_WITHDRAWAL") || closeSavingType.equals("PARTIAL_WITHDRAWAL")) {
                    if (mSavingInfo.getListSavingDeposits() != null && mSavingInfo.getListSavingDeposits().size() > 0)
                        initFlexSavingViewData();
                    else
                        mSavingOnlineCloseController.getFlexTideDetails(mSavingInfo);
                }
            }
        }
    }

    /**
     * Hides the estimated-interest row, shows the flexible section with original and remaining
     * principal, and fills the withdrawal spinner. Any parse failure is caught and printed,
     * leaving the section partly filled.
     */
    public void initFlexSavingViewData() {
        vLaiTamTinh.setVisibility(View.GONE);
        try {
            List<String> listAmounts = new ArrayList<>();
            mViewFlexSavingInfo.setVisibility(View.VISIBLE);
            mTvPrincialAmount.setText("" + BusinessUtils.formatBalance(Double.parseDouble(mSavingInfo.getTotalPrincipleAmountOrg()), "VND"));

            txtSoTienGui.setText(BusinessUtils.formatBalance(Double.parseDouble(mSavingInfo.getTotalPrincipAmountRemain()), mSavingInfo.CurrencyType));

            int totalSize = mSavingInfo.getListSavingDeposits().size();

            BigInteger totalAmount = BigInteger.ZERO;
            if (totalSize > 0) {
                // The first child's current principal, parsed as a long, is the step between
                // offered amounts.
                BigInteger baseAmount = BigInteger.valueOf(Long.valueOf(mSavingInfo.getListSavingDeposits().get(0).getCurrPrinAmt()));
                // Withdrawable amounts are multiples of the first deposit's principal
                for (int i = 1; i < totalSize + 1; i++) {
                    // The loop runs i from 1 to totalSize inclusive, so one multiple is stored per
                    // child deposit.
                    BigInteger targetAmt = baseAmount.multiply(BigInteger.valueOf(i));
                    listAmountPrints.add(targetAmt);
                    // Only multiples not above the remaining principal are offered. The multiples
                    // grow, so the offered entries are a prefix of listAmountPrints and spinner
                    // positions match its indices. Example: principal 5,000,000, three children,
                    // 10,000,000 remaining: 5M, 10M and 15M are stored, 5M and 10M are offered.
                    if (targetAmt.compareTo(BigInteger.valueOf(Long.valueOf(mSavingInfo.getTotalPrincipAmountRemain()))) <= 0) {
                        System.out.println("targetAmt = " + targetAmt);
                        listAmounts.add("" + BusinessUtils.formatBalance(Double.parseDouble("" + targetAmt), "VND"));
                    }
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.item_dropdown_def
                        , listAmounts);
                dataAdapter.setDropDownViewResource(R.layout.item_dropdown_def);
                withdrawnAmountSpinner.setAdapter(dataAdapter);
                withdrawnAmountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        System.out.println("onItemSelected !!!");
                        renderInterestAmountAsWithDrawn();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                if (closeSavingType.equals("FULL_WITHDRAWAL")) {
                    // A full withdrawal preselects the largest offered amount, 10,000,000 in the
                    // example above.
                    withdrawnAmountSpinner.setSelection(listAmounts.size() - 1);
                }
            }
            // Also runs when there are no child deposits, so the interest text is still refreshed.
            renderInterestAmountAsWithDrawn();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public DialogLoading loadingDialog;

    private Spinner withdrawnAmountSpinner;

    /**
     * Every lookup shares one try block, so a failure leaves the later fields null.
     */
    private void initBaseControls() {
        try {
            loadingDialog = new DialogLoading(this);
            tvSavingLable = findViewById(R.id.tv_saving_lable);

            txtTaiKhoanTienGui = findViewById(R.id.txtSavingAccount);
            txtSoTienGui = findViewById(R.id.txtSoTienGui);
            txtKyHanGui = findViewById(R.id.txtKyHanGui);
            txtNgayGui = findViewById(R.id.txtNgayGui);
            txtNgayDenHan = findViewById(R.id.txtNgayDenHan);
            txtLaiSuat = findViewById(R.id.txtLaiSuat);
            holderSoTien = findViewById(R.id.holderSoTien);
            txtLaiTamTinh = findViewById(R.id.txtLaiTamTinh);
            txtSoTien = findViewById(R.id.txtSoTien);
            vLaiTamTinh = findViewById(R.id.v_lai_tam_tinh);

            fromAccountNumber = (TextView) findViewById(R.id.fromAccountNumber);
            fromAccountBalance = (TextView) findViewById(R.id.fromAccountBalance);
            fromAccountAvailBalance = (TextView) findViewById(R.id.fromAccountAvailBalance);

            ((ViewGroup) findViewById(R.id.fromAccountLayout)).setOnClickListener(fromAcctClickListener);

            withdrawnAmountSpinner = (Spinner) findViewById(R.id.spinnerWithdrawnAmount);

            mViewFlexSavingInfo = findViewById(R.id.v_flex_saving_info);
            mTvPrincialAmount = findViewById(R.id.tv_principal_amount);
            mTvInterestAmount = findViewById(R.id.tv_interest_amount);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Non-flexible products return the stored type unchanged. For flexible ones, a selection below
     * OriginalAmount gives PARTIAL_WITHDRAWAL, otherwise FULL_WITHDRAWAL; e.g. original 15,000,000
     * and selected 10,000,000 gives partial. The selection getter returns zero rather than null on
     * failure, and zero counts as partial when the original is positive.
     */
    public String getCloseSavingType() {
        String closeType = closeSavingType;
        if (getSavingInfo().ProductCode == AppConst.SAVING_PRODCODE_FLEXIBLE) {
            String orgAmt = BusinessUtils.convertDoubleToString(mSavingInfo.OriginalAmount);
            System.out.println("orgAmt = " + orgAmt + " - withdrawn = " + getWithDrawnAmountSelected());
            if (getWithDrawnAmountSelected() != null && getWithDrawnAmountSelected().compareTo(BigInteger.valueOf(Long.valueOf(orgAmt))) < 0) {
                closeType = "PARTIAL_WITHDRAWAL";
            } else {
                closeType = "FULL_WITHDRAWAL";
            }
        }
        return closeType;
    }

    public BigInteger getFlexSavingTotalBalance() {
        // The double is turned into a string by BusinessUtils and then parsed as a long, so a
        // string with a fraction or exponent throws NumberFormatException.
        return BigInteger.valueOf(Long.valueOf(BusinessUtils.convertDoubleToString(mSavingInfo.OriginalAmount)));
    }

    public BigInteger getWithDrawnAmountSelected() {
        try {
            // Spinner position -1 (no selection) or a position past the list throws, which is
            // caught and reported as zero.
            return listAmountPrints.get(withdrawnAmountSpinner.getSelectedItemPosition());
        } catch (Exception ex) {
            ex.printStackTrace();
            return BigInteger.ZERO;
        }
    }

    public boolean isCloseInTime() {
        return isCloseInTime;
    }

    public void setCloseInTime(boolean closeInTime) {
        isCloseInTime = closeInTime;
    }

    /**
     * Fills the common deposit fields, sets the label and estimated interest by product code,
     * decides isCloseInTime, then starts the receiving-account query. Exceptions are caught and
     * printed.
     */
    private void initViewData() {
        try {
            txtSoTienGui.setText(BusinessUtils.formatBalance(Double.valueOf(mSavingInfo.OriginalAmount), mSavingInfo.CurrencyType));
            txtKyHanGui.setText(mSavingInfo.Tenure + " " + BusinessUtils.formatDate(this, mSavingInfo.Tenure, mSavingInfo.UnitTenure));
            txtNgayGui.setText(mSavingInfo.OpeningDate);
            txtNgayDenHan.setText(mSavingInfo.ExpiredDate);
            txtLaiSuat.setText(mSavingInfo.Interest + "% / " + getResources().getString(R.string.queryTideAccountAcivity_txtYear));
            String interestAmt  = BusinessUtils.formatBalance(Double.valueOf(mSavingInfo.InterestAmount), mSavingInfo.CurrencyType);

            System.out.println("interestAmt = " + interestAmt);

            // Flexible deposits take interest from their own InterestAmount. Other products look
            // it up in SavingOnline.hashSavingAcctInterestAmt by account number, and the text is
            // left unchanged when there is no entry.
            if(mSavingInfo.ProductCode == AppConst.SAVING_PRODCODE_FLEXIBLE) {
                tvSavingLable.setText(String.format("%s-%s", mSavingInfo.ProductCode, getResources().getString(R.string.saving_options_flexible)));
                txtTaiKhoanTienGui.setText(mSavingInfo.AccountNo);

                txtLaiTamTinh.setText(BusinessUtils.formatBalance(Double.valueOf(mSavingInfo.InterestAmount), mSavingInfo.CurrencyType));
            }else {
                txtTaiKhoanTienGui.setText(mSavingInfo.AccountNo);
                String interestBasic = SavingOnline.hashSavingAcctInterestAmt.get(mSavingInfo.AccountNo);
                System.out.println("interestBasic = " + interestBasic);
                if (interestBasic != null)
                    txtLaiTamTinh.setText(BusinessUtils.formatBalance(Double.valueOf(interestBasic), mSavingInfo.CurrencyType));

                if (mSavingInfo.ProductCode == AppConst.SAVING_PRODCODE_NORMAL) {
                    tvSavingLable.setText(mSavingInfo.titleBook);
                }else if (mSavingInfo.ProductCode == AppConst.SAVING_PRODCODE_AUTO_SAVING) {
                    tvSavingLable.setText(String.format("%s-%s", mSavingInfo.ProductCode, getResources().getString(R.string.saving_auto)));
                }else  {
                    tvSavingLable.setText(String.format("%s-%s", mSavingInfo.ProductCode, getResources().getString(R.string.saving_options_normal_bonus)));
                }

            }

            txtSoTien.setText(BusinessUtils.formatBalance(Double.valueOf(mSavingInfo.TotalInterest), mSavingInfo.CurrencyType));

            // The null check comes first, so a missing AutoRenNo falls through to the date
            // comparison.
            if(mSavingInfo.AutoRenNo != null && mSavingInfo.AutoRenNo.equals("00"))
                isCloseInTime = false;
            else
                isCloseInTime = BusinessUtils.compareDateToday(mSavingInfo.OpeningDate);

            //AUTO CHECK NGUON TK
            queryTask = new GetSourceAccountWorker(this, "GetSourceAccount.txt");
            SHBApplication application = SHBApplication.getInstance();
            String cif = Preference.getInstance(SavingOnlineClose.this).getString(Preference.KEY_CIF_CODE);
            String token = Preference.getInstance(SavingOnlineClose.this).getString(Preference.KEY_TOKEN);
            // The request is a pipe-separated list of KEY#value pairs carrying the CIF and token
            // from preferences. It runs on the application's gPool executor, so onPostExecute
            // later fills the source account.
            queryTask.executeOnExecutor(application.gPool, String.format("CMD#GET_ACCT_LIST_RECEIVE|CIF_NO#%s|ACCT_NO#%s|TYPE#%s|CCYCD#%s|TOKEN#%s", cif, "ALL", "001", "VND", token));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.saving_txtTitleActionBar4);
    }

    @Override
    public void onNextClick() {
        if (!UiUtils.checkNetworkDisconnect(this))
            return;
        mSavingOnlineCloseController.doCloseSaving();
    }

    public String getBenAccount() {
        return fromAccountNumber.getText().toString().trim();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    public SavingInfo getSavingInfo() {
        return mSavingInfo;
    }

    public void setSavingInfo(SavingInfo savingData) {
        this.mSavingInfo = savingData;
    }

    public BigInteger getExpectedInterestAmount() {
        return expectedInterestAmount;
    }

    /**
     * Flexible: count = selected amount / first child's principal (integer division), then
     * expected interest = stored per-account interest × count. E.g. 10,000,000 / 5,000,000 = 2 and
     * 120,000 × 2 = 240,000. Other products show the stored interest directly. A missing map entry
     * makes parsing throw, which is caught, leaving the text as it was.
     */
    private void renderInterestAmountAsWithDrawn() {
        try {
            if (mSavingInfo != null) {
                if (mSavingInfo.ProductCode == AppConst.SAVING_PRODCODE_FLEXIBLE) {
                    BigInteger withDrawnAmount = getWithDrawnAmountSelected();
                    BigInteger countChild = withDrawnAmount.divide(BigInteger.valueOf(Long.valueOf(mSavingInfo.getListSavingDeposits().get(0).getCurrPrinAmt())));
                    expectedInterestAmount = BigInteger.valueOf(Long.valueOf(SavingOnline.hashSavingAcctInterestAmt.get(mSavingInfo.AccountNo)))
                            .multiply(countChild);
                    System.out.println("countChild - interestAmount = " + countChild
                            + " - " + expectedInterestAmount);
                    mTvInterestAmount.setText("" + BusinessUtils.formatBalance(Double.parseDouble("" + expectedInterestAmount), "VND"));
                }else {
                    String interestBasic = SavingOnline.hashSavingAcctInterestAmt.get(mSavingInfo.AccountNo);
                    mTvInterestAmount.setText("" + BusinessUtils.formatBalance(Double.parseDouble("" + interestBasic), "VND"));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Background query for accounts that can receive the funds, showing the loading dialog while
     * it runs.
     */
    public class GetSourceAccountWorker extends QueryAsyncTask {

        public GetSourceAccountWorker(Context context, String filename) {
            super(context, filename, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            if (loadingDialog != null)
                loadingDialog.show();
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            Context mContext = this.context;

            // Network loss at completion shows a warning and ignores the result.
            if (!UiUtils.isNetworkAvailable(mContext)) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                DialogMessage dialogMsg = new DialogMessage(mContext,
                        SavingOnlineClose.this
                                .getResources()
                                .getString(R.string.dialogTitle_warning), SavingOnlineClose.this.getString(R.string.alert_NoConnect),
                        null);
                dialogMsg.show();
            } else {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                if (result != null) {
                    message.putToHash(result);
                    // The reply is loaded into the inherited message; only ERR_CODE "00" is
                    // parsed, and any other code just closes the dialog.
                    if (message.getValue("ERR_CODE").equals("00")) {
                        SHBMessage response = message;

                        ArrayList<AccountInfo> items = new ArrayList<AccountInfo>();

                        int totalItem = response
                                .getLengthRowForRecord("RECORD");
                        // Each RECORD row gives the account number (column 0), currency (1),
                        // balance (3) and available balance (4); column 2 is not read.
                        for (int i = 0; i < totalItem; i++) {
                            AccountInfo item = new AccountInfo();
                            item.AccountNo = response.getValueForRecord(
                                    "RECORD", i, 0);
                            item.Currency = response.getValueForRecord(
                                    "RECORD", i, 1);
                            item.Balance = Double.parseDouble(response
                                    .getValueForRecord("RECORD", i,
                                            3));
                            item.AvaiBalance = Double.parseDouble(response
                                    .getValueForRecord("RECORD", i,
                                            4));
                            items.add(item);
                        }
                        // Replacing the list makes the click listener use the new accounts from
                        // now on.
                        listSourceAccount = items;

                        // check nguon tien de gui
                        BusinessUtils.arrangeSourceAccount(getBaseContext(), listSourceAccount);
                        loadingDialog.dismiss();
                        // After BusinessUtils reorders the list, its first entry becomes the shown
                        // source account.
                        if (!listSourceAccount.isEmpty())
                            setInforSourceAccount(listSourceAccount.get(0));
                    }
                }
            }
        }

        @Override
        public String doInBackground(String... args) {
            return super.doInBackground(args);
        }
    }

}
