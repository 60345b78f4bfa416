/*
 * Binds the loan amount message popup, whose root is a LinearLayout, to typed references for a
 * clickable OK row, its label and two text views. Inflate creates the tree and calls bind. Bind
 * looks up the four children in a fixed order and throws, naming the first one absent, if any is
 * missing.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutPopupMsgLoanAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * OK is a LinearLayout container, not a Button, and tvOk is looked up as a separate text view.
   */
  @NonNull
  public final LinearLayout OK;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvOk;

  private LayoutPopupMsgLoanAmountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout OK, @NonNull TextView contentText, @NonNull TextView titleText,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.OK = OK;
    this.contentText = contentText;
    this.titleText = titleText;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupMsgLoanAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupMsgLoanAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here and attaching is done by hand, so a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.layout_popup_msg_loan_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupMsgLoanAmountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order OK, content_text, title_text, tvOk; if content_text is missing, id
    // holds its value at the break, and the error names content_text.
    missingId: {
      id = R.id.OK;
      LinearLayout OK = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutPopupMsgLoanAmountBinding((LinearLayout) rootView, OK, contentText,
          titleText, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
