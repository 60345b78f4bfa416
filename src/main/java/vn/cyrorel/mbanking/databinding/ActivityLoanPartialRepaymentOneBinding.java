/*
 * Turns the activity_loan_partial_repayment_one layout into an object with a final field for each
 * required child: an amount input, settlement and warning areas, amount labels and a continue
 * button. inflate builds the view tree, attaches it to a parent if asked, and passes the root to
 * bind. bind checks each child ID in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. If all are present, the private constructor stores them, so no field
 * of a built instance is null.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import vn.cyrorel.mbanking.R;

public final class ActivityLoanPartialRepaymentOneBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnContinueLoanMortgage;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * The TextInputLayout and the TextInputEditText below are found separately by their own IDs; the
   * binding does not check that one sits inside the other.
   */
  @NonNull
  public final TextInputLayout edtEnterLoanAmountTextInput;

  @NonNull
  public final TextInputEditText edtNumberMoney;

  @NonNull
  public final ImageView imageView26;

  /**
   * Like every other field, bind requires this ImageView, so removing its ID from the layout makes
   * binding fail.
   */
  @NonNull
  public final ImageView imgRbSettlement;

  @NonNull
  public final ImageView imgWaring;

  @NonNull
  public final ImageView imgWaringAccount;

  @NonNull
  public final LinearLayout layoutSettlement;

  @NonNull
  public final ConstraintLayout rlWaring;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvContinueLoanMortgage;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmounts;

  @NonNull
  public final TextView tvWaring;

  @NonNull
  public final TextView tvWaringAccount;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View viewEditTextEnter;

  /**
   * Three fields are ConstraintLayout children (constraintLayout4, rlWaring and this one),
   * distinct from the root stored in rootView.
   */
  @NonNull
  public final ConstraintLayout waringAccount;

  private ActivityLoanPartialRepaymentOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnContinueLoanMortgage, @NonNull ConstraintLayout constraintLayout4,
      @NonNull TextInputLayout edtEnterLoanAmountTextInput, @NonNull TextInputEditText edtNumberMoney,
      @NonNull ImageView imageView26, @NonNull ImageView imgRbSettlement,
      @NonNull ImageView imgWaring, @NonNull ImageView imgWaringAccount,
      @NonNull LinearLayout layoutSettlement, @NonNull ConstraintLayout rlWaring,
      @NonNull TextView textView73, @NonNull TextView tvAmountPaid,
      @NonNull TextView tvContinueLoanMortgage, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmounts, @NonNull TextView tvWaring, @NonNull TextView tvWaringAccount,
      @NonNull View viewEditTextEnter, @NonNull ConstraintLayout waringAccount) {
    this.rootView = rootView;
    this.btnContinueLoanMortgage = btnContinueLoanMortgage;
    this.constraintLayout4 = constraintLayout4;
    this.edtEnterLoanAmountTextInput = edtEnterLoanAmountTextInput;
    this.edtNumberMoney = edtNumberMoney;
    this.imageView26 = imageView26;
    this.imgRbSettlement = imgRbSettlement;
    this.imgWaring = imgWaring;
    this.imgWaringAccount = imgWaringAccount;
    this.layoutSettlement = layoutSettlement;
    this.rlWaring = rlWaring;
    this.textView73 = textView73;
    this.tvAmountPaid = tvAmountPaid;
    this.tvContinueLoanMortgage = tvContinueLoanMortgage;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmounts = tvTotalAmounts;
    this.tvWaring = tvWaring;
    this.tvWaringAccount = tvWaringAccount;
    this.viewEditTextEnter = viewEditTextEnter;
    this.waringAccount = waringAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanPartialRepaymentOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanPartialRepaymentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root that bind needs and
    // not the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_loan_partial_repayment_one, parent, false);
    // Precondition: attachToParent true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout. Otherwise the cast fails with
   * ClassCastException, but only after all 19 lookups succeed.
   */
  @NonNull
  public static ActivityLoanPartialRepaymentOneBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id holding the failed lookup's ID. The block ends normally
    // only through the return.
    missingId: {
      id = R.id.btnContinueLoanMortgage;
      LinearLayout btnContinueLoanMortgage = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueLoanMortgage == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.edtEnterLoanAmountTextInput;
      TextInputLayout edtEnterLoanAmountTextInput = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterLoanAmountTextInput == null) {
        break missingId;
      }

      // Example: if edtNumberMoney is missing, the break happens with id = R.id.edtNumberMoney,
      // the later lookups never run, and the message names edtNumberMoney.
      id = R.id.edtNumberMoney;
      TextInputEditText edtNumberMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtNumberMoney == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imgRbSettlement;
      ImageView imgRbSettlement = ViewBindings.findChildViewById(rootView, id);
      if (imgRbSettlement == null) {
        break missingId;
      }

      id = R.id.imgWaring;
      ImageView imgWaring = ViewBindings.findChildViewById(rootView, id);
      if (imgWaring == null) {
        break missingId;
      }

      id = R.id.imgWaringAccount;
      ImageView imgWaringAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgWaringAccount == null) {
        break missingId;
      }

      id = R.id.layoutSettlement;
      LinearLayout layoutSettlement = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettlement == null) {
        break missingId;
      }

      id = R.id.rlWaring;
      ConstraintLayout rlWaring = ViewBindings.findChildViewById(rootView, id);
      if (rlWaring == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.tvAmountPaid;
      TextView tvAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaid == null) {
        break missingId;
      }

      id = R.id.tvContinueLoanMortgage;
      TextView tvContinueLoanMortgage = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLoanMortgage == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmounts;
      TextView tvTotalAmounts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmounts == null) {
        break missingId;
      }

      id = R.id.tvWaring;
      TextView tvWaring = ViewBindings.findChildViewById(rootView, id);
      if (tvWaring == null) {
        break missingId;
      }

      id = R.id.tvWaringAccount;
      TextView tvWaringAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaringAccount == null) {
        break missingId;
      }

      id = R.id.viewEditTextEnter;
      View viewEditTextEnter = ViewBindings.findChildViewById(rootView, id);
      if (viewEditTextEnter == null) {
        break missingId;
      }

      id = R.id.waringAccount;
      ConstraintLayout waringAccount = ViewBindings.findChildViewById(rootView, id);
      if (waringAccount == null) {
        break missingId;
      }

      return new ActivityLoanPartialRepaymentOneBinding((ConstraintLayout) rootView,
          btnContinueLoanMortgage, constraintLayout4, edtEnterLoanAmountTextInput, edtNumberMoney,
          imageView26, imgRbSettlement, imgWaring, imgWaringAccount, layoutSettlement, rlWaring,
          textView73, tvAmountPaid, tvContinueLoanMortgage, tvTotalAmount, tvTotalAmounts,
          tvWaring, tvWaringAccount, viewEditTextEnter, waringAccount);
    }
    // getResourceName maps the numeric ID to its package:type/entry name, so the exception shows
    // the readable ID name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
