/*
 * Wraps the item_credit_card_child layout in an object that holds its RelativeLayout root, one
 * image view and four text views as fields, so callers do not look them up again. The only ways to
 * get an instance are inflate and bind. inflate builds the view tree from the layout resource and
 * hands it to bind. bind finds each child by id and, if one is absent, throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ItemCreditCardChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final TextView gridItemLabel;

  @NonNull
  public final TextView gridItemLabel1;

  @NonNull
  public final TextView gridItemLabel2;

  @NonNull
  public final TextView gridItemLabel3;

  private ItemCreditCardChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gridItemImage, @NonNull TextView gridItemLabel,
      @NonNull TextView gridItemLabel1, @NonNull TextView gridItemLabel2,
      @NonNull TextView gridItemLabel3) {
    this.rootView = rootView;
    this.gridItemImage = gridItemImage;
    this.gridItemLabel = gridItemLabel;
    this.gridItemLabel1 = gridItemLabel1;
    this.gridItemLabel2 = gridItemLabel2;
    this.gridItemLabel3 = gridItemLabel3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditCardChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditCardChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from the
    // parent without adding the view, because attaching is done by hand below. If attachToParent
    // is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_credit_card_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditCardChildBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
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

      id = R.id.grid_item_label2;
      TextView gridItemLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (gridItemLabel2 == null) {
        break missingId;
      }

      id = R.id.grid_item_label3;
      TextView gridItemLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (gridItemLabel3 == null) {
        break missingId;
      }

      // This line runs only when all five lookups succeeded. The cast requires the root given to
      // bind to be a RelativeLayout, or it throws a ClassCastException.
      return new ItemCreditCardChildBinding((RelativeLayout) rootView, gridItemImage,
          gridItemLabel, gridItemLabel1, gridItemLabel2, gridItemLabel3);
    }
    // id holds the last id tried, which is the first missing one in lookup order. For example, if
    // grid_item_label1 and grid_item_label3 are both absent, the message names grid_item_label1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
