/*
 * Connects the inflated R.layout.item_sellect_bill view tree to typed fields for one
 * bill-selection item. The inflate overloads build the tree and pass its root to bind, and bind is
 * also the entry point when a view of this layout already exists, such as a recycled list row.
 * bind looks up each required child by id and stops at the first one that is absent. The
 * RelativeLayout root is exposed twice, once through getRoot and once as containerSelectBill.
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

public final class ItemSellectBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout areaContact;

  @NonNull
  public final RelativeLayout containerSelectBill;

  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final TextView tvIdBill;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  private ItemSellectBillBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout areaContact, @NonNull RelativeLayout containerSelectBill,
      @NonNull ImageView gridItemImage, @NonNull TextView tvIdBill, @NonNull TextView tvTitle,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.areaContact = areaContact;
    this.containerSelectBill = containerSelectBill;
    this.gridItemImage = gridItemImage;
    this.tvIdBill = tvIdBill;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellectBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellectBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve. Attaching is done by hand
    // below, so bind always receives the layout's own root and never the parent, which the
    // inflater would return if it attached.
    View root = inflater.inflate(R.layout.item_sellect_bill, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellectBillBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    // Each lookup stores its id before searching. A null result breaks out of this block to the
    // error path below, so the constructor is reached only when every required child was found.
    missingId: {
      id = R.id.area_contact;
      LinearLayout areaContact = ViewBindings.findChildViewById(rootView, id);
      if (areaContact == null) {
        break missingId;
      }

      // containerSelectBill is the root itself, so it needs no id lookup and cannot be missing.
      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout containerSelectBill = (RelativeLayout) rootView;

      id = R.id.grid_item_image;
      ImageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage == null) {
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

      return new ItemSellectBillBinding((RelativeLayout) rootView, areaContact,
          containerSelectBill, gridItemImage, tvIdBill, tvTitle, tvUsername);
    }
    // id still holds the lookup that failed. For example, if tv_title is absent, id equals
    // R.id.tv_title and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
