/*
 * Wraps the view tree of R.layout.item_transfer_shs in typed, final fields. inflate builds the
 * tree and hands its root to bind. bind can also be called directly on a root inflated elsewhere.
 * bind looks up seven child views by id in field order and only then calls the private
 * constructor. The constructor is reachable only from bind, so every binding that exists has all
 * seven children set. A binding stays tied to the one tree it was built from, and a new tree needs
 * a new bind call.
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

public final class ItemTransferShsBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it already typed as LinearLayout, so callers never need a cast.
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
  public final ImageView gridItemImagedelete;

  @NonNull
  public final ImageView gridItemImageedit;

  @NonNull
  public final TextView tvAccountNum;

  @NonNull
  public final TextView tvUsername;

  private ItemTransferShsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout areaContact,
      @NonNull LinearLayout containerSelectBill, @NonNull ImageView gridItemImage,
      @NonNull ImageView gridItemImagedelete, @NonNull ImageView gridItemImageedit,
      @NonNull TextView tvAccountNum, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.areaContact = areaContact;
    this.containerSelectBill = containerSelectBill;
    this.gridItemImage = gridItemImage;
    this.gridItemImagedelete = gridItemImagedelete;
    this.gridItemImageedit = gridItemImageedit;
    this.tvAccountNum = tvAccountNum;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferShsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferShsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params. Attaching is then done by hand, so bind always
    // receives the item root.
    View root = inflater.inflate(R.layout.item_transfer_shs, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferShsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // For example, a null tv_account_num leaves id at R.id.tv_account_num, and tv_username is
      // never searched.
      id = R.id.area_contact;
      // findChildViewById returns null when the root is not a ViewGroup. In that case the first
      // lookup already breaks and the method ends in the exception.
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

      id = R.id.tv_account_num;
      TextView tvAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNum == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the tree's root is not a LinearLayout, even after
      // every child was found.
      return new ItemTransferShsBinding((LinearLayout) rootView, areaContact, containerSelectBill,
          gridItemImage, gridItemImagedelete, gridItemImageedit, tvAccountNum, tvUsername);
    }
    // Reached only through a break. getResourceName expands the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
