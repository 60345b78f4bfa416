/*
 * Binds the arrow-button layout, whose root LinearLayout is itself the button. bind reuses the
 * root as btnArrowDynamic, looks up only the arrow image and the label, and then the private
 * constructor stores them; inflate creates the tree and defers to bind.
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

public final class ArrowButtonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because both fields are set from the one root view.
   */
  @NonNull
  public final LinearLayout btnArrowDynamic;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView tvLable;

  private ArrowButtonViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnArrowDynamic, @NonNull ImageView imgArrow,
      @NonNull TextView tvLable) {
    this.rootView = rootView;
    this.btnArrowDynamic = btnArrowDynamic;
    this.imgArrow = imgArrow;
    this.tvLable = tvLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrowButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrowButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.arrow_button_view, parent, false);
    if (attachToParent) {
      // Only called when attachToParent is true; a null parent then fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrowButtonViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      // The root is cast directly rather than looked up by id, because the child search only
      // covers the root's children and cannot return the root itself; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout btnArrowDynamic = (LinearLayout) rootView;

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      return new ArrowButtonViewBinding((LinearLayout) rootView, btnArrowDynamic, imgArrow,
          tvLable);
    }
    // Only img_arrow or tv_lable can be reported, since the button itself never goes through a
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
