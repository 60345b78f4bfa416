/*
 * Binds the HTML message popup: a LinearLayout root with an OK button, a title text and a WebView
 * for the content. inflate creates the tree and calls bind, which finds the three children by id
 * in that order. It throws NullPointerException naming the first one absent, so a returned binding
 * always has a WebView reference.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutPopupHtmlMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button OK;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView wvContent;

  private LayoutPopupHtmlMsgBinding(@NonNull LinearLayout rootView, @NonNull Button OK,
      @NonNull TextView titleText, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.OK = OK;
    this.titleText = titleText;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupHtmlMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupHtmlMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's own root. With attachToParent true, the parent
    // cannot be null.
    View root = inflater.inflate(R.layout.layout_popup_html_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupHtmlMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.OK;
      Button OK = ViewBindings.findChildViewById(rootView, id);
      if (OK == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wvContent;
      // The assignment checks that the found view is a WebView; another widget under wvContent
      // throws ClassCastException.
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new LayoutPopupHtmlMsgBinding((LinearLayout) rootView, OK, titleText, wvContent);
    }
    // For example, with OK and title_text present but wvContent absent, id equals R.id.wvContent
    // and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
