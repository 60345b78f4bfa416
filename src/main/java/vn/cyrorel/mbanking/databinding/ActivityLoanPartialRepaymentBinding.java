/*
 * Turns the activity_loan_partial_repayment layout into an object with one typed field per
 * required child view. inflate builds the view tree from the layout resource, attaches it to a
 * parent if asked, and passes the root to bind. bind looks up each child by its R.id in a fixed
 * order. At the first child it cannot find, it throws a NullPointerException that names that ID.
 * Otherwise it hands every child to the private constructor, so a built instance always holds all
 * views, and getRoot returns the ConstraintLayout root.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityLoanPartialRepaymentBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to ConstraintLayout; getRoot returns this exact
   * reference on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields follow the order of the constructor parameters and of the lookups in bind,
   * so adding a child means changing all three together.
   */
  @NonNull
  public final LinearLayout btnContinueLoanMortgage;

  /**
   * A Guideline is a ConstraintLayout helper view, but bind still requires it, so a layout without
   * this ID fails to bind.
   */
  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imgSelectDebtPaymentFormDialog;

  @NonNull
  public final ImageView imgSelectDialog;

  @NonNull
  public final ImageView imgWaringAccount;

  @NonNull
  public final LinearLayout layoutPassBook;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding only stores this RecyclerView; nothing in this class sets an adapter or a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rcvLoanAmount;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvContinueLoanMortgage;

  @NonNull
  public final TextView tvDebtCollection;

  @NonNull
  public final TextView tvDebtPaymentAccount;

  @NonNull
  public final TextView tvDebtPaymentForm;

  @NonNull
  public final TextView tvOneHundred;

  @NonNull
  public final TextView tvTitleDebtPaymentForm;

  @NonNull
  public final TextView tvWaringAccount;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDebtPayment;

  @NonNull
  public final View viewDebtPaymentForm;

  @NonNull
  public final View viewEditText;

  @NonNull
  public final ConstraintLayout waringAccount;

  private ActivityLoanPartialRepaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnContinueLoanMortgage, @NonNull Guideline guideline15,
      @NonNull ImageView imageView30, @NonNull ImageView imgSelectDebtPaymentFormDialog,
      @NonNull ImageView imgSelectDialog, @NonNull ImageView imgWaringAccount,
      @NonNull LinearLayout layoutPassBook, @NonNull LinearLayout linearLayout10,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcvLoanAmount,
      @NonNull TextView textView15, @NonNull TextView textView75, @NonNull TextView textView76,
      @NonNull TextView tvBalance, @NonNull TextView tvContinueLoanMortgage,
      @NonNull TextView tvDebtCollection, @NonNull TextView tvDebtPaymentAccount,
      @NonNull TextView tvDebtPaymentForm, @NonNull TextView tvOneHundred,
      @NonNull TextView tvTitleDebtPaymentForm, @NonNull TextView tvWaringAccount,
      @NonNull View viewDebtPayment, @NonNull View viewDebtPaymentForm, @NonNull View viewEditText,
      @NonNull ConstraintLayout waringAccount) {
    this.rootView = rootView;
    this.btnContinueLoanMortgage = btnContinueLoanMortgage;
    this.guideline15 = guideline15;
    this.imageView30 = imageView30;
    this.imgSelectDebtPaymentFormDialog = imgSelectDebtPaymentFormDialog;
    this.imgSelectDialog = imgSelectDialog;
    this.imgWaringAccount = imgWaringAccount;
    this.layoutPassBook = layoutPassBook;
    this.linearLayout10 = linearLayout10;
    this.progressBar = progressBar;
    this.rcvLoanAmount = rcvLoanAmount;
    this.textView15 = textView15;
    this.textView75 = textView75;
    this.textView76 = textView76;
    this.tvBalance = tvBalance;
    this.tvContinueLoanMortgage = tvContinueLoanMortgage;
    this.tvDebtCollection = tvDebtCollection;
    this.tvDebtPaymentAccount = tvDebtPaymentAccount;
    this.tvDebtPaymentForm = tvDebtPaymentForm;
    this.tvOneHundred = tvOneHundred;
    this.tvTitleDebtPaymentForm = tvTitleDebtPaymentForm;
    this.tvWaringAccount = tvWaringAccount;
    this.viewDebtPayment = viewDebtPayment;
    this.viewDebtPaymentForm = viewDebtPaymentForm;
    this.viewEditText = viewEditText;
    this.waringAccount = waringAccount;
  }

  /**
   * Satisfies ViewBinding, so code that knows only the interface can still reach the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the view comes back detached.
   */
  @NonNull
  public static ActivityLoanPartialRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanPartialRepaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given. The call then returns the
    // layout's own root rather than the parent, and that root is what bind must receive. The
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_loan_partial_repayment, parent, false);
    // Precondition: attachToParent true with a null parent throws a NullPointerException here,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast at construction throws
   * ClassCastException, and that happens only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityLoanPartialRepaymentBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and reaching the
    // throw with id still set to the lookup that failed. The block exits normally only through the
    // return.
    missingId: {
      // findChildViewById searches under rootView and returns null when no view there has the ID;
      // the null checks below depend on that.
      id = R.id.btnContinueLoanMortgage;
      LinearLayout btnContinueLoanMortgage = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueLoanMortgage == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imgSelectDebtPaymentFormDialog;
      ImageView imgSelectDebtPaymentFormDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectDebtPaymentFormDialog == null) {
        break missingId;
      }

      id = R.id.imgSelectDialog;
      ImageView imgSelectDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectDialog == null) {
        break missingId;
      }

      id = R.id.imgWaringAccount;
      ImageView imgWaringAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgWaringAccount == null) {
        break missingId;
      }

      id = R.id.layoutPassBook;
      LinearLayout layoutPassBook = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassBook == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvLoanAmount;
      RecyclerView rcvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (rcvLoanAmount == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      // Example: if every earlier child exists but tvBalance is missing, id is R.id.tvBalance at
      // the break, the remaining lookups never run, and the message names tvBalance.
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvContinueLoanMortgage;
      TextView tvContinueLoanMortgage = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLoanMortgage == null) {
        break missingId;
      }

      id = R.id.tvDebtCollection;
      TextView tvDebtCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtCollection == null) {
        break missingId;
      }

      id = R.id.tvDebtPaymentAccount;
      TextView tvDebtPaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtPaymentAccount == null) {
        break missingId;
      }

      id = R.id.tvDebtPaymentForm;
      TextView tvDebtPaymentForm = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtPaymentForm == null) {
        break missingId;
      }

      id = R.id.tvOneHundred;
      TextView tvOneHundred = ViewBindings.findChildViewById(rootView, id);
      if (tvOneHundred == null) {
        break missingId;
      }

      id = R.id.tvTitleDebtPaymentForm;
      TextView tvTitleDebtPaymentForm = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDebtPaymentForm == null) {
        break missingId;
      }

      id = R.id.tvWaringAccount;
      TextView tvWaringAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaringAccount == null) {
        break missingId;
      }

      id = R.id.viewDebtPayment;
      View viewDebtPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewDebtPayment == null) {
        break missingId;
      }

      id = R.id.viewDebtPaymentForm;
      View viewDebtPaymentForm = ViewBindings.findChildViewById(rootView, id);
      if (viewDebtPaymentForm == null) {
        break missingId;
      }

      id = R.id.viewEditText;
      View viewEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewEditText == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all 25 children were found.
      id = R.id.waringAccount;
      ConstraintLayout waringAccount = ViewBindings.findChildViewById(rootView, id);
      if (waringAccount == null) {
        break missingId;
      }

      return new ActivityLoanPartialRepaymentBinding((ConstraintLayout) rootView,
          btnContinueLoanMortgage, guideline15, imageView30, imgSelectDebtPaymentFormDialog,
          imgSelectDialog, imgWaringAccount, layoutPassBook, linearLayout10, progressBar,
          rcvLoanAmount, textView15, textView75, textView76, tvBalance, tvContinueLoanMortgage,
          tvDebtCollection, tvDebtPaymentAccount, tvDebtPaymentForm, tvOneHundred,
          tvTitleDebtPaymentForm, tvWaringAccount, viewDebtPayment, viewDebtPaymentForm, viewEditText,
          waringAccount);
    }
    // getResourceName turns the numeric ID into its full name, in package:type/entry form, so the
    // message reads like "...:id/waringAccount" and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // inflate returns bind's result, so this exception also reaches callers of either inflate
    // overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
