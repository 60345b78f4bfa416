/*
 * Binds the views of the dialog_enter_card_number layout to typed fields, so callers can reach its
 * two buttons, its input field, three text views and two inner layouts without doing their own
 * lookups. Callers start at either inflate overload, which builds the view tree and hands its root
 * to bind. bind can also wrap a tree that was inflated elsewhere. It resolves each child by id in
 * field order, and the object it returns keeps only final references to those views.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogEnterCardNumberBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelDialogEnterCard;

  @NonNull
  public final Button btnOKDialogEnterCard;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtEr;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final LinearLayout view4;

  private DialogEnterCardNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelDialogEnterCard, @NonNull Button btnOKDialogEnterCard,
      @NonNull EditText edtInput, @NonNull TextView txtDes, @NonNull TextView txtEr,
      @NonNull TextView txtTitle, @NonNull LinearLayout view3, @NonNull LinearLayout view4) {
    this.rootView = rootView;
    this.btnCancelDialogEnterCard = btnCancelDialogEnterCard;
    this.btnOKDialogEnterCard = btnOKDialogEnterCard;
    this.edtInput = edtInput;
    this.txtDes = txtDes;
    this.txtEr = txtEr;
    this.txtTitle = txtTitle;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater builds no layout params for the root, so the XML's layout_
   * attributes on it are not applied.
   */
  @NonNull
  public static DialogEnterCardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterCardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so the tree is added at most once.
    View root = inflater.inflate(R.layout.dialog_enter_card_number, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterCardNumberBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // first one here, checking btnCancelDialogEnterCard before btnOKDialogEnterCard and so on.
      id = R.id.btnCancelDialogEnterCard;
      Button btnCancelDialogEnterCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialogEnterCard == null) {
        break missingId;
      }

      id = R.id.btnOKDialogEnterCard;
      Button btnOKDialogEnterCard = ViewBindings.findChildViewById(rootView, id);
      if (btnOKDialogEnterCard == null) {
        break missingId;
      }

      id = R.id.edtInput;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtEr;
      TextView txtEr = ViewBindings.findChildViewById(rootView, id);
      if (txtEr == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Binding any other view that
      // contains these ids throws ClassCastException here.
      return new DialogEnterCardNumberBinding((LinearLayout) rootView, btnCancelDialogEnterCard,
          btnOKDialogEnterCard, edtInput, txtDes, txtEr, txtTitle, view3, view4);
    }
    // getResourceName gives the full package, type and entry name, so the message pinpoints the
    // absent view, for example one ending in id/txtEr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
