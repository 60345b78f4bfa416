/*
 * Binds the popup shown when no fingerprint is available, whose root is a LinearLayout. It holds
 * typed references to cancel and OK buttons, a title and two content text views. Inflate builds
 * the tree and calls bind, which checks that all five children exist. If one is missing it throws
 * with that view's resource name.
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

public final class LayoutPopupNofingerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CANCEL and OK are both Buttons; which one dismisses or confirms depends on listeners the
   * caller sets on them.
   */
  @NonNull
  public final Button CANCEL;

  @NonNull
  public final Button OK;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtContent1;

  private LayoutPopupNofingerBinding(@NonNull LinearLayout rootView, @NonNull Button CANCEL,
      @NonNull Button OK, @NonNull TextView titleText, @NonNull TextView txtContent,
      @NonNull TextView txtContent1) {
    this.rootView = rootView;
    this.CANCEL = CANCEL;
    this.OK = OK;
    this.titleText = titleText;
    this.txtContent = txtContent;
    this.txtContent1 = txtContent1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupNofingerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupNofingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; the later addView call is what attaches, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_popup_nofinger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupNofingerBinding bind(@NonNull View rootView) {
    int id;
    // All five views are required: if only txtContent1 is missing, the first four lookups succeed,
    // id is left as R.id.txtContent1, and the exception names it.
    missingId: {
      id = R.id.CANCEL;
      Button CANCEL = ViewBindings.findChildViewById(rootView, id);
      if (CANCEL == null) {
        break missingId;
      }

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

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtContent1;
      TextView txtContent1 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent1 == null) {
        break missingId;
      }

      // ClassCastException results if the root view passed in is not a LinearLayout.
      return new LayoutPopupNofingerBinding((LinearLayout) rootView, CANCEL, OK, titleText,
          txtContent, txtContent1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
