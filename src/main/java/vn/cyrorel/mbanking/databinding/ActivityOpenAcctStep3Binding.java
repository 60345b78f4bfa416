/*
 * Binds the views of the activity_open_acct_step3 layout to typed fields, so callers can use them
 * without looking each one up. Callers either inflate the layout through one of the inflate
 * overloads, which hand the new root to bind, or call bind on a tree that is already inflated.
 * bind looks up each of the sixteen required children by id in a fixed order. It builds the
 * binding only when all of them are found, and otherwise throws naming the first id it could not
 * find. Once built, every reference is final, and getRoot returns the LinearLayoutCompat root.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kofigyan.stateprogressbar.StateProgressBar;

import vn.cyrorel.mbanking.R;

public final class ActivityOpenAcctStep3Binding implements ViewBinding {
  /**
   * Holds the same view passed to bind, cast to LinearLayoutCompat, and is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final StateProgressBar PBState;

  @NonNull
  public final RelativeLayout btnCccd;

  @NonNull
  public final RelativeLayout btnCmnd;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final RelativeLayout btnHC;

  @NonNull
  public final AppCompatCheckBox checkBoxTerm;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textWarning;

  @NonNull
  public final AppCompatTextView tvTerm;

  @NonNull
  public final TextView txtLabel1;

  @NonNull
  public final TextView txtLabel2;

  @NonNull
  public final LinearLayoutCompat viewFPT;

  /**
   * Private, so bind is the only caller, and it reaches this point only after every lookup has
   * returned a non-null view.
   */
  private ActivityOpenAcctStep3Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull StateProgressBar PBState, @NonNull RelativeLayout btnCccd,
      @NonNull RelativeLayout btnCmnd, @NonNull Button btnContinue, @NonNull RelativeLayout btnHC,
      @NonNull AppCompatCheckBox checkBoxTerm, @NonNull LinearLayout myTableY,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textWarning, @NonNull AppCompatTextView tvTerm,
      @NonNull TextView txtLabel1, @NonNull TextView txtLabel2,
      @NonNull LinearLayoutCompat viewFPT) {
    this.rootView = rootView;
    this.PBState = PBState;
    this.btnCccd = btnCccd;
    this.btnCmnd = btnCmnd;
    this.btnContinue = btnContinue;
    this.btnHC = btnHC;
    this.checkBoxTerm = checkBoxTerm;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textWarning = textWarning;
    this.tvTerm = tvTerm;
    this.txtLabel1 = txtLabel1;
    this.txtLabel2 = txtLabel2;
    this.viewFPT = viewFPT;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root instance on every call, so callers can pass it to setContentView or
    // add it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityOpenAcctStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached until the caller places it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAcctStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself. A non-null parent still
    // supplies the layout params for the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_open_acct_step3, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because the view is added here
      // and not by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAcctStep3Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported. For
    // example, if both btnCccd and tvTerm are missing, id still holds R.id.btnCccd when the block
    // is left.
    missingId: {
      id = R.id.PBState;
      // ViewBindings.findChildViewById searches only the root's descendants, never the root
      // itself. It returns null when the root is not a ViewGroup, so a leaf view fails on this
      // first id.
      StateProgressBar PBState = ViewBindings.findChildViewById(rootView, id);
      if (PBState == null) {
        break missingId;
      }

      id = R.id.btnCccd;
      RelativeLayout btnCccd = ViewBindings.findChildViewById(rootView, id);
      if (btnCccd == null) {
        break missingId;
      }

      id = R.id.btnCmnd;
      RelativeLayout btnCmnd = ViewBindings.findChildViewById(rootView, id);
      if (btnCmnd == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnHC;
      RelativeLayout btnHC = ViewBindings.findChildViewById(rootView, id);
      if (btnHC == null) {
        break missingId;
      }

      id = R.id.checkBoxTerm;
      AppCompatCheckBox checkBoxTerm = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTerm == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textOne;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.textWarning;
      AppCompatTextView textWarning = ViewBindings.findChildViewById(rootView, id);
      if (textWarning == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      AppCompatTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.txtLabel1;
      TextView txtLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel1 == null) {
        break missingId;
      }

      id = R.id.txtLabel2;
      TextView txtLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel2 == null) {
        break missingId;
      }

      id = R.id.viewFPT;
      LinearLayoutCompat viewFPT = ViewBindings.findChildViewById(rootView, id);
      if (viewFPT == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat. Binding any other
      // view type throws ClassCastException here, even when every child was found.
      return new ActivityOpenAcctStep3Binding((LinearLayoutCompat) rootView, PBState, btnCccd,
          btnCmnd, btnContinue, btnHC, checkBoxTerm, myTableY, progressBar, scrollView, textOne,
          textTwo, textWarning, tvTerm, txtLabel1, txtLabel2, viewFPT);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // points at the layout entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
