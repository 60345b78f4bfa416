/*
 * Shows the last screen of the credit-card registration. It takes the form data, card number and
 * customer name from the launching intent, shows the debit limit in bold and a congratulation line
 * that names the customer and the card, and accepts an optional invite code. onCreate reads the
 * intent before initData runs, because initData reads formData and customerName. Confirm and
 * hardware back both clear the task and start Home. Confirm first sends a non-blank trimmed invite
 * code through two API calls.
 */
package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.model.CreditRegisterFormData;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class CreditRegisterSuccessActivity extends BaseActivity {
   public CreditRegisterApiServices apiServices;
   public CreditRegisterFormData formData;
   public TextView successTitleView;
   public Button confirmButton;
   public TextView totalMoneyView;
   public EditText inviteCodeEdit;
   /**
    * Both come from the "CREDIT" and "CUST_NAME" extras, and getStringExtra gives null when an
    * extra is absent.
    */
   public String creditNumber;
   public String customerName;

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_credit_register_success);
      this.apiServices = new CreditRegisterApiServices(this);
      this.initDataOfIntent();
      this.initView();
      this.initData();
      this.initEvent();
   }

   private void initData() {
      // The amount is formatted as a full VND balance and wrapped in <b> tags so Html.fromHtml
      // renders it bold; a null debit limit would throw on doubleValue().
      this.totalMoneyView.setText(Html.fromHtml("<b>" + CreditRegisterUtils.formatMoney(this.getApplicationContext(), this.formData.getDebitLimit().doubleValue()) + "</b>"));
      // A style value of 1 is Typeface.BOLD, applied while keeping the button's current font
      // family.
      this.confirmButton.setTypeface(null, 1);
      // The customer name fills the first placeholder and the bolded card name fills the second;
      // the markup is parsed on the next line.
      String congratulation = String.format(this.getString(R.string.register_credit_congratulation), this.customerName, "<b>" + this.formData.getCardName() + "</b>");
      this.successTitleView.setText(Html.fromHtml(congratulation));
   }

   private void initDataOfIntent() {
      Intent intent = this.getIntent();
      this.formData = (CreditRegisterFormData) intent.getSerializableExtra("CREDIT_REGISTER_FORM_DATA_KEY");
      this.creditNumber = intent.getStringExtra("CREDIT");
      this.customerName = intent.getStringExtra("CUST_NAME");
   }

   private void initView() {
      this.inviteCodeEdit = findViewById(R.id.edtInviteCode);
      this.confirmButton = findViewById(R.id.confirmRegisterBtn);
      this.successTitleView = findViewById(R.id.txtSuccessTitle);
      this.totalMoneyView = findViewById(R.id.txtTotalMoney);
      backIcon.setVisibility(View.GONE);
      // The anonymous subclass only calls super, so all behaviour comes from the base watcher,
      // which is given the pattern of runs outside A-Z and 0-9.
      this.inviteCodeEdit.addTextChangedListener(new CreditAdressTextWatcher(this.inviteCodeEdit, "[^A-Z0-9]+") {
         @Override
         public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
         }
      });
      // Append an all-caps filter to the existing input filters
      InputFilter[] filters = this.inviteCodeEdit.getFilters();
      // Copying the existing filters into a longer array keeps any filters already on the field,
      // such as one set by the layout. AllCaps upper-cases typed letters, so lowercase input also
      // matches the A-Z range.
      InputFilter[] newFilters = new InputFilter[filters.length + 1];
      System.arraycopy(filters, 0, newFilters, 0, filters.length);
      newFilters[filters.length] = new InputFilter.AllCaps();
      this.inviteCodeEdit.setFilters(newFilters);
   }

   private void initEvent() {
      // Only the confirm button is wired here; onClick also handles the action-bar back id,
      // although this screen hides that icon.
      this.confirmButton.setOnClickListener(this);
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.imgActionBarBack:
            this.finish();
            // falls through to the confirm handling
         case R.id.confirmRegisterBtn:
            this.onClickConfirmBtn();
            break;
      }

   }

   private void onClickConfirmBtn() {
      // The invite code is optional: a null, empty or whitespace-only code skips both calls, and
      // navigation to Home still happens.
      if (this.inviteCodeEdit.getText() != null && !this.inviteCodeEdit.getText().toString().trim().equalsIgnoreCase("")) {
         this.apiServices.saveRefCode(this.creditNumber, this.formData.messageId, this.inviteCodeEdit.getText().toString().trim());
         // Customer step 8 is recorded together with the trimmed code.
         this.apiServices.saveCustomerStep(this.formData, 8, null, this.inviteCodeEdit.getText().toString().trim());
      }

      Intent intentn = new Intent(this, Home.class);

      // NEW_TASK together with CLEAR_TASK empties the task, so back from Home cannot return to the
      // registration screens.
      intentn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.startActivity(intentn);
      this.finish();
   }

   @Override
   public void onBackPressed() {
      // Hardware back ends the flow exactly as confirm does, except that no invite code is saved.
      Intent intent = new Intent(this, Home.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.startActivity(intent);
      this.finish();
   }

   @Override
   public ActionBarMode getMode() {
      return ActionBarMode.LEFT;
   }

   @Override
   public String getTitleForActionBar() {
      return this.getString(R.string.dpp_register_success);
   }

   @Override
   public void setMode(ActionBarMode mode) {

   }

   @Override
   public void onBackClick() {
       // Unlike hardware back, this only closes the screen and does not clear the task.
       this.finish();
   }

   @Override
   public void onNextClick() {

   }
}
