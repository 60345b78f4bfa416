/*
 * Holds typed references to the views of the activity_debit_register_ver2_first layout, so callers
 * can reach them without repeated lookups. Callers either use one of the two inflate methods,
 * which both end in bind, or pass a root they inflated themselves straight to bind. bind looks up
 * 29 child views by resource id in a fixed order. It throws at the first one that is absent;
 * otherwise it hands every reference to the private constructor. The resulting instance never
 * changes: all of its fields are final and set once.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.v2.ClearableEditText;

/**
 * Implementing ViewBinding lets code written against that interface get the root through getRoot.
 * Instances can only come from bind, because the constructor is private.
 */
public final class ActivityDebitRegisterVer2FirstBinding implements ViewBinding {
  /**
   * The layout's own top view, typed as RelativeLayout because bind casts the root it is given to
   * that class. It is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null once construction finishes, because bind refuses to build
   * the object unless each lookup succeeded, so callers need no null checks before using them.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout ddlAccountSelector;

  /**
   * The V2-suffixed fields are a second set of account and balance views that sit alongside their
   * unsuffixed counterparts; both sets must exist in the layout and both are bound, and nothing in
   * this class chooses between them.
   */
  @NonNull
  public final LinearLayout ddlAccountSelectorV2;

  @NonNull
  public final ListView debitAccountListView;

  /**
   * Declared as the app's ClearableEditText, so the view with this id must be that class or a
   * subclass; a plain EditText there would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ClearableEditText edtReferralCode;

  @NonNull
  public final ImageView imgConfirmationStep;

  @NonNull
  public final ImageView imgFormOfCardReceipt;

  /**
   * imgInfo and txtFee use the AppCompat widget classes, so their ids must resolve to
   * AppCompatImageView and AppCompatTextView instances or subclasses, not to plain ImageView and
   * TextView.
   */
  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final ImageView imgLocationStep;

  @NonNull
  public final ImageView imgWalletStep;

  @NonNull
  public final LinearLayout lblKHDC;

  @NonNull
  public final LinearLayout lblView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlbFee;

  @NonNull
  public final RelativeLayout rltFormOfCardReceipt;

  @NonNull
  public final TextView tvFormOfCardReceipt;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAccountNumberV2;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtAvailableBalanceLegend;

  @NonNull
  public final TextView txtAvailableBalanceLegendV2;

  @NonNull
  public final TextView txtAvailableBalanceV2;

  @NonNull
  public final TextView txtErrorFeeAccount;

  @NonNull
  public final TextView txtErrorFormOfCardReceipt;

  @NonNull
  public final TextView txtErrorReferralCode;

  @NonNull
  public final AppCompatTextView txtFee;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtStepDescription;

