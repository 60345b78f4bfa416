/*
 * Binds the views of the layout R.layout.activity_saving_online_flex_open to typed final fields,
 * so callers reach them without their own findViewById calls. An instance comes either from
 * inflate, which builds the view tree and hands its root to bind, or from calling bind on a tree
 * that already exists. bind looks up every required child in a fixed order and calls the private
 * constructor only once all of them are found. Otherwise it throws, naming the first id that was
 * missing.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * Holds view references and nothing else. The constructor is private, so bind is the only way to
 * create an instance, and each field is therefore set and non-null.
 */
public final class ActivitySavingOnlineFlexOpenBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and exposed through getRoot, which returns it typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chbSavingPolicy;

  @NonNull
  public final EditText edtReferralCode;

  /**
   * Typed as an AutoCompleteTextView. If the layout declares a different widget type under this
   * id, bind fails with a ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final AutoCompleteTextView edtSavingAmount;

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
  public final ScrollView myContent;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rabSavingOption2;

  @NonNull
  public final RadioButton rabSavingOption3;

  @NonNull
  public final RadioGroup ragTuyChon;

  @NonNull
  public final Spinner spinnerNumOfAcct;

  @NonNull
  public final Spinner spinnerPeriod;

  @NonNull
  public final TextView tvNumOfSavingAccount;

  @NonNull
  public final TextView tvOpenSavingPolicy;

  /**
   * Stores the views exactly as bind found them. It checks nothing itself, so it depends on bind
   * having already rejected any null lookup.
   */
  private ActivitySavingOnlineFlexOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chbSavingPolicy, @NonNull EditText edtReferralCode,
      @NonNull AutoCompleteTextView edtSavingAmount, @NonNull TextView fromAccountAvailBalance,
      @NonNull TextView fromAccountBalance, @NonNull LinearLayout fromAccountLayout,
      @NonNull TextView fromAccountNumber, @NonNull ImageView fromAccticon,
      @NonNull ImageView fromAcctselectArrow, @NonNull ScrollView myContent,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull RadioButton rabSavingOption2, @NonNull RadioButton rabSavingOption3,
      @NonNull RadioGroup ragTuyChon, @NonNull Spinner spinnerNumOfAcct, @NonNull Spinner spinnerPeriod,
      @NonNull TextView tvNumOfSavingAccount, @NonNull TextView tvOpenSavingPolicy) {
    this.rootView = rootView;
    this.chbSavingPolicy = chbSavingPolicy;
    this.edtReferralCode = edtReferralCode;
    this.edtSavingAmount = edtSavingAmount;
    this.fromAccountAvailBalance = fromAccountAvailBalance;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountLayout = fromAccountLayout;
    this.fromAccountNumber = fromAccountNumber;
    this.fromAccticon = fromAccticon;
    this.fromAcctselectArrow = fromAcctselectArrow;
    this.myContent = myContent;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.rabSavingOption2 = rabSavingOption2;
    this.rabSavingOption3 = rabSavingOption3;
    this.ragTuyChon = ragTuyChon;
    this.spinnerNumOfAcct = spinnerNumOfAcct;
    this.spinnerPeriod = spinnerPeriod;
    this.tvNumOfSavingAccount = tvNumOfSavingAccount;
    this.tvOpenSavingPolicy = tvOpenSavingPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ActivitySavingOnlineFlexOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivitySavingOnlineFlexOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot, even when a parent is given, lets the parent supply the
    // root's layout params. The call then still returns the layout's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_saving_online_flex_open, parent, false);
    if (attachToParent) {
      // Attaching after inflation means the view object added to the parent is the same one that
      // gets bound.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: the ids are searched among its child views, and the
   * root itself must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static ActivitySavingOnlineFlexOpenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the id that failed.
      // For example, if chb_saving_policy is found but edtReferralCode is not, the checks stop at
      // the second lookup and the message names edtReferralCode.
      id = R.id.chb_saving_policy;
      // findChildViewById is generic, so this assignment casts whatever view it finds to CheckBox.
      // A view of another type under this id throws a ClassCastException here.
      CheckBox chbSavingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (chbSavingPolicy == null) {
        break missingId;
      }

      id = R.id.edtReferralCode;
      EditText edtReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (edtReferralCode == null) {
        break missingId;
      }

      id = R.id.edtSavingAmount;
      AutoCompleteTextView edtSavingAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtSavingAmount == null) {
        break missingId;
      }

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

      id = R.id.myContent;
      ScrollView myContent = ViewBindings.findChildViewById(rootView, id);
      if (myContent == null) {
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

      id = R.id.rabSavingOption2;
      RadioButton rabSavingOption2 = ViewBindings.findChildViewById(rootView, id);
      if (rabSavingOption2 == null) {
        break missingId;
      }

      id = R.id.rabSavingOption3;
      RadioButton rabSavingOption3 = ViewBindings.findChildViewById(rootView, id);
      if (rabSavingOption3 == null) {
        break missingId;
      }

      id = R.id.ragTuyChon;
      RadioGroup ragTuyChon = ViewBindings.findChildViewById(rootView, id);
      if (ragTuyChon == null) {
        break missingId;
      }

      id = R.id.spinnerNumOfAcct;
      // This spinner and tvNumOfSavingAccount are required by this binding just like the shared
      // account views. A layout lacking them fails bind at these ids.
      Spinner spinnerNumOfAcct = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNumOfAcct == null) {
        break missingId;
      }

      id = R.id.spinnerPeriod;
      Spinner spinnerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeriod == null) {
        break missingId;
      }

      id = R.id.tv_num_of_saving_account;
      TextView tvNumOfSavingAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfSavingAccount == null) {
        break missingId;
      }

      id = R.id.tv_open_saving_policy;
      TextView tvOpenSavingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSavingPolicy == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast throws a ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivitySavingOnlineFlexOpenBinding((RelativeLayout) rootView, chbSavingPolicy,
          edtReferralCode, edtSavingAmount, fromAccountAvailBalance, fromAccountBalance,
          fromAccountLayout, fromAccountNumber, fromAccticon, fromAcctselectArrow, myContent,
          myTableY, progressBar, rabSavingOption2, rabSavingOption3, ragTuyChon, spinnerNumOfAcct,
          spinnerPeriod, tvNumOfSavingAccount, tvOpenSavingPolicy);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:type/entry
    // form, so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers of bind and inflate never receive a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
