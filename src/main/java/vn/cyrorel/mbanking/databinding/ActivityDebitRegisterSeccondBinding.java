/*
 * Binds the thirteen child views of the activity_debit_register_seccond layout under a
 * NestedScrollView root. It carries the same address-related fields as the edit binding but has no
 * account selector or balance views. The inflate overloads inflate this layout and hand the root
 * to bind. bind checks every id in turn and constructs the binding only when none is missing.
 * Otherwise it throws an error naming the first id that could not be found.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityDebitRegisterSeccondBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView rather than ScrollView, so getRoot returns that type. Code that
   * expects a ScrollView from this binding will not compile.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout addNewAddressForm;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtAddressDetail;

  @NonNull
  public final ImageView imgConfirmationStep;

  @NonNull
  public final ImageView imgLocationStep;

  @NonNull
  public final ImageView imgWalletStep;

  @NonNull
  public final TextView txtAddressMaxLength;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCityError;

  @NonNull
  public final TextView txtDistrict;

  @NonNull
  public final TextView txtDistrictError;

  @NonNull
  public final TextView txtStepDescription;

  @NonNull
  public final TextView txtWard;

  /**
   * Every argument arrives already checked by bind, so the public fields are never null.
   */
  private ActivityDebitRegisterSeccondBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addNewAddressForm, @NonNull Button btnNext,
      @NonNull EditText edtAddressDetail, @NonNull ImageView imgConfirmationStep,
      @NonNull ImageView imgLocationStep, @NonNull ImageView imgWalletStep,
      @NonNull TextView txtAddressMaxLength, @NonNull TextView txtCity,
      @NonNull TextView txtCityError, @NonNull TextView txtDistrict,
      @NonNull TextView txtDistrictError, @NonNull TextView txtStepDescription,
      @NonNull TextView txtWard) {
    this.rootView = rootView;
    this.addNewAddressForm = addNewAddressForm;
    this.btnNext = btnNext;
    this.edtAddressDetail = edtAddressDetail;
    this.imgConfirmationStep = imgConfirmationStep;
    this.imgLocationStep = imgLocationStep;
    this.imgWalletStep = imgWalletStep;
    this.txtAddressMaxLength = txtAddressMaxLength;
    this.txtCity = txtCity;
    this.txtCityError = txtCityError;
    this.txtDistrict = txtDistrict;
    this.txtDistrictError = txtDistrictError;
    this.txtStepDescription = txtStepDescription;
    this.txtWard = txtWard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebitRegisterSeccondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebitRegisterSeccondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested. The parent supplies layout params only,
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_debit_register_seccond, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebitRegisterSeccondBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Labeled block: each null lookup jumps past the return to the throw, carrying the failing id
    // in id.
    missingId: {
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

      // A missing edtAddressDetail stops the sequence here, so the later image and text views are
      // not looked up.
      id = R.id.edtAddressDetail;
      EditText edtAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressDetail == null) {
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

      id = R.id.txtAddressMaxLength;
      TextView txtAddressMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressMaxLength == null) {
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

      // Casting to NestedScrollView requires the layout root to be that class or a subclass.
      return new ActivityDebitRegisterSeccondBinding((NestedScrollView) rootView, addNewAddressForm,
          btnNext, edtAddressDetail, imgConfirmationStep, imgLocationStep, imgWalletStep,
          txtAddressMaxLength, txtCity, txtCityError, txtDistrict, txtDistrictError,
          txtStepDescription, txtWard);
    }
    // For example, if only txtWard is missing, every earlier lookup succeeds, id ends as
    // R.id.txtWard, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
