/*
 * Binds the item_dialog_disbursement layout, a ConstraintLayout root with one text view and one
 * plain View, and holds them as final fields. Instances come only from inflate, which builds the
 * tree and forwards it, or from bind on an existing tree. bind checks the two ids in order and
 * throws a NullPointerException naming the first one that is missing.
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

public final class ItemDialogDisbursementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemDialogDisbursement;

  /**
   * This field is held as a plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View view12;

  private ItemDialogDisbursementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemDialogDisbursement, @NonNull View view12) {
    this.rootView = rootView;
    this.tvItemDialogDisbursement = tvItemDialogDisbursement;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogDisbursementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogDisbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only lends layout params. Asking to attach
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_dialog_disbursement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogDisbursementBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      id = R.id.tvItemDialogDisbursement;
      TextView tvItemDialogDisbursement = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDialogDisbursement == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws a ClassCastException.
      return new ItemDialogDisbursementBinding((ConstraintLayout) rootView, tvItemDialogDisbursement,
          view12);
    }
    // Turns the numeric id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
