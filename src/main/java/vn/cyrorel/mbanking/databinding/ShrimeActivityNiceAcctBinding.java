/*
 * Binds the shimmer skeleton layout for an account screen, exposing its shimmer root and nine
 * placeholder views as typed final fields. The inflate overloads create the hierarchy and hand its
 * root to bind. bind resolves each placeholder by id in a fixed order and either builds the
 * instance through the private constructor or throws with the resource name of the first id it
 * could not find. Nothing here changes after construction.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.cyrorel.mbanking.R;

public final class ShrimeActivityNiceAcctBinding implements ViewBinding {
  /**
   * Holds the same object as niceShimmerView, because bind uses the root view for both.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout niceShimmerView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view2;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final View view3;

  @NonNull
  public final View view31;

  @NonNull
  public final View view32;

  private ShrimeActivityNiceAcctBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout niceShimmerView, @NonNull View view1, @NonNull View view11,
      @NonNull View view12, @NonNull View view2, @NonNull View view21, @NonNull View view22,
      @NonNull View view3, @NonNull View view31, @NonNull View view32) {
    this.rootView = rootView;
    this.niceShimmerView = niceShimmerView;
    this.view1 = view1;
    this.view11 = view11;
    this.view12 = view12;
    this.view2 = view2;
    this.view21 = view21;
    this.view22 = view22;
    this.view3 = view3;
    this.view31 = view31;
    this.view32 = view32;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached binding. The caller is responsible for placing getRoot() in the view
   * tree.
   */
  @NonNull
  public static ShrimeActivityNiceAcctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShrimeActivityNiceAcctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than parent, and
    // that root is the view bind must receive.
    View root = inflater.inflate(R.layout.shrime_activity_nice_acct, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so callers that attach must pass a
      // real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShrimeActivityNiceAcctBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Casting the root first means a layout whose top view is not a ShimmerFrameLayout fails
      // with ClassCastException instead of a missing-id error.
      ShimmerFrameLayout niceShimmerView = (ShimmerFrameLayout) rootView;
      id = R.id.view1;
      // Each lookup overwrites id before searching, so on a break, id holds exactly the id that
      // was not found. If view2 is absent, for instance, view11 and view12 have already passed and
      // the error names view2.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.view32;
      View view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      return new ShrimeActivityNiceAcctBinding((ShimmerFrameLayout) rootView, niceShimmerView,
          view1, view11, view12, view2, view21, view22, view3, view31, view32);
    }
    // The qualified resource name, ending in ":id/view1" for example, is appended to the message
    // of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
