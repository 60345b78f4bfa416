/*
 * Binds the dialog_progressbar layout, a LinearLayout root with one ProgressBar, through the same
 * inflate-then-bind path as the other dialog bindings. It fails with a NullPointerException naming
 * the bar's id if that view is absent.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar newsfragmentProgressBar;

  private DialogProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar newsfragmentProgressBar) {
    this.rootView = rootView;
    this.newsfragmentProgressBar = newsfragmentProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the LinearLayout root itself. Attaching is left to
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressbarBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only be R.id.newsfragment_progress_bar when the throw runs.
    int id;
    missingId: {
      id = R.id.newsfragment_progress_bar;
      ProgressBar newsfragmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (newsfragmentProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new DialogProgressbarBinding((LinearLayout) rootView, newsfragmentProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
