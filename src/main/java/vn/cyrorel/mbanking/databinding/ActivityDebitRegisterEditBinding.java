/*
 * Gives typed, non-null access to the seventeen child views of the activity_debit_register_edit
 * layout and to its ScrollView root. Control always ends in bind. Both inflate overloads build the
 * view tree from that layout resource and pass its root to bind. bind looks up every required
 * child by id, and only when all are found does it call the private constructor. Callers can also
 * call bind directly on a tree they inflated themselves. Every field is final, so a binding stays
 * tied to the one view tree it was built from.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityDebitRegisterEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, so callers get it
   * typed as ScrollView rather than as a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout addNewAddressForm;

  @NonNull
  public final Button btnNext;

  /**
   * Bound from the id ddl_account_selector. The field name is the camelCase form of that
   * snake_case id, so searching the layout for the field name will not find it.
   */
  @NonNull
  public final LinearLayout ddlAccountSelector;

  @NonNull
  public final EditText edtAddressDetail;

  @NonNull
  public final ImageView imgConfirmationStep;

  @NonNull
  public final ImageView imgLocationStep;

  @NonNull
  public final ImageView imgWalletStep;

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
  public final TextView txtStepDescription;

  @NonNull
  public final TextView txtWard;

  /**
   * Only bind calls this constructor, and bind passes a non-null view for every argument, so each
   * public field is set whenever a binding exists.
   */
  private ActivityDebitRegisterEditBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addNewAddressForm, @NonNull Button btnNext,
      @NonNull LinearLayout ddlAccountSelector, @NonNull EditText edtAddressDetail,
      @NonNull ImageView imgConfirmationStep, @NonNull ImageView imgLocationStep,
      @NonNull ImageView imgWalletStep, @NonNull TextView txtAccountNumber,
      @NonNull TextView txtAddressMaxLength, @NonNull TextView txtAvailableBalance,
      @NonNull TextView txtAvailableBalanceLegend, @NonNull TextView txtCity,
      @NonNull TextView txtCityError, @NonNull TextView txtDistrict,
      @NonNull TextView txtDistrictError, @NonNull TextView txtStepDescription,
      @NonNull TextView txtWard) {
    this.rootView = rootView;
    this.addNewAddressForm = addNewAddressForm;
    this.btnNext = btnNext;
    this.ddlAccountSelector = ddlAccountSelector;
    this.edtAddressDetail = edtAddressDetail;
    this.imgConfirmationStep = imgConfirmationStep;
    this.imgLocationStep = imgLocationStep;
    this.imgWalletStep = imgWalletStep;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAddressMaxLength = txtAddressMaxLength;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtAvailableBalanceLegend = txtAvailableBalanceLegend;
    this.txtCity = txtCity;
    this.txtCityError = txtCityError;
    this.txtDistrict = txtDistrict;
    this.txtDistrictError = txtDistrictError;
    this.txtStepDescription = txtStepDescription;
    this.txtWard = txtWard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebitRegisterEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must place it in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebitRegisterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, and adds the root
    // itself below. Giving parent here still lets the inflater build layout params from it.
    // Keeping the root unattached makes the inflater return the root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_debit_register_edit, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebitRegisterEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Labeled block: every failed lookup breaks out to the throw after it. The return inside runs
    // only if all seventeen lookups succeed.
    missingId: {
      id = R.id.addNewAddressForm;
      // Searches under rootView for the view with this id. A null result means the bound tree has
      // no such view.
      LinearLayout addNewAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressForm == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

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

      // The cast assumes the root of the bound tree is a ScrollView. Any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new ActivityDebitRegisterEditBinding((ScrollView) rootView, addNewAddressForm, btnNext,
          ddlAccountSelector, edtAddressDetail, imgConfirmationStep, imgLocationStep, imgWalletStep,
          txtAccountNumber, txtAddressMaxLength, txtAvailableBalance, txtAvailableBalanceLegend,
          txtCity, txtCityError, txtDistrict, txtDistrictError, txtStepDescription, txtWard);
    }
    // id still holds the first lookup that failed, in the order above. For example, if both
    // txtCity and txtWard are absent, the message names txtCity. getResourceName returns the name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
