/*
 * Binds the dialog_liveness_preview_face_fpt layout, a ConstraintLayout holding two image views,
 * blur and ivPreview. inflate creates the tree, and bind looks up both children, returning an
 * instance only when both exist.
 */
package com.zenrador.ekyc.eid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrador.ekyc.eid.R;

public final class DialogLivenessPreviewFaceFptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blur;

  @NonNull
  public final ImageView ivPreview;

  private DialogLivenessPreviewFaceFptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blur, @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.blur = blur;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivenessPreviewFaceFptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivenessPreviewFaceFptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_liveness_preview_face_fpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivenessPreviewFaceFptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if blur is absent, id stays R.id.blur after the break, the ivPreview lookup never
      // runs, and the message names blur.
      id = R.id.blur;
      ImageView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another type fails this cast with ClassCastException.
      return new DialogLivenessPreviewFaceFptBinding((ConstraintLayout) rootView, blur, ivPreview);
    }
    // Reached only by a break; the failed id is expanded to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
