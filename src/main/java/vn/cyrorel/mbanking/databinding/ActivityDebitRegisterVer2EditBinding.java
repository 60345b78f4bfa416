/*
 * Binds the twenty-two views of the activity_debit_register_ver2_edit layout, whose root is a
 * RelativeLayout, to typed final fields. Either inflate overload inflates that layout and passes
 * its root to bind. bind looks up each id in a fixed order, stops at the first one it cannot find,
 * and throws with that id's resource name. Only when every lookup succeeds does it call the
 * private constructor, so a binding never holds a null field.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.v2.ClearableEditText;

public final class ActivityDebitRegisterVer2EditBinding implements ViewBinding {
  /**
   * The layout root, cast from the view given to bind. The other twenty-two fields are views found
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addNewAddressForm;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout ddlAccountSelector;

  /**
   * A plain EditText, while edtReferralCode is the project's ClearableEditText. Changing either
   * view's class in the layout needs the matching field type here, or the lookup fails with a
   * ClassCastException.
   */
  @NonNull
  public final EditText edtAddressDetail;

  @NonNull
  public final ClearableEditText edtReferralCode;

  @NonNull
  public final ImageView imgConfirmationStep;

  @NonNull
  public final ImageView imgLocationStep;

  @NonNull
  public final ImageView imgWalletStep;

  @NonNull
  public final LinearLayout lbl1;

  /**
   * Unlike lbl1, which is a LinearLayout, lbl2 is looked up as a ScrollView. A layout change to
   * either view's type must be mirrored in its field and in bind.
   */
  @NonNull
  public final ScrollView lbl2;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAddressMaxLength;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtAvailableBalanceLegend;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCityError;

  @NonNull
  public final TextView txtDistrict;

  @NonNull
  public final TextView txtDistrictError;

  @NonNull
  public final TextView txtErrorReferralCode;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtStepDescription;

  @NonNull
  public final TextView txtWard;

  /**
   * All twenty-two arguments are positional, and twelve are TextViews. Swapping two of them in
   * bind's call still compiles but would store each view under the other's field, so the argument
   * order here and in bind must match.
   */
  private ActivityDebitRegisterVer2EditBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addNewAddressForm, @NonNull Button btnNext,
      @NonNull LinearLayout ddlAccountSelector, @NonNull EditText edtAddressDetail,
      @NonNull ClearableEditText edtReferralCode, @NonNull ImageView imgConfirmationStep,
      @NonNull ImageView imgLocationStep, @NonNull ImageView imgWalletStep,
      @NonNull LinearLayout lbl1, @NonNull ScrollView lbl2, @NonNull TextView txtAccountNumber,
      @NonNull TextView txtAddressMaxLength, @NonNull TextView txtAvailableBalance,
      @NonNull TextView txtAvailableBalanceLegend, @NonNull TextView txtCity,
      @NonNull TextView txtCityError, @NonNull TextView txtDistrict,
      @NonNull TextView txtDistrictError, @NonNull TextView txtErrorReferralCode,
      @NonNull TextView txtFullName, @NonNull TextView txtStepDescription,
      @NonNull TextView txtWard) {
    this.rootView = rootView;
    this.addNewAddressForm = addNewAddressForm;
    this.btnNext = btnNext;
    this.ddlAccountSelector = ddlAccountSelector;
    this.edtAddressDetail = edtAddressDetail;
    this.edtReferralCode = edtReferralCode;
    this.imgConfirmationStep = imgConfirmationStep;
    this.imgLocationStep = imgLocationStep;
    this.imgWalletStep = imgWalletStep;
    this.lbl1 = lbl1;
    this.lbl2 = lbl2;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAddressMaxLength = txtAddressMaxLength;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtAvailableBalanceLegend = txtAvailableBalanceLegend;
    this.txtCity = txtCity;
    this.txtCityError = txtCityError;
    this.txtDistrict = txtDistrict;
    this.txtDistrictError = txtDistrictError;
    this.txtErrorReferralCode = txtErrorReferralCode;
    this.txtFullName = txtFullName;
    this.txtStepDescription = txtStepDescription;
    this.txtWard = txtWard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned detached and has no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityDebitRegisterVer2EditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebitRegisterVer2EditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater with attachToRoot false lets it generate layout parameters for
    // the root from parent without adding the root to it.
    View root = inflater.inflate(R.layout.activity_debit_register_ver2_edit, parent, false);
    // Requires parent to be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in the order of the fields, beginning with addNewAddressForm and ending with
   * txtWard. Any null result ends the labeled block at once, so only the first missing view is
   * ever named.
   */
  @NonNull
  public static ActivityDebitRegisterVer2EditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Each block sets id before the lookup. That way id always names the view whose lookup just
      // failed when the block is left.
      id = R.id.addNewAddressForm;
      LinearLayout addNewAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressForm == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The id is ddl_account_selector while the field is ddlAccountSelector. A missing view here
      // is reported by the resource name ddl_account_selector.
      id = R.id.ddl_account_selector;
      LinearLayout ddlAccountSelector = ViewBindings.findChildViewById(rootView, id);
      if (ddlAccountSelector == null) {
        break missingId;
      }

      id = R.id.edtAddressDetail;
      EditText edtAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressDetail == null) {
        break missingId;
      }

      // The typed lookup expects ClearableEditText. A plain EditText with this id would fail the
      // assignment with a ClassCastException instead of being reported as missing.
      id = R.id.edtReferralCode;
      ClearableEditText edtReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (edtReferralCode == null) {
        break missingId;
      }

      id = R.id.imgConfirmationStep;
      ImageView imgConfirmationStep = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmationStep == null) {
        break missingId;
      }

      id = R.id.imgLocationStep;
      ImageView imgLocationStep = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationStep == null) {
        break missingId;
      }

      id = R.id.imgWalletStep;
      ImageView imgWalletStep = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletStep == null) {
        break missingId;
      }

      id = R.id.lbl1;
      LinearLayout lbl1 = ViewBindings.findChildViewById(rootView, id);
      if (lbl1 == null) {
        break missingId;
      }

      // A view with id lbl2 that is not a ScrollView throws a ClassCastException here rather than
      // reaching the missing-view message.
      id = R.id.lbl2;
      ScrollView lbl2 = ViewBindings.findChildViewById(rootView, id);
      if (lbl2 == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      TextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtAddressMaxLength;
      TextView txtAddressMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressMaxLength == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalance;
      TextView txtAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalanceLegend;
      TextView txtAvailableBalanceLegend = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalanceLegend == null) {
        break missingId;
      }

      id = R.id.txtCity;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtCityError;
      TextView txtCityError = ViewBindings.findChildViewById(rootView, id);
      if (txtCityError == null) {
        break missingId;
      }

      id = R.id.txtDistrict;
      TextView txtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtDistrict == null) {
        break missingId;
      }

      id = R.id.txtDistrictError;
      TextView txtDistrictError = ViewBindings.findChildViewById(rootView, id);
      if (txtDistrictError == null) {
        break missingId;
      }

      id = R.id.txtErrorReferralCode;
      TextView txtErrorReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorReferralCode == null) {
        break missingId;
      }

      id = R.id.txtFullName;
      TextView txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txtStepDescription;
      TextView txtStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtStepDescription == null) {
        break missingId;
      }

      id = R.id.txtWard;
      TextView txtWard = ViewBindings.findChildViewById(rootView, id);
      if (txtWard == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null. The cast to RelativeLayout
      // runs last, so a root of another type throws a ClassCastException only after every child
      // was found.
      return new ActivityDebitRegisterVer2EditBinding((RelativeLayout) rootView, addNewAddressForm,
          btnNext, ddlAccountSelector, edtAddressDetail, edtReferralCode, imgConfirmationStep,
          imgLocationStep, imgWalletStep, lbl1, lbl2, txtAccountNumber, txtAddressMaxLength,
          txtAvailableBalance, txtAvailableBalanceLegend, txtCity, txtCityError, txtDistrict,
          txtDistrictError, txtErrorReferralCode, txtFullName, txtStepDescription, txtWard);
    }
    // Example: if txtCity is absent, the first fourteen lookups succeed, id holds R.id.txtCity,
    // and its resource name goes into the exception message. txtCityError and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
