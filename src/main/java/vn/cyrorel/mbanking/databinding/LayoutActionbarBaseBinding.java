/*
 * Binds the views of R.layout.layout_actionbar_base, whose root is a RelativeLayout, to typed
 * final fields. inflate builds the tree and hands its root to bind. bind can also be used alone on
 * a root inflated elsewhere. bind resolves seven children (two ImageViews, two LinearLayouts and
 * three TextViews) by id in field order and then calls the private constructor. If any one is
 * absent, the first missing id is reported through a NullPointerException and no binding is
 * created.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutActionbarBaseBinding implements ViewBinding {
  /**
   * Private root reference. getRoot hands it out typed as RelativeLayout, matching the root cast
   * done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActionBarBack;

  @NonNull
  public final ImageView imgActionBarNext;

  @NonNull
  public final LinearLayout linearActionBarBack;

  @NonNull
  public final LinearLayout linearActionBarNext;

  @NonNull
  public final TextView txtActionBarBack;

  @NonNull
  public final TextView txtActionBarNext;

  @NonNull
  public final TextView txtActionBarTitle;

  private LayoutActionbarBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgActionBarBack, @NonNull ImageView imgActionBarNext,
      @NonNull LinearLayout linearActionBarBack, @NonNull LinearLayout linearActionBarNext,
      @NonNull TextView txtActionBarBack, @NonNull TextView txtActionBarNext,
      @NonNull TextView txtActionBarTitle) {
    this.rootView = rootView;
    this.imgActionBarBack = imgActionBarBack;
    this.imgActionBarNext = imgActionBarNext;
    this.linearActionBarBack = linearActionBarBack;
    this.linearActionBarNext = linearActionBarNext;
    this.txtActionBarBack = txtActionBarBack;
    this.txtActionBarNext = txtActionBarNext;
    this.txtActionBarTitle = txtActionBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater's result equal to the bar's own root instead of
    // parent. Attachment is done separately so bind receives that root in both cases.
    View root = inflater.inflate(R.layout.layout_actionbar_base, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarBaseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is updated before each lookup and keeps the failing value after a break. For example, a
      // missing linearActionBarNext leaves id at R.id.linearActionBarNext, and the three TextView
      // lookups are skipped.
      id = R.id.imgActionBarBack;
      // findChildViewById yields null when the root is not a ViewGroup, so that case fails at this
      // first lookup.
      ImageView imgActionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgActionBarBack == null) {
        break missingId;
      }

      id = R.id.imgActionBarNext;
      ImageView imgActionBarNext = ViewBindings.findChildViewById(rootView, id);
      if (imgActionBarNext == null) {
        break missingId;
      }

      id = R.id.linearActionBarBack;
      LinearLayout linearActionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (linearActionBarBack == null) {
        break missingId;
      }

      id = R.id.linearActionBarNext;
      LinearLayout linearActionBarNext = ViewBindings.findChildViewById(rootView, id);
      if (linearActionBarNext == null) {
        break missingId;
      }

      id = R.id.txtActionBarBack;
      TextView txtActionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (txtActionBarBack == null) {
        break missingId;
      }

      id = R.id.txtActionBarNext;
      TextView txtActionBarNext = ViewBindings.findChildViewById(rootView, id);
      if (txtActionBarNext == null) {
        break missingId;
      }

      id = R.id.txtActionBarTitle;
      TextView txtActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActionBarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, after all seven
      // lookups succeeded.
      return new LayoutActionbarBaseBinding((RelativeLayout) rootView, imgActionBarBack,
          imgActionBarNext, linearActionBarBack, linearActionBarNext, txtActionBarBack,
          txtActionBarNext, txtActionBarTitle);
    }
    // Reached only from a break. getResourceName expands the id left in id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
