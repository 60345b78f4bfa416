/*
 * Gives typed access to the item_city_province layout: a ConstraintLayout root with one TextView
 * and one plain View named view22. inflate creates the tree and delegates to bind. bind fetches
 * both children by ID and builds the binding, or throws an exception naming the first ID not
 * found.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemCityProvinceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCityProvince;

  /**
   * Held as a plain View; bind requires it as strictly as the TextView, so a layout without it
   * cannot be bound.
   */
  @NonNull
  public final View view22;

  private ItemCityProvinceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCityProvince, @NonNull View view22) {
    this.rootView = rootView;
    this.tvCityProvince = tvCityProvince;
    this.view22 = view22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root rather than the parent,
    // which is what bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_city_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityProvinceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookup order decides the error: if both children are missing, only tvCityProvince is named,
    // because the block exits before view22 is searched.
    missingId: {
      id = R.id.tvCityProvince;
      TextView tvCityProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvCityProvince == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      return new ItemCityProvinceBinding((ConstraintLayout) rootView, tvCityProvince, view22);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
