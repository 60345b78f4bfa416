/*
 * Binds the item_refund_offer layout, rooted in a LinearLayout, to an image, a nested
 * RecyclerView, a RelativeLayout and a title TextView. bind requires all four and throws with the
 * resource name of the first one missing. The binding holds only references and no list state, so
 * nothing here sets up rcList.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemRefundOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RelativeLayout rltChoose;

  @NonNull
  public final TextView tvTitle;

  private ItemRefundOfferBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGender,
      @NonNull RecyclerView rcList, @NonNull RelativeLayout rltChoose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgGender = imgGender;
    this.rcList = rcList;
    this.rltChoose = rltChoose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not parent, comes back for bind; parent still
    // supplies layout parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_refund_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundOfferBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.imgGender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.rcList;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rltChoose;
      RelativeLayout rltChoose = ViewBindings.findChildViewById(rootView, id);
      if (rltChoose == null) {
        break missingId;
      }

      // tv_title is the same ID used in item_on_boarding, but the lookup is scoped to this
      // rootView, so only a title inside this item is found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type fails with ClassCastException
      // only after all four lookups pass.
      return new ItemRefundOfferBinding((LinearLayout) rootView, imgGender, rcList, rltChoose,
          tvTitle);
    }
    // id still holds the ID that was searched for last, so the exception names exactly the view
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
