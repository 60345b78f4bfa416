/*
 * Holds typed references to the views of the item_gift layout: a circular image, a text label and
 * the RelativeLayout root, which also serves as rlCard. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up each required child by id and throws if one is absent,
 * so a returned binding always has every field set.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.cyrorel.mbanking.R;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivCard;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView txtLabel;

  private ItemGiftBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivCard,
      @NonNull RelativeLayout rlCard, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.rlCard = rlCard;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to build layout params. Attaching is done
    // separately below, so one path serves both cases.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCard;
      CircleImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      // There is no lookup here. The root itself is cast, so a root of another type fails with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout rlCard = (RelativeLayout) rootView;

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      return new ItemGiftBinding((RelativeLayout) rootView, ivCard, rlCard, txtLabel);
    }
    // For example, if txtLabel is absent, id still holds R.id.txtLabel and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
