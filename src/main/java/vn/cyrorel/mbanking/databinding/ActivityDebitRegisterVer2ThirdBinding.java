/*
 * Gives typed access to the views of the activity_debit_register_ver2_third layout, so callers
 * skip repeated id lookups. Both inflate overloads build the view tree and hand it to bind, and
 * bind can also be used directly on a tree that is already inflated. bind looks up twenty-five
 * child views by id and passes them, with the root cast to LinearLayout, to the private
 * constructor. Every field is final, so each reference stays tied to the same view for the life of
 * the binding. If any required view is absent, bind throws rather than returning a partly filled
 * binding.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityDebitRegisterVer2ThirdBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatCheckBox checkBoxConfirm;

  @NonNull
  public final LinearLayout ddlAccountSelectorV2;

  @NonNull
  public final ImageView imgConfirmationStep;

  @NonNull
  public final ImageView imgFormOfCardReceipt;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final ImageView imgLocationStep;

  @NonNull
  public final ImageView imgWalletStep;

  @NonNull
  public final LinearLayout lblKHTT;

  @NonNull
  public final RelativeLayout rlbFee;

  @NonNull
  public final RelativeLayout rltFormOfCardReceipt;

  @NonNull
  public final AppCompatTextView textReferralCode;

  @NonNull
  public final TextView tvFormOfCardReceipt;

  @NonNull
  public final TextView txtAccountAvailable;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAccountNumberV2;

  @NonNull
  public final TextView txtAvailableBalanceLegend;

  @NonNull
  public final TextView txtAvailableBalanceLegendV2;

  @NonNull
  public final TextView txtAvailableBalanceV2;

  @NonNull
  public final TextView txtEditAccount;

  @NonNull
  public final AppCompatTextView txtFee;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtRecieveAddress;

  @NonNull
  public final TextView txtReferralCode;

  @NonNull
  public final TextView txtStepDescription;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private ActivityDebitRegisterVer2ThirdBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull AppCompatCheckBox checkBoxConfirm,
      @NonNull LinearLayout ddlAccountSelectorV2, @NonNull ImageView imgConfirmationStep,
      @NonNull ImageView imgFormOfCardReceipt, @NonNull AppCompatImageView imgInfo,
      @NonNull ImageView imgLocationStep, @NonNull ImageView imgWalletStep,
      @NonNull LinearLayout lblKHTT, @NonNull RelativeLayout rlbFee,
      @NonNull RelativeLayout rltFormOfCardReceipt, @NonNull AppCompatTextView textReferralCode,
      @NonNull TextView tvFormOfCardReceipt, @NonNull TextView txtAccountAvailable,
      @NonNull TextView txtAccountNumber, @NonNull TextView txtAccountNumberV2,
      @NonNull TextView txtAvailableBalanceLegend, @NonNull TextView txtAvailableBalanceLegendV2,
      @NonNull TextView txtAvailableBalanceV2, @NonNull TextView txtEditAccount,
      @NonNull AppCompatTextView txtFee, @NonNull TextView txtPolicy,
      @NonNull TextView txtRecieveAddress, @NonNull TextView txtReferralCode,
      @NonNull TextView txtStepDescription) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.checkBoxConfirm = checkBoxConfirm;
    this.ddlAccountSelectorV2 = ddlAccountSelectorV2;
    this.imgConfirmationStep = imgConfirmationStep;
    this.imgFormOfCardReceipt = imgFormOfCardReceipt;
    this.imgInfo = imgInfo;
    this.imgLocationStep = imgLocationStep;
    this.imgWalletStep = imgWalletStep;
    this.lblKHTT = lblKHTT;
    this.rlbFee = rlbFee;
    this.rltFormOfCardReceipt = rltFormOfCardReceipt;
    this.textReferralCode = textReferralCode;
    this.tvFormOfCardReceipt = tvFormOfCardReceipt;
    this.txtAccountAvailable = txtAccountAvailable;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAccountNumberV2 = txtAccountNumberV2;
    this.txtAvailableBalanceLegend = txtAvailableBalanceLegend;
    this.txtAvailableBalanceLegendV2 = txtAvailableBalanceLegendV2;
    this.txtAvailableBalanceV2 = txtAvailableBalanceV2;
    this.txtEditAccount = txtEditAccount;
    this.txtFee = txtFee;
    this.txtPolicy = txtPolicy;
    this.txtRecieveAddress = txtRecieveAddress;
    this.txtReferralCode = txtReferralCode;
    this.txtStepDescription = txtStepDescription;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a parent and is
   * left detached for the caller to place.
   */
  @NonNull
  public static ActivityDebitRegisterVer2ThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebitRegisterVer2ThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here even when the caller asked to attach, because with true
    // the inflater returns the parent instead of the layout's own root, and bind would then cast
    // and search the wrong view; the parent is still passed so the root gets matching layout
    // params.
    View root = inflater.inflate(R.layout.activity_debit_register_ver2_third, parent, false);
    // attachToParent true needs a non-null parent; with a null parent this branch throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first one that returns null stops the rest, so at most one
   * missing view is reported per call.
   */
  @NonNull
  public static ActivityDebitRegisterVer2ThirdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null result breaks out of this labeled block past the return, leaving id set to the failed
    // lookup. Example: if btnNext and checkBoxConfirm are found but ddl_account_selectorV2 is not,
    // control leaves with id equal to R.id.ddl_account_selectorV2, and the exception names that
    // resource.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.checkBoxConfirm;
      AppCompatCheckBox checkBoxConfirm = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxConfirm == null) {
        break missingId;
      }

      // The resource id uses the layout's own spelling, ddl_account_selectorV2, while the field
      // drops the underscores; renaming the id in the layout means changing this line, not the
      // field.
      id = R.id.ddl_account_selectorV2;
      LinearLayout ddlAccountSelectorV2 = ViewBindings.findChildViewById(rootView, id);
      if (ddlAccountSelectorV2 == null) {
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

      id = R.id.lblKHTT;
      LinearLayout lblKHTT = ViewBindings.findChildViewById(rootView, id);
      if (lblKHTT == null) {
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

      id = R.id.textReferralCode;
      AppCompatTextView textReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (textReferralCode == null) {
        break missingId;
      }

      // As above, the layout id tv_FormOfCardReceipt maps to the field tvFormOfCardReceipt.
      id = R.id.tv_FormOfCardReceipt;
      TextView tvFormOfCardReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvFormOfCardReceipt == null) {
        break missingId;
      }

      id = R.id.txtAccountAvailable;
      TextView txtAccountAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountAvailable == null) {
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

      id = R.id.txtEditAccount;
      TextView txtEditAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtEditAccount == null) {
        break missingId;
      }

      id = R.id.txtFee;
      AppCompatTextView txtFee = ViewBindings.findChildViewById(rootView, id);
      if (txtFee == null) {
        break missingId;
      }

      id = R.id.txtPolicy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txtRecieveAddress;
      TextView txtRecieveAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtRecieveAddress == null) {
        break missingId;
      }

      id = R.id.txtReferralCode;
      TextView txtReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralCode == null) {
        break missingId;
      }

      id = R.id.txtStepDescription;
      TextView txtStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtStepDescription == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's top LinearLayout; passing any other kind of
      // view gets through every lookup and then throws ClassCastException here.
      return new ActivityDebitRegisterVer2ThirdBinding((LinearLayout) rootView, btnNext,
          checkBoxConfirm, ddlAccountSelectorV2, imgConfirmationStep, imgFormOfCardReceipt, imgInfo,
          imgLocationStep, imgWalletStep, lblKHTT, rlbFee, rltFormOfCardReceipt, textReferralCode,
          tvFormOfCardReceipt, txtAccountAvailable, txtAccountNumber, txtAccountNumberV2,
          txtAvailableBalanceLegend, txtAvailableBalanceLegendV2, txtAvailableBalanceV2,
          txtEditAccount, txtFee, txtPolicy, txtRecieveAddress, txtReferralCode,
          txtStepDescription);
    }
    // Reached only through a break, so id always holds the resource that was not found;
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
