/*
 * Binds the views of the activity_open_acct_step4 layout to typed fields so callers can reach them
 * without their own findViewById calls and casts. Control always ends in bind: both inflate
 * overloads build the hierarchy from the layout resource and then hand its root to bind. bind
 * looks up each required id in a fixed order and stops at the first id it cannot find, throwing an
 * exception that names it. Only when every lookup succeeds does it call the private constructor,
 * which stores each view in a final field. The resulting object holds no state of its own beyond
 * these references.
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
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.kofigyan.stateprogressbar.StateProgressBar;

import vn.cyrorel.mbanking.R;

/**
 * Instances come only from bind, so every field of a constructed binding refers to a view that was
 * present under the root when it was bound.
 */
public final class ActivityOpenAcctStep4Binding implements ViewBinding {
  /**
   * The top view of the hierarchy, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and is set once by the constructor to a view found under
   * rootView, so it points into that same hierarchy for as long as the binding is kept.
   */
  @NonNull
  public final StateProgressBar PBState;

  @NonNull
  public final LinearLayoutCompat bottomAction;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final ImageView icTooltipCode;

  @NonNull
  public final LinearLayout llAuthentication;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llBranch;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llCodeEnter;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llFullName;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llSexual;

  @NonNull
  public final LinearLayout lnFuta;

  @NonNull
  public final LinearLayout lnPlacePos;

  @NonNull
  public final LinearLayout lnPolicyFuta;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioEmail;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioPhone;

  @NonNull
  public final RadioButton radioTwo;

  /**
   * Declared as MaterialCheckBox, so the element with id rb_futa in the layout must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final MaterialCheckBox rbFuta;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RadioGroup selAuthentication;

  @NonNull
  public final RadioGroup selType;

  @NonNull
  public final Spinner spCity;

  @NonNull
  public final Spinner spDistrict;

  @NonNull
  public final Spinner spWard;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPlacePos;

  @NonNull
  public final TextView tvSelectCoupon;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextView txtBranch;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtNation;

  /**
   * Typed as Button, not TextView, so the view with id txtNext must be a Button or a subclass of
   * it.
   */
  @NonNull
  public final Button txtNext;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtPolicyFuta1;

  @NonNull
  public final TextView txtPolicyFuta2;

  @NonNull
  public final TextView txtPolicyFuta3;

  @NonNull
  public final TextView txtReligion;

