/*
 * Binds a saving-account item with twenty-two named children: four TextView action buttons, a
 * LinearLayout named btnQueryTideAccountActivityClose, a divider View, several LinearLayout row
 * containers and ten TextViews for values and labels. inflate builds R.layout.item_auto_saving and
 * hands it to bind. bind resolves the children one by one in field order and constructs the
 * binding only after every lookup succeeds. The first child not found stops the lookups, and its
 * resource name is reported in a NullPointerException.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemAutoSavingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView although named like a button. A layout that declares a Button under this id
   * still binds, because Button extends TextView.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnHistory;

  /**
   * Despite the btn prefix, the lookup assigns this to LinearLayout. A view of another type under
   * this id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnQueryTideAccountActivityClose;

  /**
   * Stored as plain View, so any view type under the id line1 is accepted.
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
  public final LinearLayout llThree;

  @NonNull
  public final TextView txtFormIsDue;

  @NonNull
  public final TextView txtFrequency;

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

  /**
   * Comes from the id v_saving_item, which is written in snake case unlike the other ids here.
   */
  @NonNull
  public final LinearLayout vSavingItem;

  /**
   * Parameters follow the field order exactly, and bind passes them by position. Swapping two of
   * the many TextView arguments would still compile but wire the wrong views.
   */
  private ItemAutoSavingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnDetail, @NonNull TextView btnEdit, @NonNull TextView btnHistory,
      @NonNull LinearLayout btnQueryTideAccountActivityClose, @NonNull View line1,
      @NonNull LinearLayout llFormIsDue, @NonNull LinearLayout llFrequency,
      @NonNull LinearLayout llPeriod, @NonNull LinearLayout llStartDate,
      @NonNull LinearLayout llThree, @NonNull TextView txtFormIsDue,
      @NonNull TextView txtFrequency, @NonNull TextView txtLbSavingExpDate,
      @NonNull TextView txtPeriod, @NonNull TextView txtSavingAccount,
      @NonNull TextView txtSavingBalance, @NonNull TextView txtSavingExpDate,
      @NonNull TextView txtSavingInterest, @NonNull TextView txtSavingLable,
      @NonNull TextView txtStartDate, @NonNull LinearLayout vSavingItem) {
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
    this.llThree = llThree;
    this.txtFormIsDue = txtFormIsDue;
    this.txtFrequency = txtFrequency;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoSavingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The flag is handled by the addView call below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_auto_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoSavingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so the exception always names the earliest missing child. For
      // example, if both llPeriod and txtStartDate are absent, it names llPeriod.
      id = R.id.btnCancel;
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
      // The generic lookup is assigned to a LinearLayout, so the found view is cast. A different
      // view type here fails with ClassCastException instead of the missing-id message.
      LinearLayout btnQueryTideAccountActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryTideAccountActivityClose == null) {
        break missingId;
      }

      id = R.id.line1;
      // Only presence is tested for line1, since its declared type is View.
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

      id = R.id.llThree;
      // llThree is a required child like the others. Removing it from the layout makes every bind
      // of this item fail at this point.
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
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
      // The field keeps the id's spelling, so the two stay matched by name.
      TextView txtSavingLable = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingLable == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = R.id.v_saving_item;
      // The last lookup. The snake-case id v_saving_item maps to the camel-case field vSavingItem.
      LinearLayout vSavingItem = ViewBindings.findChildViewById(rootView, id);
      if (vSavingItem == null) {
        break missingId;
      }

      // All twenty-two children were found to reach this line. The root cast requires the layout's
      // top element to be a LinearLayout.
      return new ItemAutoSavingBinding((LinearLayout) rootView, btnCancel, btnDetail, btnEdit,
          btnHistory, btnQueryTideAccountActivityClose, line1, llFormIsDue, llFrequency, llPeriod,
          llStartDate, llThree, txtFormIsDue, txtFrequency, txtLbSavingExpDate, txtPeriod,
          txtSavingAccount, txtSavingBalance, txtSavingExpDate, txtSavingInterest, txtSavingLable,
          txtStartDate, vSavingItem);
    }
    // The id left by the last assignment before the break is turned into a resource name of the
    // form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
