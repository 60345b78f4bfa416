/*
 * Binds the item_card_debit layout, whose only required child is the card image, an
 * AppCompatImageView. inflate creates the view tree, and bind checks that the image exists before
 * returning a binding; otherwise it throws naming the missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemCardDebitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view with id imgCard must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgCard;

  private ItemCardDebitBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgCard) {
    this.rootView = rootView;
    this.imgCard = imgCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardDebitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_debit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the checking, so both inflate paths and direct bind calls fail the same way.
    return bind(root);
  }

  @NonNull
  public static ItemCardDebitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.imgCard;
      AppCompatImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      // The cast to LinearLayout must match the layout's top element.
      return new ItemCardDebitBinding((LinearLayout) rootView, imgCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
