/*
 * Binds the activity_limit_adjustment_step2 layout, which holds eight required child views: two
 * transfer edit fields with their labels, llBlock1, myTableY, a progress bar and txtNext. The
 * inflate overloads create the view tree and hand it to bind. bind checks each view in turn and
 * either builds the binding or throws, naming the first id it could not find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityLimitAdjustmentStep2Binding implements ViewBinding {
  /**
   * This is the layout root, which bind casts to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtInTransfer;

  @NonNull
  public final EditText edtOutTransfer;

  @NonNull
  public final LinearLayout llBlock1;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtInTransfer;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtOutTransfer;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private ActivityLimitAdjustmentStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtInTransfer, @NonNull EditText edtOutTransfer,
      @NonNull LinearLayout llBlock1, @NonNull LinearLayout myTableY,
      @NonNull ProgressBar progressBar, @NonNull TextView txtInTransfer,
      @NonNull TextView txtNext, @NonNull TextView txtOutTransfer) {
    this.rootView = rootView;
    this.edtInTransfer = edtInTransfer;
    this.edtOutTransfer = edtOutTransfer;
    this.llBlock1 = llBlock1;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.txtInTransfer = txtInTransfer;
    this.txtNext = txtNext;
    this.txtOutTransfer = txtOutTransfer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitAdjustmentStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container; the caller is responsible for adding getRoot to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitAdjustmentStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here. When attachToParent is true, the addView call
    // below attaches the view, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_limit_adjustment_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitAdjustmentStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from any check below skips the constructor call and reaches the exception path,
    // where id still holds the failed lookup. For example, a missing progressBar leaves id equal
    // to R.id.progressBar.
    missingId: {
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

      // This throws a ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityLimitAdjustmentStep2Binding((RelativeLayout) rootView, edtInTransfer,
          edtOutTransfer, llBlock1, myTableY, progressBar, txtInTransfer, txtNext, txtOutTransfer);
    }
    // The resource name is built only on the failure path, so the message reports the full id
    // name, such as one ending in id/txtNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
