/*
 * Binds the address bottom sheet: a LinearLayout root that doubles as bottomSheet, with a search
 * field, a close icon, an address list and a title. bind casts the root, looks up the four
 * children in order and throws naming the first one absent. inflate builds the tree from the
 * layout resource and then calls bind, and the object only holds these references.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class BottomSheetAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, exposed publicly while rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final EditText edtSearchText;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView txtAddressTitle;

  private BottomSheetAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull EditText edtSearchText,
      @NonNull ImageView imgClose, @NonNull RecyclerView rvAddress,
      @NonNull TextView txtAddressTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.edtSearchText = edtSearchText;
    this.imgClose = imgClose;
    this.rvAddress = rvAddress;
    this.txtAddressTitle = txtAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding manually means the returned binding wraps the inflated root whether
    // or not it is attached.
    View root = inflater.inflate(R.layout.bottom_sheet_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddressBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      // The sheet is the root itself, so it needs no lookup and can never be the missing view; the
      // cast throws ClassCastException for a root of another type.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.edtSearchText;
      EditText edtSearchText = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchText == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvAddress;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.txtAddressTitle;
      TextView txtAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressTitle == null) {
        break missingId;
      }

      // rootView and bottomSheet receive the same reference.
      return new BottomSheetAddressBinding((LinearLayout) rootView, bottomSheet, edtSearchText,
          imgClose, rvAddress, txtAddressTitle);
    }
    // With edtSearchText present but imgClose absent, id is R.id.imgClose here and the message
    // names imgClose, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
