/*
 * Holds typed references to the views of the activity_ocr_fpt layout under a RelativeLayout root:
 * a camera PreviewView, front and rear card areas with their image, remove and label views,
 * several text views and a next button. The inflate methods build the view tree from the layout
 * resource and pass it to bind. bind looks up every required child by id and either builds an
 * instance or throws, naming the first id it could not find. Callers then read the public final
 * fields and use getRoot; nothing else is stored.
 */
package com.zenrador.ekyc.eid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrador.ekyc.eid.R;

/**
 * Every field is assigned once in the private constructor, and only bind calls that constructor,
 * so on any instance all 22 view fields are non-null and never change.
 */
public final class ActivityOcrFptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonNext;

  @NonNull
  public final CardView cvFront;

  @NonNull
  public final CardView cvRear;

  @NonNull
  public final FrameLayout focusView1;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageBackMark;

  @NonNull
  public final ImageView imageCapture;

  @NonNull
  public final ImageView imageFront;

  @NonNull
  public final ImageView imageRear;

  @NonNull
  public final ImageView imageRemoveFront;

  @NonNull
  public final ImageView imageRemoveRear;

  @NonNull
  public final TextView tvFrontImage;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRearImage;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitleHeader;

  @NonNull
  public final Space view;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final RelativeLayout viewFront;

  @NonNull
  public final RelativeLayout viewRear;

  /**
   * Only stores the references; it does no checking of its own and depends on bind having already
   * found each view.
   */
  private ActivityOcrFptBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton buttonNext,
      @NonNull CardView cvFront, @NonNull CardView cvRear, @NonNull FrameLayout focusView1,
      @NonNull FrameLayout frame, @NonNull ImageView imageBack, @NonNull ImageView imageBackMark,
      @NonNull ImageView imageCapture, @NonNull ImageView imageFront, @NonNull ImageView imageRear,
      @NonNull ImageView imageRemoveFront, @NonNull ImageView imageRemoveRear,
      @NonNull TextView tvFrontImage, @NonNull TextView tvNote, @NonNull TextView tvRearImage,
      @NonNull TextView tvTips, @NonNull TextView tvTitleHeader, @NonNull Space view,
      @NonNull PreviewView viewFinder, @NonNull RelativeLayout viewFront,
      @NonNull RelativeLayout viewRear) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.cvFront = cvFront;
    this.cvRear = cvRear;
    this.focusView1 = focusView1;
    this.frame = frame;
    this.imageBack = imageBack;
    this.imageBackMark = imageBackMark;
    this.imageCapture = imageCapture;
    this.imageFront = imageFront;
    this.imageRear = imageRear;
    this.imageRemoveFront = imageRemoveFront;
    this.imageRemoveRear = imageRemoveRear;
    this.tvFrontImage = tvFrontImage;
    this.tvNote = tvNote;
    this.tvRearImage = tvRearImage;
    this.tvTips = tvTips;
    this.tvTitleHeader = tvTitleHeader;
    this.view = view;
    this.viewFinder = viewFinder;
    this.viewFront = viewFront;
    this.viewRear = viewRear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root element's XML layout params are not
   * applied and the caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static ActivityOcrFptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrFptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params and the
    // inflater never adds the view itself.
    View root = inflater.inflate(R.layout.activity_ocr_fpt, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; calling with attachToParent true and a null
      // parent throws a NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 21 child views in a fixed order and stops at the first one that is absent; id is
   * assigned before each lookup, so after a break it still holds the id that failed.
   */
  @NonNull
  public static ActivityOcrFptBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as an early exit: each break skips the return and falls through to the
    // error path below, so reaching the constructor call means every lookup found a view.
    missingId: {
      id = R.id.buttonNext;
      // findChildViewById looks only among the descendants of rootView and returns null when none
      // has the id; a found view of another class fails the implicit cast with ClassCastException.
      AppCompatButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.cvFront;
      // Example: if the layout has buttonNext but no cvFront, id now equals R.id.cvFront and the
      // lookup returns null. The break keeps that id, the message names cvFront, and none of the
      // 19 later lookups run.
      CardView cvFront = ViewBindings.findChildViewById(rootView, id);
      if (cvFront == null) {
        break missingId;
      }

      id = R.id.cvRear;
      CardView cvRear = ViewBindings.findChildViewById(rootView, id);
      if (cvRear == null) {
        break missingId;
      }

      id = R.id.focusView1;
      FrameLayout focusView1 = ViewBindings.findChildViewById(rootView, id);
      if (focusView1 == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageBackMark;
      ImageView imageBackMark = ViewBindings.findChildViewById(rootView, id);
      if (imageBackMark == null) {
        break missingId;
      }

      id = R.id.imageCapture;
      ImageView imageCapture = ViewBindings.findChildViewById(rootView, id);
      if (imageCapture == null) {
        break missingId;
      }

      id = R.id.imageFront;
      ImageView imageFront = ViewBindings.findChildViewById(rootView, id);
      if (imageFront == null) {
        break missingId;
      }

      id = R.id.imageRear;
      ImageView imageRear = ViewBindings.findChildViewById(rootView, id);
      if (imageRear == null) {
        break missingId;
      }

      id = R.id.imageRemoveFront;
      ImageView imageRemoveFront = ViewBindings.findChildViewById(rootView, id);
      if (imageRemoveFront == null) {
        break missingId;
      }

      id = R.id.imageRemoveRear;
      ImageView imageRemoveRear = ViewBindings.findChildViewById(rootView, id);
      if (imageRemoveRear == null) {
        break missingId;
      }

      id = R.id.tvFrontImage;
      TextView tvFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontImage == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvRearImage;
      TextView tvRearImage = ViewBindings.findChildViewById(rootView, id);
      if (tvRearImage == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitleHeader;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      id = R.id.view;
      Space view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.viewFront;
      RelativeLayout viewFront = ViewBindings.findChildViewById(rootView, id);
      if (viewFront == null) {
        break missingId;
      }

      id = R.id.viewRear;
      RelativeLayout viewRear = ViewBindings.findChildViewById(rootView, id);
      if (viewRear == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityOcrFptBinding((RelativeLayout) rootView, buttonNext, cvFront, cvRear,
          focusView1, frame, imageBack, imageBackMark, imageCapture, imageFront, imageRear,
          imageRemoveFront, imageRemoveRear, tvFrontImage, tvNote, tvRearImage, tvTips, tvTitleHeader,
          view, viewFinder, viewFront, viewRear);
    }
    // Reached only through a break; getResourceName turns the stored int into the full resource
    // name, in the form package:id/name, so the message points at the exact missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
