/*
 * Wraps the shimmer placeholder layout used while an account number loads, holding typed
 * references to its root and the nine views beneath it. Callers either use inflate, which builds
 * the layout and passes its root to bind, or call bind directly on a view they already have. bind
 * looks up each child by id and returns a filled instance, or throws naming the first id it could
 * not find. Every reference is final and set once in the private constructor, so an instance stays
 * tied to the views it was bound to.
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

public final class ShrimeActivityNiceAccountLoadNumberBinding implements ViewBinding {
  /**
   * Holds the same object as niceShimmerViewLoadNumber, because bind passes the root view for both
   * arguments.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout niceShimmerViewLoadNumber;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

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

  @NonNull
  public final View viewLoad1;

  @NonNull
  public final View viewLoad2;

  private ShrimeActivityNiceAccountLoadNumberBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout niceShimmerViewLoadNumber, @NonNull View view11,
      @NonNull View view12, @NonNull View view21, @NonNull View view22, @NonNull View view3,
      @NonNull View view31, @NonNull View view32, @NonNull View viewLoad1,
      @NonNull View viewLoad2) {
    this.rootView = rootView;
    this.niceShimmerViewLoadNumber = niceShimmerViewLoadNumber;
    this.view11 = view11;
    this.view12 = view12;
    this.view21 = view21;
    this.view22 = view22;
    this.view3 = view3;
    this.view31 = view31;
    this.view32 = view32;
    this.viewLoad1 = viewLoad1;
    this.viewLoad2 = viewLoad2;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached hierarchy, so the caller must add getRoot() to a window or parent itself.
   */
  @NonNull
  public static ShrimeActivityNiceAccountLoadNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShrimeActivityNiceAccountLoadNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout's own root rather than parent, which is
    // what bind needs. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.shrime_activity_nice_account_load_number, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShrimeActivityNiceAccountLoadNumberBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The layout root is itself the shimmer container, so a root of any other type fails here
      // with ClassCastException before any child is looked up.
      ShimmerFrameLayout niceShimmerViewLoadNumber = (ShimmerFrameLayout) rootView;
      id = R.id.view11;
      // Lookups run in field order and stop at the first absent id. For example, if view11 and
      // view21 are both absent, only view11 is reported.
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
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

      id = R.id.viewLoad1;
      View viewLoad1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoad1 == null) {
        break missingId;
      }

      id = R.id.viewLoad2;
      View viewLoad2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoad2 == null) {
        break missingId;
      }

      return new ShrimeActivityNiceAccountLoadNumberBinding((ShimmerFrameLayout) rootView,
          niceShimmerViewLoadNumber, view11, view12, view21, view22, view3, view31, view32,
          viewLoad1, viewLoad2);
    }
    // getResourceName returns the qualified "package:id/name" form, so a missing view21 produces a
    // message ending in ":id/view21".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
