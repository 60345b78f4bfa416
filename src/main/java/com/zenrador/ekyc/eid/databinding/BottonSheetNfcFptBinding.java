/*
 * Binds the botton_sheet_nfc_fpt layout: a LinearLayout root holding a cancel button, a
 * FrameLayout, two LottieAnimationView views, a DotsLoadingLayout and three text views. inflate
 * creates the tree, and bind resolves the eight children in order. It returns an instance only
 * when all are present and otherwise throws with the first missing id's name.
 */
package com.zenrador.ekyc.eid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrador.ekyc.eid.R;
import com.zenrador.ekyc.eid.view.DotsLoadingLayout;

public final class BottonSheetNfcFptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final FrameLayout frameGif;

  @NonNull
  public final LottieAnimationView gifImageView;

  @NonNull
  public final LottieAnimationView giffSuccess;

  /**
   * DotsLoadingLayout is this app's own view class; bind requires a view of that class at
   * nfcLoading, or the implicit cast throws ClassCastException.
   */
  @NonNull
  public final DotsLoadingLayout nfcLoading;

  @NonNull
  public final TextView textDebugMode;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView tvStatus;

  /**
   * Plain assignment; bind is the only caller and has checked each argument for null.
   */
  private BottonSheetNfcFptBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull FrameLayout frameGif,
      @NonNull LottieAnimationView gifImageView, @NonNull LottieAnimationView giffSuccess,
      @NonNull DotsLoadingLayout nfcLoading, @NonNull TextView textDebugMode,
      @NonNull TextView textDes, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.frameGif = frameGif;
    this.gifImageView = gifImageView;
    this.giffSuccess = giffSuccess;
    this.nfcLoading = nfcLoading;
    this.textDebugMode = textDebugMode;
    this.textDes = textDes;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottonSheetNfcFptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottonSheetNfcFptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only shapes layout params; with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.botton_sheet_nfc_fpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottonSheetNfcFptBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block for early exit: id is set before each lookup, so any break leaves the id of
    // the first absent view for the error path.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.frameGif;
      FrameLayout frameGif = ViewBindings.findChildViewById(rootView, id);
      if (frameGif == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      LottieAnimationView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      // Example: if only giffSuccess is missing, btnCancel, frameGif and gifImageView are found,
      // id becomes R.id.giffSuccess and the break fires. nfcLoading and the three text views are
      // then not searched.
      id = R.id.giffSuccess;
      LottieAnimationView giffSuccess = ViewBindings.findChildViewById(rootView, id);
      if (giffSuccess == null) {
        break missingId;
      }

      id = R.id.nfcLoading;
      DotsLoadingLayout nfcLoading = ViewBindings.findChildViewById(rootView, id);
      if (nfcLoading == null) {
        break missingId;
      }

      id = R.id.textDebugMode;
      TextView textDebugMode = ViewBindings.findChildViewById(rootView, id);
      if (textDebugMode == null) {
        break missingId;
      }

      id = R.id.textDes;
      TextView textDes = ViewBindings.findChildViewById(rootView, id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; another root type throws ClassCastException here.
      return new BottonSheetNfcFptBinding((LinearLayout) rootView, btnCancel, frameGif, gifImageView,
          giffSuccess, nfcLoading, textDebugMode, textDes, tvStatus);
    }
    // getResourceName gives the full package:id/name string for the stored id, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
