/*
 * Holds typed references to the views of R.layout.item_update_cash_back. inflate creates the tree
 * and delegates to bind. bind finds a CheckBox, a LinearLayout and a TextView under the root and
 * only then builds the binding. The constructor is private, so every instance comes from bind with
 * all three fields non-null.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemUpdateCashBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPromotion;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView txtPromotion;

  private ItemUpdateCashBackBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPromotion,
      @NonNull LinearLayout llItem, @NonNull TextView txtPromotion) {
    this.rootView = rootView;
    this.cbPromotion = cbPromotion;
    this.llItem = llItem;
    this.txtPromotion = txtPromotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateCashBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateCashBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the item's own root, not parent. parent still
    // provides layout params, and addView below attaches the root only on request, which needs
    // parent non-null.
    View root = inflater.inflate(R.layout.item_update_cash_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateCashBackBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in field order. If cbPromotion and txtPromotion were both absent, only the
      // cbPromotion id would be reported, because the first break skips the rest.
      id = R.id.cbPromotion;
      CheckBox cbPromotion = ViewBindings.findChildViewById(rootView, id);
      if (cbPromotion == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.txtPromotion;
      TextView txtPromotion = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotion == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root of the tree is not a LinearLayout.
      return new ItemUpdateCashBackBinding((LinearLayout) rootView, cbPromotion, llItem,
          txtPromotion);
    }
    // id still holds the failing lookup's id here. getResourceName turns it into a
    // package:type/entry string for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
