/*
 * Wraps the inflated activity_limit_adjustment_step1 layout. It resolves the policy checkbox, two
 * transfer edit fields with their labels and descriptions, two blocks, myTableY, a progress bar,
 * txtNext and txtPolicy once, into public final fields, so callers can use them without further
 * lookups. Both inflate overloads lead into bind, which either finds all thirteen child views or
 * fails at once by naming the first absent id. Apart from those references and the root returned
 * by getRoot, the object holds no state.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityLimitAdjustmentStep1Binding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is typed as RelativeLayout because bind
   * casts the layout root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final EditText edtInTransfer;

  @NonNull
  public final EditText edtOutTransfer;

  @NonNull
  public final LinearLayout llBlock1;

  @NonNull
  public final LinearLayout llBlock2;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtInTransfer;

  @NonNull
  public final TextView txtInTransferDescription;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtOutTransfer;

  @NonNull
  public final TextView txtOutTransferDescription;

  @NonNull
  public final TextView txtPolicy;

  /**
   * Private, so instances come only from bind, which passes every argument only after checking it
   * for null.
   */
  private ActivityLimitAdjustmentStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbPolicy, @NonNull EditText edtInTransfer, @NonNull EditText edtOutTransfer,
      @NonNull LinearLayout llBlock1, @NonNull LinearLayout llBlock2,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull TextView txtInTransfer, @NonNull TextView txtInTransferDescription,
      @NonNull TextView txtNext, @NonNull TextView txtOutTransfer,
      @NonNull TextView txtOutTransferDescription, @NonNull TextView txtPolicy) {
    this.rootView = rootView;
    this.cbPolicy = cbPolicy;
    this.edtInTransfer = edtInTransfer;
    this.edtOutTransfer = edtOutTransfer;
    this.llBlock1 = llBlock1;
    this.llBlock2 = llBlock2;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.txtInTransfer = txtInTransfer;
    this.txtInTransferDescription = txtInTransferDescription;
    this.txtNext = txtNext;
    this.txtOutTransfer = txtOutTransfer;
    this.txtOutTransferDescription = txtOutTransferDescription;
    this.txtPolicy = txtPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitAdjustmentStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root element's layout params, and the returned
    // view is left detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitAdjustmentStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent. The parent still supplies layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_limit_adjustment_step1, parent, false);
    // Passing attachToParent as true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitAdjustmentStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Success returns from inside this labeled block, and any break skips that return and falls
    // through to the error path with id still set to the failed lookup. For example, if cbPolicy
    // and edtInTransfer are found but edtOutTransfer is not, id is R.id.edtOutTransfer when
    // control leaves the block.
    missingId: {
      id = R.id.cbPolicy;
      // ViewBindings.findChildViewById searches the views below rootView, so an id placed on the
      // root itself would not be found. The lookup order only decides which id is reported when
      // several are absent.
      CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.edtInTransfer;
      EditText edtInTransfer = ViewBindings.findChildViewById(rootView, id);
      if (edtInTransfer == null) {
        break missingId;
      }

      id = R.id.edtOutTransfer;
      EditText edtOutTransfer = ViewBindings.findChildViewById(rootView, id);
      if (edtOutTransfer == null) {
        break missingId;
      }

      id = R.id.llBlock1;
      LinearLayout llBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (llBlock1 == null) {
        break missingId;
      }

      id = R.id.llBlock2;
      LinearLayout llBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (llBlock2 == null) {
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

      id = R.id.txtInTransfer;
      TextView txtInTransfer = ViewBindings.findChildViewById(rootView, id);
      if (txtInTransfer == null) {
        break missingId;
      }

      id = R.id.txtInTransferDescription;
      TextView txtInTransferDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtInTransferDescription == null) {
        break missingId;
      }

      id = R.id.txtNext;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtOutTransfer;
      TextView txtOutTransfer = ViewBindings.findChildViewById(rootView, id);
      if (txtOutTransfer == null) {
        break missingId;
      }

      id = R.id.txtOutTransferDescription;
      TextView txtOutTransferDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtOutTransferDescription == null) {
        break missingId;
      }

      id = R.id.txtPolicy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws a
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityLimitAdjustmentStep1Binding((RelativeLayout) rootView, cbPolicy,
          edtInTransfer, edtOutTransfer, llBlock1, llBlock2, myTableY, progressBar, txtInTransfer,
          txtInTransferDescription, txtNext, txtOutTransfer, txtOutTransferDescription, txtPolicy);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // This runs only on the failure path, after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
