/*
 * Binds the views of the activity_open_acct_step5 layout to typed final fields so callers can
 * reach them without repeated lookups. Callers either use one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind resolves twelve child
 * views in a fixed order and calls the private constructor only after all of them are found. An
 * instance therefore exists only when every field is non-null, and a missing view causes a throw
 * instead of a partial binding. getRoot returns the RelativeLayout that the caller places on
 * screen.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityOpenAcctStep5Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateProgressBar PBState;

  @NonNull
  public final LinearLayout btnBeautiful;

  @NonNull
  public final LinearLayout btnNormal;

  @NonNull
  public final CheckBox cbOne;

  @NonNull
  public final CheckBox cbTwo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtSavingAccount;

  private ActivityOpenAcctStep5Binding(@NonNull RelativeLayout rootView,
      @NonNull StateProgressBar PBState, @NonNull LinearLayout btnBeautiful,
      @NonNull LinearLayout btnNormal, @NonNull CheckBox cbOne, @NonNull CheckBox cbTwo,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llChoose, @NonNull LinearLayout myTableY,
      @NonNull ProgressBar progressBar, @NonNull TextView txtClose, @NonNull TextView txtNext,
      @NonNull TextView txtSavingAccount) {
    this.rootView = rootView;
    this.PBState = PBState;
    this.btnBeautiful = btnBeautiful;
    this.btnNormal = btnNormal;
    this.cbOne = cbOne;
    this.cbTwo = cbTwo;
    this.llBottom = llBottom;
    this.llChoose = llChoose;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.txtClose = txtClose;
    this.txtNext = txtNext;
    this.txtSavingAccount = txtSavingAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is not attached, so the
   * caller must add getRoot() to a window or view itself.
   */
  @NonNull
  public static ActivityOpenAcctStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAcctStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params, and
    // attaching is done by addView below so that root stays the inflated layout rather than the
    // parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_open_acct_step5, parent, false);
    // Passing true requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAcctStep5Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID that failed; if cbTwo
    // is absent, the lookups from llBottom onward never run and the message names cbTwo.
    missingId: {
      id = R.id.PBState;
      StateProgressBar PBState = ViewBindings.findChildViewById(rootView, id);
      if (PBState == null) {
        break missingId;
      }

      id = R.id.btnBeautiful;
      LinearLayout btnBeautiful = ViewBindings.findChildViewById(rootView, id);
      if (btnBeautiful == null) {
        break missingId;
      }

      id = R.id.btnNormal;
      LinearLayout btnNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnNormal == null) {
        break missingId;
      }

      id = R.id.cbOne;
      CheckBox cbOne = ViewBindings.findChildViewById(rootView, id);
      if (cbOne == null) {
        break missingId;
      }

      id = R.id.cbTwo;
      CheckBox cbTwo = ViewBindings.findChildViewById(rootView, id);
      if (cbTwo == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llChoose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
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

      id = R.id.txtClose;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txtNext;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtSavingAccount;
      TextView txtSavingAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingAccount == null) {
        break missingId;
      }

      // The cast needs the bound root to be a RelativeLayout; any other view type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new ActivityOpenAcctStep5Binding((RelativeLayout) rootView, PBState, btnBeautiful,
          btnNormal, cbOne, cbTwo, llBottom, llChoose, myTableY, progressBar, txtClose, txtNext,
          txtSavingAccount);
    }
    // Reached only through a break; getResourceName turns the integer ID into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
