/*
 * Binds the activity_reg_touchid layout to typed fields: the inflate overloads build the view tree
 * and pass its root to bind. bind finds the ToggleButton and the two LinearLayouts beneath that
 * root and builds the binding only if all three are present. A missing view raises a
 * NullPointerException naming its resource. A root that is not a RelativeLayout fails the cast
 * after the lookups.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityRegTouchidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton chkState;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout myTableY;

  private ActivityRegTouchidBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton chkState, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout myTableY) {
    this.rootView = rootView;
    this.chkState = chkState;
    this.linearLayout = linearLayout;
    this.myTableY = myTableY;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegTouchidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegTouchidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root, and any attaching
    // is done by hand. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reg_touchid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegTouchidBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Lookups run chkState, then linearLayout, then myTableY. If both chkState and myTableY are
    // absent, only chkState is reported, since the first break ends the search.
    missingId: {
      id = R.id.chkState;
      ToggleButton chkState = ViewBindings.findChildViewById(rootView, id);
      if (chkState == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      return new ActivityRegTouchidBinding((RelativeLayout) rootView, chkState, linearLayout,
          myTableY);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
