/*
 * Holds typed references to the views of the activity_debit_register_ver2_seccond layout, using
 * the same inflate-then-bind path as ActivityDebitRegisterVer2FirstBinding. bind looks up 21 child
 * views by resource id in a fixed order and throws at the first one that is absent. One of them,
 * lblBottom, is not stored as a view; it is wrapped in its own LayoutFooterbarBinding, so this
 * binding contains another binding. After construction every field is final and non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.v2.ClearableEditText;

/**
 * Implements ViewBinding; the private constructor means instances come only from bind, directly or
 * through inflate.
 */
public final class ActivityDebitRegisterVer2SeccondBinding implements ViewBinding {
  /**
   * The layout's top view, typed as RelativeLayout because bind casts its argument to that class;
   * callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addNewAddressForm;

  @NonNull
  public final Button btnNext;

  /**
   * Must be the app's ClearableEditText or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ClearableEditText edtAddressDetail;

  @NonNull
  public final ImageView imgConfirmationStep;

  @NonNull
  public final ImageView imgDistrict;

  @NonNull
  public final ImageView imgFormOfCardReceipt;

  @NonNull
  public final ImageView imgLocationStep;

  @NonNull
  public final ImageView imgWalletStep;

  @NonNull
  public final ImageView imgWard;

  /**
   * Holds a nested binding object rather than a view, so the footer's own child views are reached
   * through that object's fields, not through this class.
   */
  @NonNull
  public final LayoutFooterbarBinding lblBottom;

  @NonNull
  public final RelativeLayout rltCity;

  @NonNull
  public final RelativeLayout rltDistrict;

  @NonNull
  public final RelativeLayout rltWard;

  @NonNull
  public final TextView txtAddressMaxLength;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtDistrict;

  @NonNull
  public final TextView txtErrorCity;

  @NonNull
  public final TextView txtErrorDistrict;

  @NonNull
  public final TextView txtErrorWard;

  @NonNull
  public final TextView txtStepDescription;

  @NonNull
  public final TextView txtWard;

