/*
 * Gives typed, non-null access to the eight views of the activity_open_acct_step2 layout,
 * including a SquarePinField from the pinedittextfield library. Both inflate overloads inflate the
 * layout and pass it to bind, which can also be called directly on an inflated view. bind looks up
 * each required id in order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.poovam.pinedittextfield.SquarePinField;

import vn.cyrorel.mbanking.R;

public final class ActivityOpenAcctStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateProgressBar PBState;

  /**
   * Typed as the library's SquarePinField, so the layout must declare that view type under
   * circleField; a different widget type would make the lookup's cast fail.
   */
  @NonNull
  public final SquarePinField circleField;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTimeOut;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtResend;

  /**
   * Private so that instances come only from bind, which passes a view for every argument only
   * after checking each lookup for null.
   */
  private ActivityOpenAcctStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull StateProgressBar PBState, @NonNull SquarePinField circleField,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTimeOut, @NonNull TextView txtLabel, @NonNull TextView txtNext,
      @NonNull TextView txtResend) {
    this.rootView = rootView;
    this.PBState = PBState;
    this.circleField = circleField;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.tvTimeOut = tvTimeOut;
    this.txtLabel = txtLabel;
    this.txtNext = txtNext;
    this.txtResend = txtResend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAcctStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAcctStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true the inflater would
    // return the parent, and bind would then look in the wrong view.
    View root = inflater.inflate(R.layout.activity_open_acct_step2, parent, false);
    // Attaching happens only after inflation, and then parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow declaration order; for example, if circleField and txtResend were both absent,
   * only circleField would be reported.
   */
  @NonNull
  public static ActivityOpenAcctStep2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.PBState;
      StateProgressBar PBState = ViewBindings.findChildViewById(rootView, id);
      if (PBState == null) {
        break missingId;
      }

      id = R.id.circleField;
      SquarePinField circleField = ViewBindings.findChildViewById(rootView, id);
      if (circleField == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The resource id tv_time_out differs from the field name tvTimeOut; renaming the id in the
      // layout requires changing this lookup.
      id = R.id.tv_time_out;
      TextView tvTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOut == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtNext;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtResend;
      TextView txtResend = ViewBindings.findChildViewById(rootView, id);
      if (txtResend == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here and not earlier.
      return new ActivityOpenAcctStep2Binding((RelativeLayout) rootView, PBState, circleField,
          myTableY, progressBar, tvTimeOut, txtLabel, txtNext, txtResend);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
