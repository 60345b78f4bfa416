/*
 * Binds the message popup: a LinearLayout root with an OK control, a content text and a title
 * text. inflate creates the tree and calls bind, which finds OK, content_text and title_text in
 * that order and throws on the first missing one. A returned binding therefore has every field
 * set.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutPopupMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView rather than Button, so the view with id OK must be an
   * AppCompatTextView or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView OK;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private LayoutPopupMsgBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView OK,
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
  public static LayoutPopupMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the popup's root, not parent. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.OK;
      AppCompatTextView OK = ViewBindings.findChildViewById(rootView, id);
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

      return new LayoutPopupMsgBinding((LinearLayout) rootView, OK, contentText, titleText);
    }
    // id still holds the last id assigned, the one whose lookup returned null. getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
