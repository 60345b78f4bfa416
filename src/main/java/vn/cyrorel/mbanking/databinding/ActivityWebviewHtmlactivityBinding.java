/*
 * Binds the web-content screen, whose ConstraintLayout root holds an action bar (back icon, back
 * container, back label, title), a RelativeLayout and a WebView. inflate builds the tree from the
 * layout resource and hands it to bind, which looks up all six children by id and only then calls
 * the private constructor, so every public field is non-null once an instance exists. Instances
 * hold no other state.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityWebviewHtmlactivityBinding implements ViewBinding {
  /**
   * Only getRoot exposes this field, typed as ConstraintLayout rather than the plain View that
   * ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgActionBarBack;

  @NonNull
  public final LinearLayout linearActionBarBack;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView txtActionBarBack;

  @NonNull
  public final TextView txtActionBarTitle;

  @NonNull
  public final WebView wvContent;

  private ActivityWebviewHtmlactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgActionBarBack, @NonNull LinearLayout linearActionBarBack,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView txtActionBarBack,
      @NonNull TextView txtActionBarTitle, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.imgActionBarBack = imgActionBarBack;
    this.linearActionBarBack = linearActionBarBack;
    this.relativeLayout2 = relativeLayout2;
    this.txtActionBarBack = txtActionBarBack;
    this.txtActionBarTitle = txtActionBarTitle;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewHtmlactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to any view group and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewHtmlactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching afterwards with addView, instead of letting the inflater attach, keeps the
    // returned view the inflated root; an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_webview_htmlactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewHtmlactivityBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      // Lookups run in a fixed order (back icon, back container, RelativeLayout, back label,
      // title, WebView), and only the first missing one is reported even if several are absent.
      id = R.id.imgActionBarBack;
      ImageView imgActionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgActionBarBack == null) {
        break missingId;
      }

      id = R.id.linearActionBarBack;
      LinearLayout linearActionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (linearActionBarBack == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.txtActionBarBack;
      TextView txtActionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (txtActionBarBack == null) {
        break missingId;
      }

      id = R.id.txtActionBarTitle;
      TextView txtActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActionBarTitle == null) {
        break missingId;
      }

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // All six children were found; the root cast still throws ClassCastException if the layout's
      // root element is another type.
      return new ActivityWebviewHtmlactivityBinding((ConstraintLayout) rootView, imgActionBarBack,
          linearActionBarBack, relativeLayout2, txtActionBarBack, txtActionBarTitle, wvContent);
    }
    // Turns the last assigned id into a "package:id/name" string for the message, so a missing
    // wvContent reports a name ending in ":id/wvContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
