/*
 * Binds item_loan_amount_pending_disbursement: a RelativeLayout root with three LinearLayouts, a
 * progress bar and five text views. Both inflate overloads create the tree, attach it only on
 * request and hand it to bind. bind resolves the nine children in a fixed order and builds the
 * binding only when every one is present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first ID it could not find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemLoanAmountPendingDisbursementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares the layout_saving_details ID with ItemLoanAmountBinding but is typed as LinearLayout,
   * so the view under that ID in this layout must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutSavingDetails;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTradingCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDisbursementAmount;

  @NonNull
  public final TextView tvDisbursementAmountDefault;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvTradingCode;

  /**
   * Private, so instances come only from bind, after all nine child lookups have returned views.
   */
  private ItemLoanAmountPendingDisbursementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutSavingDetails, @NonNull LinearLayout layoutStatus,
      @NonNull LinearLayout layoutTradingCode, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDetail, @NonNull TextView tvDisbursementAmount,
      @NonNull TextView tvDisbursementAmountDefault, @NonNull TextView tvProductDescription,
      @NonNull TextView tvTradingCode) {
    this.rootView = rootView;
    this.layoutSavingDetails = layoutSavingDetails;
    this.layoutStatus = layoutStatus;
    this.layoutTradingCode = layoutTradingCode;
    this.progressBar = progressBar;
    this.tvDetail = tvDetail;
    this.tvDisbursementAmount = tvDisbursementAmount;
    this.tvDisbursementAmountDefault = tvDisbursementAmountDefault;
    this.tvProductDescription = tvProductDescription;
    this.tvTradingCode = tvTradingCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanAmountPendingDisbursementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanAmountPendingDisbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_loan_amount_pending_disbursement, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanAmountPendingDisbursementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. For example, if
    // layoutStatus is absent, id is left at R.id.layoutStatus and the seven later lookups are
    // skipped.
    missingId: {
      id = R.id.layout_saving_details;
      LinearLayout layoutSavingDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavingDetails == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutTradingCode;
      LinearLayout layoutTradingCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradingCode == null) {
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

      id = R.id.tvProductDescription;
      TextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tvTradingCode;
      TextView tvTradingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTradingCode == null) {
        break missingId;
      }

      // Assumes the root is a RelativeLayout; otherwise this cast throws after all lookups have
      // succeeded.
      return new ItemLoanAmountPendingDisbursementBinding((RelativeLayout) rootView,
          layoutSavingDetails, layoutStatus, layoutTradingCode, progressBar, tvDetail,
          tvDisbursementAmount, tvDisbursementAmountDefault, tvProductDescription, tvTradingCode);
    }
    // id here is always the one set just before the failing lookup, converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
