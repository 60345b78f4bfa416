/*
 * Binds item_loan_amount: a RelativeLayout root holding a ConstraintLayout, a progress bar and
 * five text views. Callers either inflate the layout, which passes the new tree straight into
 * bind, or bind a view they already have. bind looks up the seven children in declaration order
 * and stops at the first missing one. It turns that ID into a resource name for the exception, so
 * a partly filled binding is never built.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemLoanAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ConstraintLayout here, while ItemLoanAmountPendingDisbursementBinding types the same
   * layout_saving_details ID as LinearLayout. Each binding fits only the layout it is built for,
   * and a mismatched class fails in bind.
   */
  @NonNull
  public final ConstraintLayout layoutSavingDetails;

  /**
   * The progressBar ID is also used by other layouts, but lookups are confined to this root's
   * tree, so they do not collide.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDisbursementAmount;

  @NonNull
  public final TextView tvDisbursementAmountDefault;

  @NonNull
  public final TextView tvLoanNumber;

  @NonNull
  public final TextView tvProductDescription;

  private ItemLoanAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout layoutSavingDetails, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDetail, @NonNull TextView tvDisbursementAmount,
      @NonNull TextView tvDisbursementAmountDefault, @NonNull TextView tvLoanNumber,
      @NonNull TextView tvProductDescription) {
    this.rootView = rootView;
    this.layoutSavingDetails = layoutSavingDetails;
    this.progressBar = progressBar;
    this.tvDetail = tvDetail;
    this.tvDisbursementAmount = tvDisbursementAmount;
    this.tvDisbursementAmountDefault = tvDisbursementAmountDefault;
    this.tvLoanNumber = tvLoanNumber;
    this.tvProductDescription = tvProductDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent. The row comes back detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. Attaching is done by hand below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_loan_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run top to bottom. For example, if tvDetail and tvLoanNumber are both absent, the
      // exception names only tvDetail, the first failing lookup.
      id = R.id.layout_saving_details;
      ConstraintLayout layoutSavingDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavingDetails == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvDisbursementAmount;
      TextView tvDisbursementAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDisbursementAmount == null) {
        break missingId;
      }

      id = R.id.tvDisbursementAmountDefault;
      TextView tvDisbursementAmountDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDisbursementAmountDefault == null) {
        break missingId;
      }

      id = R.id.tvLoanNumber;
      TextView tvLoanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanNumber == null) {
        break missingId;
      }

      id = R.id.tvProductDescription;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all seven
      // children were found.
      return new ItemLoanAmountBinding((RelativeLayout) rootView, layoutSavingDetails, progressBar,
          tvDetail, tvDisbursementAmount, tvDisbursementAmountDefault, tvLoanNumber,
          tvProductDescription);
    }
    // Reached only via a break, with id holding the failed view's ID; getResourceName gives its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
