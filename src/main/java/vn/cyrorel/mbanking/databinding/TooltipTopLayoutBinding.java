/*
 * Binds the tooltip layout placed above its anchor: a LinearLayout root with the ImageView under
 * id tooltip_nav_up and the TextView showing the tip. Callers go through inflate, or call bind on
 * an existing root. Both children must be present, and the first one missing, checked image then
 * text, is named in a NullPointerException.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class TooltipTopLayoutBinding implements ViewBinding {
  /**
   * Kept private. Callers get it through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tooltipNavUp;

  @NonNull
  public final TextView tooltipText;

  private TooltipTopLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView tooltipNavUp,
      @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.tooltipNavUp = tooltipNavUp;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the tooltip root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.tooltip_top_layout, parent, false);
    if (attachToParent) {
      // Expects a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipTopLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tooltip_nav_up;
      // Checked first, so when both children are absent, the exception names tooltip_nav_up.
      ImageView tooltipNavUp = ViewBindings.findChildViewById(rootView, id);
      if (tooltipNavUp == null) {
        break missingId;
      }

      id = R.id.tooltip_text;
      // The assignment casts the found view to TextView and throws ClassCastException if the id
      // belongs to another view type.
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new TooltipTopLayoutBinding((LinearLayout) rootView, tooltipNavUp, tooltipText);
    }
    // Resolves the id left by the break into its qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
