/*
 * Binds the views of the activity_promotion layout, whose root is a RelativeLayout, to typed
 * public final fields. Callers use inflate, which builds the view tree and hands it to bind, or
 * call bind directly on a tree they already have. bind looks up eight ids in a fixed order and
 * either builds the binding or throws. The private constructor only stores references, so each
 * field points at a view inside the tree returned by getRoot.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityPromotionBinding implements ViewBinding {
  /**
   * Root of the bound tree and the only field not exposed directly; it is read through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPlayGame;

  @NonNull
  public final Button btnRegisterNow;

  @NonNull
  public final Button btnViewDetails;

  /**
   * Typed as FrameLayout because bind looks up the view with id linearLayout as that type.
   */
  @NonNull
  public final FrameLayout linearLayout;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtTopUp;

  @NonNull
  public final WebView webview;

  private ActivityPromotionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPlayGame,
      @NonNull Button btnRegisterNow, @NonNull Button btnViewDetails,
      @NonNull FrameLayout linearLayout, @NonNull LinearLayout myTableY,
      @NonNull ProgressBar progressBar, @NonNull TextView txtTopUp, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnPlayGame = btnPlayGame;
    this.btnRegisterNow = btnRegisterNow;
    this.btnViewDetails = btnViewDetails;
    this.linearLayout = linearLayout;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.txtTopUp = txtTopUp;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached tree, and no parent layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when attachToParent is true, so the parent only supplies
    // layout params and the view is added explicitly below. bind therefore always receives the
    // layout root itself.
    View root = inflater.inflate(R.layout.activity_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding exactly the
    // missing id. Lookups run in field order and the first absence wins.
    missingId: {
      id = R.id.btn_play_game;
      Button btnPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayGame == null) {
        break missingId;
      }

      id = R.id.btn_register_now;
      Button btnRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterNow == null) {
        break missingId;
      }

      id = R.id.btn_view_details;
      Button btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      FrameLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtTopUp;
      TextView txtTopUp = ViewBindings.findChildViewById(rootView, id);
      if (txtTopUp == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new ActivityPromotionBinding((RelativeLayout) rootView, btnPlayGame, btnRegisterNow,
          btnViewDetails, linearLayout, myTableY, progressBar, txtTopUp, webview);
    }
    // Example: if btn_play_game is found but btn_register_now is not, id equals
    // R.id.btn_register_now here, and the message ends with its full resource name in
    // package:id/btn_register_now form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
