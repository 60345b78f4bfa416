/*
 * Wraps the item_casa_activity layout, a LinearLayout holding three TextViews, so callers reach
 * those views through typed final fields. Both inflate overloads build the view tree and hand its
 * root to bind. bind finds each child by ID, fails fast if one is absent, and otherwise passes
 * them all to the private constructor. getRoot then returns that same root.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemCasaActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtItemNgay;

  @NonNull
  public final TextView txtItemNoiDung;

  @NonNull
  public final TextView txtItemSoTien;

  private ItemCasaActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView txtItemNgay,
      @NonNull TextView txtItemNoiDung, @NonNull TextView txtItemSoTien) {
    this.rootView = rootView;
    this.txtItemNgay = txtItemNgay;
    this.txtItemNoiDung = txtItemNoiDung;
    this.txtItemSoTien = txtItemSoTien;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCasaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment, and the root's own layout attributes from the XML are not
    // turned into layout params, because there is no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCasaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the item root rather than the parent,
    // which is what bind needs to cast. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_casa_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCasaActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The first lookup that comes back null leaves the block with id still holding that view's ID.
    // Later views are never checked, so only the first missing one is reported.
    missingId: {
      id = R.id.txtItemNgay;
      TextView txtItemNgay = ViewBindings.findChildViewById(rootView, id);
      if (txtItemNgay == null) {
        break missingId;
      }

      id = R.id.txtItemNoiDung;
      TextView txtItemNoiDung = ViewBindings.findChildViewById(rootView, id);
      if (txtItemNoiDung == null) {
        break missingId;
      }

      id = R.id.txtItemSoTien;
      TextView txtItemSoTien = ViewBindings.findChildViewById(rootView, id);
      if (txtItemSoTien == null) {
        break missingId;
      }

      return new ItemCasaActivityBinding((LinearLayout) rootView, txtItemNgay, txtItemNoiDung,
          txtItemSoTien);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