  /**
   * Parameters are positional and several neighbours share a type, such as edtAddress, edtCode and
   * edtEmail, all EditText. Reordering them here without matching the call in bind would still
   * compile but wire the wrong views to the fields.
   */
  private ActivityOpenAcctStep4Binding(@NonNull RelativeLayout rootView,
      @NonNull StateProgressBar PBState, @NonNull LinearLayoutCompat bottomAction,
      @NonNull CheckBox cbPolicy, @NonNull EditText edtAddress, @NonNull EditText edtCode,
      @NonNull EditText edtEmail, @NonNull ImageView icTooltipCode, @NonNull LinearLayout llAuthentication,
      @NonNull LinearLayout llBirthday, @NonNull LinearLayout llBranch, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llCodeEnter, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llFullName, @NonNull LinearLayout llId, @NonNull LinearLayout llSexual,
      @NonNull LinearLayout lnFuta, @NonNull LinearLayout lnPlacePos,
      @NonNull LinearLayout lnPolicyFuta, @NonNull LinearLayout myTableY,
      @NonNull ProgressBar progressBar, @NonNull RadioButton radioEmail,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioPhone, @NonNull RadioButton radioTwo,
      @NonNull MaterialCheckBox rbFuta, @NonNull ScrollView scrollView,
      @NonNull RadioGroup selAuthentication, @NonNull RadioGroup selType, @NonNull Spinner spCity,
      @NonNull Spinner spDistrict, @NonNull Spinner spWard, @NonNull TextView tvEmail,
      @NonNull TextView tvPlacePos, @NonNull TextView tvSelectCoupon,
      @NonNull TextView txtBirthday, @NonNull TextView txtBranch, @NonNull TextView txtFullName,
      @NonNull TextView txtId, @NonNull TextView txtNation, @NonNull Button txtNext,
      @NonNull TextView txtPolicy, @NonNull TextView txtPolicyFuta1, @NonNull TextView txtPolicyFuta2,
      @NonNull TextView txtPolicyFuta3, @NonNull TextView txtReligion) {
    // Plain assignments with no null checks; the non-null promise on each field rests on bind
    // having rejected any missing view first.
    this.rootView = rootView;
    this.PBState = PBState;
    this.bottomAction = bottomAction;
    this.cbPolicy = cbPolicy;
    this.edtAddress = edtAddress;
    this.edtCode = edtCode;
    this.edtEmail = edtEmail;
    this.icTooltipCode = icTooltipCode;
    this.llAuthentication = llAuthentication;
    this.llBirthday = llBirthday;
    this.llBranch = llBranch;
    this.llCode = llCode;
    this.llCodeEnter = llCodeEnter;
    this.llEmail = llEmail;
    this.llFullName = llFullName;
    this.llId = llId;
    this.llSexual = llSexual;
    this.lnFuta = lnFuta;
    this.lnPlacePos = lnPlacePos;
    this.lnPolicyFuta = lnPolicyFuta;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.radioEmail = radioEmail;
    this.radioOne = radioOne;
    this.radioPhone = radioPhone;
    this.radioTwo = radioTwo;
    this.rbFuta = rbFuta;
    this.scrollView = scrollView;
    this.selAuthentication = selAuthentication;
    this.selType = selType;
    this.spCity = spCity;
    this.spDistrict = spDistrict;
    this.spWard = spWard;
    this.tvEmail = tvEmail;
    this.tvPlacePos = tvPlacePos;
    this.tvSelectCoupon = tvSelectCoupon;
    this.txtBirthday = txtBirthday;
    this.txtBranch = txtBranch;
    this.txtFullName = txtFullName;
    this.txtId = txtId;
    this.txtNation = txtNation;
    this.txtNext = txtNext;
    this.txtPolicy = txtPolicy;
    this.txtPolicyFuta1 = txtPolicyFuta1;
    this.txtPolicyFuta2 = txtPolicyFuta2;
    this.txtPolicyFuta3 = txtPolicyFuta3;
    this.txtReligion = txtReligion;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is inflated standalone and
   * left for the caller to place.
   */
  @NonNull
  public static ActivityOpenAcctStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in
   * parent.addView.
   */
  @NonNull
  public static ActivityOpenAcctStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the inflater's attach flag and attaches by hand below. A non-null
    // parent still lets the inflater build LayoutParams for the root that suit that parent.
    View root = inflater.inflate(R.layout.activity_open_acct_step4, parent, false);
    // The view is added to parent before bind runs, so if bind throws, parent already holds the
    // new view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation and field wiring happen in bind, so both inflate paths share its checks and its
    // exception.
    return bind(root);
  }

