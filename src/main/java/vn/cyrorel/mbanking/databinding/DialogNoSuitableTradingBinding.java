/*
 * Binds the dialog_no_suitable_trading layout, whose only required child is a LinearLayout
 * btnSelectAgain inside a LinearLayout root. inflate inflates the layout and calls bind, which
 * checks for that one view and either builds the instance or throws.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogNoSuitableTradingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSelectAgain;

  private DialogNoSuitableTradingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSelectAgain) {
    this.rootView = rootView;
    this.btnSelectAgain = btnSelectAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoSuitableTradingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoSuitableTradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_suitable_trading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoSuitableTradingBinding bind(@NonNull View rootView) {
    // With a single lookup, no label or id variable is needed; the same R.id.btnSelectAgain
    // constant feeds both the search and the error message.
    LinearLayout btnSelectAgain = ViewBindings.findChildViewById(rootView, R.id.btnSelectAgain);
    if (btnSelectAgain == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btnSelectAgain);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView itself must be a LinearLayout, or the cast throws.
    return new DialogNoSuitableTradingBinding((LinearLayout) rootView, btnSelectAgain);
  }
}
