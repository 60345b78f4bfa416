/*
 * Binds the bottom_sheet_fpt_alert layout, a LinearLayout holding three text views and one action
 * button, and exposes each as a public final field. inflate builds the tree and passes it to bind,
 * which looks up the four children in order and throws on the first absent id.
 */
package com.zenrador.ekyc.eid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrador.ekyc.eid.R;

public final class BottomSheetFptAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonAction;

  @NonNull
  public final TextView tvAlertTitle;

  @NonNull
  public final TextView tvContentMessage;

  @NonNull
  public final TextView tvErrorCode;

  private BottomSheetFptAlertBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonAction, @NonNull TextView tvAlertTitle,
      @NonNull TextView tvContentMessage, @NonNull TextView tvErrorCode) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.tvAlertTitle = tvAlertTitle;
    this.tvContentMessage = tvContentMessage;
    this.tvErrorCode = tvErrorCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFptAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFptAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a given parent only supplies layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_fpt_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFptAlertBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still names the view that was not found;
    // a layout without tv_error_code passes the first three lookups and reports tv_error_code.
    int id;
    missingId: {
      id = R.id.buttonAction;
      AppCompatButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tv_content_message;
      TextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      id = R.id.tv_error_code;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new BottomSheetFptAlertBinding((LinearLayout) rootView, buttonAction, tvAlertTitle,
          tvContentMessage, tvErrorCode);
    }
    // Only reached by a break; the resource name of the last id tried becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
