/*
 * Turns the custom_game_button layout, with a ConstraintLayout root, into an object with typed
 * fields for a close icon and a play icon. Both inflate overloads end in bind, which looks up the
 * close icon first and then the play icon. If either lookup fails, it throws instead of returning
 * a partial binding.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class CustomGameButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPlayGame;

  private CustomGameButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgPlayGame) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgPlayGame = imgPlayGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGameButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGameButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attachToParent is carried out by the addView
    // below.
    View root = inflater.inflate(R.layout.custom_game_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGameButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The XML ids are snake_case, img_close and img_play_game, while the fields are camelCase;
      // renaming an id in the layout means changing this lookup.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_play_game;
      ImageView imgPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayGame == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new CustomGameButtonBinding((ConstraintLayout) rootView, imgClose, imgPlayGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
