/*
 * Binds the views of the activity_mobile_topup layout to typed, non-null fields so callers can
 * reach them without repeated lookups. Callers obtain an instance from inflate, which inflates the
 * layout and passes its root to bind, or call bind directly on a view already inflated from the
 * same layout. bind looks up the 23 child views one at a time and either builds the binding or
 * throws on the first one it cannot find, so a binding never exists with a missing view.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityMobileTopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnRemoveVoucher;

  @NonNull
  public final TextView desAccountDes;

  @NonNull
  public final LinearLayout desAccountLayout;

  @NonNull
  public final TextView desAccountName;

  @NonNull
  public final TextView desAccountNo;

  @NonNull
  public final LinearLayout desAcctBanner;

  @NonNull
  public final ImageView desAccticon;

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
  public final LinearLayout gifLable;

  @NonNull
  public final GridView gridTypeCard;

  @NonNull
  public final ImageView icGif;

  @NonNull
  public final RelativeLayout layoutSelectVoucher;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView tvVoucherSelected;

  @NonNull
  public final TextView txtCardName;

  @NonNull
  public final EditText txtDescription;

  /**
   * Private so that bind is the only way to build an instance, which is what lets every field be
   * marked non-null: bind calls this only after all lookups succeed.
   */
  private ActivityMobileTopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnRemoveVoucher, @NonNull TextView desAccountDes,
      @NonNull LinearLayout desAccountLayout, @NonNull TextView desAccountName,
      @NonNull TextView desAccountNo, @NonNull LinearLayout desAcctBanner,
      @NonNull ImageView desAccticon, @NonNull TextView fromAccountAvailBalance,
      @NonNull TextView fromAccountBalance, @NonNull LinearLayout fromAccountLayout,
      @NonNull TextView fromAccountNumber, @NonNull ImageView fromAccticon,
      @NonNull ImageView fromAcctselectArrow, @NonNull LinearLayout gifLable,
      @NonNull GridView gridTypeCard, @NonNull ImageView icGif,
      @NonNull RelativeLayout layoutSelectVoucher, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull LinearLayout myTableY, @NonNull TextView tvVoucherSelected,
      @NonNull TextView txtCardName, @NonNull EditText txtDescription) {
    // Arguments arrive in the same order bind passes them; reordering parameters here without
    // changing that call would assign views of the same type to the wrong fields, with no compile
    // error.
    this.rootView = rootView;
    this.btnRemoveVoucher = btnRemoveVoucher;
    this.desAccountDes = desAccountDes;
    this.desAccountLayout = desAccountLayout;
    this.desAccountName = desAccountName;
    this.desAccountNo = desAccountNo;
    this.desAcctBanner = desAcctBanner;
    this.desAccticon = desAccticon;
    this.fromAccountAvailBalance = fromAccountAvailBalance;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountLayout = fromAccountLayout;
    this.fromAccountNumber = fromAccountNumber;
    this.fromAccticon = fromAccticon;
    this.fromAcctselectArrow = fromAcctselectArrow;
    this.gifLable = gifLable;
    this.gridTypeCard = gridTypeCard;
    this.icGif = icGif;
    this.layoutSelectVoucher = layoutSelectVoucher;
    this.line1 = line1;
    this.line2 = line2;
    this.myTableY = myTableY;
    this.tvVoucherSelected = tvVoucherSelected;
    this.txtCardName = txtCardName;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is not attached anywhere and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below; passing parent still
    // lets the inflater build layout params that fit that parent.
    View root = inflater.inflate(R.layout.activity_mobile_topup, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups whether the view was attached or not, since they only search
    // under root.
    return bind(root);
  }

  @NonNull
  public static ActivityMobileTopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in field order, so that order decides which id is reported: if both
    // txtCardName and txtDescription are absent, the error names txtCardName.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.btn_remove_voucher;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class would raise ClassCastException here rather than reach the missing-view error.
      RelativeLayout btnRemoveVoucher = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveVoucher == null) {
        break missingId;
      }

      id = R.id.desAccountDes;
      TextView desAccountDes = ViewBindings.findChildViewById(rootView, id);
      if (desAccountDes == null) {
        break missingId;
      }

      id = R.id.desAccountLayout;
      LinearLayout desAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (desAccountLayout == null) {
        break missingId;
      }

      id = R.id.desAccountName;
      TextView desAccountName = ViewBindings.findChildViewById(rootView, id);
      if (desAccountName == null) {
        break missingId;
      }

      id = R.id.desAccountNo;
      TextView desAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (desAccountNo == null) {
        break missingId;
      }

      id = R.id.desAcctBanner;
      LinearLayout desAcctBanner = ViewBindings.findChildViewById(rootView, id);
      if (desAcctBanner == null) {
        break missingId;
      }

      id = R.id.desAccticon;
      ImageView desAccticon = ViewBindings.findChildViewById(rootView, id);
      if (desAccticon == null) {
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

      id = R.id.gif_lable;
      LinearLayout gifLable = ViewBindings.findChildViewById(rootView, id);
      if (gifLable == null) {
        break missingId;
      }

      id = R.id.gridTypeCard;
      // Only finds and checks the grid; no adapter or items are set here.
      GridView gridTypeCard = ViewBindings.findChildViewById(rootView, id);
      if (gridTypeCard == null) {
        break missingId;
      }

      id = R.id.ic_gif;
      ImageView icGif = ViewBindings.findChildViewById(rootView, id);
      if (icGif == null) {
        break missingId;
      }

      id = R.id.layout_select_voucher;
      RelativeLayout layoutSelectVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectVoucher == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.tv_voucher_selected;
      TextView tvVoucherSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherSelected == null) {
        break missingId;
      }

      id = R.id.txtCardName;
      TextView txtCardName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardName == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      // Last lookup; passing it means every required view exists and control falls through to the
      // constructor call.
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout, so the view given to bind must be the root of this
      // layout; another root type throws ClassCastException even when all ids were found.
      return new ActivityMobileTopupBinding((RelativeLayout) rootView, btnRemoveVoucher,
          desAccountDes, desAccountLayout, desAccountName, desAccountNo, desAcctBanner, desAccticon,
          fromAccountAvailBalance, fromAccountBalance, fromAccountLayout, fromAccountNumber,
          fromAccticon, fromAcctselectArrow, gifLable, gridTypeCard, icGif, layoutSelectVoucher,
          line1, line2, myTableY, tvVoucherSelected, txtCardName, txtDescription);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, so callers catching other exception types
    // will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
