/*
 * Binds the loan cancellation success screen to typed fields: a ConstraintLayout root, a Lottie
 * animation view, a home-page button and two text views. The inflate overloads load
 * loan_cancel_success and go through bind. bind also accepts a root that was inflated elsewhere.
 * It resolves the four children in order and stops at the first missing one, reporting its
 * resource name.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vn.cyrorel.mbanking.R;

public final class LoanCancelSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewSuccess;

  @NonNull
  public final Button btnHomePage;

  @NonNull
  public final TextView tvCancelLoanAmount;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private LoanCancelSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationViewSuccess, @NonNull Button btnHomePage,
      @NonNull TextView tvCancelLoanAmount, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.animationViewSuccess = animationViewSuccess;
    this.btnHomePage = btnHomePage;
    this.tvCancelLoanAmount = tvCancelLoanAmount;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanCancelSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root has no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanCancelSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than through the inflater's own flag. A true
    // attachToParent therefore needs a non-null parent, and the root is attached before bind
    // checks its children.
    View root = inflater.inflate(R.layout.loan_cancel_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanCancelSuccessBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The animation view is looked up first, so a layout missing several children reports
      // animationViewSuccess ahead of the others.
      id = R.id.animationViewSuccess;
      LottieAnimationView animationViewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (animationViewSuccess == null) {
        break missingId;
      }

      id = R.id.btnHomePage;
      Button btnHomePage = ViewBindings.findChildViewById(rootView, id);
      if (btnHomePage == null) {
        break missingId;
      }

      id = R.id.tvCancelLoanAmount;
      TextView tvCancelLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLoanAmount == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // a ClassCastException here instead of reaching the missing-view path.
      return new LoanCancelSuccessBinding((ConstraintLayout) rootView, animationViewSuccess,
          btnHomePage, tvCancelLoanAmount, tvConfirm);
    }
    // Example: if tvConfirm is absent, the first three lookups succeed and id is left at
    // R.id.tvConfirm, which getResourceName expands into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
