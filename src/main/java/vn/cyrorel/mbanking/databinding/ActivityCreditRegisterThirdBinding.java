/*
 * Binds activity_credit_register_third, a NestedScrollView root with fourteen required child
 * views. They include an address form and its detail EditText, four step ImageViews and a confirm
 * button. The rest are TextViews for city, district and ward, error labels for city and district,
 * an address length label and a step description. bind looks the children up one at a time in
 * field order and builds the binding only after every lookup succeeds, so the public fields are
 * never null. Both inflate overloads end in bind, which also serves a caller that already holds
 * the inflated root.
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

public final class ActivityCreditRegisterThirdBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout addNewAddressForm;

  @NonNull
  public final Button confirmRegisterBtn;

  @NonNull
  public final EditText edtAddressDetail;

  @NonNull
  public final ImageView imgCardStep;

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
   * Private; the only caller is bind, which passes views it has already checked, in the same order
   * as the fields.
   */
  private ActivityCreditRegisterThirdBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addNewAddressForm, @NonNull Button confirmRegisterBtn,
      @NonNull EditText edtAddressDetail, @NonNull ImageView imgCardStep,
      @NonNull ImageView imgConfirmationStep, @NonNull ImageView imgLocationStep,
      @NonNull ImageView imgWalletStep, @NonNull TextView txtAddressMaxLength,
      @NonNull TextView txtCity, @NonNull TextView txtCityError, @NonNull TextView txtDistrict,
      @NonNull TextView txtDistrictError, @NonNull TextView txtStepDescription,
      @NonNull TextView txtWard) {
    this.rootView = rootView;
    this.addNewAddressForm = addNewAddressForm;
    this.confirmRegisterBtn = confirmRegisterBtn;
    this.edtAddressDetail = edtAddressDetail;
    this.imgCardStep = imgCardStep;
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
  public static ActivityCreditRegisterThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditRegisterThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the NestedScrollView itself. With true, inflate would return parent, and
    // the cast in bind would fail unless parent happened to be a NestedScrollView.
    View root = inflater.inflate(R.layout.activity_credit_register_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditRegisterThirdBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that could not be found.
    int id;
    // With fourteen lookups, a missing view late in the list, such as txtWard, is reported only
    // after the thirteen before it are found. If several are missing, only the first in this order
    // appears in the message.
    missingId: {
      id = R.id.addNewAddressForm;
      LinearLayout addNewAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressForm == null) {
        break missingId;
      }

      id = R.id.confirmRegisterBtn;
      Button confirmRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmRegisterBtn == null) {
        break missingId;
      }

      id = R.id.edtAddressDetail;
      EditText edtAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressDetail == null) {
        break missingId;
      }

      id = R.id.imgCardStep;
      ImageView imgCardStep = ViewBindings.findChildViewById(rootView, id);
      if (imgCardStep == null) {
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

      // City and district each have an error TextView checked right after them. Ward has none, so
      // no ward error label is required for bind to succeed.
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

      // Arguments must follow the constructor's parameter order. Four are ImageViews and seven are
      // TextViews, so swapping two of the same type would still compile but put the wrong view in
      // a field. The cast also requires rootView to be this layout's NestedScrollView.
      return new ActivityCreditRegisterThirdBinding((NestedScrollView) rootView, addNewAddressForm,
          confirmRegisterBtn, edtAddressDetail, imgCardStep, imgConfirmationStep, imgLocationStep,
          imgWalletStep, txtAddressMaxLength, txtCity, txtCityError, txtDistrict, txtDistrictError,
          txtStepDescription, txtWard);
    }
    // getResourceName turns the int in id into its full resource name, so the exception says which
    // of the fourteen views was missing instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
