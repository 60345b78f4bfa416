/*
 * Binds the scan layout, giving typed access to a preview FrameLayout, two overlay images, a text
 * view and a container. Both inflate overloads build R.layout.layout_activity_qpay_scan and
 * delegate to bind. bind finds each child by id in a fixed order and throws at the first absent
 * one, so a constructed binding always has all five fields set. getRoot returns the RelativeLayout
 * root given to bind.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutActivityQpayScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind only locates this frame and adds nothing to it.
   */
  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final TextView langEn;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ImageView overlaycameraFlash;

  @NonNull
  public final ImageView overlaycameraView;

  private LayoutActivityQpayScanBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cameraPreview, @NonNull TextView langEn, @NonNull LinearLayout myTableY,
      @NonNull ImageView overlaycameraFlash, @NonNull ImageView overlaycameraView) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.langEn = langEn;
    this.myTableY = myTableY;
    this.overlaycameraFlash = overlaycameraFlash;
    this.overlaycameraView = overlaycameraView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityQpayScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityQpayScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_activity_qpay_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityQpayScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.cameraPreview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // The layout id is lang_En while the field is langEn; the lookup depends only on the id, so
      // the layout must keep lang_En.
      id = R.id.lang_En;
      TextView langEn = ViewBindings.findChildViewById(rootView, id);
      if (langEn == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      // The underscore ids overlaycamera_flash and overlaycamera_view map to the camelCase fields;
      // as above, only the ids matter for the lookup.
      id = R.id.overlaycamera_flash;
      ImageView overlaycameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (overlaycameraFlash == null) {
        break missingId;
      }

      id = R.id.overlaycamera_view;
      ImageView overlaycameraView = ViewBindings.findChildViewById(rootView, id);
      if (overlaycameraView == null) {
        break missingId;
      }

      return new LayoutActivityQpayScanBinding((RelativeLayout) rootView, cameraPreview, langEn,
          myTableY, overlaycameraFlash, overlaycameraView);
    }
    // If cameraPreview exists but overlaycamera_view does not, id still holds
    // R.id.overlaycamera_view and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
