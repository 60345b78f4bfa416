/*
 * Edits a debit card registration request and hands it back to the caller. The request, a CASA
 * account object and a referral code arrive as intent extras. The screen shows the chosen source
 * account with its balance and lets the user pick another account in a list dialog. City, district
 * and ward are chosen from bottom sheets fed by address lists loaded from the API, and all of them
 * work on the shared registerRequest.address. A referral code is checked remotely, and Next
 * returns all three values with RESULT_OK. onCreate must run initDataOfIntent, then initView, then
 * initEvent, because each step depends on the state the one before it set up.
 */
package vn.cyrorel.mbanking.activity.creditregister.v2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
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

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.BaseSupportActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditAdressTextWatcher;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterApiServices;
import vn.cyrorel.mbanking.activity.overdraft.OverdraftDataServices;
import vn.cyrorel.mbanking.adapter.creditregister.CreditAddressAdapter;
import vn.cyrorel.mbanking.adapter.creditregister.DebitRegisterAccountAdapter;
import vn.cyrorel.mbanking.dialog.AddressBottomSheet;
import vn.cyrorel.mbanking.dialog.CreditRegisterListDialog;
import vn.cyrorel.mbanking.model.CreditRegisterAddress;
import vn.cyrorel.mbanking.model.CreditRegisterAddressInfo;
import vn.cyrorel.mbanking.model.DebitRegisterCasaAccount;
import vn.cyrorel.mbanking.model.DebitRegisterRequest;
import vn.cyrorel.mbanking.model.OverdraftCheckInvitationCode;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.LocalBroadcastReceiver;
import vn.cyrorel.mbanking.utility.OrderEnabledLocalBroadcastManager;
import vn.cyrorel.mbanking.utility.SoftInputAssist;

/**
 * Receives address picks through onPressItem. Its onClick handles the back icon and the city,
 * district and ward views that initEvent registers with it.
 */
public class DebitRegisterV2EditActivity extends BaseSupportActivity implements CreditAddressAdapter.OnClickCreditAddressListener {
    /**
     * Created in onCreate before initView, which starts the first address loads through it.
     */
    public CreditRegisterApiServices apiServices;
    /**
     * Filled by the "district" callback in getListAddress and handed to the district bottom sheet.
     * It stays null until the first load returns.
     */
    public ArrayList<CreditRegisterAddressInfo> districtList;
    public LinearLayout ddlAccountSelector;
    public Button btnNext;
    public TextView txtAvailableBalanceLegend;
    public TextView txtAvailableBalance;
    public TextView txtAccountNumber;
    public TextView txtAddressMaxLength;
    public TextView txtCityError;
    public TextView txtDistrictError;
    public TextView txtCity;
    public TextView txtDistrict;
    public TextView txtWard;
    public TextView txtErrorReferralCode;
    public EditText edtAddressDetail;
    public ClearableEditText edtReferralCode;
    /**
     * Read from the intent and put back into the result under the same key. Nothing in this
     * activity changes it.
     */
    public DebitRegisterCasaAccount casaAcount;
    /**
     * Used only to prefill edtReferralCode in initView. The value returned on Next is read from
     * the field instead.
     */
    public String referral_code;
    /**
     * Shared by every step of the screen. Account picks and address picks write into it, and it is
     * returned on Next.
     */
    public DebitRegisterRequest registerRequest;
    public CreditRegisterListDialog accountDialog;
    public DebitRegisterAccountAdapter accountAdapter;
    public ArrayList<CreditRegisterAddressInfo> cityList;
    public ArrayList<CreditRegisterAddressInfo> wardList;
    public SoftInputAssist softInputAssist;
    public LocalBroadcastReceiver keyboardReceiver;

    public void showKeyBoard(boolean show) {
        if (show && TextUtils.isEmpty(this.edtReferralCode.getText())) {
        }
    }

