/*
 * Binds the item_gift_card_template layout: an image view and a background RelativeLayout under a
 * RelativeLayout root. The inflate overloads create the tree and delegate to bind, which resolves
 * ivCard and then rlBg by id. The first view not found stops the lookup and raises a
 * NullPointerException naming it, so any returned instance has all three references.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemGiftCardTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final RelativeLayout rlBg;

  private ItemGiftCardTemplateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCard,
      @NonNull RelativeLayout rlBg) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call below. The parent passed here only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_gift_card_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCardTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.rlBg;
      // Unlike rlCard in ItemGiftBinding, rlBg is a descendant found by id, not the root itself.
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a RelativeLayout
      // throws ClassCastException here.
      return new ItemGiftCardTemplateBinding((RelativeLayout) rootView, ivCard, rlBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
