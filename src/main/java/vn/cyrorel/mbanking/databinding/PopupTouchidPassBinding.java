/*
 * Holds typed references to the seven child views of the popup_touchid_pass layout and to its
 * LinearLayout root. Both inflate overloads load the layout and pass the root to bind. bind looks
 * up each child by id in a fixed order and calls the private constructor only when every child is
 * found; otherwise it throws with the first missing id. Callers then read the public final fields
 * directly.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class PopupTouchidPassBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button CANCEL;

  @NonNull
  public final Button OK;

  @NonNull
  public final RelativeLayout holderError;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final EditText txtPwd;

  private PopupTouchidPassBinding(@NonNull LinearLayout rootView, @NonNull Button CANCEL,
      @NonNull Button OK, @NonNull RelativeLayout holderError, @NonNull TextView titleText,
      @NonNull TextView txtContent, @NonNull TextView txtError, @NonNull EditText txtPwd) {
    this.rootView = rootView;
    this.CANCEL = CANCEL;
    this.OK = OK;
    this.holderError = holderError;
    this.titleText = titleText;
    this.txtContent = txtContent;
    this.txtError = txtError;
    this.txtPwd = txtPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTouchidPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTouchidPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done separately by addView, and attachToParent true with a null parent makes that call throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_touchid_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTouchidPassBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.CANCEL;
      // The result is assigned to a Button, so a view with this id of another type fails with
      // ClassCastException instead of breaking out of the block.
      Button CANCEL = ViewBindings.findChildViewById(rootView, id);
      if (CANCEL == null) {
        break missingId;
      }

      id = R.id.OK;
      Button OK = ViewBindings.findChildViewById(rootView, id);
      if (OK == null) {
        break missingId;
      }

      id = R.id.holderError;
      RelativeLayout holderError = ViewBindings.findChildViewById(rootView, id);
      if (holderError == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtPwd;
      EditText txtPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtPwd == null) {
        break missingId;
      }

      // The cast runs only after every child is found; a layout root that is not a LinearLayout
      // throws ClassCastException here.
      return new PopupTouchidPassBinding((LinearLayout) rootView, CANCEL, OK, holderError, titleText,
          txtContent, txtError, txtPwd);
    }
    // For example, if OK is missing, id still holds R.id.OK and the CANCEL view already found is
    // dropped; getResourceName turns the id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
