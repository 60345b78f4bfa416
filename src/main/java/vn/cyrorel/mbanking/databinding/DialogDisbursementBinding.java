/*
 * Binds the dialog_disbursement layout to typed fields. inflate builds the view tree and always
 * hands it to bind, which looks up six required views by id in field order. bind passes them, with
 * the LinearLayout root, to the private constructor. The first view not found makes bind throw a
 * NullPointerException naming its id, so a returned binding holds all six references. Those
 * references point into the inflated tree and are never reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogDisbursementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCloseDialog;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View lineDisbursement;

  /**
   * Declared as ConstraintLayout, so the layout's view under this id has to be of that type, or
   * bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final RecyclerView rcvDisbursement;

  @NonNull
  public final TextView tvItemDisbursement;

  @NonNull
  public final TextView tvTitleDialog;

  private DialogDisbursementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCloseDialog, @NonNull View lineDisbursement,
      @NonNull ConstraintLayout linearLayout4, @NonNull RecyclerView rcvDisbursement,
      @NonNull TextView tvItemDisbursement, @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.imgCloseDialog = imgCloseDialog;
    this.lineDisbursement = lineDisbursement;
    this.linearLayout4 = linearLayout4;
    this.rcvDisbursement = rcvDisbursement;
    this.tvItemDisbursement = tvItemDisbursement;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisbursementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root is done by addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_disbursement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisbursementBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    // Example: with imgCloseDialog and lineDisbursement found but linearLayout4 absent, id holds
    // R.id.linearLayout4 at the break and the later lookups never run.
    missingId: {
      id = R.id.imgCloseDialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.lineDisbursement;
      View lineDisbursement = ViewBindings.findChildViewById(rootView, id);
      if (lineDisbursement == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.rcvDisbursement;
      RecyclerView rcvDisbursement = ViewBindings.findChildViewById(rootView, id);
      if (rcvDisbursement == null) {
        break missingId;
      }

      id = R.id.tvItemDisbursement;
      TextView tvItemDisbursement = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDisbursement == null) {
        break missingId;
      }

      id = R.id.tvTitleDialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // All six lookups passed; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogDisbursementBinding((LinearLayout) rootView, imgCloseDialog, lineDisbursement,
          linearLayout4, rcvDisbursement, tvItemDisbursement, tvTitleDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
