/*
 * Binds the overdraft registration banner layout, od_regist_banner_layout, to an image view and
 * two description text views under a RelativeLayout root. The inflate overloads load the layout
 * and hand it to bind. bind can also wrap a view inflated elsewhere. bind looks up the three
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class OdRegistBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgOdBanner;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDescription2;

  /**
   * Private, so every instance comes from bind with all three children already checked.
   */
  private OdRegistBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgOdBanner, @NonNull TextView txtDescription,
      @NonNull TextView txtDescription2) {
    this.rootView = rootView;
    this.imgOdBanner = imgOdBanner;
    this.txtDescription = txtDescription;
    this.txtDescription2 = txtDescription2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdRegistBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the banner is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdRegistBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; addView does it afterwards. A true attachToParent
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.od_regist_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdRegistBannerLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The image is checked before either text, so a layout missing several children reports
      // imgOdBanner first.
      id = R.id.imgOdBanner;
      ImageView imgOdBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgOdBanner == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDescription2;
      TextView txtDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; any other top view throws a
      // ClassCastException instead of the missing-view error.
      return new OdRegistBannerLayoutBinding((RelativeLayout) rootView, imgOdBanner, txtDescription,
          txtDescription2);
    }
    // Example: if only txtDescription2 is missing, the first two lookups pass and id stays
    // R.id.txtDescription2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
