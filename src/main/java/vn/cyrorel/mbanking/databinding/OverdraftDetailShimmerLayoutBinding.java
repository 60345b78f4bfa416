/*
 * Wraps the overdraft_detail_shimmer_layout resource, whose root is the only view exposed. Both
 * inflate overloads end in bind, which casts the root to LinearLayout and stores that one object
 * in both fields, so there are no child lookups.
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

public final class OverdraftDetailShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because the layout's root is the view this field names.
   */
  @NonNull
  public final LinearLayout shimmerLayout;

  private OverdraftDetailShimmerLayoutBinding(@NonNull LinearLayout rootView,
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
  public static OverdraftDetailShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverdraftDetailShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than parent, while a
    // non-null parent still supplies layout params; attaching then happens separately.
    View root = inflater.inflate(R.layout.overdraft_detail_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverdraftDetailShimmerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout shimmerLayout = (LinearLayout) rootView;

    return new OverdraftDetailShimmerLayoutBinding((LinearLayout) rootView, shimmerLayout);
  }
}
