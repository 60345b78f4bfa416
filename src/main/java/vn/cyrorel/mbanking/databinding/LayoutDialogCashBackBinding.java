/*
 * Holds typed references to the cash-back dialog's views: an accept button, a show-password
 * checkbox, a code field, and title and warning texts, all inside a ScrollView root. inflate
 * creates the tree and calls bind. bind looks up each child by id in a fixed order and fails on
 * the first one it cannot find, so either every field is set or no binding is returned.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutDialogCashBackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final CheckBox ckbShowPass;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWarning;

  /**
   * Same object as rootView, taken by cast rather than by child lookup.
   */
  @NonNull
  public final ScrollView vScrollview;

  private LayoutDialogCashBackBinding(@NonNull ScrollView rootView, @NonNull Button btnAccept,
      @NonNull CheckBox ckbShowPass, @NonNull EditText edtCode, @NonNull TextView txtTitle,
      @NonNull TextView txtWarning, @NonNull ScrollView vScrollview) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.ckbShowPass = ckbShowPass;
    this.edtCode = edtCode;
    this.txtTitle = txtTitle;
    this.txtWarning = txtWarning;
    this.vScrollview = vScrollview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCashBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCashBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the dialog's own root. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_cash_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCashBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnAccept;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.ckb_show_pass;
      CheckBox ckbShowPass = ViewBindings.findChildViewById(rootView, id);
      if (ckbShowPass == null) {
        break missingId;
      }

      id = R.id.edtCode;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWarning;
      TextView txtWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtWarning == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException, after all child
      // lookups have succeeded.
      ScrollView vScrollview = (ScrollView) rootView;

      return new LayoutDialogCashBackBinding((ScrollView) rootView, btnAccept, ckbShowPass,
          edtCode, txtTitle, txtWarning, vScrollview);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
