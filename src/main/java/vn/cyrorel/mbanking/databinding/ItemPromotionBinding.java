/*
 * Binds the item_promotion layout, whose root is a LinearLayout, to one ImageView and three
 * TextViews. Inflation goes through bind, which looks up the four children in order and either
 * builds the binding or throws, naming the first missing ID.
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

public final class ItemPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final TextView gridItemLabel;

  @NonNull
  public final TextView gridItemLabel1;

  @NonNull
  public final TextView gridItemLabel2;

  private ItemPromotionBinding(@NonNull LinearLayout rootView, @NonNull ImageView gridItemImage,
      @NonNull TextView gridItemLabel, @NonNull TextView gridItemLabel1,
      @NonNull TextView gridItemLabel2) {
    this.rootView = rootView;
    this.gridItemImage = gridItemImage;
    this.gridItemLabel = gridItemLabel;
    this.gridItemLabel1 = gridItemLabel1;
    this.gridItemLabel2 = gridItemLabel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookup order, image first and then the three labels, decides which ID is reported when
      // more than one is missing.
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

      id = R.id.grid_item_label2;
      TextView gridItemLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (gridItemLabel2 == null) {
        break missingId;
      }

      // The cast requires the root of item_promotion to be a LinearLayout; any other root throws
      // ClassCastException after the lookups succeed.
      return new ItemPromotionBinding((LinearLayout) rootView, gridItemImage, gridItemLabel,
          gridItemLabel1, gridItemLabel2);
    }
    // Reached only through a break, so id names the view that was not found, reported as a full
    // resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
