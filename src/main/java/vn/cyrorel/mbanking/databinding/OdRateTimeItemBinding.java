/*
 * Binds od_rate_time_item, a LinearLayout root and a title text view. The root doubles as the
 * container field, so container and getRoot return the same object. The inflate overloads load the
 * layout and pass it to bind. bind makes only one id lookup, for the title.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class OdRateTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtRateTimeTitle;

  /**
   * Private, so instances come only from bind. container and rootView are the same view here.
   */
  private OdRateTimeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView txtRateTimeTitle) {
    this.rootView = rootView;
    this.container = container;
    this.txtRateTimeTitle = txtRateTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdRateTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdRateTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.od_rate_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdRateTimeItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast, not searched for: container is the root itself. If the top view is not a
      // LinearLayout, this line throws a ClassCastException before the title is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.txtRateTimeTitle;
      // This is the only lookup, so the missing-view error can only ever name
      // R.id.txtRateTimeTitle.
      TextView txtRateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRateTimeTitle == null) {
        break missingId;
      }

      return new OdRateTimeItemBinding((LinearLayout) rootView, container, txtRateTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
