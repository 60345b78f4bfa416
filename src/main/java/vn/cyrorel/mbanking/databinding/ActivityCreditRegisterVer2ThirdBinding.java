/*
 * Wraps the screen inflated from R.layout.activity_credit_register_ver2_third in an object that
 * holds typed references to its fourteen views. The inflate overloads create the view tree and
 * hand its root to bind. bind looks up each view by id in a fixed order and either builds the
 * binding or throws for the first id it cannot find. After that, callers read the public final
 * fields directly rather than calling findViewById again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityCreditRegisterVer2ThirdBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Private, so bind is the only place that creates an instance, and only after every lookup has
   * returned a non-null view.
   */
  private ActivityCreditRegisterVer2ThirdBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters are not resolved against any container
   * and the result is left detached.
   */
  @NonNull
  public static ActivityCreditRegisterVer2ThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent but with attach set to false, then adds the view itself. With attach
   * set to true, LayoutInflater returns the parent instead of the new root, and bind would then
   * search the wrong tree.
   */
  @NonNull
  public static ActivityCreditRegisterVer2ThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_credit_register_ver2_third, parent, false);
    // Callers that pass true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree of this layout, such as one created by a fragment or an
   * include, and works the same way as the inflate overloads.
   */
  @NonNull
  public static ActivityCreditRegisterVer2ThirdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still
    // holding the id that failed. If every lookup succeeds, the return inside the block means the
    // throw below is never reached.
    missingId: {
      id = R.id.addNewAddressForm;
      // ViewBindings.findChildViewById searches the descendants of rootView. A view whose id
      // exists in R but is absent from this particular inflated tree comes back null.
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

      // Casting a root that is not a LinearLayout throws ClassCastException, even though every
      // child lookup has succeeded.
      return new ActivityCreditRegisterVer2ThirdBinding((LinearLayout) rootView, addNewAddressForm,
          confirmRegisterBtn, edtAddressDetail, imgCardStep, imgConfirmationStep,
          imgLocationStep, imgWalletStep, txtAddressMaxLength, txtCity, txtCityError, txtDistrict,
          txtDistrictError, txtStepDescription, txtWard);
    }
    // Turns the numeric id into its full resource name. For example, if txtCity is missing, the
    // message ends with the resource name for the txtCity id, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException rather than a checked exception, so callers do not have to
    // catch it. It normally surfaces as a crash while the screen is being created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
