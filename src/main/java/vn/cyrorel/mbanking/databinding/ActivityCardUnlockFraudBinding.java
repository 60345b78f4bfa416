/*
 * Binds the activity_card_unlock_fraud layout, whose root is a ScrollView, to twenty-three public
 * final view fields. Both inflate overloads build the view tree and hand its root to bind. bind
 * fills layoutScroll with the root itself and resolves the other twenty-two fields by child id,
 * one at a time. A missing id ends binding with a NullPointerException naming that id, so a
 * returned instance never holds a null field.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.customview.ExRecyclerView;

public final class ActivityCardUnlockFraudBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAutodebitUnregister;

  @NonNull
  public final CheckBox chbAcceptPolicy;

  @NonNull
  public final EditText editRuleAmount;

  @NonNull
  public final EditText edtFromDate;

  @NonNull
  public final EditText edtToDate;

  @NonNull
  public final ImageView imgThe;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final RelativeLayout layoutAutodebitUnregister;

  @NonNull
  public final LinearLayout layoutDatetime;

  @NonNull
  public final LinearLayout layoutPolicy;

  @NonNull
  public final ScrollView layoutScroll;

  @NonNull
  public final LinearLayout layoutUnlockRule;

  @NonNull
  public final ExRecyclerView listCardFraudRule;

  @NonNull
  public final LinearLayout lnUnlockFromDate;

  @NonNull
  public final LinearLayout lnUnlockToDate;

  @NonNull
  public final RadioButton raBtnLock;

  @NonNull
  public final RadioButton raBtnUnlock;

  @NonNull
  public final RadioGroup radRuleStatus;

  @NonNull
  public final TextView tvAmountAvailabel;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvDppRegisterPolicy;

  @NonNull
  public final TextView tvLimitCredit;

  @NonNull
  public final TextView tvStatus;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded. Several arguments share a type, such as the two EditText dates or the five
   * TextViews. Reordering them in the call would compile but silently bind the wrong views.
   */
  private ActivityCardUnlockFraudBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAutodebitUnregister, @NonNull CheckBox chbAcceptPolicy,
      @NonNull EditText editRuleAmount, @NonNull EditText edtFromDate, @NonNull EditText edtToDate,
      @NonNull ImageView imgThe, @NonNull LinearLayout layoutAmount,
      @NonNull RelativeLayout layoutAutodebitUnregister, @NonNull LinearLayout layoutDatetime,
      @NonNull LinearLayout layoutPolicy, @NonNull ScrollView layoutScroll,
      @NonNull LinearLayout layoutUnlockRule, @NonNull ExRecyclerView listCardFraudRule,
      @NonNull LinearLayout lnUnlockFromDate, @NonNull LinearLayout lnUnlockToDate,
      @NonNull RadioButton raBtnLock, @NonNull RadioButton raBtnUnlock,
      @NonNull RadioGroup radRuleStatus, @NonNull TextView tvAmountAvailabel,
      @NonNull TextView tvCardName, @NonNull TextView tvDppRegisterPolicy,
      @NonNull TextView tvLimitCredit, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnAutodebitUnregister = btnAutodebitUnregister;
    this.chbAcceptPolicy = chbAcceptPolicy;
    this.editRuleAmount = editRuleAmount;
    this.edtFromDate = edtFromDate;
    this.edtToDate = edtToDate;
    this.imgThe = imgThe;
    this.layoutAmount = layoutAmount;
    this.layoutAutodebitUnregister = layoutAutodebitUnregister;
    this.layoutDatetime = layoutDatetime;
    this.layoutPolicy = layoutPolicy;
    this.layoutScroll = layoutScroll;
    this.layoutUnlockRule = layoutUnlockRule;
    this.listCardFraudRule = listCardFraudRule;
    this.lnUnlockFromDate = lnUnlockFromDate;
    this.lnUnlockToDate = lnUnlockToDate;
    this.raBtnLock = raBtnLock;
    this.raBtnUnlock = raBtnUnlock;
    this.radRuleStatus = radRuleStatus;
    this.tvAmountAvailabel = tvAmountAvailabel;
    this.tvCardName = tvCardName;
    this.tvDppRegisterPolicy = tvDppRegisterPolicy;
    this.tvLimitCredit = tvLimitCredit;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardUnlockFraudBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardUnlockFraudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the ScrollView root, which bind casts,
    // rather than parent. With attachToParent true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_card_unlock_fraud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardUnlockFraudBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the break leaves the id of the failed lookup available to
    // the error message.
    int id;
    missingId: {
      // Some R ids use underscores, such as btn_autodebit_unregister, while others are camelCase,
      // such as edtFromDate. Each lookup must use the exact R id, which does not always match the
      // field name.
      id = R.id.btn_autodebit_unregister;
      Button btnAutodebitUnregister = ViewBindings.findChildViewById(rootView, id);
      if (btnAutodebitUnregister == null) {
        break missingId;
      }

      id = R.id.chb_accept_policy;
      CheckBox chbAcceptPolicy = ViewBindings.findChildViewById(rootView, id);
      if (chbAcceptPolicy == null) {
        break missingId;
      }

      id = R.id.edit_rule_amount;
      EditText editRuleAmount = ViewBindings.findChildViewById(rootView, id);
      if (editRuleAmount == null) {
        break missingId;
      }

      id = R.id.edtFromDate;
      EditText edtFromDate = ViewBindings.findChildViewById(rootView, id);
      if (edtFromDate == null) {
        break missingId;
      }

      id = R.id.edtToDate;
      EditText edtToDate = ViewBindings.findChildViewById(rootView, id);
      if (edtToDate == null) {
        break missingId;
      }

      id = R.id.imgThe;
      ImageView imgThe = ViewBindings.findChildViewById(rootView, id);
      if (imgThe == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_autodebit_unregister;
      RelativeLayout layoutAutodebitUnregister = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutodebitUnregister == null) {
        break missingId;
      }

      id = R.id.layout_datetime;
      LinearLayout layoutDatetime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatetime == null) {
        break missingId;
      }

      id = R.id.layout_policy;
      LinearLayout layoutPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicy == null) {
        break missingId;
      }

      // This cast happens between the layout_policy and layout_unlock_rule lookups. If the root is
      // not a ScrollView, ClassCastException is thrown here and no later id is checked, even one
      // that is missing.
      ScrollView layoutScroll = (ScrollView) rootView;

      id = R.id.layout_unlock_rule;
      LinearLayout layoutUnlockRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlockRule == null) {
        break missingId;
      }

      id = R.id.listCardFraudRule;
      ExRecyclerView listCardFraudRule = ViewBindings.findChildViewById(rootView, id);
      if (listCardFraudRule == null) {
        break missingId;
      }

      id = R.id.lnUnlockFromDate;
      LinearLayout lnUnlockFromDate = ViewBindings.findChildViewById(rootView, id);
      if (lnUnlockFromDate == null) {
        break missingId;
      }

      id = R.id.lnUnlockToDate;
      LinearLayout lnUnlockToDate = ViewBindings.findChildViewById(rootView, id);
      if (lnUnlockToDate == null) {
        break missingId;
      }

      id = R.id.raBtnLock;
      RadioButton raBtnLock = ViewBindings.findChildViewById(rootView, id);
      if (raBtnLock == null) {
        break missingId;
      }

      id = R.id.raBtnUnlock;
      RadioButton raBtnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (raBtnUnlock == null) {
        break missingId;
      }

      id = R.id.radRuleStatus;
      // The group is resolved after both radio buttons. A missing radRuleStatus is reported only
      // when raBtnLock and raBtnUnlock were both found.
      RadioGroup radRuleStatus = ViewBindings.findChildViewById(rootView, id);
      if (radRuleStatus == null) {
        break missingId;
      }

      id = R.id.tvAmountAvailabel;
      TextView tvAmountAvailabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAvailabel == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_dpp_register_policy;
      TextView tvDppRegisterPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvDppRegisterPolicy == null) {
        break missingId;
      }

      id = R.id.tvLimitCredit;
      TextView tvLimitCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitCredit == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached after all twenty-two id lookups succeed. rootView and layoutScroll receive the
      // same root object.
      return new ActivityCardUnlockFraudBinding((ScrollView) rootView, btnAutodebitUnregister,
          chbAcceptPolicy, editRuleAmount, edtFromDate, edtToDate, imgThe, layoutAmount,
          layoutAutodebitUnregister, layoutDatetime, layoutPolicy, layoutScroll, layoutUnlockRule,
          listCardFraudRule, lnUnlockFromDate, lnUnlockToDate, raBtnLock, raBtnUnlock, radRuleStatus,
          tvAmountAvailabel, tvCardName, tvDppRegisterPolicy, tvLimitCredit, tvStatus);
    }
    // The loop stops at the first failure, so only one id is named per failed bind. For example,
    // when edtFromDate and tvStatus are both absent, the message names edtFromDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
