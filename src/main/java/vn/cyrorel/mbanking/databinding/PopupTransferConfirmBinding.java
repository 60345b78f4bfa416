/*
 * Binds the popup_transfer_confirm layout, whose LinearLayout root holds two buttons, a
 * RelativeLayout, three TextViews and an EditText. Instances are built only through bind, which
 * both inflate overloads call. bind finds each child by id in field declaration order and either
 * builds the binding or throws with the resource name of the first missing id. The public final
 * fields are set once and never reassigned.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class PopupTransferConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button CANCEL;

  @NonNull
  public final Button OK;

  @NonNull
  public final RelativeLayout holderError;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final EditText txtPwd;

  /**
   * Private so that an instance exists only after bind has found every child; the arguments are
   * not checked again here.
   */
  private PopupTransferConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button CANCEL,
      @NonNull Button OK, @NonNull RelativeLayout holderError, @NonNull TextView titleText,
      @NonNull TextView txtContent, @NonNull TextView txtError, @NonNull EditText txtPwd) {
    this.rootView = rootView;
    this.CANCEL = CANCEL;
    this.OK = OK;
    this.holderError = holderError;
    this.titleText = titleText;
    this.txtContent = txtContent;
    this.txtError = txtError;
    this.txtPwd = txtPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent is used only to build layout params, and
    // the separate addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_transfer_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTransferConfirmBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.CANCEL;
      Button CANCEL = ViewBindings.findChildViewById(rootView, id);
      if (CANCEL == null) {
        break missingId;
      }

      id = R.id.OK;
      Button OK = ViewBindings.findChildViewById(rootView, id);
      if (OK == null) {
        break missingId;
      }

      id = R.id.holderError;
      RelativeLayout holderError = ViewBindings.findChildViewById(rootView, id);
      if (holderError == null) {
        break missingId;
      }

      // The layout id is title_text while the field is titleText.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtPwd;
      EditText txtPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtPwd == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast can still throw
      // ClassCastException if the layout root is not a LinearLayout.
      return new PopupTransferConfirmBinding((LinearLayout) rootView, CANCEL, OK, holderError,
          titleText, txtContent, txtError, txtPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with holderError absent, CANCEL and OK are found, id is left at R.id.holderError,
    // and the exception carries its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
