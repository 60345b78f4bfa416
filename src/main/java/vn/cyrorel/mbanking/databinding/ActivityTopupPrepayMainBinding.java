/*
 * Binds the activity_topup_prepay_main layout, whose root is a LinearLayout, to five final fields:
 * two ImageViews, two RelativeLayouts and a TextView. inflate creates the root from the layout and
 * passes it to bind, the same method used on a root inflated elsewhere. bind finds each child by
 * id in a fixed order and either builds the binding or throws a NullPointerException naming the
 * first missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityTopupPrepayMainBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast throws ClassCastException if the layout's top element is
   * of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSaved;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlSaved;

  @NonNull
  public final TextView tvDescription;

  private ActivityTopupPrepayMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSaved, @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlSaved,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivSaved = ivSaved;
    this.rlAdd = rlAdd;
    this.rlSaved = rlSaved;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopupPrepayMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root to the parent itself only when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static ActivityTopupPrepayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topup_prepay_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All five children are required. The lookups share one id variable, so a break leaves it at the
   * id that failed.
   */
  @NonNull
  public static ActivityTopupPrepayMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivSaved;
      ImageView ivSaved = ViewBindings.findChildViewById(rootView, id);
      if (ivSaved == null) {
        break missingId;
      }

      id = R.id.rlAdd;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rlSaved;
      RelativeLayout rlSaved = ViewBindings.findChildViewById(rootView, id);
      if (rlSaved == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view. A missing rlSaved, for example, leaves
      // id at R.id.rlSaved and skips tvDescription.
      return new ActivityTopupPrepayMainBinding((LinearLayout) rootView, ivAdd, ivSaved, rlAdd,
          rlSaved, tvDescription);
    }
    // Converts the failed numeric id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
