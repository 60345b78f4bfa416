/*
 * Binds the activity_complete_limit_adjustment layout to typed view references. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind requires five child views by
 * ID and builds the binding only when all of them are found. The RelativeLayout root is kept for
 * getRoot.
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

public final class ActivityCompleteLimitAdjustmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconStaging;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtSkip;

  private ActivityCompleteLimitAdjustmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconStaging, @NonNull LinearLayout myTableY, @NonNull TextView txtEnd,
      @NonNull TextView txtLabel, @NonNull TextView txtSkip) {
    this.rootView = rootView;
    this.iconStaging = iconStaging;
    this.myTableY = myTableY;
    this.txtEnd = txtEnd;
    this.txtLabel = txtLabel;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteLimitAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller must place getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteLimitAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complete_limit_adjustment, parent, false);
    // Attaching here rather than through the inflater means bind always receives the layout's own
    // root, never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteLimitAdjustmentBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order and stop at the first absent view. None of the views already
    // found are kept in that case, because the exception leaves the block.
    missingId: {
      id = R.id.icon_staging;
      ImageView iconStaging = ViewBindings.findChildViewById(rootView, id);
      if (iconStaging == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtEnd;
      TextView txtEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtEnd == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      return new ActivityCompleteLimitAdjustmentBinding((RelativeLayout) rootView, iconStaging,
          myTableY, txtEnd, txtLabel, txtSkip);
    }
    // Reached only by a break, with id still holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
