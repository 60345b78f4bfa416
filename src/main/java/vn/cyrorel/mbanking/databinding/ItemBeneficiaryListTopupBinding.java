/*
 * Binds the item_beneficiary_list_topup layout, exposing its contact area, three image views and
 * two account text views as typed fields. The inflate overloads create the view tree and pass its
 * root to bind. bind looks up each child by id in a fixed order and either builds the binding with
 * all six or throws for the first one missing. The fields are final and set once, so a binding
 * stays tied to the one view tree it was built from.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemBeneficiaryListTopupBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind assumes a RelativeLayout and casts to it when building
   * the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout areaContact;

  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final ImageView gridItemImagedelete;

  @NonNull
  public final ImageView gridItemImageedit;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  /**
   * Private, so instances come only from bind after every view has been found non-null.
   */
  private ItemBeneficiaryListTopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout areaContact, @NonNull ImageView gridItemImage,
      @NonNull ImageView gridItemImagedelete, @NonNull ImageView gridItemImageedit,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountNumber) {
    this.rootView = rootView;
    this.areaContact = areaContact;
    this.gridItemImage = gridItemImage;
    this.gridItemImagedelete = gridItemImagedelete;
    this.gridItemImageedit = gridItemImageedit;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeneficiaryListTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeneficiaryListTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the item's own root. Attaching is done by addView
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_beneficiary_list_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeneficiaryListTopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.area_contact;
      // Lookup order decides which id is reported: if both area_contact and grid_item_image are
      // absent, only area_contact is named.
      LinearLayout areaContact = ViewBindings.findChildViewById(rootView, id);
      if (areaContact == null) {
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

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, so every field is non-null as annotated.
      return new ItemBeneficiaryListTopupBinding((RelativeLayout) rootView, areaContact,
          gridItemImage, gridItemImagedelete, gridItemImageedit, tvAccountName, tvAccountNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
