/*
 * Holds typed references to the views of the popup_card_limit layout, whose root is a
 * LinearLayout, so callers reach its buttons, text views and password field without repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind, which finds each
 * required child by id in a fixed order. bind constructs the instance only when all thirteen
 * children are present, and otherwise throws naming the first absent id. All fields are final and
 * set once in the private constructor, so a binding always refers to the tree it was built from.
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

public final class PopupCardLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button CANCEL;

  @NonNull
  public final Button OK;

  @NonNull
  public final RelativeLayout holderError;

  /**
   * Bound to the layout id title_text, so the field name differs from the XML id spelling.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtContent2;

  @NonNull
  public final TextView txtContent3;

  @NonNull
  public final TextView txtContent4;

  @NonNull
  public final TextView txtContent5;

  @NonNull
  public final TextView txtContent6;

  @NonNull
  public final TextView txtContent7;

  @NonNull
  public final TextView txtError;

  /**
   * The only EditText in this binding; every other text-bearing field here is a TextView.
   */
  @NonNull
  public final EditText txtPwd;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private PopupCardLimitBinding(@NonNull LinearLayout rootView, @NonNull Button CANCEL,
      @NonNull Button OK, @NonNull RelativeLayout holderError, @NonNull TextView titleText,
      @NonNull TextView txtContent, @NonNull TextView txtContent2, @NonNull TextView txtContent3,
      @NonNull TextView txtContent4, @NonNull TextView txtContent5, @NonNull TextView txtContent6,
      @NonNull TextView txtContent7, @NonNull TextView txtError, @NonNull EditText txtPwd) {
    this.rootView = rootView;
    this.CANCEL = CANCEL;
    this.OK = OK;
    this.holderError = holderError;
    this.titleText = titleText;
    this.txtContent = txtContent;
    this.txtContent2 = txtContent2;
    this.txtContent3 = txtContent3;
    this.txtContent4 = txtContent4;
    this.txtContent5 = txtContent5;
    this.txtContent6 = txtContent6;
    this.txtContent7 = txtContent7;
    this.txtError = txtError;
    this.txtPwd = txtPwd;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static PopupCardLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCardLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent only supplies layout params for the root, and
    // attachment is decided separately below.
    View root = inflater.inflate(R.layout.popup_card_limit, parent, false);
    if (attachToParent) {
      // attachToParent is applied by hand, so when it is true the parent must be non-null, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose tree matches popup_card_limit; the root must be a
   * LinearLayout, because it is cast when the binding is constructed and another type throws
   * ClassCastException.
   */
  @NonNull
  public static PopupCardLimitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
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

      // Lookups run in field order, so if both title_text and txtPwd are absent, only title_text
      // is reported, because the block is left at the first failure.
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

      id = R.id.txtContent3;
      TextView txtContent3 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent3 == null) {
        break missingId;
      }

      id = R.id.txtContent4;
      TextView txtContent4 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent4 == null) {
        break missingId;
      }

      id = R.id.txtContent5;
      TextView txtContent5 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent5 == null) {
        break missingId;
      }

      id = R.id.txtContent6;
      TextView txtContent6 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent6 == null) {
        break missingId;
      }

      id = R.id.txtContent7;
      TextView txtContent7 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent7 == null) {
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

      // Reached only when all thirteen lookups returned non-null views.
      return new PopupCardLimitBinding((LinearLayout) rootView, CANCEL, OK, holderError, titleText,
          txtContent, txtContent2, txtContent3, txtContent4, txtContent5, txtContent6, txtContent7,
          txtError, txtPwd);
    }
    // id still holds the last id tried, which is the one that failed; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
