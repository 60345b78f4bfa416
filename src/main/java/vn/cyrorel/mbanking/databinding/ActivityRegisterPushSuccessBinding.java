/*
 * Binds the activity_register_push_success layout: a ConstraintLayout root with a Button, an
 * ImageView, a RelativeLayout and two AppCompatTextViews. inflate builds the view tree and passes
 * it to bind. bind resolves the five ids in declaration order and builds the binding through the
 * private constructor only when every one is present. The result exposes each view as a final,
 * non-null field for the lifetime of that view tree.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityRegisterPushSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackHome;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Both status views are typed as AppCompatTextView, so the layout elements tv_status_push and
   * tv_status_push_detail must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvStatusPush;

  @NonNull
  public final AppCompatTextView tvStatusPushDetail;

  private ActivityRegisterPushSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBackHome, @NonNull ImageView imageView19,
      @NonNull RelativeLayout relativeLayout, @NonNull AppCompatTextView tvStatusPush,
      @NonNull AppCompatTextView tvStatusPushDetail) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.imageView19 = imageView19;
    this.relativeLayout = relativeLayout;
    this.tvStatusPush = tvStatusPush;
    this.tvStatusPushDetail = tvStatusPushDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPushSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false keeps parent's layout params for the root without
   * attaching it; the manual addView then attaches it, which needs a non-null parent whenever the
   * flag is true.
   */
  @NonNull
  public static ActivityRegisterPushSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_push_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterPushSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips all remaining lookups and jumps straight to building the error
    // message from the current id.
    missingId: {
      id = R.id.btnBackHome;
      Button btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_status_push;
      AppCompatTextView tvStatusPush = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPush == null) {
        break missingId;
      }

      id = R.id.tv_status_push_detail;
      AppCompatTextView tvStatusPushDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPushDetail == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // raises a ClassCastException.
      return new ActivityRegisterPushSuccessBinding((ConstraintLayout) rootView, btnBackHome,
          imageView19, relativeLayout, tvStatusPush, tvStatusPushDetail);
    }
    // Example: with btnBackHome, imageView19 and relativeLayout present but tv_status_push
    // missing, the fourth lookup breaks, id is R.id.tv_status_push, and the exception names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
