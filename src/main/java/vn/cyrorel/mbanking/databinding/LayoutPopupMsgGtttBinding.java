/*
 * Binds the popup layout whose root is a CardView, holding typed references to a close image, two
 * buttons, a bottom action row and three text views. The inflate methods build the view tree and
 * hand it to bind, or a caller can pass an existing tree to bind directly. Bind resolves every
 * child once, so the fields need no further lookups. If any expected view is absent, it throws
 * rather than return a partly filled binding.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutPopupMsgGtttBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat bottomAction;

  @NonNull
  public final Button btAddNow;

  @NonNull
  public final Button btMore;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  private LayoutPopupMsgGtttBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat lnlButton, @NonNull Button btAddNow, @NonNull Button btMore,
      @NonNull TextView contentText, @NonNull AppCompatImageView imgClose, @NonNull TextView title,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    // The field name differs from the parameter: bind passes the view it found under
    // R.id.bottomAction as lnlButton.
    this.bottomAction = lnlButton;
    this.btAddNow = btAddNow;
    this.btMore = btMore;
    this.contentText = contentText;
    this.imgClose = imgClose;
    this.title = title;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupMsgGtttBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupMsgGtttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so parent only supplies layout params and attaching happens
    // below; with attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_popup_msg_gttt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupMsgGtttBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching below the root, so after a break id still names the first
    // missing view; if btMore is absent, the message ends with btMore's full resource name and the
    // last four views are never searched.
    missingId: {
      id = R.id.bottomAction;
      LinearLayoutCompat lnlButton = ViewBindings.findChildViewById(rootView, id);
      if (lnlButton == null) {
        break missingId;
      }

      id = R.id.btAddNow;
      Button btAddNow = ViewBindings.findChildViewById(rootView, id);
      if (btAddNow == null) {
        break missingId;
      }

      id = R.id.btMore;
      Button btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException when the given view is not a CardView, even if all seven
      // children were found.
      return new LayoutPopupMsgGtttBinding((CardView) rootView, lnlButton, btAddNow, btMore,
          contentText, imgClose, title, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
