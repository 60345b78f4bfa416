/*
 * Binds the item_mobileben layout, rooted at a RelativeLayout, to two images and two labels.
 * inflate creates the tree from the layout and hands the root to bind. bind looks up
 * grid_item_image, grid_item_imageedit, grid_item_label and grid_item_label1 in that order. It
 * builds the instance only when all four are present and otherwise throws a NullPointerException
 * naming the first absent id.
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

public final class ItemMobilebenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final ImageView gridItemImageedit;

  @NonNull
  public final TextView gridItemLabel;

  @NonNull
  public final TextView gridItemLabel1;

  private ItemMobilebenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gridItemImage, @NonNull ImageView gridItemImageedit,
      @NonNull TextView gridItemLabel, @NonNull TextView gridItemLabel1) {
    this.rootView = rootView;
    this.gridItemImage = gridItemImage;
    this.gridItemImageedit = gridItemImageedit;
    this.gridItemLabel = gridItemLabel;
    this.gridItemLabel1 = gridItemLabel1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobilebenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobilebenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, and the parent only lends its layout params. The
    // optional add below follows.
    View root = inflater.inflate(R.layout.item_mobileben, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobilebenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The order fixes which id a failure reports. For example, with grid_item_label missing, both
    // images are found, id becomes R.id.grid_item_label, and grid_item_label1 is never searched.
    missingId: {
      id = R.id.grid_item_image;
      ImageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage == null) {
        break missingId;
      }

      id = R.id.grid_item_imageedit;
      ImageView gridItemImageedit = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImageedit == null) {
        break missingId;
      }

      id = R.id.grid_item_label;
      TextView gridItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (gridItemLabel == null) {
        break missingId;
      }

      id = R.id.grid_item_label1;
      TextView gridItemLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (gridItemLabel1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemMobilebenBinding((RelativeLayout) rootView, gridItemImage, gridItemImageedit,
          gridItemLabel, gridItemLabel1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
