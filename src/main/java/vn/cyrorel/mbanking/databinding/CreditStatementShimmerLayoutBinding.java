/*
 * Wraps the credit_statement_shimmer_layout layout, whose root is itself the shimmerLayout field.
 * bind does no child lookups, so it can only fail on a null root or on a root that is not a
 * LinearLayout.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.cyrorel.mbanking.R;

public final class CreditStatementShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shimmerLayout;

  private CreditStatementShimmerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditStatementShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditStatementShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_statement_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditStatementShimmerLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check, because no child lookup follows that would otherwise reject a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // shimmerLayout and the root are one object, so getRoot() and shimmerLayout can be used
    // interchangeably.
    LinearLayout shimmerLayout = (LinearLayout) rootView;

    return new CreditStatementShimmerLayoutBinding((LinearLayout) rootView, shimmerLayout);
  }
}
