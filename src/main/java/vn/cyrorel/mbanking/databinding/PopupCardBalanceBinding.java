/*
 * Binds the popup_card_balance layout: a LinearLayout root holding two Buttons, a holderError
 * RelativeLayout, five TextViews and an EditText, txtPwd. inflate builds the tree and hands it to
 * bind, which resolves the nine ids one after another and creates the binding only if each one is
 * found. The first absent id stops the lookups and is reported by resource name in a
 * NullPointerException, so the layout and this class must keep the same ids.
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

public final class PopupCardBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names CANCEL and OK match the view ids R.id.CANCEL and R.id.OK exactly as written.
   */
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
  public final TextView txtContent2;

  @NonNull
  public final TextView txtContent5;

  @NonNull
  public final TextView txtError;

  /**
   * The only editable view bound here; it is an EditText, unlike the TextView fields.
   */
  @NonNull
  public final EditText txtPwd;

  /**
   * Private; reached only through bind, after all nine views have been found.
   */
  private PopupCardBalanceBinding(@NonNull LinearLayout rootView, @NonNull Button CANCEL,
      @NonNull Button OK, @NonNull RelativeLayout holderError, @NonNull TextView titleText,
      @NonNull TextView txtContent, @NonNull TextView txtContent2, @NonNull TextView txtContent5,
      @NonNull TextView txtError, @NonNull EditText txtPwd) {
    this.rootView = rootView;
    this.CANCEL = CANCEL;
    this.OK = OK;
    this.holderError = holderError;
    this.titleText = titleText;
    this.txtContent = txtContent;
    this.txtContent2 = txtContent2;
    this.txtContent5 = txtContent5;
    this.txtError = txtError;
    this.txtPwd = txtPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCardBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params even when attachToParent is false; when attachToParent is true
   * it must be non-null.
   */
  @NonNull
  public static PopupCardBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_card_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCardBalanceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Lookup order is CANCEL, OK, holderError, title_text, txtContent, txtContent2, txtContent5,
    // txtError, txtPwd. If both txtContent5 and txtPwd are missing, the error names txtContent5,
    // since only the first failure is reported.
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

      id = R.id.txtContent2;
      TextView txtContent2 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent2 == null) {
        break missingId;
      }

      id = R.id.txtContent5;
      TextView txtContent5 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent5 == null) {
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

      // Reaching this line means all nine lookups succeeded; the root is cast last, so a wrong
      // root type gives ClassCastException rather than the missing-view message.
      return new PopupCardBalanceBinding((LinearLayout) rootView, CANCEL, OK, holderError,
          titleText, txtContent, txtContent2, txtContent5, txtError, txtPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
