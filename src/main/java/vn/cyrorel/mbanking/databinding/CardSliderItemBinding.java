/*
 * Binds the small card_slider_item layout, a LinearLayout with an image and a text view, to typed
 * fields. inflate builds the tree, and bind checks that both children exist, wrapping the tree or
 * throwing with the missing id's name.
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

public final class CardSliderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewCard;

  /**
   * Refers to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView txtSLogan;

  private CardSliderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgViewCard,
      @NonNull LinearLayout layoutContainer, @NonNull TextView txtSLogan) {
    this.rootView = rootView;
    this.imgViewCard = imgViewCard;
    this.layoutContainer = layoutContainer;
    this.txtSLogan = txtSLogan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind receives the item's root and not the parent. addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing child in the order imgViewCard, then txtSLogan.
   */
  @NonNull
  public static CardSliderItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imgViewCard;
      ImageView imgViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCard == null) {
        break missingId;
      }

      // Taken by cast because the id lookup covers only the root's children, not the root.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.txtSLogan;
      TextView txtSLogan = ViewBindings.findChildViewById(rootView, id);
      if (txtSLogan == null) {
        break missingId;
      }

      return new CardSliderItemBinding((LinearLayout) rootView, imgViewCard, layoutContainer,
          txtSLogan);
    }
    // id holds the id that was not found, turned here into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
