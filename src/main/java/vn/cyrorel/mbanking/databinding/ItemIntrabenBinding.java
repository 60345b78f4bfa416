/*
 * Binds the views of the item_intraben layout to typed fields, so callers can reach them without
 * doing their own lookups. A caller either uses one of the inflate overloads, which both end in
 * bind, or passes an already inflated view straight to bind. bind looks up nine child views by ID
 * in a fixed order and throws on the first one it cannot find. An instance therefore only exists
 * once every field holds a view.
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

/**
 * Holds one inflated row. Every public field is final and is set once in the private constructor,
 * so the references never change after bind returns.
 */
public final class ItemIntrabenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout areaContact;

  @NonNull
  public final ImageView btnItemAction;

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

  /**
   * Private, so the only way to get an instance is through bind, after all nine lookups have
   * succeeded.
   */
  private ItemIntrabenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout areaContact, @NonNull ImageView btnItemAction,
      @NonNull ImageView gridItemImage, @NonNull ImageView gridItemImagedelete,
      @NonNull ImageView gridItemImageedit, @NonNull TextView gridItemLabel,
      @NonNull TextView gridItemLabel1, @NonNull TextView gridItemLabel2,
      @NonNull TextView gridItemLabel3) {
    this.rootView = rootView;
    this.areaContact = areaContact;
    this.btnItemAction = btnItemAction;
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
  public static ItemIntrabenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes get no parent to turn them into layout
    // params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntrabenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, so parent only supplies the root's layout params; attaching
    // happens by hand on the next lines.
    View root = inflater.inflate(R.layout.item_intraben, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntrabenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    missingId: {
      // Each step sets id before its lookup, and a null result breaks out with id naming that
      // view. For example, if grid_item_image and grid_item_label are both absent, only
      // grid_item_image is reported because it is checked first.
      id = R.id.area_contact;
      LinearLayout areaContact = ViewBindings.findChildViewById(rootView, id);
      if (areaContact == null) {
        break missingId;
      }

      id = R.id.btn_item_action;
      ImageView btnItemAction = ViewBindings.findChildViewById(rootView, id);
      if (btnItemAction == null) {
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

      // The cast assumes the root is a RelativeLayout; any other view type throws
      // ClassCastException here even when all children were found.
      return new ItemIntrabenBinding((RelativeLayout) rootView, areaContact, btnItemAction,
          gridItemImage, gridItemImagedelete, gridItemImageedit, gridItemLabel, gridItemLabel1,
          gridItemLabel2, gridItemLabel3);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
