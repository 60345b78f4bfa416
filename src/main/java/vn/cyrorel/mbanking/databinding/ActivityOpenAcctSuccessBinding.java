/*
 * Binds the views of the activity_open_acct_success layout to typed final fields. Both inflate
 * overloads funnel into bind, which can also be called on a root the caller inflated some other
 * way. bind looks up fourteen child views in declaration order and builds the binding only after
 * every one is found, so none of the public fields is ever null. When a lookup fails it throws
 * with the missing view's resource name. getRoot exposes the RelativeLayout root for the caller to
 * show.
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

import com.kofigyan.stateprogressbar.StateProgressBar;

import vn.cyrorel.mbanking.R;

public final class ActivityOpenAcctSuccessBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateProgressBar PBState;

  /**
   * Field names are camelCase forms of the layout IDs, so this field is filled from
   * R.id.icon_staging and imgQr from R.id.img_qr.
   */
  @NonNull
  public final ImageView iconStaging;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final LinearLayout llFee;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView txtAcctNumber;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtEndFuta1;

  @NonNull
  public final TextView txtEndFuta2;

  @NonNull
  public final TextView txtEndFuta3;

  @NonNull
  public final TextView txtEndFuta4;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtNext;

  private ActivityOpenAcctSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull StateProgressBar PBState, @NonNull ImageView iconStaging, @NonNull ImageView imgQr,
      @NonNull LinearLayout llFee, @NonNull LinearLayout myTableY, @NonNull TextView txtAcctNumber,
      @NonNull TextView txtEnd, @NonNull TextView txtEndFuta1, @NonNull TextView txtEndFuta2,
      @NonNull TextView txtEndFuta3, @NonNull TextView txtEndFuta4, @NonNull TextView txtFee,
      @NonNull TextView txtLabel, @NonNull TextView txtNext) {
    this.rootView = rootView;
    this.PBState = PBState;
    this.iconStaging = iconStaging;
    this.imgQr = imgQr;
    this.llFee = llFee;
    this.myTableY = myTableY;
    this.txtAcctNumber = txtAcctNumber;
    this.txtEnd = txtEnd;
    this.txtEndFuta1 = txtEndFuta1;
    this.txtEndFuta2 = txtEndFuta2;
    this.txtEndFuta3 = txtEndFuta3;
    this.txtEndFuta4 = txtEndFuta4;
    this.txtFee = txtFee;
    this.txtLabel = txtLabel;
    this.txtNext = txtNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAcctSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAcctSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching there would make it return the
    // parent instead of the layout root; the parent is used only for layout params, and attaching
    // happens through addView when requested.
    View root = inflater.inflate(R.layout.activity_open_acct_success, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAcctSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block carries the failed ID
    // to the code below; if txtEndFuta2 is missing, the message names txtEndFuta2 and txtEndFuta3
    // onward are never searched.
    missingId: {
      id = R.id.PBState;
      StateProgressBar PBState = ViewBindings.findChildViewById(rootView, id);
      if (PBState == null) {
        break missingId;
      }

      id = R.id.icon_staging;
      ImageView iconStaging = ViewBindings.findChildViewById(rootView, id);
      if (iconStaging == null) {
        break missingId;
      }

      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.llFee;
      LinearLayout llFee = ViewBindings.findChildViewById(rootView, id);
      if (llFee == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtAcctNumber;
      TextView txtAcctNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctNumber == null) {
        break missingId;
      }

      id = R.id.txtEnd;
      TextView txtEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtEnd == null) {
        break missingId;
      }

      id = R.id.txtEndFuta1;
      TextView txtEndFuta1 = ViewBindings.findChildViewById(rootView, id);
      if (txtEndFuta1 == null) {
        break missingId;
      }

      id = R.id.txtEndFuta2;
      TextView txtEndFuta2 = ViewBindings.findChildViewById(rootView, id);
      if (txtEndFuta2 == null) {
        break missingId;
      }

      id = R.id.txtEndFuta3;
      TextView txtEndFuta3 = ViewBindings.findChildViewById(rootView, id);
      if (txtEndFuta3 == null) {
        break missingId;
      }

      id = R.id.txtEndFuta4;
      TextView txtEndFuta4 = ViewBindings.findChildViewById(rootView, id);
      if (txtEndFuta4 == null) {
        break missingId;
      }

      id = R.id.txtFee;
      TextView txtFee = ViewBindings.findChildViewById(rootView, id);
      if (txtFee == null) {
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

      // Requires the bound root to be a RelativeLayout; another root type fails with
      // ClassCastException at this cast.
      return new ActivityOpenAcctSuccessBinding((RelativeLayout) rootView, PBState, iconStaging,
          imgQr, llFee, myTableY, txtAcctNumber, txtEnd, txtEndFuta1, txtEndFuta2, txtEndFuta3,
          txtEndFuta4, txtFee, txtLabel, txtNext);
    }
    // Runs only after a break, turning the stored integer ID into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
