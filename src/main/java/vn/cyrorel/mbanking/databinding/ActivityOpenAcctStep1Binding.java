/*
 * Gives typed, non-null access to the six views of the activity_open_acct_step1 layout. The
 * inflate overloads inflate that layout and pass it to bind, which can also be called directly.
 * bind checks each required id in turn and throws, naming the first missing id, before any
 * instance is built.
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

import com.kofigyan.stateprogressbar.StateProgressBar;

import vn.cyrorel.mbanking.R;

public final class ActivityOpenAcctStep1Binding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind sets it by casting the view it receives, and no id
   * lookup is involved.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateProgressBar PBState;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtNext;

  /**
   * Private so that instances come only from bind, which supplies only views it has checked for
   * null.
   */
  private ActivityOpenAcctStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull StateProgressBar PBState, @NonNull EditText edtPhone,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull TextView txtLabel, @NonNull TextView txtNext) {
    this.rootView = rootView;
    this.PBState = PBState;
    this.edtPhone = edtPhone;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.txtLabel = txtLabel;
    this.txtNext = txtNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAcctStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the returned view is the layout's own root.
   * Attaching is done afterwards, and then parent must not be null.
   */
  @NonNull
  public static ActivityOpenAcctStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_acct_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order; for example, if edtPhone and txtNext were both absent, only
   * edtPhone would be reported.
   */
  @NonNull
  public static ActivityOpenAcctStep1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.PBState;
      StateProgressBar PBState = ViewBindings.findChildViewById(rootView, id);
      if (PBState == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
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

      // The root is cast only here, after all six lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new ActivityOpenAcctStep1Binding((RelativeLayout) rootView, PBState, edtPhone,
          myTableY, progressBar, txtLabel, txtNext);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
