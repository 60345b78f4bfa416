/*
 * Binds the activity_credit_register_ver2_fourth layout to typed fields: twenty-one required child
 * views plus the root, which must be a LinearLayout. Callers either inflate the layout through one
 * of the two inflate overloads or hand an existing view to bind, and both paths end in the same
 * lookup sequence. bind tries each id in order, stops at the first one that is absent and reports
 * it by resource name, and otherwise passes every found view to the private constructor, so no
 * field of a built binding is null.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.v2.ClearableEditText;

/**
 * Shares ids such as checkBoxConfirm, confirmRegisterBtn and txtPolicy with
 * ActivityCreditRegisterVer2FirstBinding; R.id values are global, so each id resolves to whichever
 * view carries it in the tree passed to bind.
 */
public final class ActivityCreditRegisterVer2FourthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxConfirm;

  @NonNull
  public final Button confirmRegisterBtn;

  /**
   * Typed as ClearableEditText from the v2 package, unlike the ClearFocusEditText fields of the
   * first-step binding; the layout must declare this class or a subclass for the cast in bind to
   * succeed.
   */
  @NonNull
  public final ClearableEditText edtInviteCode;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView imgCardStep;

  @NonNull
  public final ImageView imgConfirmationStep;

  @NonNull
  public final ImageView imgLocationStep;

  @NonNull
  public final ImageView imgWalletStep;

  @NonNull
  public final LinearLayout invitorView;

  @NonNull
  public final LinearLayout lblViewBottom;

  /**
   * A RelativeLayout field: if the layout switches this id to another container type, the cast in
   * bind fails and this declaration has to change with it.
   */
  @NonNull
  public final RelativeLayout rltClickCheck;

  @NonNull
  public final TextView txtAccountAvailable;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAvailableBalanceLegend;

  @NonNull
  public final TextView txtCreditLimit;

  @NonNull
  public final TextView txtDebitMethod;

  @NonNull
  public final TextView txtEditAccount;

  @NonNull
  public final TextView txtInvitor;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtRecieveAddress;

  @NonNull
  public final TextView txtStepDescription;

  /**
   * Takes the twenty-one views in the same order bind finds them; since most parameters are
   * TextView, reordering them here without changing the call in bind would compile and bind views
   * to the wrong fields.
   */
  private ActivityCreditRegisterVer2FourthBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBoxConfirm, @NonNull Button confirmRegisterBtn,
      @NonNull ClearableEditText edtInviteCode, @NonNull LinearLayout errorLayout,
      @NonNull ImageView imgCardStep, @NonNull ImageView imgConfirmationStep,
      @NonNull ImageView imgLocationStep, @NonNull ImageView imgWalletStep,
      @NonNull LinearLayout invitorView, @NonNull LinearLayout lblViewBottom,
      @NonNull RelativeLayout rltClickCheck, @NonNull TextView txtAccountAvailable,
      @NonNull TextView txtAccountNumber, @NonNull TextView txtAvailableBalanceLegend,
      @NonNull TextView txtCreditLimit, @NonNull TextView txtDebitMethod,
      @NonNull TextView txtEditAccount, @NonNull TextView txtInvitor, @NonNull TextView txtPolicy,
      @NonNull TextView txtRecieveAddress, @NonNull TextView txtStepDescription) {
    this.rootView = rootView;
    this.checkBoxConfirm = checkBoxConfirm;
    this.confirmRegisterBtn = confirmRegisterBtn;
    this.edtInviteCode = edtInviteCode;
    this.errorLayout = errorLayout;
    this.imgCardStep = imgCardStep;
    this.imgConfirmationStep = imgConfirmationStep;
    this.imgLocationStep = imgLocationStep;
    this.imgWalletStep = imgWalletStep;
    this.invitorView = invitorView;
    this.lblViewBottom = lblViewBottom;
    this.rltClickCheck = rltClickCheck;
    this.txtAccountAvailable = txtAccountAvailable;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAvailableBalanceLegend = txtAvailableBalanceLegend;
    this.txtCreditLimit = txtCreditLimit;
    this.txtDebitMethod = txtDebitMethod;
    this.txtEditAccount = txtEditAccount;
    this.txtInvitor = txtInvitor;
    this.txtPolicy = txtPolicy;
    this.txtRecieveAddress = txtRecieveAddress;
    this.txtStepDescription = txtStepDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditRegisterVer2FourthBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a binding with no parent: the root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditRegisterVer2FourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so bind always receives the inflated layout
    // root itself rather than the parent it was added to.
    View root = inflater.inflate(R.layout.activity_credit_register_ver2_fourth, parent, false);
    // A null parent with attachToParent true makes addView throw, so callers must pair true with a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditRegisterVer2FourthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order; with edtInviteCode and txtInvitor both absent, the block
      // breaks at edtInviteCode, never reaches txtInvitor, and the message names edtInviteCode.
      id = R.id.checkBoxConfirm;
      AppCompatCheckBox checkBoxConfirm = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxConfirm == null) {
        break missingId;
      }

      id = R.id.confirmRegisterBtn;
      Button confirmRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmRegisterBtn == null) {
        break missingId;
      }

      id = R.id.edtInviteCode;
      // Each lookup searches below rootView and casts to the declared type on assignment, so a
      // view present under the right id but of another class throws ClassCastException instead of
      // taking the missing-view path.
      ClearableEditText edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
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

      id = R.id.invitorView;
      LinearLayout invitorView = ViewBindings.findChildViewById(rootView, id);
      if (invitorView == null) {
        break missingId;
      }

      id = R.id.lblViewBottom;
      LinearLayout lblViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (lblViewBottom == null) {
        break missingId;
      }

      id = R.id.rltClickCheck;
      RelativeLayout rltClickCheck = ViewBindings.findChildViewById(rootView, id);
      if (rltClickCheck == null) {
        break missingId;
      }

      id = R.id.txtAccountAvailable;
      TextView txtAccountAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountAvailable == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      TextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalanceLegend;
      TextView txtAvailableBalanceLegend = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalanceLegend == null) {
        break missingId;
      }

      id = R.id.txtCreditLimit;
      TextView txtCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditLimit == null) {
        break missingId;
      }

      id = R.id.txtDebitMethod;
      TextView txtDebitMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtDebitMethod == null) {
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

      id = R.id.txtRecieveAddress;
      TextView txtRecieveAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtRecieveAddress == null) {
        break missingId;
      }

      id = R.id.txtStepDescription;
      TextView txtStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtStepDescription == null) {
        break missingId;
      }

      // All twenty-one lookups have succeeded by this point; the root cast means a layout whose
      // top element is not a LinearLayout fails here even though every child was found.
      return new ActivityCreditRegisterVer2FourthBinding((LinearLayout) rootView, checkBoxConfirm,
          confirmRegisterBtn, edtInviteCode, errorLayout, imgCardStep, imgConfirmationStep,
          imgLocationStep, imgWalletStep, invitorView, lblViewBottom, rltClickCheck,
          txtAccountAvailable, txtAccountNumber, txtAvailableBalanceLegend, txtCreditLimit,
          txtDebitMethod, txtEditAccount, txtInvitor, txtPolicy, txtRecieveAddress,
          txtStepDescription);
    }
    // Resolves the id of the first missing view to its resource name, a string such as the app
    // package followed by :id/txtPolicy, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time surfaces a layout that lacks a required id before any field is read,
    // which is why every field can be declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
