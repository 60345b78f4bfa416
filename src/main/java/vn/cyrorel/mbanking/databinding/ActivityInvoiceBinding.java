/*
 * Binds the activity_invoice layout, a RelativeLayout root with 21 descendant views (text views,
 * LinearLayout holders and one ScrollView), to typed final fields. inflate creates the view tree
 * and passes it to bind, and bind can also be called on a tree inflated elsewhere. bind requires
 * all 21 IDs and checks them in alphabetical order of field name. It throws on the first one
 * absent, so an instance exists only when the layout has every view.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityInvoiceBinding implements ViewBinding {
  /**
   * Private root held as RelativeLayout; getRoot returns it with that type, so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerDesAccount;

  @NonNull
  public final TextView headerDesc;

  @NonNull
  public final LinearLayout holderOwnerBank;

  @NonNull
  public final LinearLayout holderOwnerName;

  @NonNull
  public final LinearLayout holderOwnerOrganization;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAmountTransfer;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountTransfer;

  @NonNull
  public final TextView txtDesAccount;

  @NonNull
  public final TextView txtHeaderOwnerBank;

  @NonNull
  public final TextView txtHeaderOwnerName;

  @NonNull
  public final TextView txtOwnerBank;

  @NonNull
  public final TextView txtOwnerName;

  @NonNull
  public final TextView txtOwnerOrganization;

  @NonNull
  public final TextView txtSourceAccount;

  @NonNull
  public final TextView txtTranContent;

  @NonNull
  public final TextView txtTranDate;

  @NonNull
  public final TextView txtTranNumber;

  @NonNull
  public final TextView txtTranType;

  /**
   * Takes views that bind has already checked as non-null. Most parameters share the type
   * TextView, so arguments passed in the wrong order in bind would still compile and would
   * silently put views in the wrong fields; keep this order matched to the call there.
   */
  private ActivityInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerDesAccount, @NonNull TextView headerDesc,
      @NonNull LinearLayout holderOwnerBank, @NonNull LinearLayout holderOwnerName,
      @NonNull LinearLayout holderOwnerOrganization, @NonNull LinearLayout myTableY,
      @NonNull ScrollView scrollView, @NonNull TextView tvAmountTransfer, @NonNull TextView txtAmount,
      @NonNull TextView txtAmountTransfer, @NonNull TextView txtDesAccount,
      @NonNull TextView txtHeaderOwnerBank, @NonNull TextView txtHeaderOwnerName,
      @NonNull TextView txtOwnerBank, @NonNull TextView txtOwnerName,
      @NonNull TextView txtOwnerOrganization, @NonNull TextView txtSourceAccount,
      @NonNull TextView txtTranContent, @NonNull TextView txtTranDate,
      @NonNull TextView txtTranNumber, @NonNull TextView txtTranType) {
    this.rootView = rootView;
    this.headerDesAccount = headerDesAccount;
    this.headerDesc = headerDesc;
    this.holderOwnerBank = holderOwnerBank;
    this.holderOwnerName = holderOwnerName;
    this.holderOwnerOrganization = holderOwnerOrganization;
    this.myTableY = myTableY;
    this.scrollView = scrollView;
    this.tvAmountTransfer = tvAmountTransfer;
    this.txtAmount = txtAmount;
    this.txtAmountTransfer = txtAmountTransfer;
    this.txtDesAccount = txtDesAccount;
    this.txtHeaderOwnerBank = txtHeaderOwnerBank;
    this.txtHeaderOwnerName = txtHeaderOwnerName;
    this.txtOwnerBank = txtOwnerBank;
    this.txtOwnerName = txtOwnerName;
    this.txtOwnerOrganization = txtOwnerOrganization;
    this.txtSourceAccount = txtSourceAccount;
    this.txtTranContent = txtTranContent;
    this.txtTranDate = txtTranDate;
    this.txtTranNumber = txtTranNumber;
    this.txtTranType = txtTranType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied, and attaching getRoot() is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the actual add happens below, only when asked.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break anywhere inside jumps to the throw after the block, with id left at the failing ID.
    // Only the first missing view is reported; if headerDesc and txtTranType are both absent, the
    // message names headerDesc.
    missingId: {
      id = R.id.headerDesAccount;
      // findChildViewById is generic, so the TextView type comes from this assignment. If the ID
      // is not found it returns null, and the check below breaks out.
      TextView headerDesAccount = ViewBindings.findChildViewById(rootView, id);
      if (headerDesAccount == null) {
        break missingId;
      }

      id = R.id.headerDesc;
      TextView headerDesc = ViewBindings.findChildViewById(rootView, id);
      if (headerDesc == null) {
        break missingId;
      }

      id = R.id.holderOwnerBank;
      LinearLayout holderOwnerBank = ViewBindings.findChildViewById(rootView, id);
      if (holderOwnerBank == null) {
        break missingId;
      }

      id = R.id.holderOwnerName;
      LinearLayout holderOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (holderOwnerName == null) {
        break missingId;
      }

      id = R.id.holderOwnerOrganization;
      LinearLayout holderOwnerOrganization = ViewBindings.findChildViewById(rootView, id);
      if (holderOwnerOrganization == null) {
        break missingId;
      }

      id = R.id.myTableY;
      // myTableY is a required LinearLayout like the three holder layouts above; a layout without
      // it fails here even if every text view exists.
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Because the type is enforced at this assignment, a view with this ID that is not a
      // ScrollView throws ClassCastException here instead of producing the missing-view message.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAmountTransfer;
      // tvAmountTransfer and the later txtAmountTransfer are distinct IDs with their own lookups,
      // and both must be present.
      TextView tvAmountTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTransfer == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtAmountTransfer;
      TextView txtAmountTransfer = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountTransfer == null) {
        break missingId;
      }

      id = R.id.txtDesAccount;
      TextView txtDesAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtDesAccount == null) {
        break missingId;
      }

      // The txtHeaderOwner* views are looked up separately from txtOwnerBank and txtOwnerName
      // below; each one is required on its own.
      id = R.id.txtHeaderOwnerBank;
      TextView txtHeaderOwnerBank = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderOwnerBank == null) {
        break missingId;
      }

      id = R.id.txtHeaderOwnerName;
      TextView txtHeaderOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderOwnerName == null) {
        break missingId;
      }

      id = R.id.txtOwnerBank;
      TextView txtOwnerBank = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerBank == null) {
        break missingId;
      }

      id = R.id.txtOwnerName;
      TextView txtOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerName == null) {
        break missingId;
      }

      id = R.id.txtOwnerOrganization;
      TextView txtOwnerOrganization = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerOrganization == null) {
        break missingId;
      }

      id = R.id.txtSourceAccount;
      TextView txtSourceAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSourceAccount == null) {
        break missingId;
      }

      id = R.id.txtTranContent;
      TextView txtTranContent = ViewBindings.findChildViewById(rootView, id);
      if (txtTranContent == null) {
        break missingId;
      }

      id = R.id.txtTranDate;
      TextView txtTranDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTranDate == null) {
        break missingId;
      }

      id = R.id.txtTranNumber;
      TextView txtTranNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTranNumber == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 21 views were found.
      id = R.id.txtTranType;
      TextView txtTranType = ViewBindings.findChildViewById(rootView, id);
      if (txtTranType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new ActivityInvoiceBinding((RelativeLayout) rootView, headerDesAccount, headerDesc,
          holderOwnerBank, holderOwnerName, holderOwnerOrganization, myTableY, scrollView,
          tvAmountTransfer, txtAmount, txtAmountTransfer, txtDesAccount, txtHeaderOwnerBank,
          txtHeaderOwnerName, txtOwnerBank, txtOwnerName, txtOwnerOrganization, txtSourceAccount,
          txtTranContent, txtTranDate, txtTranNumber, txtTranType);
    }
    // For example, if txtTranDate is absent, the message ends with a resource name ending in
    // id/txtTranDate, built from the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
