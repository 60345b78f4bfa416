/*
 * Binds the views of the activity_saving_online_close_true layout to typed final fields:
 * twenty-five child views plus the root. Callers either inflate the layout with one of the inflate
 * methods, which hand the new root to bind, or call bind on a view already inflated from that
 * layout. bind resolves every required id in the same order as the fields are declared and builds
 * the binding only when all are present. The first absent view aborts the lookup with a
 * NullPointerException carrying its resource name. An instance holds no other state, and its
 * fields are final, so they keep the views found at bind time.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivitySavingOnlineCloseTrueBinding implements ViewBinding {
  /**
   * The layout root, private and exposed only through getRoot; it is whatever view bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fromAccountAvailBalance;

  @NonNull
  public final TextView fromAccountBalance;

  @NonNull
  public final LinearLayout fromAccountLayout;

  @NonNull
  public final TextView fromAccountNumber;

  @NonNull
  public final ImageView fromAccticon;

  @NonNull
  public final ImageView fromAcctselectArrow;

  @NonNull
  public final LinearLayout holderSoTien;

  /**
   * myTableY and progressBar share names with fields of ActivitySavingOnlineBinding; an R.id name
   * maps to one int across the app, so both bindings use the same id, and each finds the view only
   * inside the root it was given.
   */
  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollViewQueryTideAccountHolder;

  @NonNull
  public final Spinner spinnerWithdrawnAmount;

  /**
   * Field names follow the ids with underscores dropped and the next letter capitalised:
   * R.id.tv_interest_amount becomes tvInterestAmount and R.id.v_flex_saving_info becomes
   * vFlexSavingInfo, so searching the layout for the field name will not find these ids.
   */
  @NonNull
  public final TextView tvInterestAmount;

  @NonNull
  public final TextView tvPrincipalAmount;

  @NonNull
  public final TextView tvSavingLable;

  @NonNull
  public final TextView txtKyHanGui;

  @NonNull
  public final TextView txtLaiSuat;

  @NonNull
  public final TextView txtLaiTamTinh;

  @NonNull
  public final TextView txtNgayDenHan;

  @NonNull
  public final TextView txtNgayGui;

  @NonNull
  public final TextView txtSavingAccount;

  @NonNull
  public final TextView txtSoTien;

  @NonNull
  public final TextView txtSoTienGui;

  @NonNull
  public final LinearLayout vFlexSavingInfo;

  @NonNull
  public final LinearLayout vLaiTamTinh;

  @NonNull
  public final LinearLayout vSavingAcct;

  /**
   * Private, so instances come only from bind, after each of the twenty-five child views has been
   * found; the arguments arrive in the same order as the lookups and are stored as given.
   */
  private ActivitySavingOnlineCloseTrueBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fromAccountAvailBalance, @NonNull TextView fromAccountBalance,
      @NonNull LinearLayout fromAccountLayout, @NonNull TextView fromAccountNumber,
      @NonNull ImageView fromAccticon, @NonNull ImageView fromAcctselectArrow,
      @NonNull LinearLayout holderSoTien, @NonNull LinearLayout myTableY,
      @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollViewQueryTideAccountHolder, @NonNull Spinner spinnerWithdrawnAmount,
      @NonNull TextView tvInterestAmount, @NonNull TextView tvPrincipalAmount,
      @NonNull TextView tvSavingLable, @NonNull TextView txtKyHanGui, @NonNull TextView txtLaiSuat,
      @NonNull TextView txtLaiTamTinh, @NonNull TextView txtNgayDenHan,
      @NonNull TextView txtNgayGui, @NonNull TextView txtSavingAccount,
      @NonNull TextView txtSoTien, @NonNull TextView txtSoTienGui,
      @NonNull LinearLayout vFlexSavingInfo, @NonNull LinearLayout vLaiTamTinh,
      @NonNull LinearLayout vSavingAcct) {
    this.rootView = rootView;
    this.fromAccountAvailBalance = fromAccountAvailBalance;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountLayout = fromAccountLayout;
    this.fromAccountNumber = fromAccountNumber;
    this.fromAccticon = fromAccticon;
    this.fromAcctselectArrow = fromAcctselectArrow;
    this.holderSoTien = holderSoTien;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.scrollViewQueryTideAccountHolder = scrollViewQueryTideAccountHolder;
    this.spinnerWithdrawnAmount = spinnerWithdrawnAmount;
    this.tvInterestAmount = tvInterestAmount;
    this.tvPrincipalAmount = tvPrincipalAmount;
    this.tvSavingLable = tvSavingLable;
    this.txtKyHanGui = txtKyHanGui;
    this.txtLaiSuat = txtLaiSuat;
    this.txtLaiTamTinh = txtLaiTamTinh;
    this.txtNgayDenHan = txtNgayDenHan;
    this.txtNgayGui = txtNgayGui;
    this.txtSavingAccount = txtSavingAccount;
    this.txtSoTien = txtSoTien;
    this.txtSoTienGui = txtSoTienGui;
    this.vFlexSavingInfo = vFlexSavingInfo;
    this.vLaiTamTinh = vLaiTamTinh;
    this.vSavingAcct = vSavingAcct;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingOnlineCloseTrueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingOnlineCloseTrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind always gets the layout's own
    // root while the parent, when given, only supplies layout params; the manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_saving_online_close_true, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingOnlineCloseTrueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step writes id before its lookup, so a break leaves id holding the view that failed,
    // and with twenty-five checks in sequence only the first gap is reported: if
    // fromAccountBalance and txtNgayGui were both absent, the message would name
    // fromAccountBalance.
    missingId: {
      id = R.id.fromAccountAvailBalance;
      TextView fromAccountAvailBalance = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountAvailBalance == null) {
        break missingId;
      }

      id = R.id.fromAccountBalance;
      TextView fromAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountBalance == null) {
        break missingId;
      }

      id = R.id.fromAccountLayout;
      LinearLayout fromAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountLayout == null) {
        break missingId;
      }

      id = R.id.fromAccountNumber;
      TextView fromAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountNumber == null) {
        break missingId;
      }

      id = R.id.fromAccticon;
      ImageView fromAccticon = ViewBindings.findChildViewById(rootView, id);
      if (fromAccticon == null) {
        break missingId;
      }

      id = R.id.fromAcctselectArrow;
      ImageView fromAcctselectArrow = ViewBindings.findChildViewById(rootView, id);
      if (fromAcctselectArrow == null) {
        break missingId;
      }

      id = R.id.holderSoTien;
      LinearLayout holderSoTien = ViewBindings.findChildViewById(rootView, id);
      if (holderSoTien == null) {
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

      id = R.id.scrollViewQueryTideAccountHolder;
      ScrollView scrollViewQueryTideAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewQueryTideAccountHolder == null) {
        break missingId;
      }

      id = R.id.spinnerWithdrawnAmount;
      // The Spinner is only located here; its adapter and selection are left for the caller to
      // set.
      Spinner spinnerWithdrawnAmount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWithdrawnAmount == null) {
        break missingId;
      }

      // From here on, several ids use underscores while their local variables and fields use camel
      // case, so R.id.tv_interest_amount is what finds tvInterestAmount.
      id = R.id.tv_interest_amount;
      TextView tvInterestAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestAmount == null) {
        break missingId;
      }

      id = R.id.tv_principal_amount;
      TextView tvPrincipalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrincipalAmount == null) {
        break missingId;
      }

      id = R.id.tv_saving_lable;
      TextView tvSavingLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingLable == null) {
        break missingId;
      }

      id = R.id.txtKyHanGui;
      TextView txtKyHanGui = ViewBindings.findChildViewById(rootView, id);
      if (txtKyHanGui == null) {
        break missingId;
      }

      id = R.id.txtLaiSuat;
      TextView txtLaiSuat = ViewBindings.findChildViewById(rootView, id);
      if (txtLaiSuat == null) {
        break missingId;
      }

      id = R.id.txtLaiTamTinh;
      TextView txtLaiTamTinh = ViewBindings.findChildViewById(rootView, id);
      if (txtLaiTamTinh == null) {
        break missingId;
      }

      id = R.id.txtNgayDenHan;
      TextView txtNgayDenHan = ViewBindings.findChildViewById(rootView, id);
      if (txtNgayDenHan == null) {
        break missingId;
      }

      id = R.id.txtNgayGui;
      TextView txtNgayGui = ViewBindings.findChildViewById(rootView, id);
      if (txtNgayGui == null) {
        break missingId;
      }

      id = R.id.txtSavingAccount;
      TextView txtSavingAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingAccount == null) {
        break missingId;
      }

      id = R.id.txtSoTien;
      TextView txtSoTien = ViewBindings.findChildViewById(rootView, id);
      if (txtSoTien == null) {
        break missingId;
      }

      id = R.id.txtSoTienGui;
      TextView txtSoTienGui = ViewBindings.findChildViewById(rootView, id);
      if (txtSoTienGui == null) {
        break missingId;
      }

      // The three v_ containers are checked last, so one of them is reported only when every
      // earlier view exists.
      id = R.id.v_flex_saving_info;
      LinearLayout vFlexSavingInfo = ViewBindings.findChildViewById(rootView, id);
      if (vFlexSavingInfo == null) {
        break missingId;
      }

      id = R.id.v_lai_tam_tinh;
      LinearLayout vLaiTamTinh = ViewBindings.findChildViewById(rootView, id);
      if (vLaiTamTinh == null) {
        break missingId;
      }

      id = R.id.v_savingAcct;
      LinearLayout vSavingAcct = ViewBindings.findChildViewById(rootView, id);
      if (vSavingAcct == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout, which the missing-view check does not cover.
      return new ActivitySavingOnlineCloseTrueBinding((RelativeLayout) rootView,
          fromAccountAvailBalance, fromAccountBalance, fromAccountLayout, fromAccountNumber,
          fromAccticon, fromAcctselectArrow, holderSoTien, myTableY, progressBar,
          scrollViewQueryTideAccountHolder, spinnerWithdrawnAmount, tvInterestAmount,
          tvPrincipalAmount, tvSavingLable, txtKyHanGui, txtLaiSuat, txtLaiTamTinh, txtNgayDenHan,
          txtNgayGui, txtSavingAccount, txtSoTien, txtSoTienGui, vFlexSavingInfo, vLaiTamTinh,
          vSavingAcct);
    }
    // Reached only through a break; getResourceName expands the int id into its "package:id/entry"
    // form, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
