/*
 * Binds the item_contact layout: a LinearLayout root with one ImageView and two TextViews. inflate
 * creates the tree and passes its root to bind. bind finds grid_item_image, grid_item_label and
 * grid_item_label1 under that root, in that order, and builds the binding. The first one not found
 * ends the search and is named in a NullPointerException.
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

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridItemImage;

  /**
   * gridItemLabel and gridItemLabel1 are both TextViews bound from different IDs. The constructor
   * takes them in this order, so swapping the arguments would compile unnoticed.
   */
  @NonNull
  public final TextView gridItemLabel;

  @NonNull
  public final TextView gridItemLabel1;

  private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView gridItemImage,
      @NonNull TextView gridItemLabel, @NonNull TextView gridItemLabel1) {
    this.rootView = rootView;
    this.gridItemImage = gridItemImage;
    this.gridItemLabel = gridItemLabel;
    this.gridItemLabel1 = gridItemLabel1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the item root, which bind casts to
    // LinearLayout; attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.grid_item_image;
      ImageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage == null) {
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

      return new ItemContactBinding((LinearLayout) rootView, gridItemImage, gridItemLabel,
          gridItemLabel1);
    }
    // An ID such as grid_item_label1 is turned into its full resource name here so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
