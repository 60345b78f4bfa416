/*
 * Binds the credit_adress_item layout, a LinearLayout with one address text, to typed fields.
 * inflate builds the view and passes it to bind, which finds txtAddressName by id and throws if it
 * is absent. container is not looked up but is the root itself, so container and getRoot() return
 * the same object.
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

public final class CreditAdressItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, so changing its children or visibility affects the whole item.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtAddressName;

  private CreditAdressItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView txtAddressName) {
    this.rootView = rootView;
    this.container = container;
    this.txtAddressName = txtAddressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditAdressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditAdressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.credit_adress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditAdressItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container id is carried by the root element, so the root is cast instead of being
      // searched for among its children. This step sets no id and has no break.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.txtAddressName;
      TextView txtAddressName = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressName == null) {
        break missingId;
      }

      // The root and the container argument are the same LinearLayout.
      return new CreditAdressItemBinding((LinearLayout) rootView, container, txtAddressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
