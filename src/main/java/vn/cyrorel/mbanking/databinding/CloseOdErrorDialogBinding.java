/*
 * Binds the close_od_error_dialog layout to final typed fields: a CardView holding a close
 * control, a confirm button and an account number text. Every instance is created in bind, which
 * is reached directly or through either inflate overload. bind finds each child by id and builds
 * the binding only when all three exist.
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

public final class CloseOdErrorDialogBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  /**
   * The lookup in bind assigns this field to an ImageView, so the view carrying btnClose must be
   * an ImageView or one of its subclasses.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView txtAccountNo;

  private CloseOdErrorDialogBinding(@NonNull CardView rootView, @NonNull ImageView btnClose,
      @NonNull Button btnConfirm, @NonNull TextView txtAccountNo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.txtAccountNo = txtAccountNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseOdErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseOdErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. It is added to parent only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.close_od_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseOdErrorDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup to return null stops the block and leaves its id in id. If btnClose is
      // missing, for example, the later ids are never checked.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.txtAccountNo;
      TextView txtAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNo == null) {
        break missingId;
      }

      return new CloseOdErrorDialogBinding((CardView) rootView, btnClose, btnConfirm, txtAccountNo);
    }
    // getResourceName gives the full package-qualified name of the missing id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
