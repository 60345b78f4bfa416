/*
 * Gives typed access to the two buttons, the close image and the description text of the
 * close_od_confirm_dialog layout, whose root is a CardView. inflate creates the view tree and
 * hands it to bind. bind resolves every child by id and either returns a fully populated binding
 * or throws, so a caller never receives a binding with a missing field.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class CloseOdConfirmDialogBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtDescription;

  private CloseOdConfirmDialogBinding(@NonNull CardView rootView,
      @NonNull Button btnCloseDialog, @NonNull Button btnConfirm, @NonNull ImageView imgClose,
      @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnConfirm = btnConfirm;
    this.imgClose = imgClose;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseOdConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, which leaves the CardView detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseOdConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to size the root with its layout params. Attaching happens on the
    // next lines and only when asked, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.close_od_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseOdConfirmDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With btnConfirm and txtDescription both
      // missing, the message names btnConfirm.
      id = R.id.btnCloseDialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The cast fails if the root passed in
      // is not a CardView.
      return new CloseOdConfirmDialogBinding((CardView) rootView, btnCloseDialog, btnConfirm,
          imgClose, txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to survive a
    // mismatched layout must catch it rather than test for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
