/*
 * Holds typed references to the views that bind needs from the activity_credit_register_ver2_first
 * layout, so callers reach widgets through fields instead of repeated lookups. Both inflate
 * overloads end in bind, which searches the inflated tree for each required id in a fixed order
 * and either builds the binding or throws on the first id it cannot find. The constructor is
 * private and only bind calls it, so each public field is set once to a view that was found, and
 * getRoot hands back the same LinearLayout that bind received.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.ClearFocusEditText;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot without knowing the
 * layout's contents.
 */
public final class ActivityCreditRegisterVer2FirstBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxConfirm;

  @NonNull
  public final Button confirmRegisterBtn;

  @NonNull
  public final ClearFocusEditText edtDebitLimit;

  @NonNull
  public final ClearFocusEditText edtDebitLimitHint;

  @NonNull
  public final ImageView imgCardStep;

  @NonNull
  public final ImageView imgConfirmationStep;

  @NonNull
  public final ImageView imgLocationStep;

  @NonNull
  public final ImageView imgWalletStep;

  @NonNull
  public final LinearLayout layoutDesc1;

  @NonNull
  public final LinearLayout layoutDesc2;

  @NonNull
  public final LinearLayout layoutDescLine2;

  @NonNull
  public final LinearLayout layoutInputContainer;

  @NonNull
  public final LinearLayout layoutMidContent;

  /**
   * Declared as plain View, so only View methods are available without a cast, and bind accepts
   * any widget type under this id.
   */
  @NonNull
  public final View layoutViewPoint;

  @NonNull
  public final View layoutViewPoint1;

  @NonNull
  public final TextView txtDebitLimitRequire;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtStepDescription;

  @NonNull
  public final TextView txtTotalMoney;

  /**
   * Private, so bind is the only way to create an instance; the arguments are stored unchecked,
   * relying on bind to have rejected every missing view first.
   */
  private ActivityCreditRegisterVer2FirstBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBoxConfirm, @NonNull Button confirmRegisterBtn,
      @NonNull ClearFocusEditText edtDebitLimit, @NonNull ClearFocusEditText edtDebitLimitHint,
      @NonNull ImageView imgCardStep, @NonNull ImageView imgConfirmationStep,
      @NonNull ImageView imgLocationStep, @NonNull ImageView imgWalletStep,
      @NonNull LinearLayout layoutDesc1, @NonNull LinearLayout layoutDesc2,
      @NonNull LinearLayout layoutDescLine2, @NonNull LinearLayout layoutInputContainer,
      @NonNull LinearLayout layoutMidContent, @NonNull View layoutViewPoint,
      @NonNull View layoutViewPoint1, @NonNull TextView txtDebitLimitRequire,
      @NonNull TextView txtPolicy, @NonNull TextView txtStepDescription,
      @NonNull TextView txtTotalMoney) {
    this.rootView = rootView;
    this.checkBoxConfirm = checkBoxConfirm;
    this.confirmRegisterBtn = confirmRegisterBtn;
    this.edtDebitLimit = edtDebitLimit;
    this.edtDebitLimitHint = edtDebitLimitHint;
    this.imgCardStep = imgCardStep;
    this.imgConfirmationStep = imgConfirmationStep;
    this.imgLocationStep = imgLocationStep;
    this.imgWalletStep = imgWalletStep;
    this.layoutDesc1 = layoutDesc1;
    this.layoutDesc2 = layoutDesc2;
    this.layoutDescLine2 = layoutDescLine2;
    this.layoutInputContainer = layoutInputContainer;
    this.layoutMidContent = layoutMidContent;
    this.layoutViewPoint = layoutViewPoint;
    this.layoutViewPoint1 = layoutViewPoint1;
    this.txtDebitLimitRequire = txtDebitLimitRequire;
    this.txtPolicy = txtPolicy;
    this.txtStepDescription = txtStepDescription;
    this.txtTotalMoney = txtTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditRegisterVer2FirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated without a container's layout
    // params and left detached; the caller must place getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditRegisterVer2FirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only supplies layout params,
    // and attaching happens as a separate addView below.
    View root = inflater.inflate(R.layout.activity_credit_register_ver2_first, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditRegisterVer2FirstBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several are absent the message names the
      // earliest: if both edtDebitLimit and txtPolicy are missing, the error reports
      // edtDebitLimit.
      id = R.id.checkBoxConfirm;
      // findChildViewById searches the views under rootView, and the assignment casts the result
      // to the declared type, so an id that exists on an incompatible widget fails with
      // ClassCastException rather than the missing-view error.
      AppCompatCheckBox checkBoxConfirm = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxConfirm == null) {
        break missingId;
      }

      id = R.id.confirmRegisterBtn;
      Button confirmRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmRegisterBtn == null) {
        break missingId;
      }

      id = R.id.edtDebitLimit;
      ClearFocusEditText edtDebitLimit = ViewBindings.findChildViewById(rootView, id);
      if (edtDebitLimit == null) {
        break missingId;
      }

      id = R.id.edtDebitLimitHint;
      ClearFocusEditText edtDebitLimitHint = ViewBindings.findChildViewById(rootView, id);
      if (edtDebitLimitHint == null) {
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

      id = R.id.layoutDesc1;
      LinearLayout layoutDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc1 == null) {
        break missingId;
      }

      id = R.id.layoutDesc2;
      LinearLayout layoutDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc2 == null) {
        break missingId;
      }

      id = R.id.layoutDescLine2;
      LinearLayout layoutDescLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescLine2 == null) {
        break missingId;
      }

      id = R.id.layoutInputContainer;
      LinearLayout layoutInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputContainer == null) {
        break missingId;
      }

      id = R.id.layoutMidContent;
      LinearLayout layoutMidContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMidContent == null) {
        break missingId;
      }

      id = R.id.layoutViewPoint;
      View layoutViewPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewPoint == null) {
        break missingId;
      }

      id = R.id.layoutViewPoint1;
      View layoutViewPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewPoint1 == null) {
        break missingId;
      }

      id = R.id.txtDebitLimitRequire;
      TextView txtDebitLimitRequire = ViewBindings.findChildViewById(rootView, id);
      if (txtDebitLimitRequire == null) {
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

      id = R.id.txtTotalMoney;
      TextView txtTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMoney == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the layout's root to
      // be a LinearLayout, otherwise ClassCastException is thrown here.
      return new ActivityCreditRegisterVer2FirstBinding((LinearLayout) rootView, checkBoxConfirm,
          confirmRegisterBtn, edtDebitLimit, edtDebitLimitHint, imgCardStep, imgConfirmationStep,
          imgLocationStep, imgWalletStep, layoutDesc1, layoutDesc2, layoutDescLine2,
          layoutInputContainer, layoutMidContent, layoutViewPoint, layoutViewPoint1,
          txtDebitLimitRequire, txtPolicy, txtStepDescription, txtTotalMoney);
    }
    // Only reached through a break, so id holds the first failed lookup; getResourceName turns
    // that integer into a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, surfaces a layout missing any required id before any field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
