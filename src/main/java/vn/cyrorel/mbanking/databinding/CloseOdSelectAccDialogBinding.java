/*
 * Binds the close_od_select_acc_dialog layout, a CardView with a close image and a ListView, to
 * typed final fields. Either inflate overload builds the tree and calls bind. bind resolves both
 * children by id and throws on the first one that is absent, so a returned binding always has both
 * fields set.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class CloseOdSelectAccDialogBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * The binding only finds this ListView; no adapter or items are set here.
   */
  @NonNull
  public final ListView listView;

  private CloseOdSelectAccDialogBinding(@NonNull CardView rootView, @NonNull ImageView imgClose,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.listView = listView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseOdSelectAccDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseOdSelectAccDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.close_od_select_acc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseOdSelectAccDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // imgClose is checked before listView, so if both are missing the error names imgClose.
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast to CardView, and a root of any other type raises ClassCastException.
      return new CloseOdSelectAccDialogBinding((CardView) rootView, imgClose, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
