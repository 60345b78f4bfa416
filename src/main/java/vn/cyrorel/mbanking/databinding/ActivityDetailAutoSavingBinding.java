/*
 * Gives typed, direct references to the views of the activity_detail_auto_saving layout, so
 * callers use fields instead of repeated id lookups. Both inflate overloads build the view tree
 * from that layout and hand its root to bind. bind can also be called on a tree that is already
 * inflated. It looks up every required child id in a fixed order and passes them all to the
 * private constructor. Every field is final and set once, so an instance always points at one view
 * tree. A missing view, or a root that is not a RelativeLayout, makes bind throw rather than
 * return a partial binding.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityDetailAutoSavingBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object bind received, cast to RelativeLayout, and exposed
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final LinearLayout btnQueryTideAccountActivityClose;

  /**
   * Typed as plain View, so bind accepts any widget carrying this id, and callers get only the
   * View API.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llFormIsDue;

  @NonNull
  public final LinearLayout llFrequency;

  @NonNull
  public final LinearLayout llPeriod;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView txtFormIsDue;

  @NonNull
  public final TextView txtFrequency;

  @NonNull
  public final TextView txtLBStartDate;

  @NonNull
  public final TextView txtLbFrequency;

  @NonNull
  public final TextView txtLbSavingExpDate;

  @NonNull
  public final TextView txtPeriod;

  @NonNull
  public final TextView txtSavingAccount;

  @NonNull
  public final TextView txtSavingBalance;

  @NonNull
  public final TextView txtSavingExpDate;

  @NonNull
  public final TextView txtSavingInterest;

  @NonNull
  public final TextView txtSavingLable;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final LinearLayout vSavingItem;

  /**
   * Private, so instances come only from bind after every view has been found; the arguments are
   * stored without checks, which is why bind rejects nulls before calling it.
   */
  private ActivityDetailAutoSavingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnDetail, @NonNull TextView btnEdit,
      @NonNull TextView btnHistory, @NonNull LinearLayout btnQueryTideAccountActivityClose,
      @NonNull View line1, @NonNull LinearLayout llFormIsDue, @NonNull LinearLayout llFrequency,
      @NonNull LinearLayout llPeriod, @NonNull LinearLayout llStartDate,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlTop, @NonNull TextView txtFormIsDue, @NonNull TextView txtFrequency,
      @NonNull TextView txtLBStartDate, @NonNull TextView txtLbFrequency,
      @NonNull TextView txtLbSavingExpDate, @NonNull TextView txtPeriod,
      @NonNull TextView txtSavingAccount, @NonNull TextView txtSavingBalance,
      @NonNull TextView txtSavingExpDate, @NonNull TextView txtSavingInterest,
      @NonNull TextView txtSavingLable, @NonNull TextView txtStartDate,
      @NonNull LinearLayout vSavingItem) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDetail = btnDetail;
    this.btnEdit = btnEdit;
    this.btnHistory = btnHistory;
    this.btnQueryTideAccountActivityClose = btnQueryTideAccountActivityClose;
    this.line1 = line1;
    this.llFormIsDue = llFormIsDue;
    this.llFrequency = llFrequency;
    this.llPeriod = llPeriod;
    this.llStartDate = llStartDate;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.rlTop = rlTop;
    this.txtFormIsDue = txtFormIsDue;
    this.txtFrequency = txtFrequency;
    this.txtLBStartDate = txtLBStartDate;
    this.txtLbFrequency = txtLbFrequency;
    this.txtLbSavingExpDate = txtLbSavingExpDate;
    this.txtPeriod = txtPeriod;
    this.txtSavingAccount = txtSavingAccount;
    this.txtSavingBalance = txtSavingBalance;
    this.txtSavingExpDate = txtSavingExpDate;
    this.txtSavingInterest = txtSavingInterest;
    this.txtSavingLable = txtSavingLable;
    this.txtStartDate = txtStartDate;
    this.vSavingItem = vSavingItem;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For a tree with no container: no layout params come from a parent and nothing is attached, so
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityDetailAutoSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityDetailAutoSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so the inflater uses parent only to build
    // layout params and returns the layout's own top view rather than parent; that view is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_detail_auto_saving, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same placement as letting the inflater attach
      // it, while root keeps pointing at the layout's top view.
      parent.addView(root);
    }
    // If a required id is absent, bind throws, and when attachToParent was true the view has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root; each id is searched among its descendants,
   * not matched against rootView itself.
   */
  @NonNull
  public static ActivityDetailAutoSavingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any break skips the constructor call and falls through to the error path below; reaching the
    // return means all 26 lookups succeeded.
    missingId: {
      // Checks run in this fixed order, so if both btnEdit and txtPeriod were absent, the
      // exception would name btnEdit because it is checked first.
      id = R.id.btnCancel;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // an incompatible class fails with ClassCastException rather than the missing-view error.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnQueryTideAccountActivityClose;
      LinearLayout btnQueryTideAccountActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryTideAccountActivityClose == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llFormIsDue;
      LinearLayout llFormIsDue = ViewBindings.findChildViewById(rootView, id);
      if (llFormIsDue == null) {
        break missingId;
      }

      id = R.id.llFrequency;
      LinearLayout llFrequency = ViewBindings.findChildViewById(rootView, id);
      if (llFrequency == null) {
        break missingId;
      }

      id = R.id.llPeriod;
      LinearLayout llPeriod = ViewBindings.findChildViewById(rootView, id);
      if (llPeriod == null) {
        break missingId;
      }

      id = R.id.llStartDate;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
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

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.txtFormIsDue;
      TextView txtFormIsDue = ViewBindings.findChildViewById(rootView, id);
      if (txtFormIsDue == null) {
        break missingId;
      }

      id = R.id.txtFrequency;
      TextView txtFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtFrequency == null) {
        break missingId;
      }

      id = R.id.txtLBStartDate;
      TextView txtLBStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLBStartDate == null) {
        break missingId;
      }

      id = R.id.txtLbFrequency;
      TextView txtLbFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtLbFrequency == null) {
        break missingId;
      }

      id = R.id.txtLbSavingExpDate;
      TextView txtLbSavingExpDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLbSavingExpDate == null) {
        break missingId;
      }

      id = R.id.txtPeriod;
      TextView txtPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriod == null) {
        break missingId;
      }

      id = R.id.txtSavingAccount;
      TextView txtSavingAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingAccount == null) {
        break missingId;
      }

      id = R.id.txtSavingBalance;
      TextView txtSavingBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingBalance == null) {
        break missingId;
      }

      id = R.id.txtSavingExpDate;
      TextView txtSavingExpDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingExpDate == null) {
        break missingId;
      }

      id = R.id.txtSavingInterest;
      TextView txtSavingInterest = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingInterest == null) {
        break missingId;
      }

      id = R.id.txtSavingLable;
      TextView txtSavingLable = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingLable == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      // The field name is camelCase, but the lookup uses the layout's own underscored id.
      id = R.id.v_saving_item;
      LinearLayout vSavingItem = ViewBindings.findChildViewById(rootView, id);
      if (vSavingItem == null) {
        break missingId;
      }

      // The cast runs only after every lookup passes; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityDetailAutoSavingBinding((RelativeLayout) rootView, btnCancel, btnDetail,
          btnEdit, btnHistory, btnQueryTideAccountActivityClose, line1, llFormIsDue, llFrequency,
          llPeriod, llStartDate, myTableY, progressBar, rlTop, txtFormIsDue, txtFrequency,
          txtLBStartDate, txtLbFrequency, txtLbSavingExpDate, txtPeriod, txtSavingAccount,
          txtSavingBalance, txtSavingExpDate, txtSavingInterest, txtSavingLable, txtStartDate,
          vSavingItem);
    }
    // Resolves the numeric id left in id to its full package:type/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a binding with null fields, keeps the @NonNull promise on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
