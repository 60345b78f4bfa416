/*
 * Holds typed references to the views of the activity_auto_saving layout so callers do not need
 * repeated id lookups. A caller gets an instance in one of two ways. It can call inflate, which
 * builds the view tree from that layout resource and passes the root to bind, or it can call bind
 * directly on a tree that already exists. bind looks up each required child by id under the root
 * and, only when every lookup succeeds, passes them all to the private constructor, which stores
 * them in final fields. If any view is absent, the call ends in a NullPointerException that names
 * its id, and getRoot otherwise returns the RelativeLayout the tree was bound from.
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
 * Implements ViewBinding through the stored root, and every field is final, so an instance never
 * changes after bind builds it.
 */
public final class ActivityAutoSavingBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to RelativeLayout only after all child lookups succeed,
   * so a root of another class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once by the constructor with a view that bind has already
   * checked for null, so callers can use these fields without null checks for as long as the
   * object lives.
   */
  @NonNull
  public final CheckBox chbSavingPolicy;

  @NonNull
  public final EditText edtReferralCode;

  @NonNull
  public final EditText edtRgSavingAmount;

  @NonNull
  public final EditText edtSavingAmount;

  @NonNull
  public final EditText edtTime;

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
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llSelType1;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ScrollView myContent;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rabSavingOption1;

  @NonNull
  public final RadioButton rabSavingOption2;

  @NonNull
  public final RadioButton rabSavingOption3;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioOne1;

  @NonNull
  public final RadioButton radioThree3;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioButton radioTwo2;

  @NonNull
  public final RadioGroup ragTuyChon;

  @NonNull
  public final RadioGroup selType;

  @NonNull
  public final RadioGroup selType1;

  @NonNull
  public final Spinner spinnerPeriod;

  @NonNull
  public final TextView tvOpenSavingPolicy;

  @NonNull
  public final TextView txtLbSavingAmount;

  @NonNull
  public final TextView txtOne;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final TextView txtTwo;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that no
   * argument is null. The argument order must match the call in bind exactly, because long runs of
   * parameters share a type, such as the EditTexts and the eight RadioButtons, and a swap would
   * still compile but bind the wrong views.
   */
  private ActivityAutoSavingBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chbSavingPolicy, @NonNull EditText edtReferralCode,
      @NonNull EditText edtRgSavingAmount, @NonNull EditText edtSavingAmount,
      @NonNull EditText edtTime, @NonNull TextView fromAccountAvailBalance,
      @NonNull TextView fromAccountBalance, @NonNull LinearLayout fromAccountLayout,
      @NonNull TextView fromAccountNumber, @NonNull ImageView fromAccticon,
      @NonNull ImageView fromAcctselectArrow, @NonNull ImageView ivCalendar,
      @NonNull LinearLayout llSelType1, @NonNull LinearLayout llTab, @NonNull ScrollView myContent,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull RadioButton rabSavingOption1, @NonNull RadioButton rabSavingOption2,
      @NonNull RadioButton rabSavingOption3, @NonNull RadioButton radioOne,
      @NonNull RadioButton radioOne1, @NonNull RadioButton radioThree3,
      @NonNull RadioButton radioTwo, @NonNull RadioButton radioTwo2, @NonNull RadioGroup ragTuyChon,
      @NonNull RadioGroup selType, @NonNull RadioGroup selType1, @NonNull Spinner spinnerPeriod,
      @NonNull TextView tvOpenSavingPolicy, @NonNull TextView txtLbSavingAmount,
      @NonNull TextView txtOne, @NonNull TextView txtTips, @NonNull TextView txtTwo) {
    this.rootView = rootView;
    this.chbSavingPolicy = chbSavingPolicy;
    this.edtReferralCode = edtReferralCode;
    this.edtRgSavingAmount = edtRgSavingAmount;
    this.edtSavingAmount = edtSavingAmount;
    this.edtTime = edtTime;
    this.fromAccountAvailBalance = fromAccountAvailBalance;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountLayout = fromAccountLayout;
    this.fromAccountNumber = fromAccountNumber;
    this.fromAccticon = fromAccticon;
    this.fromAcctselectArrow = fromAcctselectArrow;
    this.ivCalendar = ivCalendar;
    this.llSelType1 = llSelType1;
    this.llTab = llTab;
    this.myContent = myContent;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.rabSavingOption1 = rabSavingOption1;
    this.rabSavingOption2 = rabSavingOption2;
    this.rabSavingOption3 = rabSavingOption3;
    this.radioOne = radioOne;
    this.radioOne1 = radioOne1;
    this.radioThree3 = radioThree3;
    this.radioTwo = radioTwo;
    this.radioTwo2 = radioTwo2;
    this.ragTuyChon = ragTuyChon;
    this.selType = selType;
    this.selType1 = selType1;
    this.spinnerPeriod = spinnerPeriod;
    this.tvOpenSavingPolicy = tvOpenSavingPolicy;
    this.txtLbSavingAmount = txtLbSavingAmount;
    this.txtOne = txtOne;
    this.txtTips = txtTips;
    this.txtTwo = txtTwo;
  }

  /**
   * Returns the same view that was passed to bind, narrowed from ViewBinding's View return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
   * until the caller attaches the root itself, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityAutoSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to LayoutInflater only so the root gets LayoutParams of the parent's type,
   * and inflation always uses attach false. The attach is done afterwards by addView, which keeps
   * the returned root as the layout's own root rather than the parent that inflate returns when it
   * attaches. When attachToParent is true, parent must be non-null, because addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityAutoSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auto_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from a matching layout. ViewBindings.findChildViewById
   * searches below rootView and skips rootView itself. Each generic result is assigned to its
   * declared type, so a view with the right id but an unrelated class throws ClassCastException
   * instead of being reported as missing.
   */
  @NonNull
  public static ActivityAutoSavingBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup, not after it, so that once the block is left it still
      // holds the id of the lookup that failed. Moving an assignment below its null check would
      // report the previous view's id instead.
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

      id = R.id.edtRgSavingAmount;
      EditText edtRgSavingAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtRgSavingAmount == null) {
        break missingId;
      }

      id = R.id.edtSavingAmount;
      EditText edtSavingAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtSavingAmount == null) {
        break missingId;
      }

      // Example: if edtTime is absent but the four views before it exist, id equals R.id.edtTime
      // at the break, the message names that id, and no later view is searched.
      id = R.id.edtTime;
      EditText edtTime = ViewBindings.findChildViewById(rootView, id);
      if (edtTime == null) {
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

      id = R.id.ivCalendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.llSelType1;
      LinearLayout llSelType1 = ViewBindings.findChildViewById(rootView, id);
      if (llSelType1 == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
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

      // The ids from here on use snake_case resource names, such as radio_one, while the fields
      // use camelCase, and the error message reports the resource name rather than the field name.
      id = R.id.radio_one;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_one1;
      RadioButton radioOne1 = ViewBindings.findChildViewById(rootView, id);
      if (radioOne1 == null) {
        break missingId;
      }

      id = R.id.radio_three3;
      RadioButton radioThree3 = ViewBindings.findChildViewById(rootView, id);
      if (radioThree3 == null) {
        break missingId;
      }

      id = R.id.radio_two;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radio_two2;
      RadioButton radioTwo2 = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo2 == null) {
        break missingId;
      }

      id = R.id.ragTuyChon;
      RadioGroup ragTuyChon = ViewBindings.findChildViewById(rootView, id);
      if (ragTuyChon == null) {
        break missingId;
      }

      id = R.id.selType;
      RadioGroup selType = ViewBindings.findChildViewById(rootView, id);
      if (selType == null) {
        break missingId;
      }

      id = R.id.selType1;
      RadioGroup selType1 = ViewBindings.findChildViewById(rootView, id);
      if (selType1 == null) {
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

      id = R.id.txtLbSavingAmount;
      TextView txtLbSavingAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtLbSavingAmount == null) {
        break missingId;
      }

      id = R.id.txtOne;
      TextView txtOne = ViewBindings.findChildViewById(rootView, id);
      if (txtOne == null) {
        break missingId;
      }

      id = R.id.txtTips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.txtTwo;
      TextView txtTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtTwo == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast here is the last check made on
      // the tree.
      return new ActivityAutoSavingBinding((RelativeLayout) rootView, chbSavingPolicy,
          edtReferralCode, edtRgSavingAmount, edtSavingAmount, edtTime, fromAccountAvailBalance,
          fromAccountBalance, fromAccountLayout, fromAccountNumber, fromAccticon,
          fromAcctselectArrow, ivCalendar, llSelType1, llTab, myContent, myTableY, progressBar,
          rabSavingOption1, rabSavingOption2, rabSavingOption3, radioOne, radioOne1, radioThree3,
          radioTwo, radioTwo2, ragTuyChon, selType, selType1, spinnerPeriod, tvOpenSavingPolicy,
          txtLbSavingAmount, txtOne, txtTips, txtTwo);
    }
    // getResourceName turns the id left by the failed lookup into its full package:type/entry
    // name. The exception is unchecked, so callers of bind and inflate declare nothing but crash
    // when the layout and this class disagree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
