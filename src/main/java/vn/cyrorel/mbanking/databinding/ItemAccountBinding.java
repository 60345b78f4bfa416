/*
 * Holds the views of an account row: an image plus three TextViews for available balance, balance
 * and account number, under a LinearLayout root. inflate creates R.layout.item_account and passes
 * it to bind. bind resolves the four children by id in field order and builds the binding only
 * once all of them are found. The fields are final, so a binding keeps pointing at the exact views
 * it found when it was built.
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

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id grid_item_image, whose spelling differs from this field's name.
   */
  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final TextView txtAcctAvailBalance;

  @NonNull
  public final TextView txtAcctBalance;

  @NonNull
  public final TextView txtAcctNo;

  private ItemAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView gridItemImage,
      @NonNull TextView txtAcctAvailBalance, @NonNull TextView txtAcctBalance,
      @NonNull TextView txtAcctNo) {
    this.rootView = rootView;
    this.gridItemImage = gridItemImage;
    this.txtAcctAvailBalance = txtAcctAvailBalance;
    this.txtAcctBalance = txtAcctBalance;
    this.txtAcctNo = txtAcctNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account, parent, false);
    // Attaching happens before bind, so the child lookups run on the same view whether or not it
    // was added to parent. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported. If both txtAcctBalance and txtAcctNo
    // are absent, the message names txtAcctBalance because it is checked first.
    missingId: {
      id = R.id.grid_item_image;
      ImageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage == null) {
        break missingId;
      }

      id = R.id.txtAcctAvailBalance;
      TextView txtAcctAvailBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctAvailBalance == null) {
        break missingId;
      }

      id = R.id.txtAcctBalance;
      TextView txtAcctBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctBalance == null) {
        break missingId;
      }

      id = R.id.txtAcctNo;
      TextView txtAcctNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctNo == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null views. The root must be a
      // LinearLayout or the cast throws.
      return new ItemAccountBinding((LinearLayout) rootView, gridItemImage, txtAcctAvailBalance,
          txtAcctBalance, txtAcctNo);
    }
    // Reached only through a break, so id holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
