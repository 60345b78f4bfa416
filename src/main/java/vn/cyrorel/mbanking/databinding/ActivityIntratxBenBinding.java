/*
 * Gives typed access to the children of the activity_intratx_ben layout: a grid, a frame and two
 * linear layouts under a relative-layout root. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves each child id and only then calls the private constructor, so
 * every field of a returned binding is non-null. If any of the four ids is absent, bind throws
 * instead of returning a partial binding.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityIntratxBenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final FrameLayout myFrag;

  @NonNull
  public final LinearLayout myTableX;

  @NonNull
  public final LinearLayout myTableY;

  private ActivityIntratxBenBinding(@NonNull RelativeLayout rootView, @NonNull GridView gridView,
      @NonNull FrameLayout myFrag, @NonNull LinearLayout myTableX, @NonNull LinearLayout myTableY) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.myFrag = myFrag;
    this.myTableX = myTableX;
    this.myTableY = myTableY;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntratxBenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntratxBenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params and the addView below does the
    // attaching, so attachToParent true needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_intratx_ben, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntratxBenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.myFrag;
      FrameLayout myFrag = ViewBindings.findChildViewById(rootView, id);
      if (myFrag == null) {
        break missingId;
      }

      id = R.id.myTableX;
      LinearLayout myTableX = ViewBindings.findChildViewById(rootView, id);
      if (myTableX == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityIntratxBenBinding((RelativeLayout) rootView, gridView, myFrag, myTableX,
          myTableY);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
