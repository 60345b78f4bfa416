/*
 * Gives typed, final references to the root RelativeLayout and thirteen descendant views of the
 * activity_open_beautiful_acct_confirm layout. Both inflate overloads end in bind. bind looks up
 * every view by ID once, then either builds the binding with all of them or throws, so an instance
 * never holds a null field. The constructor is private and only stores references, so instances
 * come only from inflate or bind. Callers then take getRoot as the screen's content and read the
 * public fields directly.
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

public final class ActivityOpenBeautifulAcctConfirmBinding implements ViewBinding {
  /**
   * Reached only through getRoot, whose return type narrows ViewBinding's View to RelativeLayout.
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

  /**
   * txtAcctNumber and txtFee are the two views this layout must contain beyond those
   * ActivityOpenNormalAcctBinding requires.
   */
  @NonNull
  public final TextView txtAcctNumber;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtPos;

  private ActivityOpenBeautifulAcctConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull StateProgressBar PBState, @NonNull CheckBox cbPolicy,
      @NonNull CheckBox cbPosAddress, @NonNull LinearLayout llAddressNow,
      @NonNull LinearLayout llPos, @NonNull LinearLayout myTableY, @NonNull Spinner spAddress1,
      @NonNull Spinner spCity1, @NonNull Spinner spDistrict1, @NonNull TextView txtAcctNumber,
      @NonNull TextView txtFee, @NonNull TextView txtPolicy, @NonNull TextView txtPos) {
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
    this.txtAcctNumber = txtAcctNumber;
    this.txtFee = txtFee;
    this.txtPolicy = txtPolicy;
    this.txtPos = txtPos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenBeautifulAcctConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenBeautifulAcctConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so parent only supplies layout params; the
    // add is done explicitly below, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_open_beautiful_acct_confirm, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenBeautifulAcctConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found and skips the rest. Example: if cbPolicy and txtFee are both absent, the exception
    // names cbPolicy because it is checked earlier.
    missingId: {
      id = R.id.PBState;
      // findChildViewById searches below rootView and returns null when no view carries this ID.
      // The assignment's implicit cast throws ClassCastException if the view found is not a
      // StateProgressBar.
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

      id = R.id.txtAcctNumber;
      TextView txtAcctNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctNumber == null) {
        break missingId;
      }

      id = R.id.txtFee;
      TextView txtFee = ViewBindings.findChildViewById(rootView, id);
      if (txtFee == null) {
        break missingId;
      }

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

      // Reached only when all thirteen lookups succeeded. The cast requires rootView itself to be
      // a RelativeLayout.
      return new ActivityOpenBeautifulAcctConfirmBinding((RelativeLayout) rootView, PBState,
          cbPolicy, cbPosAddress, llAddressNow, llPos, myTableY, spAddress1, spCity1, spDistrict1,
          txtAcctNumber, txtFee, txtPolicy, txtPos);
    }
    // Runs only after a break. getResourceName turns the failing ID into its package-qualified
    // name, such as one ending in :id/txtFee, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
