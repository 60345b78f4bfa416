/*
 * Gives typed access to the views of R.layout.layout_actionbar, whose root is a RelativeLayout.
 * inflate builds the tree and calls bind. bind finds five children (three TextViews and two
 * ImageViews) by id in field order before invoking the private constructor. A missing child ends
 * bind with a NullPointerException naming the first id not found.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView titleText;

  private LayoutActionbarBinding(@NonNull RelativeLayout rootView, @NonNull TextView backText,
      @NonNull ImageView imgBack, @NonNull ImageView imgNext, @NonNull TextView nextText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backText = backText;
    this.imgBack = imgBack;
    this.imgNext = imgNext;
    this.nextText = nextText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the bar's own root rather than parent. A non-null parent still
    // sets the layout params, and addView below attaches the root only when asked, which needs
    // parent non-null.
    View root = inflater.inflate(R.layout.layout_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Each assignment to id precedes its lookup. For example, a missing imgNext leaves id at
      // R.id.imgNext, and nextText and title_text are never searched.
      id = R.id.backText;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.nextText;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      // The id is title_text while the field is titleText. Renaming the id in the layout changes
      // this lookup.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. A root that is not
      // a ViewGroup already fails at the first lookup, because findChildViewById then returns
      // null.
      return new LayoutActionbarBinding((RelativeLayout) rootView, backText, imgBack, imgNext,
          nextText, titleText);
    }
    // Only reached via a break. getResourceName turns the stored id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
