/*
 * Binds the dialog_customer_identification layout to eight typed fields, among them two AppCompat
 * buttons, a RecyclerView and a DotPageIndicator from the project's fragment.customerClass
 * package. inflate builds the view tree and always finishes in bind, which looks up each required
 * view in field order. bind passes the views, with the LinearLayout root, to the private
 * constructor. The first view not found makes bind throw a NullPointerException naming its id, so
 * any returned binding has all eight references set. The references point into the inflated tree
 * and stay fixed for the binding's life.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.fragment.customerClass.DotPageIndicator;

public final class DialogCustomerIdentificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btn1;

  @NonNull
  public final AppCompatButton btn2;

  @NonNull
  public final DotPageIndicator dpiIndicator;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout lblBottom;

  @NonNull
  public final RecyclerView rclView;

  @NonNull
  public final RelativeLayout rltClose;

  /**
   * Looked up under the id title_text, which is not the field's own name. Renaming that id in the
   * layout requires changing the matching lookup in bind.
   */
  @NonNull
  public final AppCompatTextView titleText;

  private DialogCustomerIdentificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btn1, @NonNull AppCompatButton btn2,
      @NonNull DotPageIndicator dpiIndicator, @NonNull AppCompatImageView imgClose,
      @NonNull LinearLayout lblBottom, @NonNull RecyclerView rclView,
      @NonNull RelativeLayout rltClose, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.dpiIndicator = dpiIndicator;
    this.imgClose = imgClose;
    this.lblBottom = lblBottom;
    this.rclView = rclView;
    this.rltClose = rltClose;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, when asked for, is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_customer_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerIdentificationBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.btn1;
      AppCompatButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      AppCompatButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.dpiIndicator;
      // A view with this id that is not a DotPageIndicator throws ClassCastException at this
      // assignment, because the generic return is cast to the declared type.
      DotPageIndicator dpiIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dpiIndicator == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lblBottom;
      LinearLayout lblBottom = ViewBindings.findChildViewById(rootView, id);
      if (lblBottom == null) {
        break missingId;
      }

      id = R.id.rclView;
      RecyclerView rclView = ViewBindings.findChildViewById(rootView, id);
      if (rclView == null) {
        break missingId;
      }

      id = R.id.rltClose;
      RelativeLayout rltClose = ViewBindings.findChildViewById(rootView, id);
      if (rltClose == null) {
        break missingId;
      }

      // Last lookup: if title_text is the only one missing, id is R.id.title_text and the message
      // ends with that resource name.
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reaching here means all eight lookups returned non-null; the cast still requires a
      // LinearLayout root.
      return new DialogCustomerIdentificationBinding((LinearLayout) rootView, btn1, btn2,
          dpiIndicator, imgClose, lblBottom, rclView, rltClose, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
