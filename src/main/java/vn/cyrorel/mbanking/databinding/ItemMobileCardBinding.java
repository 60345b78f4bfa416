/*
 * Binds the item_mobile_card layout, a LinearLayout with one TextView, txtAcctNo, to a typed
 * field. inflate builds the tree from the layout and passes its root to bind. bind returns an
 * instance holding both the root and txtAcctNo.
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

public final class ItemMobileCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAcctNo;

  private ItemMobileCardBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAcctNo) {
    this.rootView = rootView;
    this.txtAcctNo = txtAcctNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only provides layout params. Adding the root happens next
    // when requested.
    View root = inflater.inflate(R.layout.item_mobile_card, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobileCardBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block. The failure path reads R.id.txtAcctNo
    // directly to name the missing view.
    TextView txtAcctNo = ViewBindings.findChildViewById(rootView, R.id.txtAcctNo);
    if (txtAcctNo == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txtAcctNo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ItemMobileCardBinding((LinearLayout) rootView, txtAcctNo);
  }
}