    private void initEvent() {
        // Forwards the boolean "DATA" extra of each "UPDATE_KEYBOARD" broadcast to showKeyBoard.
        this.keyboardReceiver = new LocalBroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent pIntent) {
                DebitRegisterV2EditActivity.this.showKeyBoard(pIntent.getBooleanExtra("DATA", false));
            }
        };
        // Paired with the unregisterReceiver call in onDestroy.
        OrderEnabledLocalBroadcastManager.getInstance(this).registerReceiver(this.keyboardReceiver, new IntentFilter("UPDATE_KEYBOARD"));

        // The edited request, the account object and the referral code are sent back under the
        // same keys initDataOfIntent reads, with RESULT_OK, so the caller can reopen
        // this screen with the result.
        this.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Typed text reaches the request only here. The text watcher updates the counter
                // and the button but never the request, so leaving by back discards the edits.
                registerRequest.address.setAddressDetail(edtAddressDetail.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("DEBIT_REGISTER_REQUEST", registerRequest);
                intent.putExtra("DEBIT_REGISTER_REQUESTV2", casaAcount);
                intent.putExtra(Utils.REFERRAL_CODE_KEY, edtReferralCode.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Handled by this activity's onClick along with the three address fields below.
        this.backIcon.setOnClickListener(this);
        this.ddlAccountSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The dialog opens only when there is at least one account to choose from.
                if (!registerRequest.listAccount.isEmpty()) {
                    accountDialog.show();
                }
            }
        });
        this.txtCity.setOnClickListener(this);
        this.txtDistrict.setOnClickListener(this);
        this.txtWard.setOnClickListener(this);
        this.edtAddressDetail.addTextChangedListener(new CreditAdressTextWatcher(this.edtAddressDetail) {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                TextView textView = DebitRegisterV2EditActivity.this.txtAddressMaxLength;
                DebitRegisterV2EditActivity activity = DebitRegisterV2EditActivity.this;
                // Shows the current length against a fixed 35. For example, 12 typed characters
                // fill max_word_length with "12" and "35".
                textView.setText(String.format(activity.getString(R.string.max_word_length), String.valueOf(charSequence.length()), "35"));
                // Revalidates on every change, so clearing the field to blanks disables Next at
                // once.
                DebitRegisterV2EditActivity.this.validateAddress();
                super.onTextChanged(charSequence, i, i2, i3);
            }
        });
    }

    /**
     * Next is enabled only when the trimmed detail is non-empty and both city and district are
     * set. Ward is not required. For example, "   " trims to length 0 and keeps Next disabled even
     * when city and district are present. The text colour follows the enabled state.
     */
    private void validateAddress() {
        boolean z = true;
        if (this.edtAddressDetail.getText().toString().trim().length() <= 0) {
            z = false;
        }
        this.btnNext.setEnabled(z & (this.registerRequest.address.city != null) & (this.registerRequest.address.district != null));
        if (this.btnNext.isEnabled()) {
            this.btnNext.setTextColor(getResources().getColor(R.color.color_white));
        } else {
            this.btnNext.setTextColor(getResources().getColor(R.color.shb_dark_gray_07));
        }
    }


    public void checkReferralCode() {
        // The result of the remote check goes to isCheckReferralCode, true on success and false on
        // error.
        new OverdraftDataServices(this).checkInvitation(this.edtReferralCode.getText().toString(), new OverdraftDataServices.CheckInvitationCodeOd() {
            @Override
            public void onFinish(OverdraftCheckInvitationCode response) {
                isCheckReferralCode(true);
            }

            @Override
            public void onError() {
                isCheckReferralCode(false);
            }
        });
    }


    /**
     * The input names the level to load. "ward" sends both the city and district ids, so both must
     * already be set. "district" sends the city id and an empty district id. Any other input, such
     * as "city", sends empty strings for both. The callback stores the response in the list that
     * matches the same input.
     */
    public void getListAddress(final String input) {
        String cityId;
        String districtId;
        switch (input) {
            case "ward":
                cityId = this.registerRequest.address.city.id;
                districtId = this.registerRequest.address.district.id;
                break;
            case "district":
                cityId = this.registerRequest.address.city.id;
                districtId = "";
                break;
            default:
                cityId = "";
                districtId = "";
                break;
        }
        // The other three arguments are always empty strings. Only the district and city ids
        // differ between the levels.
        this.apiServices.callApiGetAddress("", "", districtId, cityId, "", new CreditRegisterApiServices.GetAddressListener() {
            @Override
            public void onFinish(CreditRegisterApiServices.AddressListResponse response) {
                DebitRegisterV2EditActivity activity = DebitRegisterV2EditActivity.this;
                // Switches on the captured input, so each response goes only into the list for the
                // level that was requested.
                switch (input) {
                    case "city":
                        activity.cityList = response.provinces;
                        // Move the province with id "79" to the second position
                        for (int i = 0; i < activity.cityList.size(); i++) {
                            if (activity.cityList.get(i).id.equals("79")) {
                                CreditRegisterAddressInfo hcm = activity.cityList.get(i);
                                activity.cityList.remove(i);
                                activity.cityList.add(1, hcm);
                                // Returning right after the move ends the loop, so only the first
                                // match moves. For example, a match at index 5 of 10 is removed
                                // and reinserted at index 1, and the items that were at 1 to 4
                                // shift to 2 to 5.
                                return;
                            }
                        }
                        return;
                    case "district":
                        activity.districtList = response.districts;
                        return;
                    case "ward":
                        activity.wardList = response.wards;
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    /**
     * true restores the normal border, hides the error and lets validateAddress decide Next. false
     * shows the red border and error text and disables Next, leaving the button text white.
     */
    public void isCheckReferralCode(boolean check) {
        if (check) {
            this.edtReferralCode.setBackground(getResources().getDrawable(R.drawable.bg_white_radius_boder_card_register));
            this.txtErrorReferralCode.setVisibility(View.GONE);
            validateAddress();
            return;
        }
        this.edtReferralCode.setBackground(getResources().getDrawable(R.drawable.bg_red_stroke_rounded));
        this.btnNext.setEnabled(false);
        this.btnNext.setTextColor(getResources().getColor(R.color.color_white));
        this.txtErrorReferralCode.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the same three keys the Next listener writes, so a result can be passed back in when
     * the screen is opened again.
     */
    private void initDataOfIntent() {
        Intent intent = getIntent();
        this.registerRequest = (DebitRegisterRequest) intent.getSerializableExtra("DEBIT_REGISTER_REQUEST");
        this.casaAcount = (DebitRegisterCasaAccount) intent.getSerializableExtra("DEBIT_REGISTER_REQUESTV2");
        this.referral_code = intent.getStringExtra(Utils.REFERRAL_CODE_KEY);
    }

    private void initView() {
        this.backIcon.setImageResource(R.drawable.icon_back_credit);
        this.titleText.setText(String.format(getString(R.string.release_credit_card), this.registerRequest.cardName));
        this.txtAvailableBalanceLegend = (TextView) findViewById(R.id.txtAvailableBalanceLegend);
        this.ddlAccountSelector = (LinearLayout) findViewById(R.id.ddl_account_selector);
        this.btnNext = (Button) findViewById(R.id.btnNext);
        this.txtAvailableBalance = (TextView) findViewById(R.id.txtAvailableBalance);
        this.txtAccountNumber = (TextView) findViewById(R.id.txtAccountNumber);
        this.edtReferralCode = (ClearableEditText) findViewById(R.id.edtReferralCode);
        this.txtAvailableBalanceLegend.setVisibility(View.VISIBLE);
        TextView textView = this.txtAvailableBalance;
        // The first account's balance and number are shown at first. listAccount must not be empty
        // here, because get(0) is called without a check.
        ViewHelpers.appendBalanceToView(this.registerRequest.listAccount.get(0).avaiableBalance, new StringBuilder(), " vnd", textView);
        this.txtAccountNumber.setText(Html.fromHtml("<b>" + this.registerRequest.listAccount.get(0).accountNo + "</b>"));
        // The adapter gets the request's current account as its selection. On a pick, the listener
        // copies the adapter's selected item into the request, shows the balance and number of the
        // item at that position, then closes the dialog.
        this.accountAdapter = new DebitRegisterAccountAdapter(getApplicationContext(), this.registerRequest.listAccount, this.registerRequest.account, position -> {
            registerRequest.account = accountAdapter.getSelectedItem();
            ViewHelpers.appendBalanceToView(registerRequest.listAccount.get(position).avaiableBalance, new StringBuilder(), " vnd", txtAvailableBalance);
            ViewHelpers.appendHtmlToView(new StringBuilder("<b>"), registerRequest.listAccount.get(position).accountNo, "</b>", txtAccountNumber);
            accountDialog.dismiss();
        });
        this.accountDialog = new CreditRegisterListDialog(this, this.accountAdapter);
        this.edtAddressDetail = (EditText) findViewById(R.id.edtAddressDetail);
        this.txtAddressMaxLength = (TextView) findViewById(R.id.txtAddressMaxLength);
        this.txtCityError = (TextView) findViewById(R.id.txtCityError);
        this.txtDistrictError = (TextView) findViewById(R.id.txtDistrictError);
        this.txtCity = (TextView) findViewById(R.id.txtCity);
        this.txtDistrict = (TextView) findViewById(R.id.txtDistrict);
        this.txtWard = (TextView) findViewById(R.id.txtWard);
        this.txtErrorReferralCode = (TextView) findViewById(R.id.txtErrorReferralCode);
        // A placeholder sheet. onClick replaces it with a new one each time a picker opens.
        this.adressDialog = new AddressBottomSheet(this, this);
        // Copies the existing filters so they stay active and adds AllCaps as the last one.
        InputFilter[] old = this.edtAddressDetail.getFilters();
        InputFilter[] newFilters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, newFilters, 0, old.length);
        newFilters[old.length] = new InputFilter.AllCaps();
        this.edtAddressDetail.setFilters(newFilters);
        TextView cityView = this.txtCity;
        CreditRegisterAddressInfo city = this.registerRequest.address.city;
        cityView.setText(city != null ? city.name : null);
        TextView districtView = this.txtDistrict;
        CreditRegisterAddressInfo district = this.registerRequest.address.district;
        districtView.setText(district != null ? district.name : null);
        TextView wardView = this.txtWard;
        CreditRegisterAddressInfo ward = this.registerRequest.address.ward;
        wardView.setText(ward != null ? ward.name : null);
        TextView wardView2 = this.txtWard;
        CreditRegisterAddressInfo ward2 = this.registerRequest.address.ward;
        wardView2.setText(ward2 != null ? ward2.name : null);
        this.edtAddressDetail.setText(this.registerRequest.address.getAddressDetail());
        this.edtReferralCode.setText(this.referral_code);
        // The city list is always loaded. District and ward lists load only when the saved address
        // already has their parent levels, so a prefilled address can be changed at the lower
        // levels without picking the higher ones again.
        getListAddress("city");
        if (this.registerRequest.address.city != null) {
            getListAddress("district");
        }
        if (this.registerRequest.address.city != null && this.registerRequest.address.district != null) {
            getListAddress("ward");
        }
        // Sets Next's initial state from the prefilled address.
        validateAddress();
        // Replaces any existing filters on the referral field with AllCaps alone.
        this.edtReferralCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // Empty text counts as valid without a server call. Any non-empty change starts a new
        // remote check.
        this.edtReferralCode.setOnTextClearedListener(new OnTextClearedListener() {
            @Override
            public void onTextChange(String text) {
                if (TextUtils.isEmpty(text)) {
                    isCheckReferralCode(true);
                } else {
                    DebitRegisterV2EditActivity.this.checkReferralCode();
                }
            }

            @Override
            public void onTextCleared() {
                DebitRegisterV2EditActivity.this.isCheckReferralCode(true);
            }
        });
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.release_credit_card);
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void onBackClick() {
        // Finishes without calling setResult, so the caller gets Android's default cancelled
        // result.
        super.onBackPressed();
    }

    @Override
    public void onNextClick() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_debit_register_ver2_edit);
        this.apiServices = new CreditRegisterApiServices(this);
        this.softInputAssist = new SoftInputAssist(this);
        // initView dereferences registerRequest, so the intent must be read first. initEvent
        // attaches listeners to views that initView looks up.
        initDataOfIntent();
        initView();
        initEvent();
        initData();
    }

    private void initData() {
    }

    /**
     * An account picked in the account dialog, like the adapter's listener set in initView.
     */
    public static void onCreditItemPressed(DebitRegisterV2EditActivity activity, int position) {
        // Same steps as the adapter listener built in initView: store the selected account, show
        // the balance and number at that position, close the dialog.
        activity.registerRequest.account = activity.accountAdapter.getSelectedItem();
        ViewHelpers.appendBalanceToView(activity.registerRequest.listAccount.get(position).avaiableBalance, new StringBuilder(), " vnd", activity.txtAvailableBalance);
        ViewHelpers.appendHtmlToView(new StringBuilder("<b>"), activity.registerRequest.listAccount.get(position).accountNo, "</b>", activity.txtAccountNumber);
        activity.accountDialog.dismiss();
    }


    private void onClickConfirmBtn() {
    }

    @Override
    public void onClick(View v) {
        // The casts require the city and district backgrounds to be GradientDrawable shapes, which
        // the strokes below then recolour.
        GradientDrawable d1 = (GradientDrawable) this.txtCity.getBackground();
        GradientDrawable d2 = (GradientDrawable) this.txtDistrict.getBackground();
        int errorColor = getResources().getColor(R.color.shb_warning_red);
        int defaultColor = getResources().getColor(R.color.shb_dark_gray_04);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.edtAddressDetail.getWindowToken(), 0);
        // Borders and error texts are reset on every click, so an error stays visible only until
        // the next click.
        d1.setStroke(3, defaultColor);
        d2.setStroke(3, defaultColor);
        this.txtDistrictError.setVisibility(View.GONE);
        this.txtCityError.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.btnLater:
            case R.id.imgActionBarBack:
                onBackPressed();
                return;
            case R.id.txtCity:
                // A new sheet is made for each tap. The field keeps the latest one so onPressItem
                // can read which level it was showing. The list passed in is whatever has loaded
                // so far.
                AddressBottomSheet dialog = new AddressBottomSheet(this, this);
                this.adressDialog = dialog;
                dialog.setData("city", this.cityList);
                this.adressDialog.show(getSupportFragmentManager(), "AddressBottomSheet");
                return;
            case R.id.txtDistrict:
                if (this.registerRequest.address.city != null) {
                    AddressBottomSheet dialog2 = new AddressBottomSheet(this, this);
                    this.adressDialog = dialog2;
                    dialog2.setData("district", this.districtList);
                    this.adressDialog.show(getSupportFragmentManager(), "AddressBottomSheet");
                    return;
                }
                // Tapping district before a city is set marks the city field instead of opening a
                // sheet.
                d1.setStroke(3, errorColor);
                this.txtCityError.setVisibility(View.VISIBLE);
                return;
            case R.id.txtWard:
                if (this.registerRequest.address.district != null) {
                    AddressBottomSheet dialog3 = new AddressBottomSheet(this, this);
                    this.adressDialog = dialog3;
                    dialog3.setData("ward", this.wardList);
                    this.adressDialog.show(getSupportFragmentManager(), "AddressBottomSheet");
                    return;
                }
                // Tapping ward without a district marks the district field, and also the city
                // field when that is missing. For example, with neither set, both borders turn red
                // and both errors show.
                d2.setStroke(3, errorColor);
                this.txtDistrictError.setVisibility(View.VISIBLE);
                if (this.registerRequest.address.city == null) {
                    d1.setStroke(3, errorColor);
                    this.txtCityError.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SoftInputAssist softInputAssist = this.softInputAssist;
        // Guarded because onResume and onDestroy only act on the assist when onCreate has set it.
        if (softInputAssist != null) {
            softInputAssist.onResume();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SoftInputAssist softInputAssist = this.softInputAssist;
        if (softInputAssist != null) {
            softInputAssist.onDestroy();
        }
        // Balances the registration made in initEvent.
        OrderEnabledLocalBroadcastManager.getInstance(this).unregisterReceiver(this.keyboardReceiver);
    }

    public AddressBottomSheet adressDialog;

    @Override
    public void onPressItem(CreditRegisterAddressInfo info) {
        // The level of the open sheet decides which part of the address the picked item replaces.
        String type = this.adressDialog.typeAdress;
        String wardName = null;
        switch (type) {
            case "city": {
                CreditRegisterAddress address = this.registerRequest.address;
                CreditRegisterAddressInfo currentCity = address.city;
                // Picking the same city id again keeps the district and ward. A different city
                // clears both and reloads districts for it. For example, changing the city with a
                // district and ward already set leaves both empty and disables Next until a new
                // district is chosen.
                if (currentCity != null && TextUtils.equals(currentCity.id, info.id)) {
                    break;
                }
                address.district = null;
                address.ward = null;
                address.city = info;
                getListAddress("district");
                break;
            }
            case "ward":
                // A ward has no lower level, so it is stored without clearing anything or loading
                // more.
                this.registerRequest.address.ward = info;
                break;
            case "district": {
                CreditRegisterAddress address = this.registerRequest.address;
                CreditRegisterAddressInfo currentDistrict = address.district;
                // The same rule one level down: a new district clears the ward and loads wards for
                // the new district.
                if (currentDistrict != null && TextUtils.equals(currentDistrict.id, info.id)) {
                    break;
                }
                address.ward = null;
                address.district = info;
                getListAddress("ward");
                break;
            }
            default:
                break;
        }
        // All three labels are refreshed from the request, so levels cleared above show as empty.
        TextView cityView = this.txtCity;
        CreditRegisterAddressInfo city = this.registerRequest.address.city;
        cityView.setText(city != null ? city.name : null);
        TextView districtView = this.txtDistrict;
        CreditRegisterAddressInfo district = this.registerRequest.address.district;
        districtView.setText(district != null ? district.name : null);
        TextView wardView = this.txtWard;
        CreditRegisterAddressInfo ward = this.registerRequest.address.ward;
        if (ward != null) {
            wardName = ward.name;
        }
        wardView.setText(wardName);
        // Revalidates, because a city change may have cleared the district that Next requires.
        validateAddress();
    }

    // Runs the Next button's own listener, which returns the edited request.
    public static void onNextButtonClick(DebitRegisterV2EditActivity activity, View view) {
        // Triggers the listener set in initEvent, which stores the address detail and returns the
        // result.
        activity.btnNext.performClick();
    }

    /**
     * Same rule as the selector listener in initEvent: the dialog opens only when accounts exist.
     */
    public static void onAccountSelectorClick(DebitRegisterV2EditActivity activity, View view) {
        if (!activity.registerRequest.listAccount.isEmpty()) {
            activity.accountDialog.show();
        }
    }
}
