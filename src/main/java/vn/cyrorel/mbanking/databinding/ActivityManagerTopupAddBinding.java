/*
 * Gives typed access to the eight required child views of the activity_manager_topup_add layout
 * under a RelativeLayout root. inflate builds the tree and passes it to bind. bind resolves each
 * child by id and either constructs the binding or throws NullPointerException naming the first id
 * it could not find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityManagerTopupAddBinding implements ViewBinding {
  /**
   * Set from bind's cast of the given root. A root that is not a RelativeLayout fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and non-null on a built binding, because bind constructs only after
   * every lookup succeeds.
   */
  @NonNull
  public final EditText edtTaiKhoan;

  @NonNull
  public final RelativeLayout holderNhaCungCap;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final EditText txtAccountAlias;

  @NonNull
  public final EditText txtDescription;

  @NonNull
  public final TextView txtNhaCungCap;

  private ActivityManagerTopupAddBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtTaiKhoan, @NonNull RelativeLayout holderNhaCungCap,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull LinearLayout myTableY,
      @NonNull EditText txtAccountAlias, @NonNull EditText txtDescription,
      @NonNull TextView txtNhaCungCap) {
    this.rootView = rootView;
    this.edtTaiKhoan = edtTaiKhoan;
    this.holderNhaCungCap = holderNhaCungCap;
    this.line1 = line1;
    this.line2 = line2;
    this.myTableY = myTableY;
    this.txtAccountAlias = txtAccountAlias;
    this.txtDescription = txtDescription;
    this.txtNhaCungCap = txtNhaCungCap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerTopupAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerTopupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root instead of parent, while
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_manager_topup_add, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerTopupAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup jumps to the error path with id still set to that lookup. For example,
    // if holderNhaCungCap and txtNhaCungCap are both absent, only holderNhaCungCap is named.
    missingId: {
      id = R.id.edtTaiKhoan;
      EditText edtTaiKhoan = ViewBindings.findChildViewById(rootView, id);
      if (edtTaiKhoan == null) {
        break missingId;
      }

      id = R.id.holderNhaCungCap;
      RelativeLayout holderNhaCungCap = ViewBindings.findChildViewById(rootView, id);
      if (holderNhaCungCap == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtAccountAlias;
      EditText txtAccountAlias = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountAlias == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtNhaCungCap;
      TextView txtNhaCungCap = ViewBindings.findChildViewById(rootView, id);
      if (txtNhaCungCap == null) {
        break missingId;
      }

      // Only reached once all eight lookups returned views, so the binding is never partly filled.
      return new ActivityManagerTopupAddBinding((RelativeLayout) rootView, edtTaiKhoan,
          holderNhaCungCap, line1, line2, myTableY, txtAccountAlias, txtDescription, txtNhaCungCap);
    }
    // Reports the id as package:type/entry, e.g. vn.cyrorel.mbanking:id/edtTaiKhoan, so the
    // missing view can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
