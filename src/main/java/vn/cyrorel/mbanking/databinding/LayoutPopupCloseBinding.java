/*
 * Binds the close popup: a LinearLayout root with an OK button, a content text and a title text.
 * inflate builds the tree and calls bind, which looks up OK, then content_text, then title_text
 * and throws on the first missing one. The order of these checks decides which id the error names.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutPopupCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button OK;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private LayoutPopupCloseBinding(@NonNull LinearLayout rootView, @NonNull Button OK,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.OK = OK;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the popup's own root rather than parent. Parent is required only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupCloseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.OK;
      // The looked-up view must be a Button; a different widget type under this id fails with
      // ClassCastException on assignment.
      Button OK = ViewBindings.findChildViewById(rootView, id);
      if (OK == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutPopupCloseBinding((LinearLayout) rootView, OK, contentText, titleText);
    }
    // For example, if OK exists but content_text does not, id is R.id.content_text here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
