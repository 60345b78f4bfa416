/*
 * Binds the footer line layout, which has no child views with ids, so the binding holds only its
 * FrameLayout root. inflate builds the view and passes it to bind, which checks for null and wraps
 * it.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.cyrorel.mbanking.R;

public final class ViewLineFooterBinding implements ViewBinding {
  /**
   * The only reference this binding keeps. getRoot() returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  private ViewLineFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the FrameLayout itself rather than parent, so bind wraps the right
    // view.
    View root = inflater.inflate(R.layout.view_line_footer, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineFooterBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView, and casting null succeeds, so without this check a null
    // argument would produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ViewLineFooterBinding((FrameLayout) rootView);
  }
}
