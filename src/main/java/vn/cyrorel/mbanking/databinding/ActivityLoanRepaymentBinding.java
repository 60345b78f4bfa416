/*
 * Binds the views of the activity_loan_repayment layout to typed, non-null fields, so callers
 * reach each widget without their own findViewById calls. Callers can use either inflate method,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up
 * twenty-six child views in a fixed order. It builds the binding only when every one is found, and
 * otherwise throws naming the first absent ID. The fields never change after construction, and
 * getRoot hands back the ConstraintLayout under which the lookups were made.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * Final, with a private constructor, so every instance comes out of bind and therefore has all
 * twenty-six views present.
 */
public final class ActivityLoanRepaymentBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the supplied root to that class;
   * getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  /**
   * Holds a CardView: bind looks up R.id.constraintLayout with that type, so code using this field
   * must treat it as a CardView and not as a ConstraintLayout.
   */
  @NonNull
  public final CardView constraintLayout;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imgSelectDialog;

  @NonNull
  public final ImageView imgWaring;

  @NonNull
  public final LinearLayout layout52;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rlWaring;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView tvAccountNoLoanDetail;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDebtPaymentAccount;

  @NonNull
  public final TextView tvInterestDebt;

  @NonNull
  public final TextView tvMoneyLoanDetail;

  @NonNull
  public final TextView tvOnTheDueDate;

  @NonNull
  public final TextView tvOriginalDebtLoanDetail;

  @NonNull
  public final TextView tvTitleLoanAmountDetail;

  @NonNull
  public final TextView tvWaring;

  /**
   * view14 and viewEditText are typed only as View, so bind accepts any widget class under these
   * IDs, and callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View view14;

  @NonNull
  public final View viewEditText;

  private ActivityLoanRepaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgree, @NonNull CardView constraintLayout,
      @NonNull ImageView imageView21, @NonNull ImageView imgSelectDialog,
      @NonNull ImageView imgWaring, @NonNull LinearLayout layout52,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rlWaring,
      @NonNull TextView textView5, @NonNull TextView textView52, @NonNull TextView textView57,
      @NonNull TextView textView58, @NonNull TextView textView6, @NonNull TextView textView61,
      @NonNull TextView textView66, @NonNull TextView tvAccountNoLoanDetail,
      @NonNull TextView tvBalance, @NonNull TextView tvDebtPaymentAccount,
      @NonNull TextView tvInterestDebt, @NonNull TextView tvMoneyLoanDetail,
      @NonNull TextView tvOnTheDueDate, @NonNull TextView tvOriginalDebtLoanDetail,
      @NonNull TextView tvTitleLoanAmountDetail, @NonNull TextView tvWaring, @NonNull View view14,
      @NonNull View viewEditText) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.constraintLayout = constraintLayout;
    this.imageView21 = imageView21;
    this.imgSelectDialog = imgSelectDialog;
    this.imgWaring = imgWaring;
    this.layout52 = layout52;
    this.progressBar = progressBar;
    this.rlWaring = rlWaring;
    this.textView5 = textView5;
    this.textView52 = textView52;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView6 = textView6;
    this.textView61 = textView61;
    this.textView66 = textView66;
    this.tvAccountNoLoanDetail = tvAccountNoLoanDetail;
    this.tvBalance = tvBalance;
    this.tvDebtPaymentAccount = tvDebtPaymentAccount;
    this.tvInterestDebt = tvInterestDebt;
    this.tvMoneyLoanDetail = tvMoneyLoanDetail;
    this.tvOnTheDueDate = tvOnTheDueDate;
    this.tvOriginalDebtLoanDetail = tvOriginalDebtLoanDetail;
    this.tvTitleLoanAmountDetail = tvTitleLoanAmountDetail;
    this.tvWaring = tvWaring;
    this.view14 = view14;
    this.viewEditText = viewEditText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes have no parent from which to build layout
   * params until the view is added somewhere.
   */
  @NonNull
  public static ActivityLoanRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers may pass a parent only to shape the root's layout params, with attachToParent false,
   * and add the view themselves later.
   */
  @NonNull
  public static ActivityLoanRepaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would otherwise return the parent, and
    // bind needs the layout's own root. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_loan_repayment, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the layout's IDs. The root itself must be a
   * ConstraintLayout, or the cast at construction throws ClassCastException even after every
   * lookup has succeeded.
   */
  @NonNull
  public static ActivityLoanRepaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still names the view
    // that came back null. Example: if only textView5 is absent, the eight earlier lookups pass
    // and id becomes R.id.textView5. The break then skips every later lookup, and the message ends
    // with a name of the form package:id/textView5.
    missingId: {
      id = R.id.btnAgree;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast on assignment, so a view with this ID but another class fails with
      // ClassCastException rather than a missing-view error.
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      CardView constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imgSelectDialog;
      ImageView imgSelectDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectDialog == null) {
        break missingId;
      }

      id = R.id.imgWaring;
      ImageView imgWaring = ViewBindings.findChildViewById(rootView, id);
      if (imgWaring == null) {
        break missingId;
      }

      id = R.id.layout52;
      LinearLayout layout52 = ViewBindings.findChildViewById(rootView, id);
      if (layout52 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlWaring;
      ConstraintLayout rlWaring = ViewBindings.findChildViewById(rootView, id);
      if (rlWaring == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.tvAccountNoLoanDetail;
      TextView tvAccountNoLoanDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNoLoanDetail == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDebtPaymentAccount;
      TextView tvDebtPaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtPaymentAccount == null) {
        break missingId;
      }

      id = R.id.tvInterestDebt;
      TextView tvInterestDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestDebt == null) {
        break missingId;
      }

      id = R.id.tvMoneyLoanDetail;
      TextView tvMoneyLoanDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyLoanDetail == null) {
        break missingId;
      }

      id = R.id.tvOnTheDueDate;
      TextView tvOnTheDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTheDueDate == null) {
        break missingId;
      }

      id = R.id.tvOriginalDebtLoanDetail;
      TextView tvOriginalDebtLoanDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalDebtLoanDetail == null) {
        break missingId;
      }

      id = R.id.tvTitleLoanAmountDetail;
      TextView tvTitleLoanAmountDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLoanAmountDetail == null) {
        break missingId;
      }

      id = R.id.tvWaring;
      TextView tvWaring = ViewBindings.findChildViewById(rootView, id);
      if (tvWaring == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.viewEditText;
      View viewEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewEditText == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The argument order must match the
      // constructor's parameter order, because many neighbours share a type and a swap would still
      // compile.
      return new ActivityLoanRepaymentBinding((ConstraintLayout) rootView, btnAgree,
          constraintLayout, imageView21, imgSelectDialog, imgWaring, layout52, progressBar,
          rlWaring, textView5, textView52, textView57, textView58, textView6, textView61,
          textView66, tvAccountNoLoanDetail, tvBalance, tvDebtPaymentAccount, tvInterestDebt,
          tvMoneyLoanDetail, tvOnTheDueDate, tvOriginalDebtLoanDetail, tvTitleLoanAmountDetail,
          tvWaring, view14, viewEditText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so a caller wanting to handle an
    // incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
