/*
 * Holds typed references to the views of the activity_overdraft_fourth layout, whose root is a
 * ScrollView, so callers reach each view through a field instead of looking it up by id. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up all nineteen child
 * views by id in a fixed order and calls the private constructor only after every lookup succeeds.
 * As a result each public field of a returned instance is non-null, and a layout that lacks any
 * one id makes bind throw instead of returning a partial binding.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import vn.cyrorel.mbanking.activity.creditregister.CustomEditTextForInviteCode;

public final class ActivityOverdraftFourthBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed as ScrollView because bind casts
   * the layout root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout ddlAccountSelector;

  /**
   * The field has the app's CustomEditTextForInviteCode type, so the view under edtInviteCode must
   * be that class or a subclass. A different class under that id fails with a ClassCastException
   * at the assignment in bind rather than producing null.
   */
  @NonNull
  public final CustomEditTextForInviteCode edtInviteCode;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final ImageView imgCardStep;

  @NonNull
  public final ImageView imgConfirmationStep;

  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final ImageView imgWalletStep;

  @NonNull
  public final RelativeLayout invitorCodeLayout;

  @NonNull
  public final LinearLayout invitorView;

  @NonNull
  public final Button overDraftRegisterBtn;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtAvailableBalanceLegend;

  @NonNull
  public final TextView txtDebitLimit;

  @NonNull
  public final TextView txtEditAccount;

  @NonNull
  public final TextView txtInvitor;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtStepDescription;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores the references.
   */
  private ActivityOverdraftFourthBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout ddlAccountSelector, @NonNull CustomEditTextForInviteCode edtInviteCode,
      @NonNull LinearLayout errorLayout, @NonNull ImageView iconClear, @NonNull ImageView imgCardStep,
      @NonNull ImageView imgConfirmationStep, @NonNull ImageView imgWallet,
      @NonNull ImageView imgWalletStep, @NonNull RelativeLayout invitorCodeLayout,
      @NonNull LinearLayout invitorView, @NonNull Button overDraftRegisterBtn,
      @NonNull TextView txtAccountNumber, @NonNull TextView txtAvailableBalance,
      @NonNull TextView txtAvailableBalanceLegend, @NonNull TextView txtDebitLimit,
      @NonNull TextView txtEditAccount, @NonNull TextView txtInvitor, @NonNull TextView txtPolicy,
      @NonNull TextView txtStepDescription) {
    this.rootView = rootView;
    this.ddlAccountSelector = ddlAccountSelector;
    this.edtInviteCode = edtInviteCode;
    this.errorLayout = errorLayout;
    this.iconClear = iconClear;
    this.imgCardStep = imgCardStep;
    this.imgConfirmationStep = imgConfirmationStep;
    this.imgWallet = imgWallet;
    this.imgWalletStep = imgWalletStep;
    this.invitorCodeLayout = invitorCodeLayout;
    this.invitorView = invitorView;
    this.overDraftRegisterBtn = overDraftRegisterBtn;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtAvailableBalanceLegend = txtAvailableBalanceLegend;
    this.txtDebitLimit = txtDebitLimit;
    this.txtEditAccount = txtEditAccount;
    this.txtInvitor = txtInvitor;
    this.txtPolicy = txtPolicy;
    this.txtStepDescription = txtStepDescription;
  }

  /**
   * Returns the same ScrollView instance on every call. This root is the view a caller displays or
   * attaches.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Form for a standalone layout: there is no parent, so the root gets no parent-derived layout
   * params and is not attached anywhere.
   */
  @NonNull
  public static ActivityOverdraftFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the true branch calls
   * parent.addView. A null parent with true throws a NullPointerException.
   */
  @NonNull
  public static ActivityOverdraftFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root from the
    // parent's type. attachToRoot is always false, so the call returns the layout's own root,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_overdraft_fourth, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the returned view the layout root in both cases.
      // addView uses the layout params computed during inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverdraftFourthBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails and control leaves the block it still
    // holds the id of the missing view.
    int id;
    // The labeled block is the single exit for failures: each null check breaks out to the error
    // path below, and the only normal way out is the return at its end. Lookups stop at the first
    // missing id. For example, if edtInviteCode and txtPolicy are both absent, id is
    // R.id.edtInviteCode at the break, so only that name is reported.
    missingId: {
      // The layout id is ddl_account_selector while the field is ddlAccountSelector. The lookup
      // and any error message use the id, not the field name.
      id = R.id.ddl_account_selector;
      // findChildViewById returns null when no view under rootView has the id. The result type is
      // inferred from the variable, so a view of the wrong class throws ClassCastException here
      // instead of returning null.
      LinearLayout ddlAccountSelector = ViewBindings.findChildViewById(rootView, id);
      if (ddlAccountSelector == null) {
        break missingId;
      }

      id = R.id.edtInviteCode;
      CustomEditTextForInviteCode edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iconClear;
      ImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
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

      id = R.id.imgWallet;
      ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.imgWalletStep;
      ImageView imgWalletStep = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletStep == null) {
        break missingId;
      }

      id = R.id.invitorCodeLayout;
      RelativeLayout invitorCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitorCodeLayout == null) {
        break missingId;
      }

      id = R.id.invitorView;
      LinearLayout invitorView = ViewBindings.findChildViewById(rootView, id);
      if (invitorView == null) {
        break missingId;
      }

      id = R.id.overDraftRegisterBtn;
      Button overDraftRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (overDraftRegisterBtn == null) {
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

      id = R.id.txtDebitLimit;
      TextView txtDebitLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtDebitLimit == null) {
        break missingId;
      }

      id = R.id.txtEditAccount;
      TextView txtEditAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtEditAccount == null) {
        break missingId;
      }

      id = R.id.txtInvitor;
      TextView txtInvitor = ViewBindings.findChildViewById(rootView, id);
      if (txtInvitor == null) {
        break missingId;
      }

      id = R.id.txtPolicy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txtStepDescription;
      TextView txtStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtStepDescription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityOverdraftFourthBinding((ScrollView) rootView, ddlAccountSelector,
          edtInviteCode, errorLayout, iconClear, imgCardStep, imgConfirmationStep, imgWallet,
          imgWalletStep, invitorCodeLayout, invitorView, overDraftRegisterBtn, txtAccountNumber,
          txtAvailableBalance, txtAvailableBalanceLegend, txtDebitLimit, txtEditAccount, txtInvitor,
          txtPolicy, txtStepDescription);
    }
    // Reached only by a break. getResourceName turns the saved numeric id into its full resource
    // name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that is out of step with this class fail at bind time, not
    // later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
