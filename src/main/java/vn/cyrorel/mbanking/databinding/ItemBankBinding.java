/*
 * Wraps the item_bank layout so callers reach its single account-number text view through a typed
 * field instead of repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind, which finds the child by id and builds the binding, or throws naming the id when
 * the child is absent.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemBankBinding implements ViewBinding {
  /**
   * Root of the inflated layout, which getRoot returns; bind casts the given view to LinearLayout,
   * so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAcctNo;

  private ItemBankBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAcctNo) {
    this.rootView = rootView;
    this.txtAcctNo = txtAcctNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the call return the item's own root rather than the parent,
    // which bind needs, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.txtAcctNo;
      TextView txtAcctNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctNo == null) {
        break missingId;
      }

      return new ItemBankBinding((LinearLayout) rootView, txtAcctNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
