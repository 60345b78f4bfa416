/*
 * Binds the item_inbox layout: a RelativeLayout root with an image and two TextViews. Field names
 * are camel-case forms of the layout ids, such as gridItemLabel1 for grid_item_label1. inflate
 * creates the tree, optionally adds it to the parent and calls bind. bind looks up the three ids
 * in order and throws a NullPointerException naming the first one not found.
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

public final class ItemInboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final TextView gridItemLabel;

  @NonNull
  public final TextView gridItemLabel1;

  private ItemInboxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gridItemImage,
      @NonNull TextView gridItemLabel, @NonNull TextView gridItemLabel1) {
    this.rootView = rootView;
    this.gridItemImage = gridItemImage;
    this.gridItemLabel = gridItemLabel;
    this.gridItemLabel1 = gridItemLabel1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately attaches the root in the same way, but the
    // inflated root is always what gets bound rather than the parent.
    View root = inflater.inflate(R.layout.item_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.grid_item_image;
      ImageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage == null) {
        break missingId;
      }

      // grid_item_label and grid_item_label1 are distinct ids, and each must exist for the binding
      // to succeed.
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

      return new ItemInboxBinding((RelativeLayout) rootView, gridItemImage, gridItemLabel,
          gridItemLabel1);
    }
    // If grid_item_label1 alone is missing, the first two lookups pass and its name is the one in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
