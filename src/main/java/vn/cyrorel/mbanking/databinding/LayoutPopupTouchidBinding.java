/*
 * Binds the Touch ID popup: a LinearLayout root with an OK button, content and title text views,
 * and a fingerprint image. Inflate creates the tree and passes it to bind. Bind looks up the four
 * children in order and throws with the resource name of the first one missing.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutPopupTouchidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button OK;

  @NonNull
  public final TextView contentText;

  /**
   * An ImageView, so bind fails on assignment if the layout's fingerprint_icon view is not an
   * ImageView.
   */
  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final TextView titleText;

  private LayoutPopupTouchidBinding(@NonNull LinearLayout rootView, @NonNull Button OK,
      @NonNull TextView contentText, @NonNull ImageView fingerprintIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.OK = OK;
    this.contentText = contentText;
    this.fingerprintIcon = fingerprintIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupTouchidBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupTouchidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation; attachToParent adds the root afterward, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.layout_popup_touchid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupTouchidBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go OK, content_text, fingerprint_icon, title_text; a missing fingerprint_icon leaves
    // id at that ID, so the error names it and title_text is skipped.
    missingId: {
      id = R.id.OK;
      Button OK = ViewBindings.findChildViewById(rootView, id);
      if (OK == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutPopupTouchidBinding((LinearLayout) rootView, OK, contentText, fingerprintIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
