/*
 * Lets the user edit a credit card registration form received through the intent: the repayment
 * account, the repayment method, the debit limit and a city, district and ward address with a
 * detail line. The form arrives under CREDIT_REGISTER_FORM_DATA_KEY, is split into fields, and
 * those fields drive the views and the selection dialogs. City, district and ward lists are
 * fetched asynchronously, and each level is only offered once the level above is chosen.
 * Confirming builds a new form from the edited fields plus the untouched incoming ones and returns
 * it with RESULT_OK under the same key.
 */
package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import vn.cyrorel.mbanking.adapter.creditregister.CreditRegisterAccountAdapter;
import vn.cyrorel.mbanking.adapter.creditregister.CreditRegisterMethodAdapter;
import vn.cyrorel.mbanking.dialog.AddressBottomSheet;
import vn.cyrorel.mbanking.dialog.CreditRegisterListDialog;
import vn.cyrorel.mbanking.model.CreditMethod;
import vn.cyrorel.mbanking.model.CreditRegisterAccount;
import vn.cyrorel.mbanking.model.CreditRegisterAddress;
import vn.cyrorel.mbanking.model.CreditRegisterAddressInfo;
import vn.cyrorel.mbanking.model.CreditRegisterFormData;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class CreditRegisterEditActivity extends BaseActivity {
  private static final String EMPTY_STRING = "";
  /**
   * Stroke width in pixels for the city and district borders, used for both the normal and the
   * warning outline.
   */
  public final int STROKE_WIDTH;
  public Button confirmButton;
  public TextView txtAccountNumber;
  public TextView txtAvailableBalance;
  public TextView txtSelectedMethod;
  public TextView txtAvailableBalanceLegend;
  public TextView txtAddressMaxLength;
  public TextView txtCity;
  public TextView txtDistrict;
  public TextView txtDistrictError;
  public TextView txtCityError;
  public TextView txtWard;
  public EditText edtAddressDetail;
  public LinearLayout ddlAccountSelection;
  public LinearLayout ddlMethodSelection;
  public CreditRegisterAccountAdapter accountAdapter;
  public ArrayList<CreditRegisterAccount> accountList;
  public CreditRegisterAccount selectedAccount;
  public CreditMethod debitMethod;
  public ArrayList<CreditMethod> methodList;
  public CreditRegisterMethodAdapter methodAdapter;
  /**
   * Taken from the incoming form and edited in place by address selection and confirm, so it is
   * the same object that goes back in the result.
   */
  public CreditRegisterAddress address;
  public AddressBottomSheet addressSheet;
  public ClearFocusEditText debitLimitEdit;
  /**
   * Held in full currency units, while the edit field shows the same value in millions.
   */
  public Double debitLimit;
  /**
   * These three lists start empty in initData and are replaced whenever a fetch finishes, so a
   * bottom sheet opened before the reply shows the older list.
   */
  public ArrayList<CreditRegisterAddressInfo> provinceList;
  public ArrayList<CreditRegisterAddressInfo> districtList;
  public ArrayList<CreditRegisterAddressInfo> wardList;
  public CreditRegisterFormData formData;
  public CreditRegisterApiServices apiServices;
  public CreditRegisterListDialog methodDialog;
  public CreditRegisterListDialog accountDialog;

  public CreditRegisterEditActivity() {
    STROKE_WIDTH = 3;
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Order matters: the intent data must be read before initData uses it, and the views must be
    // bound before initData fills them or initEvent attaches listeners.
    setContentView(R.layout.activity_credit_register_edit);
    initDataOfIntent();
    initView();
    initData();
    initEvent();
  }

  /**
   * Fetches one level of the address tree; the city level sends empty ids, the district level
   * sends the chosen city id, and the ward level sends both the city and district ids. The reply
   * lands later in the matching list field.
   */
  private void getListAddress(String typeAdress) {
    String idCity = EMPTY_STRING, idDistrict = EMPTY_STRING, idWard = EMPTY_STRING;
    switch(typeAdress) {
      case "district":
        idCity = address.city.id;
        break;
      case "ward":
        idCity = address.city.id;
        idDistrict = address.district.id;
        break;
    }
    apiServices.callApiGetAddress(EMPTY_STRING, idWard, idDistrict, idCity, EMPTY_STRING, new CreditRegisterApiServices.GetAddressListener() {
      @Override
      public void onFinish(CreditRegisterApiServices.AddressListResponse response) {
        switch(typeAdress) {
          case "city":
            provinceList = response.provinces;
            // Move the province with id "79" to the second position
            for(int i=0; i<provinceList.size(); i++) {
              if(provinceList.get(i).id.equals("79")) {
                CreditRegisterAddressInfo defaultCity = provinceList.get(i);
                provinceList.remove(i);
                provinceList.add(1, defaultCity);
                break;
              }
            }
            break;
          case "district":
            districtList = response.districts;
            break;
          case "ward":
            wardList = response.wards;
            break;
        }
      }

      @Override
      public void onError(VolleyError error) {
      }
    });
  }

  private void initDataOfIntent() {
    // Every later step reads from formData, so the activity depends on the caller always putting
    // this extra.
    formData = (CreditRegisterFormData) getIntent().getSerializableExtra("CREDIT_REGISTER_FORM_DATA_KEY");
    selectedAccount = formData.getAccount();
    debitMethod = formData.getDebitMethod();
    debitLimit = formData.getDebitLimit();
    address = formData.getAddress();
  }

  private void initView() {
    confirmButton = findViewById(R.id.confirmRegisterBtn);
    debitLimitEdit = findViewById(R.id.edtDebitLimit);
    confirmButton.setTypeface(null, Typeface.BOLD);
    txtAccountNumber = findViewById(R.id.txtAccountNumber);
    LinearLayout newAddressLayout = findViewById(R.id.addNewAddressForm);
    txtAvailableBalance = findViewById(R.id.txtAvailableBalance);
    txtSelectedMethod = findViewById(R.id.txtSelectedMethod);
    ddlAccountSelection = findViewById(R.id.ddl_account_selector);
    ddlMethodSelection = findViewById(R.id.ddl_method_selector);
    edtAddressDetail = findViewById(R.id.edtAddressDetail);
    txtAvailableBalanceLegend = findViewById(R.id.txtAvailableBalanceLegend);
    txtAddressMaxLength = findViewById(R.id.txtAddressMaxLength);
    txtCityError = findViewById(R.id.txtCityError);
    txtDistrictError = findViewById(R.id.txtDistrictError);
    txtCity = findViewById(R.id.txtCity);
    txtDistrict = findViewById(R.id.txtDistrict);
    txtWard = findViewById(R.id.txtWard);
    // setFilters replaces the whole array, so any existing filters are copied first and AllCaps is
    // appended at the end, which keeps earlier limits and upper-cases typed text.
    InputFilter[] currentFilters = edtAddressDetail.getFilters();
    InputFilter[] newFilters = new InputFilter[currentFilters.length + 1];
    System.arraycopy(currentFilters, 0, newFilters, 0, currentFilters.length);
    newFilters[currentFilters.length] = new InputFilter.AllCaps();
    edtAddressDetail.setFilters(newFilters);
    backIcon.setImageResource(R.drawable.icon_back_credit);
  }

  private void initEvent() {
    txtCity.setOnClickListener(this);
    txtDistrict.setOnClickListener(this);
    txtWard.setOnClickListener(this);
    ddlAccountSelection.setOnClickListener(this);
    backIcon.setOnClickListener(this);
    ddlMethodSelection.setOnClickListener(this);
    confirmButton.setOnClickListener(this);
    debitLimitEdit.setOnEditorActionListener(this::handleEditorAction);
    debitLimitEdit.setOnFocusChangeListener(this::handleDebitLimitFocus);
    edtAddressDetail.addTextChangedListener(new CreditAdressTextWatcher(edtAddressDetail) {
      @Override
      public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        validateAddress();
      }
    });
  }

  public void initData() {
    provinceList = new ArrayList<>();
    districtList = new ArrayList<>();
    wardList = new ArrayList<>();
    methodList = new ArrayList<>();
    accountList = new ArrayList<>();
    new ArrayList<>();
    formData.getListOfferAmount();
    // The two fixed repayment choices, each pairing a display name with a code.
    methodList.add(new CreditMethod(getString(R.string.minimum_payment), "MADR"));
    methodList.add(new CreditMethod(getString(R.string.full_payment), "TADR"));
    accountList = formData.listAccounts;
    accountAdapter = new CreditRegisterAccountAdapter(getApplicationContext(), accountList, selectedAccount, this::handleAccountSelected);
    accountDialog = new CreditRegisterListDialog(this, accountAdapter);
    methodAdapter = new CreditRegisterMethodAdapter(getApplicationContext(), methodList, debitMethod, this::handleMethodSelected);
    apiServices = new CreditRegisterApiServices(this);
    methodDialog = new CreditRegisterListDialog(this, methodAdapter);
    // Shows the limit in whole millions, truncated: 75,500,000 becomes 75.
    debitLimitEdit.setText(String.valueOf((int)(debitLimit / 1000000)));
    txtCity.setText(address.city != null ? address.city.name : null);
    txtDistrict.setText(address.district != null ? address.district.name : null);
    txtWard.setText(address.ward != null ? address.ward.name : null);
    edtAddressDetail.setText(address.getAddressDetail());
    ViewHelpers.appendHtmlToView(new StringBuilder("<b>"), formData.getDebitMethod().name, "</b>", txtSelectedMethod);
    txtAvailableBalanceLegend.setVisibility(View.VISIBLE);
    // Fills the counter with the current detail length and a maximum of 35.
    txtAddressMaxLength.setText(String.format(getString(R.string.max_word_length), String.valueOf(edtAddressDetail.getText().length()), "35"));
    setSelectedAccount();
    addressSheet = new AddressBottomSheet(this, this::handleAddressSelected);
    // All three levels are requested up front so districts and wards for an address already
    // present in the form are ready before the user opens a sheet.
    getListAddress("city");
    getListAddress("district");
    getListAddress("ward");
  }

  @Override
  public void onClick(View view) {
    // Both backgrounds must be GradientDrawable instances, or these casts throw.
    GradientDrawable drawableCity = (GradientDrawable) txtCity.getBackground();
    GradientDrawable drawableDistrict = (GradientDrawable) txtDistrict.getBackground();
    int warningColor = getResources().getColor(R.color.shb_warning_red);
    int normalColor = getResources().getColor(R.color.shb_dark_gray_04);
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // Every click first hides the keyboard and resets both borders and error labels, so a warning
    // only lasts until the next click.
    imm.hideSoftInputFromWindow(edtAddressDetail.getWindowToken(), 0);
    drawableCity.setStroke(STROKE_WIDTH, normalColor);
    drawableDistrict.setStroke(STROKE_WIDTH, normalColor);
    txtDistrictError.setVisibility(View.GONE);
    txtCityError.setVisibility(View.GONE);
    switch(view.getId()) {
      case R.id.txtCity:
        addressSheet.setData("city", provinceList);
        addressSheet.show(getSupportFragmentManager(), "AddressBottomSheet");
        break;
      case R.id.txtDistrict:
        // A district can only be chosen under a city; otherwise the city field is flagged instead.
        if(address.city != null) {
          addressSheet.setData("district", districtList);
          addressSheet.show(getSupportFragmentManager(), "AddressBottomSheet");
        } else {
          drawableCity.setStroke(STROKE_WIDTH, warningColor);
          txtCityError.setVisibility(View.VISIBLE);
        }
        break;
      case R.id.txtWard:
        // Without a district the ward sheet stays closed; the district is flagged, and the city is
        // also flagged when it is missing.
        if(address.district != null) {
          addressSheet.setData("ward", wardList);
          addressSheet.show(getSupportFragmentManager(), "AddressBottomSheet");
        } else {
          drawableDistrict.setStroke(STROKE_WIDTH, warningColor);
          txtDistrictError.setVisibility(View.VISIBLE);
          if(address.city == null) {
            drawableCity.setStroke(STROKE_WIDTH, warningColor);
            txtCityError.setVisibility(View.VISIBLE);
          }
        }
        break;
      case R.id.ddl_account_selector:
        accountDialog.show();
        break;
      case R.id.ddl_method_selector:
        methodDialog.show();
        break;
      case R.id.imgActionBarBack:
        finish();
        break;
      case R.id.confirmRegisterBtn:
        onClickBtnConfirm();
        break;
    }
  }

  private void handleAccountSelected(int position) {
    selectedAccount = accountList.get(position);
    setSelectedAccount();
    accountDialog.dismiss();
  }

  private void handleMethodSelected(int position) {
    ViewHelpers.appendHtmlToView(new StringBuilder("<b>"), methodList.get(position).name, "</b>", txtSelectedMethod);
    methodDialog.dismiss();
    // The adapter's own selection, not this field, is what onClickBtnConfirm stores as the debit
    // method.
    debitMethod = methodList.get(position);
  }

  private void handleAddressSelected(CreditRegisterAddressInfo addressInfo) {
    switch(addressSheet.typeAdress) {
      case "city":
        // Picking a different city clears the district and ward beneath it and refetches
        // districts; picking the same city leaves the lower levels as they were.
        if(address.city == null || !Objects.equals(address.city.id, addressInfo.id)) {
          address.district = null;
          address.ward = null;
          address.city = addressInfo;
          getListAddress("district");
        }
        break;
      case "district":
        // Same rule one level down: a new district clears the ward and refetches wards.
        if(address.district == null || !Objects.equals(address.district.id, addressInfo.id)) {
          address.ward = null;
          address.district = addressInfo;
          getListAddress("ward");
        }
        break;
      case "ward":
        address.ward = addressInfo;
        break;
    }
    txtCity.setText(address.city != null ? address.city.name : null);
    txtDistrict.setText(address.district != null ? address.district.name : null);
    txtWard.setText(address.ward != null ? address.ward.name : null);
    // The labels are refreshed and the confirm button rechecked after every pick, since a cleared
    // district can make the form invalid.
    validateAddress();
  }

  private boolean handleEditorAction(TextView textView, int actionId, KeyEvent event) {
    if(actionId == EditorInfo.IME_ACTION_DONE) {
      // clearFocus also fires the focus listener, which runs onFinishEdit again on the already
      // normalized text, giving the same result. Returning false leaves the editor action to
      // default handling.
      debitLimitEdit.clearFocus();
      onFinishEdit();
    }
    return false;
  }

  /**
   * Static forwarders like this one let code holding the activity reach the private handlers.
   */
  public static boolean onEditorAction(CreditRegisterEditActivity activity, TextView textView, int actionId, KeyEvent event) {
    return activity.handleEditorAction(textView, actionId, event);
  }

  private void handleDebitLimitFocus(View v, boolean hasFocus) {
    if(hasFocus) {
      // While the limit is being typed, confirm is made unclickable so an unfinished value cannot
      // be submitted; onFinishEdit restores it after a delay.
      confirmButton.setClickable(false);
      // The field is emptied so a fresh value is typed; leaving it empty makes onFinishEdit fall
      // back to the first offer amount.
      debitLimitEdit.setText(EMPTY_STRING);
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    } else {
      onFinishEdit();
    }
  }

  private void onClickBtnConfirm() {
    CreditRegisterFormData newFormData = new CreditRegisterFormData();
    // Fields the user can change come from the edit state; all others are copied unchanged from
    // the incoming form so the caller gets a complete form.
    newFormData.setDebitMethod(methodAdapter.getSelectedItem());
    newFormData.cusName = formData.cusName;
    newFormData.setListOfferAmount(formData.getListOfferAmount());
    newFormData.setDebitLimit(debitLimit);
    newFormData.setAccount(selectedAccount);
    newFormData.setConfType(formData.getConfType());
    newFormData.listAccounts = accountList;
    // The detail text is written into the shared address only now, not while typing.
    address.setAddressDetail(edtAddressDetail.getText().toString());
    newFormData.setAddress(address);
    newFormData.setContractId(formData.getContractId());
    newFormData.setCardName(formData.getCardName());
    newFormData.setBillDay(formData.getBillDay());
    newFormData.setPaymentDay(formData.getPaymentDay());
    newFormData.setValidityMonth(formData.getValidityMonth());
    newFormData.setInterestPerYear(formData.getInterestPerYear());
    newFormData.isPreApprove = formData.isPreApprove;
    Intent intent = new Intent();
    intent.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", newFormData);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Parses the field as millions and clamps to the range between offer amounts index 2 (lower) and
   * index 0 (upper). With offers of 100, 70 and 20 million, typing 50 gives 50,000,000 and is
   * kept, while typing 150 or 10 falls back to 100,000,000. The offer list therefore needs at
   * least three entries.
   */
  private void onFinishEdit() {
    // The limit is entered in millions; out-of-range input falls back to the first offer amount
    if(debitLimitEdit.getText() == null || debitLimitEdit.getText().toString().trim().length() <= 0) {
      debitLimit = formData.getListOfferAmount().get(0);
    } else {
      Double newDebitLimit = Double.parseDouble(debitLimitEdit.getText().toString()) * 1000000;
      if(newDebitLimit < formData.getListOfferAmount().get(2) || newDebitLimit > formData.getListOfferAmount().get(0)) {
        debitLimit = formData.getListOfferAmount().get(0);
      } else {
        debitLimit = newDebitLimit;
      }
    }
    // Rewrites the field from the stored limit so it always shows the value actually kept.
    debitLimitEdit.setText(String.valueOf((int)(debitLimit / 1000000)));
    // Clickability returns half a second later, after the focus change has settled, and not at
    // once.
    new Handler().postDelayed(() -> {
      enableConfirmClickable();
    }, 500);
  }

  private void setSelectedAccount() {
    // Shows the account number in bold and the available balance with a " vnd" suffix.
    ViewHelpers.appendHtmlToView(new StringBuilder("<b>"), selectedAccount.AccountNo, "</b>", txtAccountNumber);
    ViewHelpers.appendBalanceToView(selectedAccount.AvaiBalance, new StringBuilder(), " vnd", txtAvailableBalance);
  }

  private void validateAddress() {
    // Non-short-circuit & evaluates all three checks; confirm is enabled only with non-blank
    // detail text, a district and a city, and a ward is not required.
    boolean enabled = (edtAddressDetail.getText().toString().trim().length() > 0
      & address.district != null
      & address.city != null);
    confirmButton.setEnabled(enabled);
    // The text color follows the enabled state: white when enabled, dark gray when disabled.
    confirmButton.setTextColor(getResources().getColor(enabled ? R.color.color_white : R.color.shb_dark_gray_07));
  }

  private void enableConfirmClickable() {
    confirmButton.setClickable(true);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // A touch that starts outside the focused text field clears its focus and hides the keyboard;
    // for the limit field this clear triggers the focus listener and thus onFinishEdit.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (v instanceof EditText) {
        Rect outRect = new Rect();
        v.getGlobalVisibleRect(outRect);
        if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
          v.clearFocus();
          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
      }
    }
    // The event is always passed on, so the touched view still gets its click.
    return super.dispatchTouchEvent(event);
  }

  @Override
  public ActionBarMode getMode() {
    // Selects the action bar mode whose back icon is restyled in initView and wired to finish in
    // onClick.
    return ActionBarMode.LEFT;
  }

  @Override
  public void setMode(ActionBarMode mode) { }

  @Override
  public String getTitleForActionBar() {
    return getString(R.string.edit_information);
  }

  @Override
  public void onNextClick() { }

  @Override
  public void onBackClick() {
    finish();
  }

  @Override
  public void onBackPressed() {
    // Focus is cleared after the default back handling, and the focus listener then runs
    // onFinishEdit.
    super.onBackPressed();
    debitLimitEdit.clearFocus();
  }

  public static void onDebitLimitFocusChanged(CreditRegisterEditActivity activity, View v, boolean hasFocus) {
    activity.handleDebitLimitFocus(v, hasFocus);
  }

  /**
   * Restores confirm clickability, like the delayed call at the end of onFinishEdit.
   */
  public static void enableConfirmButton(CreditRegisterEditActivity activity) {
    activity.enableConfirmClickable();
  }
}
