/*
 * Binds the views of layout R.layout.activity_credit_register_fourth to typed, final fields, so
 * callers don't repeat id lookups. Callers get an instance from an inflate method, which inflates
 * the layout and passes its root to bind, or call bind on a root they already hold. bind looks up
 * twenty required views under that root and calls the private constructor only when every one is
 * found. The first missing view stops the lookup with a NullPointerException that names its
 * resource.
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

public final class ActivityCreditRegisterFourthBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the root it receives to this type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmRegisterBtn;

  /**
   * Declared as the app's CustomEditTextForInviteCode, so the view found under R.id.edtInviteCode
   * must be that class; any other view type makes the assignment in bind throw a
   * ClassCastException.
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
  public final ImageView imgLocationStep;

  @NonNull
  public final ImageView imgWalletStep;

  @NonNull
  public final RelativeLayout invitorCodeLayout;

  @NonNull
  public final LinearLayout invitorView;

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

  private ActivityCreditRegisterFourthBinding(@NonNull ScrollView rootView,
      @NonNull Button confirmRegisterBtn, @NonNull CustomEditTextForInviteCode edtInviteCode,
      @NonNull LinearLayout errorLayout, @NonNull ImageView iconClear,
      @NonNull ImageView imgCardStep, @NonNull ImageView imgConfirmationStep,
      @NonNull ImageView imgLocationStep, @NonNull ImageView imgWalletStep,
      @NonNull RelativeLayout invitorCodeLayout, @NonNull LinearLayout invitorView,
      @NonNull TextView txtAccountAvailable, @NonNull TextView txtAccountNumber,
      @NonNull TextView txtAvailableBalanceLegend, @NonNull TextView txtCreditLimit,
      @NonNull TextView txtDebitMethod, @NonNull TextView txtEditAccount,
      @NonNull TextView txtInvitor, @NonNull TextView txtPolicy, @NonNull TextView txtRecieveAddress,
      @NonNull TextView txtStepDescription) {
    this.rootView = rootView;
    this.confirmRegisterBtn = confirmRegisterBtn;
    this.edtInviteCode = edtInviteCode;
    this.errorLayout = errorLayout;
    this.iconClear = iconClear;
    this.imgCardStep = imgCardStep;
    this.imgConfirmationStep = imgConfirmationStep;
    this.imgLocationStep = imgLocationStep;
    this.imgWalletStep = imgWalletStep;
    this.invitorCodeLayout = invitorCodeLayout;
    this.invitorView = invitorView;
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
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditRegisterFourthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller places getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditRegisterFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attachToRoot true would return the
    // parent rather than the layout's root, and bind needs the root; the parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.activity_credit_register_fourth, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditRegisterFourthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes the id before its lookup, so when a break leaves the block, id holds
    // exactly the view that failed. For example, if confirmRegisterBtn and edtInviteCode are found
    // but errorLayout is not, the block exits with id = R.id.errorLayout and the later seventeen
    // views are never searched.
    missingId: {
      id = R.id.confirmRegisterBtn;
      // findChildViewById searches the views under rootView and returns null when none of them has
      // this id.
      Button confirmRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmRegisterBtn == null) {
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

      // Reached only when all twenty lookups succeeded; the cast requires the root itself to be a
      // ScrollView, otherwise a ClassCastException is thrown here.
      return new ActivityCreditRegisterFourthBinding((ScrollView) rootView, confirmRegisterBtn,
          edtInviteCode, errorLayout, iconClear, imgCardStep, imgConfirmationStep, imgLocationStep,
          imgWalletStep, invitorCodeLayout, invitorView, txtAccountAvailable, txtAccountNumber,
          txtAvailableBalanceLegend, txtCreditLimit, txtDebitMethod, txtEditAccount, txtInvitor,
          txtPolicy, txtRecieveAddress, txtStepDescription);
    }
    // Turns the numeric id into its full resource name in the form package:id/entry, such as one
    // ending in id/errorLayout, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so it never hands back a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
