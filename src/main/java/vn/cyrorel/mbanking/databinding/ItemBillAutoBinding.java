/*
 * Binds the item_bill_auto layout, giving typed access to its nine named child views: two
 * containers, three images and four text views. Callers inflate through either inflate overload,
 * which passes the new root to bind, or call bind directly on an existing view of this layout.
 * bind resolves the children one by one and, on the first absent id, turns that id into its
 * resource name for the exception message.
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

public final class ItemBillAutoBinding implements ViewBinding {
  /**
   * Root view of the item; getRoot hands back this same instance on each call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaContact;

  @NonNull
  public final LinearLayout containerSelectBill;

  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView tvDateAuto;

  @NonNull
  public final TextView tvIdBill;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only bind calls this, passing views it has already checked, so the non-null annotations hold.
   */
  private ItemBillAutoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout areaContact,
      @NonNull LinearLayout containerSelectBill, @NonNull ImageView gridItemImage,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEdit, @NonNull TextView tvDateAuto,
      @NonNull TextView tvIdBill, @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.areaContact = areaContact;
    this.containerSelectBill = containerSelectBill;
    this.gridItemImage = gridItemImage;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.tvDateAuto = tvDateAuto;
    this.tvIdBill = tvIdBill;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to add the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the root's layout params be
    // resolved against it and makes the call return the item root, not the parent.
    View root = inflater.inflate(R.layout.item_bill_auto, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillAutoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Each found view is kept in a local until all are found, so no binding exists after a
      // partial match.
      id = R.id.area_contact;
      LinearLayout areaContact = ViewBindings.findChildViewById(rootView, id);
      if (areaContact == null) {
        break missingId;
      }

      id = R.id.container_select_bill;
      LinearLayout containerSelectBill = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectBill == null) {
        break missingId;
      }

      id = R.id.grid_item_image;
      ImageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tv_date_auto;
      TextView tvDateAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAuto == null) {
        break missingId;
      }

      id = R.id.tv_id_bill;
      TextView tvIdBill = ViewBindings.findChildViewById(rootView, id);
      if (tvIdBill == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Casting to LinearLayout throws a ClassCastException if bind is given a root of another
      // type, even when all ids were found.
      return new ItemBillAutoBinding((LinearLayout) rootView, areaContact, containerSelectBill,
          gridItemImage, imgDelete, imgEdit, tvDateAuto, tvIdBill, tvTitle, tvUsername);
    }
    // For example, if tv_title is absent, getResourceName gives a name of the form
    // package:id/tv_title, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
