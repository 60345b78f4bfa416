/*
 * Binds the change-Od-account bottom sheet: a LinearLayout root holding a confirm button, a close
 * icon, two LinearLayout sections and five text views. bind resolves all nine children by id in
 * field order and passes them, with the cast root, to the private constructor. inflate builds the
 * tree first and then calls bind, and the resulting fields are final and public.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class BottomSheetChangeOdAccountBinding implements ViewBinding {
  /**
   * Private, reachable only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutAccountOd;

  @NonNull
  public final LinearLayout layoutWarning;

  @NonNull
  public final TextView txtManageFee;

  @NonNull
  public final TextView txtOdAccount;

  @NonNull
  public final TextView txtOdAccountBalance;

  @NonNull
  public final TextView txtOverdureIntAmtOd;

  @NonNull
  public final TextView txtPayAmount;

  private BottomSheetChangeOdAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView imgClose,
      @NonNull LinearLayout layoutAccountOd, @NonNull LinearLayout layoutWarning,
      @NonNull TextView txtManageFee, @NonNull TextView txtOdAccount,
      @NonNull TextView txtOdAccountBalance, @NonNull TextView txtOverdureIntAmtOd,
      @NonNull TextView txtPayAmount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgClose = imgClose;
    this.layoutAccountOd = layoutAccountOd;
    this.layoutWarning = layoutWarning;
    this.txtManageFee = txtManageFee;
    this.txtOdAccount = txtOdAccount;
    this.txtOdAccountBalance = txtOdAccountBalance;
    this.txtOverdureIntAmtOd = txtOverdureIntAmtOd;
    this.txtPayAmount = txtPayAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChangeOdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the sheet is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChangeOdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the returned view, and parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_change_od_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChangeOdAccountBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      // Nine lookups follow in a fixed order; one missing view stops binding, and none of the
      // views already found are kept.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutAccountOd;
      LinearLayout layoutAccountOd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountOd == null) {
        break missingId;
      }

      id = R.id.layoutWarning;
      LinearLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }

      id = R.id.txtManageFee;
      TextView txtManageFee = ViewBindings.findChildViewById(rootView, id);
      if (txtManageFee == null) {
        break missingId;
      }

      // Each found view is cast to its declared type on assignment, so an ImageView under
      // R.id.txtOdAccount would throw ClassCastException here rather than be treated as missing.
      id = R.id.txtOdAccount;
      TextView txtOdAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtOdAccount == null) {
        break missingId;
      }

      id = R.id.txtOdAccountBalance;
      TextView txtOdAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtOdAccountBalance == null) {
        break missingId;
      }

      id = R.id.txtOverdureIntAmtOd;
      TextView txtOverdureIntAmtOd = ViewBindings.findChildViewById(rootView, id);
      if (txtOverdureIntAmtOd == null) {
        break missingId;
      }

      id = R.id.txtPayAmount;
      TextView txtPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPayAmount == null) {
        break missingId;
      }

      // Only here are all nine references non-null; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new BottomSheetChangeOdAccountBinding((LinearLayout) rootView, btnConfirm, imgClose,
          layoutAccountOd, layoutWarning, txtManageFee, txtOdAccount, txtOdAccountBalance,
          txtOverdureIntAmtOd, txtPayAmount);
    }
    // If btnConfirm through txtOdAccountBalance exist but txtOverdureIntAmtOd does not, id holds
    // R.id.txtOverdureIntAmtOd and the message names that entry, not txtPayAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
