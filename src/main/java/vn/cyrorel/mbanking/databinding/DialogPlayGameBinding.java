/*
 * Binds the dialog_play_game layout, a RelativeLayout root holding a button and two images, to a
 * binding object with one field per view. Every inflate path ends in bind. bind checks the three
 * ids in order and throws a NullPointerException naming the first one missing.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogPlayGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPlayNow;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTop;

  private DialogPlayGameBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPlayNow,
      @NonNull ImageView imgClose, @NonNull ImageView imgTop) {
    this.rootView = rootView;
    this.btnPlayNow = btnPlayNow;
    this.imgClose = imgClose;
    this.imgTop = imgTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attachToRoot is false. When attachToParent is
    // true, addView then attaches it, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_play_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayGameBinding bind(@NonNull View rootView) {
    // Keeps the id most recently looked up; the failure path below reads it.
    int id;
    missingId: {
      id = R.id.btnPlayNow;
      Button btnPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNow == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogPlayGameBinding((RelativeLayout) rootView, btnPlayNow, imgClose, imgTop);
    }
    // Only reached by a break, so id names the first of btnPlayNow, img_close and img_top that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
