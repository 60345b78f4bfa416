/*
 * Gives typed access to the views of the activity_nice_account_confirm layout: a ConstraintLayout
 * root, a confirm button, a progress bar, ten text views and an included footer. bind checks the
 * children one by one in a fixed order and builds the instance only after every one is found. The
 * included footer is itself wrapped in a ViewLineFooterBinding. inflate is a thin front end that
 * creates the tree from the layout and then calls bind.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityNiceAccountConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvChargeAccount;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvRefer;

  @NonNull
  public final TextView tvRemark;

  /**
   * Holds a nested binding for the included footer instead of the raw view; it is built from the
   * view found under the viewLine ID.
   */
  @NonNull
  public final ViewLineFooterBinding viewLine;

  private ActivityNiceAccountConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ProgressBar progressBar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvChargeAccount,
      @NonNull TextView tvFee, @NonNull TextView tvRefer, @NonNull TextView tvRemark,
      @NonNull ViewLineFooterBinding viewLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.progressBar = progressBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvAccountNumber = tvAccountNumber;
    this.tvChargeAccount = tvChargeAccount;
    this.tvFee = tvFee;
    this.tvRefer = tvRefer;
    this.tvRemark = tvRemark;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ActivityNiceAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNiceAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The root is added to
    // it by the explicit addView call, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nice_account_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNiceAccountConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, so when several views are missing the message names only the
    // first. For example, with both tvFee and tvRemark absent it reports tvFee.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvChargeAccount;
      TextView tvChargeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeAccount == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvRefer;
      TextView tvRefer = ViewBindings.findChildViewById(rootView, id);
      if (tvRefer == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // The footer is fetched as a plain View and then handed to ViewLineFooterBinding.bind. An
      // exception from that call leaves this method directly and never reaches the missingId
      // message below.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }
      ViewLineFooterBinding binding_viewLine = ViewLineFooterBinding.bind(viewLine);

      // The cast requires the bound view to be a ConstraintLayout, matching the type that getRoot
      // returns.
      return new ActivityNiceAccountConfirmBinding((ConstraintLayout) rootView, btnConfirm,
          progressBar, tv1, tv2, tv3, tv4, tv5, tvAccountNumber, tvChargeAccount, tvFee, tvRefer,
          tvRemark, binding_viewLine);
    }
    // This is only reached after a break. id still holds the ID whose lookup failed, and
    // getResourceName converts it to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
