/*
 * Wraps the inflated credit-register shimmer layout, whose root is a LinearLayout exposed both as
 * the root and as shimmerLayout. The inflate overloads build the view tree and hand it to bind,
 * which only null-checks and casts the root; callers must use these static factories because the
 * constructor is private.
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

public final class LayoutCreditRegisterShimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shimmerLayout;

  private LayoutCreditRegisterShimerBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCreditRegisterShimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreditRegisterShimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's own root rather
    // than the parent. Parent still supplies layout params, and attaching is done on the next
    // lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.layout_credit_register_shimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditRegisterShimerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout shimmerLayout = (LinearLayout) rootView;

    return new LayoutCreditRegisterShimerBinding((LinearLayout) rootView, shimmerLayout);
  }
}
