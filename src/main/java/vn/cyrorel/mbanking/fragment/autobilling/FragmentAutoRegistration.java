/*
 * Builds the screen for registering an automatic bill payment. onViewCreated creates the
 * controller, wires the views and then queries bill and source accounts; the results fill the two
 * lists and preselect the first source account. The user picks a bill and a source account through
 * dialogs and a day of month through a picker, and edits a description. Picking a bill or a day
 * and editing the description rerun checkButton, which enables the next button only when its four
 * fields are non-blank. Pressing next copies the view texts, the chosen bill's fields and the day
 * into a TransferObj and sends it, as JSON, to the confirmation activity.
 */
package vn.cyrorel.mbanking.fragment.autobilling;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.telviren.idg.sdk.EncodingHelpers;

import java.util.ArrayList;
import java.util.Calendar;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.autobilling.TransferConfirmAutoActivity;
import vn.cyrorel.mbanking.controller.autobilling.BillController;
import vn.cyrorel.mbanking.dialog.DialogCodeBilling;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;
import vn.cyrorel.mbanking.utility.datepicker.MyOptionsPickerView;

public class FragmentAutoRegistration extends Fragment implements View.OnClickListener {

    public DialogLoading loadingDialog;
    private TextView fromAccountNumber, fromAccountBalance, fromAccountAvailBalance, lenCharacter, tvNoBill;
    private AccountInfo mAccountSelected, mBillSelected;
    private EditText txtDescription;
    private LinearLayout lnChooseAccount, lnBillCode, lnDateChoose, lnViewRegistration;
    private ImageView imgEditContent;
    /**
     * Both lists start empty, so the click handlers show the empty-list toast until InitData's
     * result replaces them with the lists returned by the query.
     */
    public ArrayList<AccountInfo> sourceAccounts = new ArrayList<>();
    public ArrayList<AccountInfo> billAccounts = new ArrayList<>();
    private TextView edAccountName, edtMaHoaDon, edtDateBill, tvTitleBillName;
    private Button btnNext;
    private TransferObj mTransferObj = new TransferObj();

    private MyOptionsPickerView datePicker;
    /**
     * dateSelect holds a day of month from 1 to 31. positionBill is -1 until a bill is chosen
     * through onBillSelected, and it is passed to the bill dialog.
     */
    private int dateSelect = 0, positionBill = -1;
    private BillController mBillController;
    private ScrollView scrollView;

