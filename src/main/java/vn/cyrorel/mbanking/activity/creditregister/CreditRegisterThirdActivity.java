/*
 * Collects the card holder's address as a city, a district and a ward chosen from bottom-sheet
 * lists loaded by API, plus a free-text detail line. onCreate reads the intent first, which
 * creates an empty address when the form data has none and can skip straight to the fourth step.
 * It then binds views and listeners, and finally fills the fields and starts the list loads.
 * Picking a city clears the district and ward, picking a district clears the ward, and each pick
 * loads the next level. Confirm is enabled only when a city, a district and non-blank detail are
 * present. The form data goes forward to the fourth screen and back to the caller as an activity
 * result.
 */
package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseSupportActivity;
import vn.cyrorel.mbanking.adapter.creditregister.CreditAddressAdapter;
import vn.cyrorel.mbanking.dialog.AddressBottomSheet;
import vn.cyrorel.mbanking.model.CreditRegisterAddress;
import vn.cyrorel.mbanking.model.CreditRegisterAddressInfo;
import vn.cyrorel.mbanking.model.CreditRegisterFormData;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class CreditRegisterThirdActivity extends BaseSupportActivity
    implements CreditAddressAdapter.OnClickCreditAddressListener {
   /**
    * Width of the outline redrawn on the city and district backgrounds, in either the normal or
    * the error colour.
    */
   public final int strokeWidth = 3;
   public TextView cityView;
   public TextView districtView;
   public TextView wardView;
   public TextView addressMaxLengthView;
   public EditText addressDetailEdit;
   public TextView cityErrorView;
   public TextView districtErrorView;
   public Button confirmButton;
   public CreditRegisterAddress address;
   public CreditRegisterApiServices apiServices;
   /**
    * A promo step above 4 skips straight to the fourth screen, and confirm records step 4.
    */
   public final int maxStep = 4;
   /**
    * The lists are replaced whole by API responses and stay empty until a response arrives, so a
    * sheet opened earlier shows nothing.
    */
   public ArrayList<CreditRegisterAddressInfo> cityList;
   public ArrayList<CreditRegisterAddressInfo> districtList;
   public ArrayList<CreditRegisterAddressInfo> wardList;
   public AddressBottomSheet addressBottomSheet;
   public CreditRegisterFormData formData;

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_credit_register_ver2_third);
      this.initDataOfIntent();
      this.initView();
      this.initEvent();
      this.initData();
   }

   private void initData() {
      this.cityList = new ArrayList<>();
      this.districtList = new ArrayList<>();
      this.wardList = new ArrayList<>();

      // This copies the address fields out of formData into this.address. On first load both are
      // the same object; after onActivityResult they are different objects.
      this.address.setAddressDetail(this.formData.getAddress().getAddressDetail());
      this.address.city = (this.formData.getAddress()).city;
      this.address.district = (this.formData.getAddress()).district;
      this.address.ward = (this.formData.getAddress()).ward;
      this.address.defaultAddress = (this.formData.getAddress()).defaultAddress;

      // This must be created before any getListAddress call, which uses it. Each run of initData
      // also resets all three lists.
      this.apiServices = new CreditRegisterApiServices(this);
      // The city list is always requested, with empty codes.
      this.getListAddress("city");

      this.cityView.setText(this.address.city != null ? this.address.city.name : null);
      this.districtView.setText(this.address.district != null ? this.address.district.name : null);
      this.wardView.setText(this.address.ward != null ? this.address.ward.name : null);
      this.addressDetailEdit.setText(this.address.getAddressDetail());

      // The counter shows the current length against "35", which is passed only as display text;
      // no limit is enforced here.
      this.addressMaxLengthView.setText(String.format(this.getString(R.string.max_word_length), String.valueOf(this.addressDetailEdit.getText().length()), "35"));

      // The district list is reloaded only when a city is already saved, and the ward list only
      // when a district is saved too, so that returning to this step can show the saved choices.
      if (this.address.city != null) {
         // getListAddress reads address.city.id for districts, and both ids for wards, so each
         // load is guarded by the matching saved choice.
         this.getListAddress("district");
         if (this.address.district != null) {
            this.getListAddress("ward");
         }
      }

      // Sets the confirm button state for the restored values before the user edits anything.
      this.validateAddress();
   }

   private void initDataOfIntent() {
      Intent intent = this.getIntent();
      this.formData = (CreditRegisterFormData) intent.getSerializableExtra("CREDIT_REGISTER_FORM_DATA_KEY");
      // This guarantees a non-null address for every later read of this.address.
      if ((this.formData).getAddress() == null) {
         (this.formData).setAddress(new CreditRegisterAddress());
      }

      this.address = (this.formData).getAddress();
      // The default of 0 means no skip.
      int promoStep = intent.getIntExtra("KEY_PROMO_STEP", 0);
      if (promoStep > this.maxStep) {
         Intent newIntent = new Intent(this, CreditRegisterFourthActivity.class);
         newIntent.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", this.formData);
         newIntent.putExtra("KEY_PROMO_STEP", promoStep);
         // This screen still completes its own setup underneath, and the fourth screen's result
         // returns to onActivityResult with request code 0.
         this.startActivityForResult(newIntent, 0);
      }

   }

   private void initEvent() {
      this.cityView.setOnClickListener(this);
      this.districtView.setOnClickListener(this);
      this.wardView.setOnClickListener(this);
      this.addressDetailEdit.addTextChangedListener(new CreditAdressTextWatcher(this.addressDetailEdit) {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            // s.length() counts untrimmed text, while validateAddress trims it. For example, three
            // spaces show a count of 3 but keep confirm disabled.
            CreditRegisterThirdActivity.this.addressMaxLengthView.setText(String.format(CreditRegisterThirdActivity.this.getString(R.string.max_word_length), String.valueOf(s.length()), "35"));
            CreditRegisterThirdActivity.this.validateAddress();
            super.onTextChanged(s, start, before, count);
         }
      });
      // The back icon and the confirm button share the onClick dispatch with the three address
      // fields.
      this.backIcon.setOnClickListener(this);
      this.confirmButton.setOnClickListener(this);
   }

   private void initView() {
      this.addressDetailEdit = this.findViewById(R.id.edtAddressDetail);
      this.confirmButton = this.findViewById(R.id.confirmRegisterBtn);
      this.addressMaxLengthView = this.findViewById(R.id.txtAddressMaxLength);
      this.cityErrorView = this.findViewById(R.id.txtCityError);
      this.districtErrorView = this.findViewById(R.id.txtDistrictError);
      this.cityView = this.findViewById(R.id.txtCity);
      this.districtView = this.findViewById(R.id.txtDistrict);
      this.wardView = this.findViewById(R.id.txtWard);
      // onClick replaces this sheet with a fresh instance each time a list is opened, and
      // onPressItem reads typeAdress from whichever instance was shown last.
      this.addressBottomSheet = new AddressBottomSheet(this, this);
      InputFilter[] filters = this.addressDetailEdit.getFilters();
      InputFilter[] newFilters = new InputFilter[filters.length + 1];
      System.arraycopy(filters, 0, newFilters, 0, filters.length);
      // AllCaps is appended after the existing filters, so filters already on the field keep
      // working.
      newFilters[filters.length] = new InputFilter.AllCaps();
      this.addressDetailEdit.setFilters(newFilters);
      this.backIcon.setImageResource(R.drawable.icon_back_credit);
      this.titleText.setText(String.format(this.getString(R.string.release_credit_card), this.formData.getCardName()));
   }

   @Override
   public void onClick(View v) {
      // Both backgrounds are cast to GradientDrawable, so the layout must give these fields shape
      // drawables.
      GradientDrawable cityLayout = (GradientDrawable) this.cityView.getBackground();
      GradientDrawable districtLayout = (GradientDrawable) this.districtView.getBackground();
      int errorColor = this.getResources().getColor(R.color.shb_warning_red);
      int normalColor = this.getResources().getColor(R.color.shb_dark_gray_04);
      // Every click first hides the keyboard and resets both outlines and error labels; the
      // matching case may then turn them red again.
      InputMethodManager imm = (InputMethodManager) this.getSystemService("input_method");
      imm.hideSoftInputFromWindow(this.addressDetailEdit.getWindowToken(), 0);
      cityLayout.setStroke(this.strokeWidth, normalColor);
      districtLayout.setStroke(this.strokeWidth, normalColor);
      this.districtErrorView.setVisibility(View.GONE);
      this.cityErrorView.setVisibility(View.GONE);
      switch (v.getId()) {
         case R.id.confirmRegisterBtn:
            this.onClickConfirmBtn();
            break;
         case R.id.imgActionBarBack:
            this.onBackPressed();
            break;
         case R.id.txtCity:
            this.addressBottomSheet = new AddressBottomSheet(this, this);
            this.addressBottomSheet.setData("city", this.cityList);
            this.addressBottomSheet.show(this.getSupportFragmentManager(), "AddressBottomSheet");
            break;
         case R.id.txtDistrict:
            // Districts need a chosen city; without one, the city field is marked as the error
            // instead.
            if (this.address.city != null) {
               this.addressBottomSheet = new AddressBottomSheet(this, this);
               this.addressBottomSheet.setData("district", this.districtList);
               this.addressBottomSheet.show(this.getSupportFragmentManager(), "AddressBottomSheet");
            } else {
               cityLayout.setStroke(this.strokeWidth, errorColor);
               this.cityErrorView.setVisibility(View.VISIBLE);
            }
            break;
         case R.id.txtWard:
            // Wards need a district; the district field is marked, and the city field too when the
            // city is also missing.
            if (this.address.district != null) {
               this.addressBottomSheet = new AddressBottomSheet(this, this);
               this.addressBottomSheet.setData("ward", this.wardList);
               this.addressBottomSheet.show(this.getSupportFragmentManager(), "AddressBottomSheet");
            } else {
               districtLayout.setStroke(this.strokeWidth, errorColor);
               this.districtErrorView.setVisibility(View.VISIBLE);
               if (this.address.city == null) {
                  cityLayout.setStroke(this.strokeWidth, errorColor);
                  this.cityErrorView.setVisibility(View.VISIBLE);
               }
            }
      }

   }

   @Override
   public void onPressItem(CreditRegisterAddressInfo address) {
      CreditRegisterAddressInfo ward;
      // The type of the sheet that fired the pick tells which level of the address changed.
      switch (this.addressBottomSheet.typeAdress) {
         case "city":
            // Re-picking the same city (compared by id with TextUtils.equals, which accepts null)
            // keeps the district and ward. A different city clears both and loads its districts.
            // For example, moving from city A with district B to city C leaves the district and
            // ward fields blank.
            if (this.address.city == null || !TextUtils.equals(this.address.city.id, address.id)) {
               this.address.district = null;
               this.address.ward = null;
               this.address.city = address;
               this.getListAddress("district");
            }
            break;
         case "district":
            if (this.address.district == null || !TextUtils.equals(this.address.district.id, address.id)) {
               this.address.ward = null;
               this.address.district = address;
               this.getListAddress("ward");
            }
            break;
         case "ward":
            // Wards have no child list, so only the ward itself is stored.
            this.address.ward = address;
      }

      // All three views are refreshed because a pick at a higher level may have cleared the lower
      // ones.
      this.cityView.setText(this.address.city != null ? this.address.city.name : null);
      this.districtView.setText(this.address.district != null ? this.address.district.name : null);
      ward = this.address.ward;
      String wardName = ward != null ? ward.name : null;
      this.wardView.setText(wardName);
      this.validateAddress();
   }

   private void validateAddress() {
      // Detail counts only after trimming, so "   " fails. A ward is not required for confirm.
      boolean detailValidate = this.addressDetailEdit.getText().toString().trim().length() > 0;
      boolean districtValidate = this.address.district != null;
      // The non-short-circuit & evaluates every check, but the combined result is the same as with
      // &&.
      boolean validate = detailValidate & districtValidate;

      validate &= this.address.city != null;
      this.confirmButton.setEnabled(validate);
      this.confirmButton.setTextColor(this.getResources().getColor(validate ? R.color.color_white : R.color.shb_dark_gray_07));
   }

   private void onClickConfirmBtn() {
      // The detail is saved untrimmed, even though validation trims it.
      this.address.setAddressDetail(this.addressDetailEdit.getText().toString());
      this.formData.setAddress(this.address);
      Intent intentn = new Intent(this, CreditRegisterFourthActivity.class);

      intentn.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", this.formData);
      // The fourth screen is started before step 4 is saved, using a separate services instance.
      this.startActivityForResult(intentn, 0);
      CreditRegisterApiServices apiServices = new CreditRegisterApiServices(this);
      apiServices.saveCustomerStep(this.formData, 4);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Back is sent through onBackPressed so the form data goes back to
      // the caller.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         this.onBackPressed();
         // Returning true consumes the key, so the default back handling does not run a second
         // time.
         return true;
      } else {
         return super.onKeyDown(keyCode, event);
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // The fourth screen returns its own formData, which replaces ours, and the
      // fields are refilled from it.
      if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
         // initData then reads the returned address into this.address, reloads the lists and
         // refills the views. The next line attaches this.address to the new formData so that
         // later confirm and back send one shared object. A cancelled result or a missing intent
         // changes nothing.
         this.formData = (CreditRegisterFormData) data.getSerializableExtra("CREDIT_REGISTER_FORM_DATA_KEY");
         this.initData();
         this.formData.setAddress(this.address);
      }

   }

   @Override
   public void onBackPressed() {
      Intent intent = new Intent();
      // The current formData is returned with RESULT_OK whenever back goes through here;
      // onBackClick finishes without setting a result.
      intent.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", this.formData);
      this.setResult(RESULT_OK, intent);
      super.onBackPressed();
   }

   public void getListAddress(String type) {
      // For cities both codes stay empty; districts send only the city id; wards send the city and
      // district ids.
      String cityCode = "";
      String districtCode;
      switch (type) {
         case "district":
            districtCode = "";
            cityCode = this.address.city.id;
            break;
         case "ward":
            cityCode = this.address.city.id;
            districtCode = this.address.district.id;
            break;
         default:
            districtCode = "";
      }

      // The first two arguments and the fifth are always empty strings.
      this.apiServices.callApiGetAddress("", "", districtCode, cityCode, "", new CreditRegisterApiServices.GetAddressListener() {
         @Override
         public void onFinish(CreditRegisterApiServices.AddressListResponse response) {
            // The switch uses the type captured when the request was made, so each response fills
            // its own list even if the user picked again in the meantime.
            switch (type) {
               case "city":
                  CreditRegisterThirdActivity.this.cityList = response.provinces;

                  for (int i = 0; i < CreditRegisterThirdActivity.this.cityList.size(); ++i) {
                     // The first entry with id "79" is moved to index 1 and the loop stops. For
                     // example, [A, B, C, 79] becomes [A, 79, B, C].
                     if (CreditRegisterThirdActivity.this.cityList.get(i).id.equals("79")) {
                        CreditRegisterAddressInfo city = CreditRegisterThirdActivity.this.cityList.get(i);
                        CreditRegisterThirdActivity.this.cityList.remove(i);
                        CreditRegisterThirdActivity.this.cityList.add(1, city);
                        break;
                     }
                  }
                  break;
               case "ward":
                  CreditRegisterThirdActivity.this.wardList = response.wards;
                  break;
               case "district":
                  CreditRegisterThirdActivity.this.districtList = response.districts;
            }

         }

         @Override
         public void onError(VolleyError error) {
         }
      });
   }

   @Override
   public ActionBarMode getMode() {
      return ActionBarMode.LEFT;
   }

   @Override
   public String getTitleForActionBar() {
      return this.getString(R.string.release_credit_card);
   }

   @Override
   public void setMode(ActionBarMode mode) {

   }

   @Override
   public void onBackClick() {
      this.finish();
   }

   @Override
   public void onNextClick() {

   }
}
