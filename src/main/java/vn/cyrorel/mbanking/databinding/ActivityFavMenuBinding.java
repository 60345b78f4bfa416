/*
 * Inflates R.layout.activity_fav_menu and wraps its RelativeLayout root with typed references to
 * one GridView and one LinearLayout child. Both inflate overloads pass the new tree to bind, and
 * bind is the only caller of the private constructor. bind checks the two children in order and
 * throws with the first missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityFavMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout myTableY;

  /**
   * Called only from bind once both children are found; the fields stay fixed afterwards.
   */
  private ActivityFavMenuBinding(@NonNull RelativeLayout rootView, @NonNull GridView gridView,
      @NonNull LinearLayout myTableY) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.myTableY = myTableY;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so a non-null parent only supplies layout params; when
    // attachToParent is true, addView attaches the root, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fav_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // If gridView is missing, id still holds R.id.gridView when the break fires, so myTableY is
    // never looked up and the message names the grid.
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after
      // both lookups succeed.
      return new ActivityFavMenuBinding((RelativeLayout) rootView, gridView, myTableY);
    }
    // Reached only after a break; the numeric id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