  /**
   * Also usable on a hierarchy inflated elsewhere. rootView must be a RelativeLayout, because it
   * is cast when the binding is built, and it must contain every id looked up below.
   */
  @NonNull
  public static ActivityOpenAcctStep4Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw with id still holding the id that failed.
    missingId: {
      id = R.id.PBState;
      // The lookup's return type is inferred from the local variable's type. A view with this id
      // but of another class therefore fails with ClassCastException at the assignment, not with
      // the missing-view exception.
      StateProgressBar PBState = ViewBindings.findChildViewById(rootView, id);
      if (PBState == null) {
        break missingId;
      }

      id = R.id.bottomAction;
      LinearLayoutCompat bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.cbPolicy;
      CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtCode;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      // Resource ids keep the layout's underscore form while fields use camel case, so
      // ic_tooltip_code lands in icTooltipCode. The same mapping applies to ln_futa, radio_email,
      // scroll_view and the other underscored ids.
      id = R.id.ic_tooltip_code;
      ImageView icTooltipCode = ViewBindings.findChildViewById(rootView, id);
      if (icTooltipCode == null) {
        break missingId;
      }

      id = R.id.llAuthentication;
      LinearLayout llAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (llAuthentication == null) {
        break missingId;
      }

      id = R.id.llBirthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.llBranch;
      LinearLayout llBranch = ViewBindings.findChildViewById(rootView, id);
      if (llBranch == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llCodeEnter;
      LinearLayout llCodeEnter = ViewBindings.findChildViewById(rootView, id);
      if (llCodeEnter == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llFullName;
      LinearLayout llFullName = ViewBindings.findChildViewById(rootView, id);
      if (llFullName == null) {
        break missingId;
      }

      id = R.id.llId;
      LinearLayout llId = ViewBindings.findChildViewById(rootView, id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.llSexual;
      LinearLayout llSexual = ViewBindings.findChildViewById(rootView, id);
      if (llSexual == null) {
        break missingId;
      }

      id = R.id.ln_futa;
      LinearLayout lnFuta = ViewBindings.findChildViewById(rootView, id);
      if (lnFuta == null) {
        break missingId;
      }

      id = R.id.ln_place_pos;
      LinearLayout lnPlacePos = ViewBindings.findChildViewById(rootView, id);
      if (lnPlacePos == null) {
        break missingId;
      }

      id = R.id.ln_policy_futa;
      LinearLayout lnPolicyFuta = ViewBindings.findChildViewById(rootView, id);
      if (lnPolicyFuta == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent, only the first one reached
      // in this sequence is reported.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_email;
      RadioButton radioEmail = ViewBindings.findChildViewById(rootView, id);
      if (radioEmail == null) {
        break missingId;
      }

      id = R.id.radio_one;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_phone;
      RadioButton radioPhone = ViewBindings.findChildViewById(rootView, id);
      if (radioPhone == null) {
        break missingId;
      }

      id = R.id.radio_two;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.rb_futa;
      MaterialCheckBox rbFuta = ViewBindings.findChildViewById(rootView, id);
      if (rbFuta == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selAuthentication;
      RadioGroup selAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (selAuthentication == null) {
        break missingId;
      }

      id = R.id.selType;
      RadioGroup selType = ViewBindings.findChildViewById(rootView, id);
      if (selType == null) {
        break missingId;
      }

      id = R.id.spCity;
      Spinner spCity = ViewBindings.findChildViewById(rootView, id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.spDistrict;
      Spinner spDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spDistrict == null) {
        break missingId;
      }

      id = R.id.spWard;
      Spinner spWard = ViewBindings.findChildViewById(rootView, id);
      if (spWard == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_place_pos;
      TextView tvPlacePos = ViewBindings.findChildViewById(rootView, id);
      if (tvPlacePos == null) {
        break missingId;
      }

      id = R.id.tv_select_coupon;
      TextView tvSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCoupon == null) {
        break missingId;
      }

      id = R.id.txtBirthday;
      TextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      TextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtFullName;
      TextView txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txtId;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txtNation;
      TextView txtNation = ViewBindings.findChildViewById(rootView, id);
      if (txtNation == null) {
        break missingId;
      }

      // Bound as Button to match the field type; a plain TextView with this id would raise
      // ClassCastException here.
      id = R.id.txtNext;
      Button txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtPolicy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txtPolicyFuta1;
      TextView txtPolicyFuta1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicyFuta1 == null) {
        break missingId;
      }

      id = R.id.txtPolicyFuta2;
      TextView txtPolicyFuta2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicyFuta2 == null) {
        break missingId;
      }

      id = R.id.txtPolicyFuta3;
      TextView txtPolicyFuta3 = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicyFuta3 == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every local declared in this block is non-null.
      id = R.id.txtReligion;
      TextView txtReligion = ViewBindings.findChildViewById(rootView, id);
      if (txtReligion == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout only after all lookups succeed. The argument order must
      // match the constructor's parameter list one for one.
      return new ActivityOpenAcctStep4Binding((RelativeLayout) rootView, PBState, bottomAction,
          cbPolicy, edtAddress, edtCode, edtEmail, icTooltipCode, llAuthentication, llBirthday,
          llBranch, llCode, llCodeEnter, llEmail, llFullName, llId, llSexual, lnFuta, lnPlacePos,
          lnPolicyFuta, myTableY, progressBar, radioEmail, radioOne, radioPhone, radioTwo, rbFuta,
          scrollView, selAuthentication, selType, spCity, spDistrict, spWard, tvEmail, tvPlacePos,
          tvSelectCoupon, txtBirthday, txtBranch, txtFullName, txtId, txtNation, txtNext, txtPolicy,
          txtPolicyFuta1, txtPolicyFuta2, txtPolicyFuta3, txtReligion);
    }
    // Reached only through a break, so id is the last id tried. For example, if everything up to
    // llCodeEnter is found but llCode is absent, id equals R.id.llCode and getResourceName yields
    // a name in package:id/llCode form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, not a checked exception, so callers of inflate and bind are
    // not forced to handle it. The message carries only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
