/*
 * Binds the popup_type_transfer layout. Unlike the other transfer popups here, its LinearLayout
 * root has a single OK button, two RelativeLayout holders, four label TextViews and two plain
 * Views named line1 and line2. bind checks all ten children by id before it builds the binding,
 * and any absent id aborts with a NullPointerException that names it. inflate only wraps layout
 * inflation around bind.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class PopupTypeTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button OK;

  @NonNull
  public final RelativeLayout holder1;

  @NonNull
  public final RelativeLayout holder2;

  @NonNull
  public final TextView lbContentTypeTransfer;

  @NonNull
  public final TextView lbContentTypeTransfer1;

  @NonNull
  public final TextView lbNoteTransfer;

  @NonNull
  public final TextView lbNoteTransfer2;

  /**
   * Typed only as View, so a view of any class with id line1 satisfies bind; callers get no
   * widget-specific methods through this field.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView titleText;

  /**
   * Every parameter comes straight from bind's lookups; the constructor copies them into the final
   * fields without checks.
   */
  private PopupTypeTransferBinding(@NonNull LinearLayout rootView, @NonNull Button OK,
      @NonNull RelativeLayout holder1, @NonNull RelativeLayout holder2,
      @NonNull TextView lbContentTypeTransfer, @NonNull TextView lbContentTypeTransfer1,
      @NonNull TextView lbNoteTransfer, @NonNull TextView lbNoteTransfer2, @NonNull View line1,
      @NonNull View line2, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.OK = OK;
    this.holder1 = holder1;
    this.holder2 = holder2;
    this.lbContentTypeTransfer = lbContentTypeTransfer;
    this.lbContentTypeTransfer1 = lbContentTypeTransfer1;
    this.lbNoteTransfer = lbNoteTransfer;
    this.lbNoteTransfer2 = lbNoteTransfer2;
    this.line1 = line1;
    this.line2 = line2;
    this.titleText = titleText;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTypeTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTypeTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_type_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTypeTransferBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.OK;
      // OK is looked up first, so when it is missing the message names OK whatever else is absent.
      Button OK = ViewBindings.findChildViewById(rootView, id);
      if (OK == null) {
        break missingId;
      }

      id = R.id.holder1;
      RelativeLayout holder1 = ViewBindings.findChildViewById(rootView, id);
      if (holder1 == null) {
        break missingId;
      }

      id = R.id.holder2;
      RelativeLayout holder2 = ViewBindings.findChildViewById(rootView, id);
      if (holder2 == null) {
        break missingId;
      }

      id = R.id.lbContentTypeTransfer;
      TextView lbContentTypeTransfer = ViewBindings.findChildViewById(rootView, id);
      if (lbContentTypeTransfer == null) {
        break missingId;
      }

      // lbContentTypeTransfer1 and lbContentTypeTransfer are separate ids, and each must exist on
      // its own.
      id = R.id.lbContentTypeTransfer1;
      TextView lbContentTypeTransfer1 = ViewBindings.findChildViewById(rootView, id);
      if (lbContentTypeTransfer1 == null) {
        break missingId;
      }

      id = R.id.lbNoteTransfer;
      TextView lbNoteTransfer = ViewBindings.findChildViewById(rootView, id);
      if (lbNoteTransfer == null) {
        break missingId;
      }

      id = R.id.lbNoteTransfer2;
      TextView lbNoteTransfer2 = ViewBindings.findChildViewById(rootView, id);
      if (lbNoteTransfer2 == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 and line2 cannot cause a ClassCastException, since every view is a View; only their
      // absence fails.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all ten children are found, so a missing
      // child is reported before a wrong root type would be.
      return new PopupTypeTransferBinding((LinearLayout) rootView, OK, holder1, holder2,
          lbContentTypeTransfer, lbContentTypeTransfer1, lbNoteTransfer, lbNoteTransfer2, line1,
          line2, titleText);
    }
    // For example, with holder2 missing, OK and holder1 resolve, id stays R.id.holder2, and
    // getResourceName yields its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
