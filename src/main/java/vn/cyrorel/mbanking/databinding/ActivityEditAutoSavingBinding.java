/*
 * Wraps the activity_edit_auto_saving layout so callers get typed references to its widgets
 * instead of calling findViewById themselves. Either inflate overload builds the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind resolves 29 child ids one after
 * another and passes them, with the root cast to RelativeLayout, to the private constructor. The
 * instance then only holds the references it was built with: nothing is looked up again, and every
 * reference points into the tree that was bound. If any id is absent, no binding is created and a
 * NullPointerException names the first missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Immutable holder of view references for one inflated tree; its only entry points are the static
 * inflate and bind methods, since the constructor is private.
 */
public final class ActivityEditAutoSavingBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; getRoot exposes it so a caller can
   * install or attach the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final ScrollView myContent;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final RadioButton rabSavingOption1;

  @NonNull
  public final RadioButton rabSavingOption2;

  @NonNull
  public final RadioButton rabSavingOption3;

  @NonNull
  public final RadioButton radioOne1;

  @NonNull
  public final RadioButton radioThree3;

  @NonNull
  public final RadioButton radioTwo2;

  @NonNull
  public final RadioGroup ragTuyChon;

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

  private ActivityEditAutoSavingBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chbSavingPolicy, @NonNull EditText edtReferralCode,
      @NonNull EditText edtRgSavingAmount, @NonNull EditText edtSavingAmount,
      @NonNull EditText edtTime, @NonNull TextView fromAccountAvailBalance,
      @NonNull TextView fromAccountBalance, @NonNull LinearLayout fromAccountLayout,
      @NonNull TextView fromAccountNumber, @NonNull ImageView fromAccticon,
      @NonNull ImageView fromAcctselectArrow, @NonNull ImageView ivCalendar,
      @NonNull LinearLayout llSelType1, @NonNull ScrollView myContent,
      @NonNull LinearLayout myTableY, @NonNull RadioButton rabSavingOption1,
      @NonNull RadioButton rabSavingOption2, @NonNull RadioButton rabSavingOption3,
      @NonNull RadioButton radioOne1, @NonNull RadioButton radioThree3,
      @NonNull RadioButton radioTwo2, @NonNull RadioGroup ragTuyChon, @NonNull RadioGroup selType1,
      @NonNull Spinner spinnerPeriod, @NonNull TextView tvOpenSavingPolicy,
      @NonNull TextView txtLbSavingAmount, @NonNull TextView txtOne, @NonNull TextView txtTips,
      @NonNull TextView txtTwo) {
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
    this.myContent = myContent;
    this.myTableY = myTableY;
    this.rabSavingOption1 = rabSavingOption1;
    this.rabSavingOption2 = rabSavingOption2;
    this.rabSavingOption3 = rabSavingOption3;
    this.radioOne1 = radioOne1;
    this.radioThree3 = radioThree3;
    this.radioTwo2 = radioTwo2;
    this.ragTuyChon = ragTuyChon;
    this.selType1 = selType1;
    this.spinnerPeriod = spinnerPeriod;
    this.tvOpenSavingPolicy = tvOpenSavingPolicy;
    this.txtLbSavingAmount = txtLbSavingAmount;
    this.txtOne = txtOne;
    this.txtTips = txtTips;
    this.txtTwo = txtTwo;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the layout root's own layout_* parameters are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityEditAutoSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * for addView.
   */
  @NonNull
  public static ActivityEditAutoSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root itself rather
    // than the parent; the parent is used only to produce fitting layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_edit_auto_saving, parent, false);
    // Attaching after inflation and before bind keeps bind working on the layout root, whichever
    // way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only within this freshly inflated root, so the references belong to this tree
    // and to no other copy of the layout.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or a view that contains all 29 ids. It must also be a
   * RelativeLayout, or the final cast fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityEditAutoSavingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported in the exception below.
    int id;
    // id is reassigned just before each lookup, so after a break it holds exactly the id whose
    // lookup failed.
    missingId: {
      id = R.id.chb_saving_policy;
      // findChildViewById searches rootView's descendants; the assignment to a CheckBox variable
      // checks the type, so a view with this id of another class throws ClassCastException instead
      // of breaking out.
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

      // Lookups run in field order, and the first null ends the block. If both ivCalendar and
      // txtTips were absent, only ivCalendar's id would appear in the message.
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

      // This id is spelled radio_one1 in the layout but bound to the field radioOne1; the message
      // reports the resource spelling, not the field name.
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

      // The resource name tv_open_saving_policy differs from the field tvOpenSavingPolicy, so an
      // error for this view reads ".../id/tv_open_saving_policy".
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

      // Reached only when all 29 lookups found a view; the root is passed separately as the cast
      // rootView, not looked up by id.
      return new ActivityEditAutoSavingBinding((RelativeLayout) rootView, chbSavingPolicy,
          edtReferralCode, edtRgSavingAmount, edtSavingAmount, edtTime, fromAccountAvailBalance,
          fromAccountBalance, fromAccountLayout, fromAccountNumber, fromAccticon,
          fromAcctselectArrow, ivCalendar, llSelType1, myContent, myTableY, rabSavingOption1,
          rabSavingOption2, rabSavingOption3, radioOne1, radioThree3, radioTwo2, ragTuyChon,
          selType1, spinnerPeriod, tvOpenSavingPolicy, txtLbSavingAmount, txtOne, txtTips, txtTwo);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message says
    // which view is absent. For example, it could read "Missing required view with ID:
    // vn.cyrorel.mbanking:id/edtTime".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null return, so a layout
    // that no longer matches the binding fails at bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
