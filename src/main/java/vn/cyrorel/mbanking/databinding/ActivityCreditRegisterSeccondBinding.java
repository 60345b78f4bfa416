/*
 * Binds the eighteen required views of layout R.layout.activity_credit_register_seccond to typed,
 * final fields. The inflate methods inflate that layout and pass its root to bind, or a caller can
 * call bind on an existing root. bind searches for each view by id in a fixed order and, only when
 * all are present, passes them to the private constructor together with the root cast to
 * ScrollView. The first missing view stops the search with a NullPointerException that carries
 * that view's resource name, so a returned binding always has every field set.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityCreditRegisterSeccondBinding implements ViewBinding {
  /**
   * Layout's top view, exposed through getRoot; bind requires the root it is given to be a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmRegisterBtn;

  /**
   * Field names are the camelCase form of the layout ids: this one comes from
   * R.id.ddl_account_selector, and debitAccountListView below comes from
   * R.id.debit_account_listView. Renaming an id in the layout therefore renames the field.
   */
  @NonNull
  public final LinearLayout ddlAccountSelector;

  @NonNull
  public final ListView debitAccountListView;

  @NonNull
  public final ImageView imgCardStep;

  @NonNull
  public final ImageView imgConfirmationStep;

  @NonNull
  public final ImageView imgLocationStep;

  @NonNull
  public final ImageView imgViewMoreInfo;

  @NonNull
  public final ImageView imgWalletStep;

  @NonNull
  public final RadioGroup rdGroup;

  @NonNull
  public final RadioButton rdMax;

  @NonNull
  public final RadioButton rdMin;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtAvailableBalanceLegend;

  @NonNull
  public final TextView txtDescMaxPay;

  @NonNull
  public final TextView txtDescMinPay;

  @NonNull
  public final TextView txtStepDescription;

  /**
   * Only bind calls this, after confirming that none of the eighteen views is null.
   */
  private ActivityCreditRegisterSeccondBinding(@NonNull ScrollView rootView,
      @NonNull Button confirmRegisterBtn, @NonNull LinearLayout ddlAccountSelector,
      @NonNull ListView debitAccountListView, @NonNull ImageView imgCardStep,
      @NonNull ImageView imgConfirmationStep, @NonNull ImageView imgLocationStep,
      @NonNull ImageView imgViewMoreInfo, @NonNull ImageView imgWalletStep,
      @NonNull RadioGroup rdGroup, @NonNull RadioButton rdMax, @NonNull RadioButton rdMin,
      @NonNull TextView txtAccountNumber, @NonNull TextView txtAvailableBalance,
      @NonNull TextView txtAvailableBalanceLegend, @NonNull TextView txtDescMaxPay,
      @NonNull TextView txtDescMinPay, @NonNull TextView txtStepDescription) {
    this.rootView = rootView;
    this.confirmRegisterBtn = confirmRegisterBtn;
    this.ddlAccountSelector = ddlAccountSelector;
    this.debitAccountListView = debitAccountListView;
    this.imgCardStep = imgCardStep;
    this.imgConfirmationStep = imgConfirmationStep;
    this.imgLocationStep = imgLocationStep;
    this.imgViewMoreInfo = imgViewMoreInfo;
    this.imgWalletStep = imgWalletStep;
    this.rdGroup = rdGroup;
    this.rdMax = rdMax;
    this.rdMin = rdMin;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtAvailableBalanceLegend = txtAvailableBalanceLegend;
    this.txtDescMaxPay = txtDescMaxPay;
    this.txtDescMinPay = txtDescMinPay;
    this.txtStepDescription = txtStepDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditRegisterSeccondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-supplied layout params and no attachment; the caller decides
    // where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditRegisterSeccondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflating with true would return the parent instead of the
    // layout root that bind needs. A non-null parent still supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_credit_register_seccond, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditRegisterSeccondBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the view that was not
    // found. For example, if the first eight lookups succeed and rdGroup is missing, the block
    // exits with id = R.id.rdGroup, and the nine later views are not searched.
    missingId: {
      id = R.id.confirmRegisterBtn;
      Button confirmRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmRegisterBtn == null) {
        break missingId;
      }

      // The layout id uses snake_case while the field is camelCase, so the name in the error
      // message for this view will read ddl_account_selector, not ddlAccountSelector.
      id = R.id.ddl_account_selector;
      LinearLayout ddlAccountSelector = ViewBindings.findChildViewById(rootView, id);
      if (ddlAccountSelector == null) {
        break missingId;
      }

      id = R.id.debit_account_listView;
      // findChildViewById searches the views under rootView and returns null when no view has the
      // id; the result is cast to the declared type, so a view of another class throws a
      // ClassCastException instead.
      ListView debitAccountListView = ViewBindings.findChildViewById(rootView, id);
      if (debitAccountListView == null) {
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

      id = R.id.imgViewMoreInfo;
      ImageView imgViewMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgViewMoreInfo == null) {
        break missingId;
      }

      id = R.id.imgWalletStep;
      ImageView imgWalletStep = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletStep == null) {
        break missingId;
      }

      id = R.id.rdGroup;
      RadioGroup rdGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdGroup == null) {
        break missingId;
      }

      id = R.id.rdMax;
      RadioButton rdMax = ViewBindings.findChildViewById(rootView, id);
      if (rdMax == null) {
        break missingId;
      }

      id = R.id.rdMin;
      RadioButton rdMin = ViewBindings.findChildViewById(rootView, id);
      if (rdMin == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      TextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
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

      id = R.id.txtDescMaxPay;
      TextView txtDescMaxPay = ViewBindings.findChildViewById(rootView, id);
      if (txtDescMaxPay == null) {
        break missingId;
      }

      id = R.id.txtDescMinPay;
      TextView txtDescMinPay = ViewBindings.findChildViewById(rootView, id);
      if (txtDescMinPay == null) {
        break missingId;
      }

      id = R.id.txtStepDescription;
      TextView txtStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtStepDescription == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ScrollView cast is the last requirement, and
      // a root of another type throws a ClassCastException here.
      return new ActivityCreditRegisterSeccondBinding((ScrollView) rootView, confirmRegisterBtn,
          ddlAccountSelector, debitAccountListView, imgCardStep, imgConfirmationStep,
          imgLocationStep, imgViewMoreInfo, imgWalletStep, rdGroup, rdMax, rdMin, txtAccountNumber,
          txtAvailableBalance, txtAvailableBalanceLegend, txtDescMaxPay, txtDescMinPay,
          txtStepDescription);
    }
    // Converts the failed numeric id into its package:id/entry resource name, so the exception
    // shows which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
