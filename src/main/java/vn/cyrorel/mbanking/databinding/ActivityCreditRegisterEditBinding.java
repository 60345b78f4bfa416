/*
 * Collects the views of the credit registration edit screen into one object whose typed fields are
 * never null. The inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by id in a fixed order. It then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. Callers reach widgets
 * through the public fields and use getRoot for the top of the tree. The only state is the view
 * references fixed at construction.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.ClearFocusEditText;

/**
 * The fields are final and set once, so the binding never looks the views up again and always
 * points at the instances found by bind.
 */
public final class ActivityCreditRegisterEditBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as ScrollView because bind casts the root to
   * that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout addNewAddressForm;

  @NonNull
  public final Button confirmRegisterBtn;

  @NonNull
  public final LinearLayout ddlAccountSelector;

  @NonNull
  public final LinearLayout ddlMethodSelector;

  @NonNull
  public final EditText edtAddressDetail;

  /**
   * Typed as ClearFocusEditText rather than EditText, so a plain EditText carrying this id makes
   * the lookup's implicit cast throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ClearFocusEditText edtDebitLimit;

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
  public final TextView txtSelectedMethod;

  @NonNull
  public final TextView txtWard;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before this runs; it only stores the references.
   */
  private ActivityCreditRegisterEditBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addNewAddressForm, @NonNull Button confirmRegisterBtn,
      @NonNull LinearLayout ddlAccountSelector, @NonNull LinearLayout ddlMethodSelector,
      @NonNull EditText edtAddressDetail, @NonNull ClearFocusEditText edtDebitLimit,
      @NonNull TextView txtAccountNumber, @NonNull TextView txtAddressMaxLength,
      @NonNull TextView txtAvailableBalance, @NonNull TextView txtAvailableBalanceLegend,
      @NonNull TextView txtCity, @NonNull TextView txtCityError, @NonNull TextView txtDistrict,
      @NonNull TextView txtDistrictError, @NonNull TextView txtSelectedMethod,
      @NonNull TextView txtWard) {
    this.rootView = rootView;
    this.addNewAddressForm = addNewAddressForm;
    this.confirmRegisterBtn = confirmRegisterBtn;
    this.ddlAccountSelector = ddlAccountSelector;
    this.ddlMethodSelector = ddlMethodSelector;
    this.edtAddressDetail = edtAddressDetail;
    this.edtDebitLimit = edtDebitLimit;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAddressMaxLength = txtAddressMaxLength;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtAvailableBalanceLegend = txtAvailableBalanceLegend;
    this.txtCity = txtCity;
    this.txtCityError = txtCityError;
    this.txtDistrict = txtDistrict;
    this.txtDistrictError = txtDistrictError;
    this.txtSelectedMethod = txtSelectedMethod;
    this.txtWard = txtWard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView on every call, the top of the inflated tree that the screen
    // displays.
    return rootView;
  }

  @NonNull
  public static ActivityCreditRegisterEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditRegisterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // rather than the inflated root that bind needs; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_credit_register_edit, parent, false);
    // A true flag with a null parent throws NullPointerException on this call, so callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditRegisterEditBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both txtCity and txtWard
      // are absent the exception names only txtCity.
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

      id = R.id.ddl_account_selector;
      LinearLayout ddlAccountSelector = ViewBindings.findChildViewById(rootView, id);
      if (ddlAccountSelector == null) {
        break missingId;
      }

      id = R.id.ddl_method_selector;
      LinearLayout ddlMethodSelector = ViewBindings.findChildViewById(rootView, id);
      if (ddlMethodSelector == null) {
        break missingId;
      }

      id = R.id.edtAddressDetail;
      EditText edtAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressDetail == null) {
        break missingId;
      }

      id = R.id.edtDebitLimit;
      ClearFocusEditText edtDebitLimit = ViewBindings.findChildViewById(rootView, id);
      if (edtDebitLimit == null) {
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

      id = R.id.txtSelectedMethod;
      TextView txtSelectedMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedMethod == null) {
        break missingId;
      }

      id = R.id.txtWard;
      TextView txtWard = ViewBindings.findChildViewById(rootView, id);
      if (txtWard == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ScrollView, and that is checked only after every child was found.
      return new ActivityCreditRegisterEditBinding((ScrollView) rootView, addNewAddressForm,
          confirmRegisterBtn, ddlAccountSelector, ddlMethodSelector, edtAddressDetail,
          edtDebitLimit, txtAccountNumber, txtAddressMaxLength, txtAvailableBalance,
          txtAvailableBalanceLegend, txtCity, txtCityError, txtDistrict, txtDistrictError,
          txtSelectedMethod, txtWard);
    }
    // getResourceName returns the package-qualified form of the id, a name ending in id/txtWard
    // when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