  /**
   * Stores the references exactly as given and checks none of them; the null checks were already
   * done by bind, its only caller.
   */
  private ActivityDebitRegisterVer2FirstBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull LinearLayout ddlAccountSelector,
      @NonNull LinearLayout ddlAccountSelectorV2, @NonNull ListView debitAccountListView,
      @NonNull ClearableEditText edtReferralCode, @NonNull ImageView imgConfirmationStep,
      @NonNull ImageView imgFormOfCardReceipt, @NonNull AppCompatImageView imgInfo,
      @NonNull ImageView imgLocationStep, @NonNull ImageView imgWalletStep,
      @NonNull LinearLayout lblKHDC, @NonNull LinearLayout lblView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlbFee, @NonNull RelativeLayout rltFormOfCardReceipt,
      @NonNull TextView tvFormOfCardReceipt, @NonNull TextView txt, @NonNull TextView txtAccountNumber,
      @NonNull TextView txtAccountNumberV2, @NonNull TextView txtAvailableBalance,
      @NonNull TextView txtAvailableBalanceLegend, @NonNull TextView txtAvailableBalanceLegendV2,
      @NonNull TextView txtAvailableBalanceV2, @NonNull TextView txtErrorFeeAccount,
      @NonNull TextView txtErrorFormOfCardReceipt, @NonNull TextView txtErrorReferralCode,
      @NonNull AppCompatTextView txtFee, @NonNull TextView txtFullName,
      @NonNull TextView txtStepDescription) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ddlAccountSelector = ddlAccountSelector;
    this.ddlAccountSelectorV2 = ddlAccountSelectorV2;
    this.debitAccountListView = debitAccountListView;
    this.edtReferralCode = edtReferralCode;
    this.imgConfirmationStep = imgConfirmationStep;
    this.imgFormOfCardReceipt = imgFormOfCardReceipt;
    this.imgInfo = imgInfo;
    this.imgLocationStep = imgLocationStep;
    this.imgWalletStep = imgWalletStep;
    this.lblKHDC = lblKHDC;
    this.lblView = lblView;
    this.progressBar = progressBar;
    this.rlbFee = rlbFee;
    this.rltFormOfCardReceipt = rltFormOfCardReceipt;
    this.tvFormOfCardReceipt = tvFormOfCardReceipt;
    this.txt = txt;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAccountNumberV2 = txtAccountNumberV2;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtAvailableBalanceLegend = txtAvailableBalanceLegend;
    this.txtAvailableBalanceLegendV2 = txtAvailableBalanceLegendV2;
    this.txtAvailableBalanceV2 = txtAvailableBalanceV2;
    this.txtErrorFeeAccount = txtErrorFeeAccount;
    this.txtErrorFormOfCardReceipt = txtErrorFormOfCardReceipt;
    this.txtErrorReferralCode = txtErrorReferralCode;
    this.txtFee = txtFee;
    this.txtFullName = txtFullName;
    this.txtStepDescription = txtStepDescription;
  }

  /**
   * Returns the same RelativeLayout instance on every call, narrowing the ViewBinding return type
   * to the concrete layout class so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root receives no layout parameters from a container and stays detached, so
   * the caller must attach it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityDebitRegisterVer2FirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebitRegisterVer2FirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root instead
    // of the parent, which is what bind must receive; passing the parent anyway still lets the
    // root get layout parameters generated from it.
    View root = inflater.inflate(R.layout.activity_debit_register_ver2_first, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the parent must be
    // non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDebitRegisterVer2FirstBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the view that was not found.
    int id;
    // Each lookup assigns id before searching, so a break leaves the right value behind: if
    // btnNext is found but ddl_account_selector is not, control leaves the block with id equal to
    // R.id.ddl_account_selector and none of the 27 later views is searched.
    missingId: {
      id = R.id.btnNext;
      // The found view is returned typed as the local variable, so a view with this id but of an
      // unrelated class fails with ClassCastException at this assignment rather than taking the
      // null break.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ddl_account_selector;
      LinearLayout ddlAccountSelector = ViewBindings.findChildViewById(rootView, id);
      if (ddlAccountSelector == null) {
        break missingId;
      }

      id = R.id.ddl_account_selectorV2;
      LinearLayout ddlAccountSelectorV2 = ViewBindings.findChildViewById(rootView, id);
      if (ddlAccountSelectorV2 == null) {
        break missingId;
      }

      id = R.id.debit_account_listView;
      // Only the ListView itself is bound; any adapter or row views it shows later are not part of
      // this binding.
      ListView debitAccountListView = ViewBindings.findChildViewById(rootView, id);
      if (debitAccountListView == null) {
        break missingId;
      }

      id = R.id.edtReferralCode;
      ClearableEditText edtReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (edtReferralCode == null) {
        break missingId;
      }

      id = R.id.imgConfirmationStep;
      ImageView imgConfirmationStep = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmationStep == null) {
        break missingId;
      }

      id = R.id.imgFormOfCardReceipt;
      ImageView imgFormOfCardReceipt = ViewBindings.findChildViewById(rootView, id);
      if (imgFormOfCardReceipt == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      AppCompatImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgLocationStep;
      ImageView imgLocationStep = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationStep == null) {
        break missingId;
      }

      id = R.id.imgWalletStep;
      ImageView imgWalletStep = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletStep == null) {
        break missingId;
      }

      id = R.id.lblKHDC;
      LinearLayout lblKHDC = ViewBindings.findChildViewById(rootView, id);
      if (lblKHDC == null) {
        break missingId;
      }

      id = R.id.lblView;
      LinearLayout lblView = ViewBindings.findChildViewById(rootView, id);
      if (lblView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlbFee;
      RelativeLayout rlbFee = ViewBindings.findChildViewById(rootView, id);
      if (rlbFee == null) {
        break missingId;
      }

      id = R.id.rltFormOfCardReceipt;
      RelativeLayout rltFormOfCardReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rltFormOfCardReceipt == null) {
        break missingId;
      }

      id = R.id.tv_FormOfCardReceipt;
      TextView tvFormOfCardReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvFormOfCardReceipt == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      TextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtAccountNumberV2;
      TextView txtAccountNumberV2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumberV2 == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalance;
      TextView txtAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalanceLegend;
      TextView txtAvailableBalanceLegend = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalanceLegend == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalanceLegendV2;
      TextView txtAvailableBalanceLegendV2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalanceLegendV2 == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalanceV2;
      TextView txtAvailableBalanceV2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalanceV2 == null) {
        break missingId;
      }

      id = R.id.txtErrorFeeAccount;
      TextView txtErrorFeeAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorFeeAccount == null) {
        break missingId;
      }

      id = R.id.txtErrorFormOfCardReceipt;
      TextView txtErrorFormOfCardReceipt = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorFormOfCardReceipt == null) {
        break missingId;
      }

      id = R.id.txtErrorReferralCode;
      TextView txtErrorReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorReferralCode == null) {
        break missingId;
      }

      id = R.id.txtFee;
      AppCompatTextView txtFee = ViewBindings.findChildViewById(rootView, id);
      if (txtFee == null) {
        break missingId;
      }

      id = R.id.txtFullName;
      TextView txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txtStepDescription;
      TextView txtStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtStepDescription == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast requires the root passed to bind to
      // be a RelativeLayout; any other root class throws ClassCastException here, even though
      // every child was found.
      return new ActivityDebitRegisterVer2FirstBinding((RelativeLayout) rootView, btnNext,
          ddlAccountSelector, ddlAccountSelectorV2, debitAccountListView, edtReferralCode,
          imgConfirmationStep, imgFormOfCardReceipt, imgInfo, imgLocationStep, imgWalletStep,
          lblKHDC, lblView, progressBar, rlbFee, rltFormOfCardReceipt, tvFormOfCardReceipt, txt,
          txtAccountNumber, txtAccountNumberV2, txtAvailableBalance, txtAvailableBalanceLegend,
          txtAvailableBalanceLegendV2, txtAvailableBalanceV2, txtErrorFeeAccount,
          txtErrorFormOfCardReceipt, txtErrorReferralCode, txtFee, txtFullName, txtStepDescription);
    }
    // getResources().getResourceName turns the integer id into its package:type/entry form for the
    // message; an id unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException naming the resource, for
    // example "Missing required view with ID: vn.cyrorel.mbanking:id/btnNext".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
