/*
 * Gives typed access to the five required child views of the activity_complete_shb_mobile layout
 * and to its RelativeLayout root. Both inflate paths end in bind, which resolves the children one
 * by one by ID. It either returns a fully populated binding or throws, naming the first ID it
 * could not find.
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

public final class ActivityCompleteShbMobileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconStaging;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtSkip;

  private ActivityCompleteShbMobileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconStaging, @NonNull LinearLayout myTableY, @NonNull TextView txtEnd,
      @NonNull TextView txtLabel, @NonNull TextView txtSkip) {
    this.rootView = rootView;
    this.iconStaging = iconStaging;
    this.myTableY = myTableY;
    this.txtEnd = txtEnd;
    this.txtLabel = txtLabel;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteShbMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and getRoot returns an unparented view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteShbMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true it would return the parent instead of
    // the layout root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_complete_shb_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteShbMobileBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path,
    // so a binding is never created with a null field.
    missingId: {
      id = R.id.icon_staging;
      ImageView iconStaging = ViewBindings.findChildViewById(rootView, id);
      if (iconStaging == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtEnd;
      TextView txtEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtEnd == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Any other view type throws
      // ClassCastException here, even after every child lookup succeeded.
      return new ActivityCompleteShbMobileBinding((RelativeLayout) rootView, iconStaging, myTableY,
          txtEnd, txtLabel, txtSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
