/*
 * Binds the views of the layout R.layout.activity_saving_online_open to typed final fields.
 * inflate builds the tree from that layout and passes its root to bind, and bind can also be
 * called on an existing tree. bind resolves each required child in a fixed order, creating an
 * instance only if all are present and otherwise throwing with the first missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Immutable holder of view references. Only bind can create one, through the private constructor,
 * so every public field is non-null once an instance exists.
 */
public final class ActivitySavingOnlineOpenBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chbSavingPolicy;

  @NonNull
  public final EditText edtReferralCode;

  /**
   * Declared as a plain EditText. The lookup in bind casts to EditText, so any EditText subclass
   * under this id also binds.
   */
  @NonNull
  public final EditText edtSavingAmount;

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

  /**
   * The three radio buttons and ragTuyChon are bound separately, so a caller can read either the
   * group or a single button.
   */
  @NonNull
  public final RadioButton rabSavingOption1;

  @NonNull
  public final RadioButton rabSavingOption2;

  @NonNull
  public final RadioButton rabSavingOption3;

  @NonNull
  public final RadioGroup ragTuyChon;

  @NonNull
  public final Spinner spinnerPeriod;

  @NonNull
  public final TextView tvOpenSavingPolicy;

  @NonNull
  public final TextView txtAttention;

  /**
   * Assigns each argument to its field unchanged. Null checks happen in bind before this is
   * called.
   */
  private ActivitySavingOnlineOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chbSavingPolicy, @NonNull EditText edtReferralCode,
      @NonNull EditText edtSavingAmount, @NonNull TextView fromAccountAvailBalance,
      @NonNull TextView fromAccountBalance, @NonNull LinearLayout fromAccountLayout,
      @NonNull TextView fromAccountNumber, @NonNull ImageView fromAccticon,
      @NonNull ImageView fromAcctselectArrow, @NonNull ScrollView myContent,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull RadioButton rabSavingOption1, @NonNull RadioButton rabSavingOption2,
      @NonNull RadioButton rabSavingOption3, @NonNull RadioGroup ragTuyChon,
      @NonNull Spinner spinnerPeriod, @NonNull TextView tvOpenSavingPolicy,
      @NonNull TextView txtAttention) {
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
    this.rabSavingOption1 = rabSavingOption1;
    this.rabSavingOption2 = rabSavingOption2;
    this.rabSavingOption3 = rabSavingOption3;
    this.ragTuyChon = ragTuyChon;
    this.spinnerPeriod = spinnerPeriod;
    this.tvOpenSavingPolicy = tvOpenSavingPolicy;
    this.txtAttention = txtAttention;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no container layout params.
   */
  @NonNull
  public static ActivitySavingOnlineOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent has to be non-null, as addView is called on it.
   */
  @NonNull
  public static ActivitySavingOnlineOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that the returned view is the layout's root, not the
    // parent. The parent, when given, still provides layout params for that root.
    View root = inflater.inflate(R.layout.activity_saving_online_open, parent, false);
    if (attachToParent) {
      // Adding the root after inflation keeps the bound views and the attached views the same
      // objects.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are searched among rootView's children, and rootView must itself be a RelativeLayout,
   * as the final cast requires.
   */
  @NonNull
  public static ActivitySavingOnlineOpenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the view that failed. If
      // the first sixteen views are found but spinnerPeriod is not, id ends up as
      // R.id.spinnerPeriod.
      id = R.id.chb_saving_policy;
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
      // The generic lookup casts to the declared type on assignment. A view of the wrong class
      // under this id gives a ClassCastException rather than the missing-view message.
      EditText edtSavingAmount = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rabSavingOption1;
      RadioButton rabSavingOption1 = ViewBindings.findChildViewById(rootView, id);
      if (rabSavingOption1 == null) {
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

      id = R.id.spinnerPeriod;
      Spinner spinnerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeriod == null) {
        break missingId;
      }

      id = R.id.tv_open_saving_policy;
      TextView tvOpenSavingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSavingPolicy == null) {
        break missingId;
      }

      id = R.id.txtAttention;
      // txtAttention is the last lookup, so it is reported as missing only if every earlier view
      // was found.
      TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
        break missingId;
      }

      // Runs only when all nineteen views were found. A root that is not a RelativeLayout fails at
      // the cast.
      return new ActivitySavingOnlineOpenBinding((RelativeLayout) rootView, chbSavingPolicy,
          edtReferralCode, edtSavingAmount, fromAccountAvailBalance, fromAccountBalance,
          fromAccountLayout, fromAccountNumber, fromAccticon, fromAcctselectArrow, myContent,
          myTableY, progressBar, rabSavingOption1, rabSavingOption2, rabSavingOption3, ragTuyChon,
          spinnerPeriod, tvOpenSavingPolicy, txtAttention);
    }
    // Converts the numeric id into its resource name, in the package:type/entry form, for a
    // readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Any missing view ends in this exception, which propagates out of
    // inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
