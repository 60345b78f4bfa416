/*
 * Turns the debit_account_dialog layout, with a LinearLayout root, into an object with typed
 * fields for a close icon, a divider, an inner ConstraintLayout, a RecyclerView list and two text
 * labels. Either inflate overload leads to bind, or bind runs on a tree that is already inflated.
 * bind checks the six children in order and throws at the first missing one, so every field of a
 * returned binding is non-null.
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

public final class DebitAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final View lineDisbursement;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final RecyclerView rcvDebitAccount;

  @NonNull
  public final TextView tvItemDisbursement;

  @NonNull
  public final TextView tvTitleDialog;

  /**
   * Private, so instances come only from bind once all six views have been found.
   */
  private DebitAccountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCloseDialog, @NonNull View lineDisbursement,
      @NonNull ConstraintLayout linearLayout4, @NonNull RecyclerView rcvDebitAccount,
      @NonNull TextView tvItemDisbursement, @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.imgCloseDialog = imgCloseDialog;
    this.lineDisbursement = lineDisbursement;
    this.linearLayout4 = linearLayout4;
    this.rcvDebitAccount = rcvDebitAccount;
    this.tvItemDisbursement = tvItemDisbursement;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only shapes layout params; attaching is done by the addView
    // below when asked for.
    View root = inflater.inflate(R.layout.debit_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebitAccountDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is close icon, divider, inner layout, list, item label, title, so that is the
    // order in which a missing view is reported.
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
      // Despite its name, linearLayout4 is looked up and stored as a ConstraintLayout, so the view
      // with this id in the layout must be a ConstraintLayout.
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.rcvDebitAccount;
      // The RecyclerView is only found here; it gets no adapter or layout manager in this binding.
      RecyclerView rcvDebitAccount = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebitAccount == null) {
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

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown.
      return new DebitAccountDialogBinding((LinearLayout) rootView, imgCloseDialog, lineDisbursement,
          linearLayout4, rcvDebitAccount, tvItemDisbursement, tvTitleDialog);
    }
    // For example, if only tvTitleDialog is missing, the five earlier lookups succeed and id holds
    // R.id.tvTitleDialog when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
