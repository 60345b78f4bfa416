/*
 * Binds a popup with a bold title, a description, content text and two security notes, each with a
 * dot image, inside a ConstraintLayout under a LinearLayout root, plus an OK button. Inflate
 * builds the tree and calls bind. Bind resolves nine children in a fixed order and keeps the
 * references in public final fields. If any one is absent, no binding is returned and an exception
 * names the first missing view.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutPopupTitleBoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button OK;

  @NonNull
  public final TextView contentText;

  /**
   * The ConstraintLayout container; bind also searches the root's other descendants for each ID,
   * not only the children of this container.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView titleDescription;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvContentSecurityFirst;

  @NonNull
  public final TextView tvContentSecuritySecond;

  /**
   * Despite the tv prefix, tvDotFirst and tvDotSecond are ImageViews; bind casts them that way,
   * and a TextView with those IDs would fail the assignment.
   */
  @NonNull
  public final ImageView tvDotFirst;

  @NonNull
  public final ImageView tvDotSecond;

  private LayoutPopupTitleBoldBinding(@NonNull LinearLayout rootView, @NonNull Button OK,
      @NonNull TextView contentText, @NonNull ConstraintLayout layoutContent,
      @NonNull TextView titleDescription, @NonNull TextView titleText,
      @NonNull TextView tvContentSecurityFirst, @NonNull TextView tvContentSecuritySecond,
      @NonNull ImageView tvDotFirst, @NonNull ImageView tvDotSecond) {
    this.rootView = rootView;
    this.OK = OK;
    this.contentText = contentText;
    this.layoutContent = layoutContent;
    this.titleDescription = titleDescription;
    this.titleText = titleText;
    this.tvContentSecurityFirst = tvContentSecurityFirst;
    this.tvContentSecuritySecond = tvContentSecuritySecond;
    this.tvDotFirst = tvDotFirst;
    this.tvDotSecond = tvDotSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupTitleBoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupTitleBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means parent only lends layout params; attaching happens on request below, and a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_popup_title_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupTitleBoldBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run from OK through tv_dot_second; if tv_content_security_second is
    // missing, the first six succeed, the two dot images are never searched, and id names
    // tv_content_security_second in the message.
    missingId: {
      id = R.id.OK;
      Button OK = ViewBindings.findChildViewById(rootView, id);
      if (OK == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title_description;
      TextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_content_security_first;
      TextView tvContentSecurityFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSecurityFirst == null) {
        break missingId;
      }

      id = R.id.tv_content_security_second;
      TextView tvContentSecuritySecond = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSecuritySecond == null) {
        break missingId;
      }

      id = R.id.tv_dot_first;
      ImageView tvDotFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvDotFirst == null) {
        break missingId;
      }

      id = R.id.tv_dot_second;
      ImageView tvDotSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvDotSecond == null) {
        break missingId;
      }

      // The constructor gets all nine views only when every lookup succeeded; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutPopupTitleBoldBinding((LinearLayout) rootView, OK, contentText, layoutContent,
          titleDescription, titleText, tvContentSecurityFirst, tvContentSecuritySecond, tvDotFirst,
          tvDotSecond);
    }
    // Builds the message from the full resource name of the ID left in id and throws
    // NullPointerException, so callers never receive a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
