/*
 * Binds the item_menuleft layout, a RelativeLayout root, to five typed child fields with the same
 * ids as the item_menu_login layout. inflate builds the tree from the layout and calls bind on its
 * root. bind resolves bgSelection, imgItemDefaultAccount, line1, tv_new and txtContent in order.
 * It returns an instance holding them, or throws a NullPointerException carrying the first missing
 * id's resource name.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemMenuleftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgSelection;

  @NonNull
  public final ImageView imgItemDefaultAccount;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView txtContent;

  private ItemMenuleftBinding(@NonNull RelativeLayout rootView, @NonNull View bgSelection,
      @NonNull ImageView imgItemDefaultAccount, @NonNull LinearLayout line1,
      @NonNull TextView tvNew, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.bgSelection = bgSelection;
    this.imgItemDefaultAccount = imgItemDefaultAccount;
    this.line1 = line1;
    this.tvNew = tvNew;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuleftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuleftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflation only uses the parent's layout params. The next step
    // decides on adding the root.
    View root = inflater.inflate(R.layout.item_menuleft, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuleftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups stop at the first null. If imgItemDefaultAccount is absent, id is
    // R.id.imgItemDefaultAccount at the break and the later three ids are never searched.
    missingId: {
      id = R.id.bgSelection;
      // Declared as plain View, so any widget class with this id is accepted.
      View bgSelection = ViewBindings.findChildViewById(rootView, id);
      if (bgSelection == null) {
        break missingId;
      }

      id = R.id.imgItemDefaultAccount;
      ImageView imgItemDefaultAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgItemDefaultAccount == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemMenuleftBinding((RelativeLayout) rootView, bgSelection, imgItemDefaultAccount,
          line1, tvNew, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
