/*
 * Connects the inflated R.layout.item_service_other_topup view tree to typed fields for one top-up
 * service item: three ImageViews and four TextViews under a RelativeLayout root. The inflate
 * overloads build the tree and hand its root to bind, which can also be called directly on an
 * existing view of this layout. bind resolves the seven children in a fixed order and returns a
 * binding only when all of them are present. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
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

public final class ItemServiceOtherTopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final ImageView gridItemImagedelete;

  @NonNull
  public final ImageView gridItemImageedit;

  @NonNull
  public final TextView gridItemLabel;

  @NonNull
  public final TextView gridItemLabel1;

  @NonNull
  public final TextView gridItemLabel2;

  @NonNull
  public final TextView gridItemLabel3;

  private ItemServiceOtherTopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gridItemImage, @NonNull ImageView gridItemImagedelete,
      @NonNull ImageView gridItemImageedit, @NonNull TextView gridItemLabel,
      @NonNull TextView gridItemLabel1, @NonNull TextView gridItemLabel2,
      @NonNull TextView gridItemLabel3) {
    this.rootView = rootView;
    this.gridItemImage = gridItemImage;
    this.gridItemImagedelete = gridItemImagedelete;
    this.gridItemImageedit = gridItemImageedit;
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
  public static ItemServiceOtherTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller must add getRoot() to a
    // container itself, and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceOtherTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. The manual addView below then gives the same attached result while bind still sees
    // the right view.
    View root = inflater.inflate(R.layout.item_service_other_topup, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceOtherTopupBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    // The labeled block turns any missing child into a single exit. Each break skips the
    // constructor and lands on the message-building code after the block, with id set to the view
    // that was not found.
    missingId: {
      id = R.id.grid_item_image;
      ImageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several ids are absent only the earliest is
      // reported. For example, if both grid_item_imagedelete and grid_item_label2 are gone, the
      // error names grid_item_imagedelete.
      id = R.id.grid_item_imagedelete;
      ImageView gridItemImagedelete = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImagedelete == null) {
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

      // The root is cast only after every child check passes. A root that is not a RelativeLayout
      // then fails with ClassCastException instead of the missing-view message.
      return new ItemServiceOtherTopupBinding((RelativeLayout) rootView, gridItemImage,
          gridItemImagedelete, gridItemImageedit, gridItemLabel, gridItemLabel1, gridItemLabel2,
          gridItemLabel3);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the exception
    // text identifies the layout element directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
