/*
 * Binds the item_card_activity layout, turning one status image and three text views into final
 * fields. inflate builds the views and defers to bind. bind finds each child by id under the root
 * and creates the binding only when all four exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemCardActivityBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtItemNgay;

  @NonNull
  public final TextView txtItemNoiDung;

  @NonNull
  public final TextView txtItemSoTien;

  /**
   * Fields are final and assigned once here, so a binding never points at a different tree later.
   */
  private ItemCardActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgStatus,
      @NonNull TextView txtItemNgay, @NonNull TextView txtItemNoiDung,
      @NonNull TextView txtItemSoTien) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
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
  public static ItemCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.img_status;
      // findChildViewById searches below rootView, so a root that itself carries img_status does
      // not count as found.
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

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

      // All four views exist at this point. Arguments must follow the constructor's parameter
      // order, since three of them share the TextView type and a swap would still compile.
      return new ItemCardActivityBinding((LinearLayout) rootView, imgStatus, txtItemNgay,
          txtItemNoiDung, txtItemSoTien);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
