/*
 * Binds the fragment_creditcard_add layout, a RelativeLayout root with a ToggleButton, an
 * EditText, two TextViews and a LinearLayout. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing tree to bind. Both routes end in bind, which finds each
 * child by id and builds the immutable holder, or throws NullPointerException naming the first
 * absent view.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class FragmentCreditcardAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton chkState;

  @NonNull
  public final EditText edtSoTaiKhoanThe;

  @NonNull
  public final TextView headerBen;

  @NonNull
  public final LinearLayout holderThe;

  @NonNull
  public final TextView txtTenThe;

  private FragmentCreditcardAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton chkState, @NonNull EditText edtSoTaiKhoanThe,
      @NonNull TextView headerBen, @NonNull LinearLayout holderThe, @NonNull TextView txtTenThe) {
    this.rootView = rootView;
    this.chkState = chkState;
    this.edtSoTaiKhoanThe = edtSoTaiKhoanThe;
    this.headerBen = headerBen;
    this.holderThe = holderThe;
    this.txtTenThe = txtTenThe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditcardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditcardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; a true attachToParent is honored by addView instead,
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_creditcard_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's root is the same view just inflated, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentCreditcardAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup sets id before searching, so on any break id names exactly the view that was
    // not found.
    missingId: {
      id = R.id.chkState;
      // Because the generic result is cast to ToggleButton here, a view of a different type under
      // chkState throws ClassCastException instead of breaking out.
      ToggleButton chkState = ViewBindings.findChildViewById(rootView, id);
      if (chkState == null) {
        break missingId;
      }

      id = R.id.edtSoTaiKhoanThe;
      EditText edtSoTaiKhoanThe = ViewBindings.findChildViewById(rootView, id);
      if (edtSoTaiKhoanThe == null) {
        break missingId;
      }

      id = R.id.headerBen;
      TextView headerBen = ViewBindings.findChildViewById(rootView, id);
      if (headerBen == null) {
        break missingId;
      }

      id = R.id.holderThe;
      LinearLayout holderThe = ViewBindings.findChildViewById(rootView, id);
      if (holderThe == null) {
        break missingId;
      }

      id = R.id.txtTenThe;
      TextView txtTenThe = ViewBindings.findChildViewById(rootView, id);
      if (txtTenThe == null) {
        break missingId;
      }

      // Each argument here has passed its null check; the RelativeLayout cast throws if the layout
      // root has another type.
      return new FragmentCreditcardAddBinding((RelativeLayout) rootView, chkState, edtSoTaiKhoanThe,
          headerBen, holderThe, txtTenThe);
    }
    // getResourceName resolves id through the root's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
