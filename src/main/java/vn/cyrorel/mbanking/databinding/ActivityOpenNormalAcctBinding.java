/*
 * Holds direct, typed references to the RelativeLayout root and eleven descendant views of
 * activity_open_normal_acct. These are the same views the beautiful-account confirm binding uses,
 * without txtAcctNumber and txtFee. inflate creates the view tree and hands it to bind. bind
 * either resolves every ID or throws, so each public field is non-null once a binding exists. The
 * fields are final and the constructor is private, so a binding cannot be rewired after creation.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kofigyan.stateprogressbar.StateProgressBar;

import vn.cyrorel.mbanking.R;

public final class ActivityOpenNormalAcctBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateProgressBar PBState;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final CheckBox cbPosAddress;

  @NonNull
  public final LinearLayout llAddressNow;

  @NonNull
  public final LinearLayout llPos;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final Spinner spAddress1;

  @NonNull
  public final Spinner spCity1;

  @NonNull
  public final Spinner spDistrict1;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtPos;

  private ActivityOpenNormalAcctBinding(@NonNull RelativeLayout rootView,
      @NonNull StateProgressBar PBState, @NonNull CheckBox cbPolicy,
      @NonNull CheckBox cbPosAddress, @NonNull LinearLayout llAddressNow,
      @NonNull LinearLayout llPos, @NonNull LinearLayout myTableY, @NonNull Spinner spAddress1,
      @NonNull Spinner spCity1, @NonNull Spinner spDistrict1, @NonNull TextView txtPolicy,
      @NonNull TextView txtPos) {
    this.rootView = rootView;
    this.PBState = PBState;
    this.cbPolicy = cbPolicy;
    this.cbPosAddress = cbPosAddress;
    this.llAddressNow = llAddressNow;
    this.llPos = llPos;
    this.myTableY = myTableY;
    this.spAddress1 = spAddress1;
    this.spCity1 = spCity1;
    this.spDistrict1 = spDistrict1;
    this.txtPolicy = txtPolicy;
    this.txtPos = txtPos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenNormalAcctBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenNormalAcctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When a parent is given, it is used only to compute the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_open_normal_acct, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind receives the same root whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOpenNormalAcctBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id always
    // holds the ID most recently tried, which is the missing one.
    missingId: {
      id = R.id.PBState;
      // Each lookup returns null when no descendant has the ID. A view of the wrong class fails at
      // this assignment with ClassCastException.
      StateProgressBar PBState = ViewBindings.findChildViewById(rootView, id);
      if (PBState == null) {
        break missingId;
      }

      id = R.id.cbPolicy;
      CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.cbPosAddress;
      CheckBox cbPosAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbPosAddress == null) {
        break missingId;
      }

      id = R.id.llAddressNow;
      LinearLayout llAddressNow = ViewBindings.findChildViewById(rootView, id);
      if (llAddressNow == null) {
        break missingId;
      }

      id = R.id.llPos;
      LinearLayout llPos = ViewBindings.findChildViewById(rootView, id);
      if (llPos == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.spAddress1;
      Spinner spAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (spAddress1 == null) {
        break missingId;
      }

      id = R.id.spCity1;
      Spinner spCity1 = ViewBindings.findChildViewById(rootView, id);
      if (spCity1 == null) {
        break missingId;
      }

      id = R.id.spDistrict1;
      Spinner spDistrict1 = ViewBindings.findChildViewById(rootView, id);
      if (spDistrict1 == null) {
        break missingId;
      }

      // txtPolicy and txtPos are checked last, so if one of them and an earlier view are both
      // absent, the earlier view is the one reported.
      id = R.id.txtPolicy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txtPos;
      TextView txtPos = ViewBindings.findChildViewById(rootView, id);
      if (txtPos == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a RelativeLayout.
      return new ActivityOpenNormalAcctBinding((RelativeLayout) rootView, PBState, cbPolicy,
          cbPosAddress, llAddressNow, llPos, myTableY, spAddress1, spCity1, spDistrict1, txtPolicy,
          txtPos);
    }
    // getResourceName maps the ID to a name like package:id/spCity1 for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
