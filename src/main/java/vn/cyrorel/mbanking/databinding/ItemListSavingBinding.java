/*
 * Binds item_list_saving, exposing an image, an inner LinearLayout and a text view as typed
 * fields. inflate produces the row and passes it to bind. bind resolves ivSaving, llSaving and
 * tvSaving in that order and throws a NullPointerException naming the first one it cannot find, so
 * a returned binding always has all three.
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

public final class ItemListSavingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSaving;

  /**
   * A LinearLayout found beneath the root, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout llSaving;

  @NonNull
  public final TextView tvSaving;

  private ItemListSavingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSaving,
      @NonNull LinearLayout llSaving, @NonNull TextView tvSaving) {
    this.rootView = rootView;
    this.ivSaving = ivSaving;
    this.llSaving = llSaving;
    this.tvSaving = tvSaving;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the row is added to parent
    // afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.item_list_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSavingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup. If llSaving is missing, the break leaves id set to
      // R.id.llSaving and tvSaving is never looked up.
      id = R.id.ivSaving;
      ImageView ivSaving = ViewBindings.findChildViewById(rootView, id);
      if (ivSaving == null) {
        break missingId;
      }

      id = R.id.llSaving;
      LinearLayout llSaving = ViewBindings.findChildViewById(rootView, id);
      if (llSaving == null) {
        break missingId;
      }

      id = R.id.tvSaving;
      TextView tvSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvSaving == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new ItemListSavingBinding((LinearLayout) rootView, ivSaving, llSaving, tvSaving);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
