/*
 * Holds typed references to the views of the bottom_sheet_final_settlement layout, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated view to bind. Both paths end in bind, which looks up each required child by
 * id and fails on the first one that is absent. Every field is final and set once in the private
 * constructor, so a binding always describes the single view tree it was built from.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class BottomSheetFinalSettlementBinding implements ViewBinding {
  /**
   * Root of the bound tree. The same object is also exposed as layoutBottomSheetLoanProductList,
   * because bind takes both from the view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imgDismissBottomSheet;

  @NonNull
  public final LinearLayout layoutAllAttemptsLoans;

  @NonNull
  public final ConstraintLayout layoutBottomSheet;

  @NonNull
  public final RelativeLayout layoutBottomSheetLoanProductList;

  @NonNull
  public final LinearLayout layoutPartialRepayment;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView tvAllAttemptsLoans;

  @NonNull
  public final TextView tvPartialRepayment;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private BottomSheetFinalSettlementBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline guideline8, @NonNull ImageView imgDismissBottomSheet,
      @NonNull LinearLayout layoutAllAttemptsLoans, @NonNull ConstraintLayout layoutBottomSheet,
      @NonNull RelativeLayout layoutBottomSheetLoanProductList,
      @NonNull LinearLayout layoutPartialRepayment, @NonNull TextView textView31,
      @NonNull TextView tvAllAttemptsLoans, @NonNull TextView tvPartialRepayment) {
    this.rootView = rootView;
    this.guideline8 = guideline8;
    this.imgDismissBottomSheet = imgDismissBottomSheet;
    this.layoutAllAttemptsLoans = layoutAllAttemptsLoans;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutBottomSheetLoanProductList = layoutBottomSheetLoanProductList;
    this.layoutPartialRepayment = layoutPartialRepayment;
    this.textView31 = textView31;
    this.tvAllAttemptsLoans = tvAllAttemptsLoans;
    this.tvPartialRepayment = tvPartialRepayment;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, typed more narrowly than the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static BottomSheetFinalSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFinalSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters for
    // that parent while still returning the inflated root. Attaching here would make inflate
    // return the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.bottom_sheet_final_settlement, parent, false);
    // If attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in field order and stops at the first missing one, so the error names only
   * that id. A second missing view is reported only once the first exists. The cast to
   * RelativeLayout throws ClassCastException if the root is another type.
   */
  @NonNull
  public static BottomSheetFinalSettlementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.imgDismissBottomSheet;
      ImageView imgDismissBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (imgDismissBottomSheet == null) {
        break missingId;
      }

      id = R.id.layoutAllAttemptsLoans;
      LinearLayout layoutAllAttemptsLoans = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllAttemptsLoans == null) {
        break missingId;
      }

      id = R.id.layoutBottomSheet;
      ConstraintLayout layoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheet == null) {
        break missingId;
      }

      // Not looked up by id. ViewBindings.findChildViewById searches the root's children, not the
      // root itself, so this view is taken by casting the root. id keeps its previous value here,
      // but no break follows this step.
      RelativeLayout layoutBottomSheetLoanProductList = (RelativeLayout) rootView;

      id = R.id.layoutPartialRepayment;
      LinearLayout layoutPartialRepayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartialRepayment == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.tvAllAttemptsLoans;
      TextView tvAllAttemptsLoans = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAttemptsLoans == null) {
        break missingId;
      }

      id = R.id.tvPartialRepayment;
      TextView tvPartialRepayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPartialRepayment == null) {
        break missingId;
      }

      return new BottomSheetFinalSettlementBinding((RelativeLayout) rootView, guideline8,
          imgDismissBottomSheet, layoutAllAttemptsLoans, layoutBottomSheet,
          layoutBottomSheetLoanProductList, layoutPartialRepayment, textView31, tvAllAttemptsLoans,
          tvPartialRepayment);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    // It throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