  /**
   * Copies the references without checking them, relying on bind, its only caller, to have
   * rejected any missing view first.
   */
  private ActivityDebitRegisterVer2SeccondBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addNewAddressForm, @NonNull Button btnNext,
      @NonNull ClearableEditText edtAddressDetail, @NonNull ImageView imgConfirmationStep,
      @NonNull ImageView imgDistrict, @NonNull ImageView imgFormOfCardReceipt,
      @NonNull ImageView imgLocationStep, @NonNull ImageView imgWalletStep, @NonNull ImageView imgWard,
      @NonNull LayoutFooterbarBinding lblBottom, @NonNull RelativeLayout rltCity,
      @NonNull RelativeLayout rltDistrict, @NonNull RelativeLayout rltWard,
      @NonNull TextView txtAddressMaxLength, @NonNull TextView txtCity, @NonNull TextView txtDistrict,
      @NonNull TextView txtErrorCity, @NonNull TextView txtErrorDistrict,
      @NonNull TextView txtErrorWard, @NonNull TextView txtStepDescription,
      @NonNull TextView txtWard) {
    this.rootView = rootView;
    this.addNewAddressForm = addNewAddressForm;
    this.btnNext = btnNext;
    this.edtAddressDetail = edtAddressDetail;
    this.imgConfirmationStep = imgConfirmationStep;
    this.imgDistrict = imgDistrict;
    this.imgFormOfCardReceipt = imgFormOfCardReceipt;
    this.imgLocationStep = imgLocationStep;
    this.imgWalletStep = imgWalletStep;
    this.imgWard = imgWard;
    this.lblBottom = lblBottom;
    this.rltCity = rltCity;
    this.rltDistrict = rltDistrict;
    this.rltWard = rltWard;
    this.txtAddressMaxLength = txtAddressMaxLength;
    this.txtCity = txtCity;
    this.txtDistrict = txtDistrict;
    this.txtErrorCity = txtErrorCity;
    this.txtErrorDistrict = txtErrorDistrict;
    this.txtErrorWard = txtErrorWard;
    this.txtStepDescription = txtStepDescription;
    this.txtWard = txtWard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root stays detached and receives no layout parameters from a
   * container; the caller must attach it itself.
   */
  @NonNull
  public static ActivityDebitRegisterVer2SeccondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebitRegisterVer2SeccondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root rather than the parent; the
    // parent is still passed so layout parameters can be generated from it.
    View root = inflater.inflate(R.layout.activity_debit_register_ver2_seccond, parent, false);
    // Manual attach step; a true flag with a null parent fails at addView, so callers asking to
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebitRegisterVer2SeccondBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the view that was not found.
    int id;
    // For example, if the layout lacks addNewAddressForm, the very first check breaks out with id
    // equal to R.id.addNewAddressForm, and no other view is searched.
    missingId: {
      id = R.id.addNewAddressForm;
      LinearLayout addNewAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressForm == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtAddressDetail;
      ClearableEditText edtAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressDetail == null) {
        break missingId;
      }

      id = R.id.imgConfirmationStep;
      ImageView imgConfirmationStep = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmationStep == null) {
        break missingId;
      }

      id = R.id.imgDistrict;
      ImageView imgDistrict = ViewBindings.findChildViewById(rootView, id);
      if (imgDistrict == null) {
        break missingId;
      }

      id = R.id.imgFormOfCardReceipt;
      ImageView imgFormOfCardReceipt = ViewBindings.findChildViewById(rootView, id);
      if (imgFormOfCardReceipt == null) {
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

      id = R.id.imgWard;
      ImageView imgWard = ViewBindings.findChildViewById(rootView, id);
      if (imgWard == null) {
        break missingId;
      }

      id = R.id.lblBottom;
      // Fetched as a plain View because only its presence is checked here; its typed children are
      // looked up by LayoutFooterbarBinding.bind on the next line.
      View lblBottom = ViewBindings.findChildViewById(rootView, id);
      if (lblBottom == null) {
        break missingId;
      }
      // This call sits outside the break chain, so anything it throws propagates unchanged from
      // this bind, before the lookups from rltCity onward run.
      LayoutFooterbarBinding binding_lblBottom = LayoutFooterbarBinding.bind(lblBottom);

      id = R.id.rltCity;
      RelativeLayout rltCity = ViewBindings.findChildViewById(rootView, id);
      if (rltCity == null) {
        break missingId;
      }

      id = R.id.rltDistrict;
      RelativeLayout rltDistrict = ViewBindings.findChildViewById(rootView, id);
      if (rltDistrict == null) {
        break missingId;
      }

      id = R.id.rltWard;
      RelativeLayout rltWard = ViewBindings.findChildViewById(rootView, id);
      if (rltWard == null) {
        break missingId;
      }

      id = R.id.txtAddressMaxLength;
      TextView txtAddressMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressMaxLength == null) {
        break missingId;
      }

      id = R.id.txtCity;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtDistrict;
      TextView txtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtDistrict == null) {
        break missingId;
      }

      id = R.id.txtErrorCity;
      TextView txtErrorCity = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorCity == null) {
        break missingId;
      }

      id = R.id.txtErrorDistrict;
      TextView txtErrorDistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorDistrict == null) {
        break missingId;
      }

      id = R.id.txtErrorWard;
      TextView txtErrorWard = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorWard == null) {
        break missingId;
      }

      id = R.id.txtStepDescription;
      TextView txtStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtStepDescription == null) {
        break missingId;
      }

      id = R.id.txtWard;
      TextView txtWard = ViewBindings.findChildViewById(rootView, id);
      if (txtWard == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the cast then requires the root given to bind
      // to be a RelativeLayout, or ClassCastException is thrown here.
      return new ActivityDebitRegisterVer2SeccondBinding((RelativeLayout) rootView,
          addNewAddressForm, btnNext, edtAddressDetail, imgConfirmationStep, imgDistrict,
          imgFormOfCardReceipt, imgLocationStep, imgWalletStep, imgWard, binding_lblBottom, rltCity,
          rltDistrict, rltWard, txtAddressMaxLength, txtCity, txtDistrict, txtErrorCity,
          txtErrorDistrict, txtErrorWard, txtStepDescription, txtWard);
    }
    // Converts the id left by the last break into its package:type/entry name for the message; an
    // id unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking only txtWard passes all 20 earlier checks and fails here with
    // a message ending in id/txtWard.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
