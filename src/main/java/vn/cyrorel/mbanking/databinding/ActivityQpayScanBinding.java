/*
 * Binds six views of the activity_qpay_scan layout, a FrameLayout, a TextView, two LinearLayouts
 * and two ImageViews, under a RelativeLayout root. inflate creates the tree and hands it to bind.
 * bind checks each id in declaration order and either returns a fully populated binding or throws,
 * naming the first missing id.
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

public final class ActivityQpayScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final TextView langEn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ImageView overlaycameraFlash;

  @NonNull
  public final ImageView overlaycameraView;

  private ActivityQpayScanBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cameraPreview, @NonNull TextView langEn,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout myTableY,
      @NonNull ImageView overlaycameraFlash, @NonNull ImageView overlaycameraView) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.langEn = langEn;
    this.linearLayout = linearLayout;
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
  public static ActivityQpayScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQpayScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qpay_scan, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQpayScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cameraPreview;
      // The generic result is cast to FrameLayout at this assignment. A view of another type with
      // this id throws ClassCastException here instead of reaching the missing-id path.
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // Looked up as lang_En, so an error at this step reports that resource name, not the field
      // name langEn.
      id = R.id.lang_En;
      TextView langEn = ViewBindings.findChildViewById(rootView, id);
      if (langEn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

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

      // All six lookups succeeded; the root cast assumes the layout's top-level view is a
      // RelativeLayout.
      return new ActivityQpayScanBinding((RelativeLayout) rootView, cameraPreview, langEn,
          linearLayout, myTableY, overlaycameraFlash, overlaycameraView);
    }
    // If overlaycamera_flash is absent, id is R.id.overlaycamera_flash here and overlaycamera_view
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
