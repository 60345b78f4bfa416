/*
 * Lets the user change the debit account and the delivery address (city, district, ward and a
 * detail line) of a DebitRegisterRequest received through the intent, and hands the edited request
 * back as the activity result. onCreate reads the request first because initView uses its card
 * name, accounts and address, and it wires the events afterwards. The province, district and ward
 * lists load asynchronously through CreditRegisterApiServices and are shown in an
 * AddressBottomSheet. Picking a new city clears district and ward, picking a new district clears
 * ward, and each pick reloads the dependent list. Next is enabled only while the detail text, city
 * and district are all set.
 */
package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;
import java.util.Objects;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.creditregister.CreditAddressAdapter;
import vn.cyrorel.mbanking.adapter.creditregister.DebitRegisterAccountAdapter;
import vn.cyrorel.mbanking.dialog.AddressBottomSheet;
import vn.cyrorel.mbanking.dialog.CreditRegisterListDialog;
import vn.cyrorel.mbanking.model.CreditRegisterAddressInfo;
import vn.cyrorel.mbanking.model.DebitRegisterRequest;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class DebitRegisterEditActivity extends BaseActivity implements CreditAddressAdapter.OnClickCreditAddressListener {

    public Button nextButton;
    public TextView balanceText;
    public TextView accountNumberText;
    public TextView balanceLegendText;
    public TextView maxLengthText;
    public TextView cityErrorText;
    public TextView districtErrorText;
    public TextView cityText;
    public TextView districtText;
    public TextView wardText;
    public EditText addressDetailEdit;

    public LinearLayout accountSelector;
    public AddressBottomSheet addressSheet;

    public ArrayList<CreditRegisterAddressInfo> provinces;
    public ArrayList<CreditRegisterAddressInfo> districts;
    public ArrayList<CreditRegisterAddressInfo> wards;

    public CreditRegisterListDialog accountDialog;
    public DebitRegisterAccountAdapter accountAdapter;

    public DebitRegisterRequest registerRequest;
    public CreditRegisterApiServices apiServices;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debit_register_edit);
        // Must be created before initView, which calls getListAddress and needs this service.
        apiServices = new CreditRegisterApiServices(this);
        initDataOfIntent();
        initView();
        initEvent();
        initData();
    }

    private void initDataOfIntent() {
        registerRequest = (DebitRegisterRequest) getIntent().getSerializableExtra("DEBIT_REGISTER_REQUEST");
    }


    private void initView() {
        backIcon.setImageResource(R.drawable.icon_back_credit);
        titleText.setText(String.format(getString(R.string.release_credit_card), registerRequest.cardName));
        balanceLegendText = findViewById(R.id.txtAvailableBalanceLegend);
        accountSelector = findViewById(R.id.ddl_account_selector);
        nextButton = findViewById(R.id.btnNext);
        balanceText = findViewById(R.id.txtAvailableBalance);
        accountNumberText = findViewById(R.id.txtAccountNumber);


        balanceLegendText.setVisibility(View.VISIBLE);
        // The balance and number come from the first list entry, not from registerRequest.account,
        // so listAccount must hold at least one account here.
        ViewHelpers.appendBalanceToView(registerRequest.listAccount.get(0).avaiableBalance, new StringBuilder(), " vnd", balanceText);
        accountNumberText.setText(Html.fromHtml("<b>" + registerRequest.listAccount.get(0).accountNo + "</b>"));

        // The adapter receives the full list and the current account, and it reports a tap as a
        // list position to onAccountPicked.
        accountAdapter = new DebitRegisterAccountAdapter(getApplicationContext(), registerRequest.listAccount, registerRequest.account,this::onAccountPicked);
        accountDialog = new CreditRegisterListDialog(DebitRegisterEditActivity.this, accountAdapter);

        addressDetailEdit = findViewById(R.id.edtAddressDetail);
        maxLengthText = findViewById(R.id.txtAddressMaxLength);
        cityErrorText = findViewById(R.id.txtCityError);
        districtErrorText = findViewById(R.id.txtDistrictError);
        cityText = findViewById(R.id.txtCity);
        districtText = findViewById(R.id.txtDistrict);
        wardText = findViewById(R.id.txtWard);
        addressSheet = new AddressBottomSheet(this, this);

        // Appends AllCaps after the filters already on the field instead of replacing them, so
        // earlier filters keep working. For example, one existing filter gives a two-slot array
        // with AllCaps in slot 1.
        InputFilter[] filterArray1 = addressDetailEdit.getFilters();
        InputFilter[] filterArray2 = new InputFilter[filterArray1.length + 1];
        System.arraycopy(filterArray1, 0, filterArray2, 0, filterArray1.length);

        filterArray2[filterArray2.length - 1] = new InputFilter.AllCaps();
        addressDetailEdit.setFilters(filterArray2);


        cityText.setText(registerRequest.address.city != null ? registerRequest.address.city.name : null);
        districtText.setText(registerRequest.address.district != null ? registerRequest.address.district.name : null);
        wardText.setText(registerRequest.address.ward != null ? registerRequest.address.ward.name : null);
        wardText.setText(registerRequest.address.ward != null ? registerRequest.address.ward.name : null);
        // Pre-fills the detail line stored in the request, so an earlier edit shows up again.
        addressDetailEdit.setText(registerRequest.address.getAddressDetail());
        // load address
        getListAddress("city");
        // The district and ward loads read city.id and district.id, so the incoming request must
        // already carry both a city and a district.
        getListAddress("district");
        getListAddress("ward");
        // Sets the starting enabled state of Next from the pre-filled address.
        validateAddress();
    }

    private void initEvent() {
        nextButton.setOnClickListener(this::onConfirmAddressClick);
        backIcon.setOnClickListener(this);
        accountSelector.setOnClickListener(this::onAccountSelectorClick);

        cityText.setOnClickListener(this);
        districtText.setOnClickListener(this);
        wardText.setOnClickListener(this);

        addressDetailEdit.addTextChangedListener(new CreditAdressTextWatcher(addressDetailEdit) {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The counter shows the current length against 35. For example, 12 typed
                // characters put "12" and "35" into the two placeholders. Each edit then rechecks
                // the button state.
                maxLengthText.setText(String.format(getString(R.string.max_word_length), String.valueOf(charSequence.length()), "35"));
                validateAddress();
                super.onTextChanged(charSequence, start, before, count);
            }
        });
    }

    private void onAccountSelectorClick(View view) {
        // The picker opens only when there is at least one account to choose.
        if (!registerRequest.listAccount.isEmpty()) accountDialog.show();
    }

    private void onConfirmAddressClick(View view) {
        // The typed detail is written into the request only here, so typing alone does not change
        // the request.
        registerRequest.address.setAddressDetail(addressDetailEdit.getText().toString());
        Intent intent = new Intent();
        intent.putExtra("DEBIT_REGISTER_REQUEST", registerRequest);
        // The caller gets the whole edited request back under the same key, with RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onAccountPicked(int position) {
        // The account comes from the adapter's selection, while the balance and number come from
        // the list position, so both must point to the same entry.
        registerRequest.account = accountAdapter.getSelectedItem();
        ViewHelpers.appendBalanceToView(registerRequest.listAccount.get(position).avaiableBalance, new StringBuilder(), " vnd", balanceText);
        ViewHelpers.appendHtmlToView(new StringBuilder("<b>"), registerRequest.listAccount.get(position).accountNo, "</b>", accountNumberText);
        accountDialog.dismiss();
    }

    private void validateAddress() {
        // The trimmed detail must be non-empty, and city and district must be set; ward is not
        // required. The & operator here works on booleans, so the result matches &&.
        boolean checked = addressDetailEdit.getText().toString().trim().length() > 0;
        checked = checked & registerRequest.address.district != null;
        checked = checked & registerRequest.address.city != null;
        nextButton.setEnabled(checked);
        // The text is white when Next is enabled and gray when it is disabled.
        nextButton.setTextColor(getResources().getColor(checked ? R.color.color_white : R.color.shb_dark_gray_07));
    }

    private void initData() {

    }

    /**
     * Sends the city id when loading districts, and both ids when loading wards, with empty
     * strings for the ids it does not use. On success it stores the reply in the list that matches
     * addressType. Errors are ignored, so the previous list stays in place.
     */
    public void getListAddress(final String addressType){
        String cityId = "";
        String districtId = "";
        switch (addressType) {
            case "city":
                break;
            case "district":
                cityId = registerRequest.address.city.id;
                break;
            case "ward":
                cityId = registerRequest.address.city.id;
                districtId = registerRequest.address.district.id;
                break;
        }
        apiServices.callApiGetAddress("", "", districtId, cityId, "",
                new CreditRegisterApiServices.GetAddressListener() {
                    @Override
                    public void onFinish(CreditRegisterApiServices.AddressListResponse responseData) {
                        switch (addressType) {
                            case "city":
                                provinces = responseData.provinces;
                                // Moves the first province whose id is "79" to index 1, right
                                // after the first entry. For example, if it sits at index 5, it is
                                // removed, entries 1 to 4 shift down by one, and it is inserted at
                                // 1. The loop stops after that first match.
                                for (int i = 0; i < provinces.size(); i++) {
                                    if (provinces.get(i).id.equals("79")) {
                                        CreditRegisterAddressInfo addressInfo1 = provinces.get(i);
                                        provinces.remove(i);
                                        provinces.add(1, addressInfo1);
                                        break;
                                    }
                                }
                                break;
                            case "district":
                                districts = responseData.districts;
                                break;
                            case "ward":
                                wards = responseData.wards;
                                break;
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Both label backgrounds must be GradientDrawable instances for these casts.
        GradientDrawable beforeCityText = (GradientDrawable) cityText.getBackground();
        GradientDrawable beforeDistrictText = (GradientDrawable) districtText.getBackground();
        int backgroundError = getResources().getColor(R.color.shb_warning_red);
        int backgroundNormal = getResources().getColor(R.color.shb_dark_gray_04);

        // The soft keyboard is hidden on every click routed here, before any sheet opens.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(addressDetailEdit.getWindowToken(), 0);
        // Each click first resets both borders and hides both error texts, so an error shows only
        // for the click that raised it.
        beforeCityText.setStroke(3, backgroundNormal);
        beforeDistrictText.setStroke(3, backgroundNormal);
        districtErrorText.setVisibility(View.GONE);
        cityErrorText.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.imgActionBarBack:
            case R.id.btnLater:
                onBackPressed();
                break;
            case R.id.txtCity:
                // A fresh sheet is made each time, and onPressItem reads the address type from
                // whichever sheet was created last.
                addressSheet = new AddressBottomSheet(this, this);
                addressSheet.setData("city", provinces);
                addressSheet.show(getSupportFragmentManager(), "AddressBottomSheet");
                break;
            case R.id.txtDistrict:
                // The district list opens only after a city is chosen; otherwise the city field
                // gets a red border and its error text.
                if (registerRequest.address.city != null) {
                    addressSheet = new AddressBottomSheet(this, this);
                    addressSheet.setData("district", districts);
                    addressSheet.show(getSupportFragmentManager(), "AddressBottomSheet");
                } else {
                    beforeCityText.setStroke(3, backgroundError);
                    cityErrorText.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txtWard:
                // The ward list needs a district. Without one, the district is flagged, and the
                // city is flagged too when it is also missing.
                if (registerRequest.address.district != null) {
                    addressSheet = new AddressBottomSheet(this, this);
                    addressSheet.setData("ward", wards);
                    addressSheet.show(getSupportFragmentManager(), "AddressBottomSheet");
                } else {
                    beforeDistrictText.setStroke(3, backgroundError);
                    districtErrorText.setVisibility(View.VISIBLE);
                    if (registerRequest.address.city == null) {
                        beforeCityText.setStroke(3, backgroundError);
                        cityErrorText.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }


    private void onClickConfirmBtn() {

    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void onBackClick() {
        // Calls BaseActivity's onBackPressed directly; this class's own override only forwards to
        // the same method anyway.
        super.onBackPressed();
    }

    @Override
    public void setMode(ActionBarMode actionBarMode) {

    }

    @Override
    public void onNextClick() {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.release_credit_card);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPressItem(CreditRegisterAddressInfo item) {
        // Branches on the type of the sheet that raised the tap.
        switch (addressSheet.typeAdress) {
            case "city":
                // Picking the same city id again changes nothing. A different city clears district
                // and ward, which belonged to the old city, and then loads the new city's
                // districts. Objects.equals also copes with a null id.
                if (registerRequest.address.city == null || !Objects.equals(registerRequest.address.city.id, item.id)) {
                    registerRequest.address.district = null;
                    registerRequest.address.ward = null;
                    registerRequest.address.city = item;
                    getListAddress("district");
                }
                break;
            case "district":
                // Same rule one level down: a new district clears only the ward and then loads its
                // wards.
                if (registerRequest.address.district == null || !Objects.equals(registerRequest.address.district.id, item.id)) {
                    registerRequest.address.ward = null;
                    registerRequest.address.district = item;
                    getListAddress("ward");
                }
                break;
            case "ward":
                // Ward has no dependent level, so it is stored as it is.
                registerRequest.address.ward = item;
                break;
        }
        // All three labels are refreshed because a city or district change may have cleared the
        // levels below it.
        cityText.setText(registerRequest.address.city != null ? registerRequest.address.city.name : null);
        districtText.setText(registerRequest.address.district != null ? registerRequest.address.district.name : null);
        wardText.setText(registerRequest.address.ward != null ? registerRequest.address.ward.name : null);
        validateAddress();
    }

    /**
     * These static forwarders let code that holds an instance reach the private click handlers.
     */
    public static void onConfirmAddressClick(DebitRegisterEditActivity activity, View view) {
        activity.onConfirmAddressClick(view);
    }

    public static void onAccountSelectorClick(DebitRegisterEditActivity activity, View view) {
        activity.onAccountSelectorClick(view);
    }
}
