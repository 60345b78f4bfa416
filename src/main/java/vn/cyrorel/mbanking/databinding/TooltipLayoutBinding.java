/*
 * Binds the plain tooltip layout, whose LinearLayout root doubles as the tooltip container and
 * holds one TextView for the tip. inflate builds the views and passes the root to bind. bind
 * resolves the text view by id and fails with a named error if it is absent. Unlike the
 * directional tooltip bindings, no arrow image is looked up.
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

public final class TooltipLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as tooltipContainer, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tooltipContainer;

  @NonNull
  public final TextView tooltipText;

  private TooltipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tooltipContainer, @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.tooltipContainer = tooltipContainer;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the container itself rather than parent, so bind receives the right
    // view.
    View root = inflater.inflate(R.layout.tooltip_layout, parent, false);
    if (attachToParent) {
      // Only safe with a non-null parent. A null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The container is the root itself, so no lookup is needed. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout tooltipContainer = (LinearLayout) rootView;
      id = R.id.tooltip_text;
      // This is the only lookup, so whenever the block breaks, id holds tooltip_text.
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      return new TooltipLayoutBinding((LinearLayout) rootView, tooltipContainer, tooltipText);
    }
    // Produces a message ending in ":id/tooltip_text", which tells the maintainer the layout lacks
    // the text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
