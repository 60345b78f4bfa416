/*
 * Binds three views of the activity_qpay_gallery layout, a SquareImageView, a LinearLayout and a
 * Button, under a RelativeLayout root. inflate builds the tree and passes it to bind, which
 * resolves each id in turn and throws on the first one it cannot find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.customview.SquareImageView;

public final class ActivityQpayGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView imgQpay;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final Button radioOne;

  private ActivityQpayGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareImageView imgQpay, @NonNull LinearLayout myTableY, @NonNull Button radioOne) {
    this.rootView = rootView;
    this.imgQpay = imgQpay;
    this.myTableY = myTableY;
    this.radioOne = radioOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQpayGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQpayGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view to it happens in the next step,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qpay_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQpayGalleryBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.imgQpay;
      SquareImageView imgQpay = ViewBindings.findChildViewById(rootView, id);
      if (imgQpay == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.radio_one;
      Button radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      return new ActivityQpayGalleryBinding((RelativeLayout) rootView, imgQpay, myTableY, radioOne);
    }
    // For instance, a tree lacking imgQpay breaks on the first check, so the message names imgQpay
    // even if radio_one is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
