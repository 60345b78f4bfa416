/*
 * Holds typed references to the root and four text views of the dialog_license_plate layout, so
 * callers reach them without their own lookups. Either inflate overload inflates the layout and
 * passes the new root to bind, and bind can also be called on a view that is already inflated.
 * bind searches for each required child in a fixed order and builds the instance only when all
 * four are found; otherwise it throws naming the first absent id. All fields are final, so an
 * instance keeps the views it was bound with.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogLicensePlateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBluePlate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvWhitePlate;

  @NonNull
  public final TextView tvYellowPlate;

  /**
   * Private, so bind is the only way to create an instance, and every field is known to be
   * non-null.
   */
  private DialogLicensePlateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBluePlate, @NonNull TextView tvCancel, @NonNull TextView tvWhitePlate,
      @NonNull TextView tvYellowPlate) {
    this.rootView = rootView;
    this.tvBluePlate = tvBluePlate;
    this.tvCancel = tvCancel;
    this.tvWhitePlate = tvWhitePlate;
    this.tvYellowPlate = tvYellowPlate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLicensePlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLicensePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout's own root instead of parent, with layout
    // params taken from parent when one is given. Attaching happens below, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.dialog_license_plate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLicensePlateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBluePlate;
      TextView tvBluePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvBluePlate == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvWhitePlate;
      TextView tvWhitePlate = ViewBindings.findChildViewById(rootView, id);
      if (tvWhitePlate == null) {
        break missingId;
      }

      id = R.id.tvYellowPlate;
      TextView tvYellowPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvYellowPlate == null) {
        break missingId;
      }

      return new DialogLicensePlateBinding((RelativeLayout) rootView, tvBluePlate, tvCancel,
          tvWhitePlate, tvYellowPlate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
