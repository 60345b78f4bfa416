/*
 * Binds the popup_confirm_date_auto layout, exposing two buttons and three text views under a
 * LinearLayout root. inflate creates the tree and forwards it to bind, which resolves each child
 * by id in order. bind then either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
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

public final class PopupConfirmDateAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChooseDate;

  @NonNull
  public final Button btnRegisterNow;

  /**
   * Bound to the layout id title_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so instances exist only through bind, once all five views have been found.
   */
  private PopupConfirmDateAutoBinding(@NonNull LinearLayout rootView, @NonNull Button btnChooseDate,
      @NonNull Button btnRegisterNow, @NonNull TextView titleText, @NonNull TextView tvLater,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnChooseDate = btnChooseDate;
    this.btnRegisterNow = btnRegisterNow;
    this.titleText = titleText;
    this.tvLater = tvLater;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConfirmDateAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConfirmDateAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.popup_confirm_date_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so the root may already be in the parent when a missing view
    // throws.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast at construction to succeed.
   */
  @NonNull
  public static PopupConfirmDateAutoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_choose_date;
      Button btnChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseDate == null) {
        break missingId;
      }

      id = R.id.btn_register_now;
      Button btnRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterNow == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new PopupConfirmDateAutoBinding((LinearLayout) rootView, btnChooseDate, btnRegisterNow,
          titleText, tvLater, tvMessage);
    }
    // id is the first id that failed; for example, it is R.id.tv_later when both buttons and the
    // title were found but tv_later was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
