/*
 * Connects the inflated R.layout.item_transaction_office view tree, a ConstraintLayout root with
 * two TextViews and one plain View, to typed fields. inflate builds the tree and hands its root to
 * bind. bind looks up tvAddress, tvTransaction and view23 in that order and returns a binding only
 * when all three are found. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemTransactionOfficeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTransaction;

  /**
   * Typed only as View, so any view class carrying this id satisfies the binding.
   */
  @NonNull
  public final View view23;

  private ItemTransactionOfficeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvTransaction, @NonNull View view23) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvTransaction = tvTransaction;
    this.view23 = view23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the ConstraintLayout is returned detached and its layout_ attributes
    // are not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching below keeps bind's argument as the layout
    // root.
    View root = inflater.inflate(R.layout.item_transaction_office, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionOfficeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    // Any failed lookup leaves id at that view and breaks to the error code after the block. For
    // example, if only view23 is absent, the message names R.id.view23.
    missingId: {
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvTransaction;
      TextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      id = R.id.view23;
      // Because the target type is View, this lookup cannot hit a type mismatch. Only a missing id
      // makes it null.
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      // Reached only with all three children non-null. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ItemTransactionOfficeBinding((ConstraintLayout) rootView, tvAddress, tvTransaction,
          view23);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