    /**
     * Only onResult dismisses the loading dialog. When the query fails, onError just swaps in the
     * no-bill message and hides the form and the next button.
     */
    private void InitData() {
        mBillController.queryAccountList("001", "ALL", "VND", "ALL", new BillController.QueryPaymentAccountListener() {
            @Override
            public void onError() {
                tvNoBill.setVisibility(View.VISIBLE);
                lnViewRegistration.setVisibility(View.GONE);
                btnNext.setVisibility(View.GONE);
            }

            @Override
            public void onResult(ArrayList<AccountInfo> queryBill, ArrayList<AccountInfo> querySource) {
                // The button is disabled when either list is empty, but its visibility below
                // depends on the bill list alone. A user with bills and no source account
                // therefore sees the form with a disabled button.
                if (queryBill.isEmpty() || querySource.isEmpty()) {
                    btnNext.setEnabled(false);
                    btnNext.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.button_disable));
                }
                if (!queryBill.isEmpty()) {
                    tvNoBill.setVisibility(View.GONE);
                    lnViewRegistration.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.VISIBLE);
                } else {
                    tvNoBill.setVisibility(View.VISIBLE);
                    lnViewRegistration.setVisibility(View.GONE);
                    btnNext.setVisibility(View.GONE);
                }

                billAccounts = queryBill;
                sourceAccounts = querySource;
                // The list is arranged before index 0 is read, so the preselected account is the
                // first one after BusinessUtils orders it.
                BusinessUtils.arrangeSourceAccount(requireContext(), sourceAccounts);

                if (!sourceAccounts.isEmpty()) {
                    setInforSourceAccount(sourceAccounts.get(0));
                }
                loadingDialog.dismiss();
            }
        });
    }

    private void InitUI(View v) {
        scrollView = v.findViewById(R.id.scrollView);
        loadingDialog = new DialogLoading(requireActivity());
        fromAccountNumber = v.findViewById(R.id.fromAccountNumber);
        fromAccountBalance = v.findViewById(R.id.fromAccountBalance);
        fromAccountAvailBalance = v.findViewById(R.id.fromAccountAvailBalance);
        tvTitleBillName = v.findViewById(R.id.billing_lblOwner);
        edtMaHoaDon = v.findViewById(R.id.edtMaHoaDon);
        edtDateBill = v.findViewById(R.id.ed_date_bill);
        tvNoBill = v.findViewById(R.id.tv_no_bill);
        edAccountName = v.findViewById(R.id.edAccountName);
        btnNext = v.findViewById(R.id.btnNext);
        lnViewRegistration = v.findViewById(R.id.ln_view_registration);

        lnChooseAccount = v.findViewById(R.id.fromAccountLayout);
        lnChooseAccount.setOnClickListener(this);
        lnDateChoose = v.findViewById(R.id.ln_date_choose);
        lnDateChoose.setOnClickListener(this);
        lnBillCode = v.findViewById(R.id.lnBillCode);
        lnBillCode.setOnClickListener(this);
        imgEditContent = v.findViewById(R.id.img_edit_content);
        btnNext.setOnClickListener(this);
        imgEditContent.setOnClickListener(this);
        txtDescription = v.findViewById(R.id.txtDescription);
        lenCharacter = v.findViewById(R.id.line2);

        // The watcher is attached before the description is prefilled at the end of InitUI, so
        // that setText already updates the counter and runs checkButton.
        txtDescription.addTextChangedListener(new UnicodeRemoverTextWatcher(txtDescription) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (lenCharacter != null) {
                    // The counter shows the current length against 200. For example, a
                    // 17-character description shows "17/200".
                    int len = txtDescription.getText().toString().equals("") ? 0 : txtDescription.getText().toString().length();
                    lenCharacter.setText(String.format("%s/%s", len, 200));
                }
                checkButton();
            }
        });
        datePicker = new MyOptionsPickerView(requireContext());
        ArrayList<String> listDate = new ArrayList<>();
        // Builds 31 labels, one per day from 01 to 31, so picker index i stands for day i + 1.
        for (int i = 1; i < 32; i++) {
            listDate.add(getString(R.string.date_choose, String.format("%02d", i)));
        }

        // The picker opens on today's day, e.g. index 14 on the 15th. edtDateBill stays empty
        // until the user confirms a choice, so the next button stays disabled until then.
        dateSelect = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        datePicker.setPicker(listDate);
        datePicker.setTitle(getString(R.string.choose_date_pay));
        datePicker.setCyclic(false);
        datePicker.setSelectOptions(dateSelect - 1);
        datePicker.setOnoptionsSelectListener((options1, option2, options3) -> {
            // Converts the zero-based index back to a day. For example, index 4 gives dateSelect 5
            // and the label built with "05".
            dateSelect = options1 + 1;
            edtDateBill.setText(listDate.get(options1));
            checkButton();
        });
        txtDescription.setText(getString(R.string.payment_electricity));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_auto_registration, container, false);
        // Keeps the soft keyboard hidden when this screen's window takes focus.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The controller must exist before InitData runs. InitUI must run first because the query
        // callbacks touch the views it looks up.
        mBillController = new BillController(requireActivity());
        InitUI(view);
        InitData();
    }

    /**
     * This sets the bill's number and name in the views that checkButton and nextFrm read, and
     * keeps the object whose category, service, bank and branch fields nextFrm copies.
     */
    public void setBillInfo(AccountInfo obj) {
        mBillSelected = obj;
        edtMaHoaDon.setText(obj.AccountNo);
        edtMaHoaDon.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_black));
        edAccountName.setText(obj.AccountName);
        checkButton();
    }

    public void setInforSourceAccount(AccountInfo objAccountSelected) {
        mAccountSelected = objAccountSelected;
        fromAccountNumber.setText(objAccountSelected.AccountNo);
        // The balance text carries a localized label before the formatted amount. The raw Double
        // is also kept in the view's tag.
        fromAccountBalance.setText(String.format("%s: %s", getResources().getString(R.string.fastBalanceFrag_titleBalance),
                BusinessUtils.formatBalance(Double.valueOf(objAccountSelected.Balance), objAccountSelected.Currency)));
        fromAccountBalance.setTag(Double.valueOf(objAccountSelected.Balance));

        fromAccountAvailBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountAvailBalance),
                BusinessUtils.formatBalance(Double.valueOf(objAccountSelected.AvaiBalance), objAccountSelected.Currency)));
        fromAccountAvailBalance.setTag(Double.valueOf(objAccountSelected.AvaiBalance));

        // Only CASA accounts show the available balance; any other type shows the balance alone.
        // Because this method does not call checkButton, picking an account does not refresh the
        // button state by itself.
        if (objAccountSelected.infoType.equals("CASA")) {
            fromAccountBalance.setVisibility(View.VISIBLE);
            fromAccountAvailBalance.setVisibility(View.VISIBLE);
        } else {
            fromAccountBalance.setVisibility(View.VISIBLE);
            fromAccountAvailBalance.setVisibility(View.GONE);
        }
    }


    /**
     * All four texts must be non-blank after trimming. fromAccountBalance counts only once
     * setInforSourceAccount has filled it, and edAccountName only once a bill has been set.
     */
    private void checkButton() {
        if (txtDescription.getText().toString().trim().length() > 0 && edtDateBill.getText().toString().trim().length() > 0
                && edAccountName.getText().toString().trim().length() > 0 && fromAccountBalance.getText().toString().trim().length() > 0) {
            btnNext.setEnabled(true);
            btnNext.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.shb_orange));
        } else {
            btnNext.setEnabled(false);
            btnNext.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.button_disable));
        }
    }

    private void nextFrm() {
        String maHoaDon = edtMaHoaDon.getText().toString();
        String descIPay = txtDescription.getText().toString();
        String accountFromNumber = fromAccountNumber.getText().toString();
        String accountName = edAccountName.getText().toString();
        // Both balance strings are read from the views, label text included, and are handed to
        // BusinessUtils.convertToDouble with "VND".
        String availBalance = fromAccountAvailBalance.getText().toString();
        String balance = fromAccountBalance.getText().toString();

        mTransferObj.setCategoryName(getString(R.string.billing_txtTitleActionBar));
        mTransferObj.setTransType(83);
        mTransferObj.setToName(accountName);
        mTransferObj.setToAccount(maHoaDon);
        mTransferObj.setFromAccount(accountFromNumber);
        mTransferObj.setAvaiAmount(BusinessUtils.convertToDouble(availBalance, "VND"));
        mTransferObj.setAmount(BusinessUtils.convertToDouble(balance, "VND"));
        mTransferObj.setCategoryId(mBillSelected.CategoryId);
        mTransferObj.setCategoryCode(mBillSelected.CategoryCode);
        mTransferObj.setServiceId(mBillSelected.ServiceId);
        mTransferObj.setServiceCode(mBillSelected.ServiceCode);
        mTransferObj.setBankCode(mBillSelected.BankCode);
        mTransferObj.setBankName(mBillSelected.BankName);
        mTransferObj.setBranchCode(mBillSelected.BranchCode);
        mTransferObj.setBranchName(mBillSelected.BranchName);
        mTransferObj.setDesc(descIPay);
        // The day of month from 1 to 31 chosen in the picker, or today's day if the picker was
        // never confirmed.
        mTransferObj.setDateAuto(dateSelect);
        // The card token is copied only for CREDIT source accounts. mTransferObj is a field, so it
        // is reused by every press of next.
        if (mAccountSelected.infoType.equals("CREDIT")) {
            mTransferObj.setFromCardToken(mAccountSelected.cardToken);
        }
        Intent intent = new Intent(requireActivity(), TransferConfirmAutoActivity.class);
        // The confirmation activity receives the whole object as a Gson JSON string under the key
        // "FUND_TRANSFER_DATA".
        intent.putExtra("FUND_TRANSFER_DATA", new Gson().toJson(mTransferObj));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fromAccountLayout:
                // With no source accounts, only a toast is shown. Otherwise a dialog over the list
                // receives a CallbackBridge built on this fragment.
                if (sourceAccounts.isEmpty()) {
                    Toast.makeText(requireActivity(), getString(R.string.list_data_empty), Toast.LENGTH_SHORT).show();
                } else {
                    DialogSourceAccount dialogSelectAccount = new DialogSourceAccount(v.getContext(), sourceAccounts);
                    CallbackBridge callbackBridge = new CallbackBridge(this);
                    dialogSelectAccount.setDialogData(callbackBridge);
                    dialogSelectAccount.show();
                    // The size is applied after show(), starting from the window's current
                    // attributes. The dialog takes 90% of the screen width and 65% of its height,
                    // e.g. 972 by 1560 pixels on a 1080 by 2400 screen.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    Window window = dialogSelectAccount.getWindow();
                    lp.copyFrom(window.getAttributes());
                    lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
                    lp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.65);
                    window.setAttributes(lp);
                }
                break;
            case R.id.ln_date_choose:
                datePicker.show();
                break;
            case R.id.lnBillCode:
                if (billAccounts.isEmpty()) {
                    Toast.makeText(requireActivity(), getString(R.string.list_data_empty), Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog gets the previous selection index, which is -1 before any bill
                    // has been chosen.
                    DialogCodeBilling dialogCodeBilling = new DialogCodeBilling(requireActivity(), billAccounts, positionBill);
                    CallbackBridge callbackBridge = new CallbackBridge(this);
                    dialogCodeBilling.setDialogData(callbackBridge);
                    dialogCodeBilling.show();
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    Window window = dialogCodeBilling.getWindow();
                    lp.copyFrom(window.getAttributes());
                    lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
                    lp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.65);
                    window.setAttributes(lp);
                }
                break;
            case R.id.img_edit_content:
                // Opens the keyboard for the description, focuses it and places the cursor after
                // the existing text so the user can append to it.
                UiUtils.showKeyboard(requireContext(), txtDescription);
                txtDescription.requestFocus();
                EncodingHelpers.moveCursorToEnd(txtDescription);
                break;
            case R.id.btnNext:
                nextFrm();
                break;
        }
    }

    /**
     * Static entry point that takes the fragment explicitly. It forwards to setInforSourceAccount,
     * so the button state is not rechecked here.
     */
    public static void onSourceAccountSelected(FragmentAutoRegistration fragment, AccountInfo objAccount) {
        fragment.setInforSourceAccount(objAccount);
    }

    /**
     * Stores the dialog's index so that the next opening of the bill dialog receives the current
     * choice.
     */
    public static void onBillSelected(FragmentAutoRegistration fragment, AccountInfo objAccount, int position) {
        fragment.setBillInfo(objAccount);
        fragment.positionBill = position;
    }

    /**
     * Repeats the picker listener's work: index options1 becomes day options1 + 1, its label is
     * shown, and the button state is rechecked. listDate must be indexed the same way as the
     * picker's labels.
     */
    public static void onDateSelected(FragmentAutoRegistration fragment, ArrayList<String> listDate, int options1, int option2, int options3) {
        fragment.dateSelect = options1 + 1;
        fragment.edtDateBill.setText(listDate.get(options1));
        fragment.checkButton();
    }

}
