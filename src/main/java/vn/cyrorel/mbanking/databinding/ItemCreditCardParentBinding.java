/*
 * Binds the item_credit_card_parent layout, a LinearLayout root holding one text view, which it
 * exposes as txtParent. inflate builds the tree and passes it to bind. bind looks up the single
 * required child by id and throws a NullPointerException naming that id when the child is absent.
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

public final class ItemCreditCardParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtParent;

  private ItemCreditCardParentBinding(@NonNull LinearLayout rootView, @NonNull TextView txtParent) {
    this.rootView = rootView;
    this.txtParent = txtParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditCardParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditCardParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. A true
    // attachToParent with a null parent therefore fails in addView.
    View root = inflater.inflate(R.layout.item_credit_card_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditCardParentBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      id = R.id.txtParent;
      TextView txtParent = ViewBindings.findChildViewById(rootView, id);
      if (txtParent == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemCreditCardParentBinding((LinearLayout) rootView, txtParent);
    }
    // This is reached only when txtParent is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
