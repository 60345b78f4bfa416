/*
 * Binds the bottomsheet_card_capture_fpt layout: a LinearLayout root with four numbered tick
 * images, four numbered helper texts and a confirm button, each kept in a public final field.
 * Inflating hands the tree to bind. bind resolves the nine children in a fixed order
 * (buttonConfirm, then tick1 to tick4, then tvHelper1 to tvHelper4) and throws, naming the first
 * id it cannot find.
 */
package com.zenrador.ekyc.eid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrador.ekyc.eid.R;

/**
 * Instances exist only through bind, so each of the ten fields is non-null and fixed for the life
 * of the object.
 */
public final class BottomsheetCardCaptureFptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final ImageView tick1;

  @NonNull
  public final ImageView tick2;

  @NonNull
  public final ImageView tick3;

  @NonNull
  public final ImageView tick4;

  @NonNull
  public final TextView tvHelper1;

  @NonNull
  public final TextView tvHelper2;

  @NonNull
  public final TextView tvHelper3;

  @NonNull
  public final TextView tvHelper4;

  /**
   * Stores the references without checks; bind has already confirmed each one.
   */
  private BottomsheetCardCaptureFptBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull ImageView tick1, @NonNull ImageView tick2,
      @NonNull ImageView tick3, @NonNull ImageView tick4, @NonNull TextView tvHelper1,
      @NonNull TextView tvHelper2, @NonNull TextView tvHelper3, @NonNull TextView tvHelper4) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.tick1 = tick1;
    this.tick2 = tick2;
    this.tick3 = tick3;
    this.tick4 = tick4;
    this.tvHelper1 = tvHelper1;
    this.tvHelper2 = tvHelper2;
    this.tvHelper3 = tvHelper3;
    this.tvHelper4 = tvHelper4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCardCaptureFptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCardCaptureFptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only lends layout params; attaching happens
    // below.
    View root = inflater.inflate(R.layout.bottomsheet_card_capture_fpt, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCardCaptureFptBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labelled block and skips the return, so the constructor is reached
    // only when all nine lookups succeed.
    missingId: {
      id = R.id.buttonConfirm;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.tick1;
      ImageView tick1 = ViewBindings.findChildViewById(rootView, id);
      if (tick1 == null) {
        break missingId;
      }

      id = R.id.tick2;
      ImageView tick2 = ViewBindings.findChildViewById(rootView, id);
      if (tick2 == null) {
        break missingId;
      }

      // Example: with tick1 and tick2 present but tick3 absent, id is R.id.tick3 when the lookup
      // returns null. The error names tick3, and tick4 and the four helper texts are never looked
      // up.
      id = R.id.tick3;
      ImageView tick3 = ViewBindings.findChildViewById(rootView, id);
      if (tick3 == null) {
        break missingId;
      }

      id = R.id.tick4;
      ImageView tick4 = ViewBindings.findChildViewById(rootView, id);
      if (tick4 == null) {
        break missingId;
      }

      id = R.id.tvHelper1;
      TextView tvHelper1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper1 == null) {
        break missingId;
      }

      id = R.id.tvHelper2;
      TextView tvHelper2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper2 == null) {
        break missingId;
      }

      id = R.id.tvHelper3;
      TextView tvHelper3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper3 == null) {
        break missingId;
      }

      id = R.id.tvHelper4;
      TextView tvHelper4 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper4 == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, else this cast throws ClassCastException.
      return new BottomsheetCardCaptureFptBinding((LinearLayout) rootView, buttonConfirm, tick1,
          tick2, tick3, tick4, tvHelper1, tvHelper2, tvHelper3, tvHelper4);
    }
    // id still holds the failed lookup, and getResourceName expands it to package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
