/*
 * Binds the views of the activity_query_tide_account layout to typed fields, so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the view tree from the
 * layout and hands its root to bind. bind looks up each required id beneath that root and, only
 * when every lookup succeeds, builds the binding through the private constructor. A missing view
 * stops bind at that id and raises a NullPointerException naming it, so no binding ever exists
 * with a null field. The root must be a RelativeLayout, because bind casts it before constructing.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.customview.ArrowButtonView;

/**
 * Holds one final reference per required view. The fields are set once in the constructor and
 * nothing here reassigns them, so the same view objects stay reachable for the binding's lifetime.
 */
public final class ActivityQueryTideAccountBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and exposed only through getRoot; every other field
   * is a view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with the project's ArrowButtonView type, so the lookup in bind casts to that class
   * and fails with a ClassCastException if the layout puts a different view class under this id.
   */
  @NonNull
  public final ArrowButtonView btnArrowShowDetails;

  @NonNull
  public final TextView btnCloseFlexsaving1acct;

  @NonNull
  public final TextView btnCloseFlexsavingAllacct;

  @NonNull
  public final LinearLayout btnMortgageLoan;

  @NonNull
  public final LinearLayout btnQueryTideAccountActivityClose;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutCanBorrow;

  @NonNull
  public final LinearLayout layoutSavingDetails;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup and no narrower cast
   * is applied.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ListView listViewSavingAccount;

  /**
   * The same field name and id appear in the other bindings of this package, but each bind
   * searches only beneath its own root, so each binding holds the view from its own layout.
   */
  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollViewQueryTideAccountHolder;

  @NonNull
  public final TextView tvAvailableBalances;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMortgageLoan;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txtNumOfSavingAccount;

  @NonNull
  public final TextView txtQueryAccountTideDesc;

  @NonNull
  public final TextView txtQueryAccountTideInfo;

  @NonNull
  public final TextView txtQueryTideAccountDateMaturity;

  @NonNull
  public final TextView txtQueryTideAccountDateSaving;

  @NonNull
  public final TextView txtQueryTideAccountInterestRate;

  @NonNull
  public final TextView txtQueryTideAccountInterestWill;

  @NonNull
  public final TextView txtQueryTideAccountOriginalBalance;

  @NonNull
  public final TextView txtQueryTideAccountTermSaving;

  @NonNull
  public final TextView txtSavingLable;

  @NonNull
  public final LinearLayout vSavingAcct;

  private ActivityQueryTideAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ArrowButtonView btnArrowShowDetails, @NonNull TextView btnCloseFlexsaving1acct,
      @NonNull TextView btnCloseFlexsavingAllacct, @NonNull LinearLayout btnMortgageLoan,
      @NonNull LinearLayout btnQueryTideAccountActivityClose, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutCanBorrow, @NonNull LinearLayout layoutSavingDetails,
      @NonNull LinearLayout layoutStatus, @NonNull View line1,
      @NonNull ListView listViewSavingAccount, @NonNull LinearLayout myTableY,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollViewQueryTideAccountHolder,
      @NonNull TextView tvAvailableBalances, @NonNull TextView tvClose,
      @NonNull TextView tvMortgageLoan, @NonNull TextView tvStatus,
      @NonNull TextView txtNumOfSavingAccount, @NonNull TextView txtQueryAccountTideDesc,
      @NonNull TextView txtQueryAccountTideInfo, @NonNull TextView txtQueryTideAccountDateMaturity,
      @NonNull TextView txtQueryTideAccountDateSaving,
      @NonNull TextView txtQueryTideAccountInterestRate,
      @NonNull TextView txtQueryTideAccountInterestWill,
      @NonNull TextView txtQueryTideAccountOriginalBalance,
      @NonNull TextView txtQueryTideAccountTermSaving, @NonNull TextView txtSavingLable,
      @NonNull LinearLayout vSavingAcct) {
    // Plain assignments with no null checks, because the arguments arrive already checked by bind.
    this.rootView = rootView;
    this.btnArrowShowDetails = btnArrowShowDetails;
    this.btnCloseFlexsaving1acct = btnCloseFlexsaving1acct;
    this.btnCloseFlexsavingAllacct = btnCloseFlexsavingAllacct;
    this.btnMortgageLoan = btnMortgageLoan;
    this.btnQueryTideAccountActivityClose = btnQueryTideAccountActivityClose;
    this.layoutButton = layoutButton;
    this.layoutCanBorrow = layoutCanBorrow;
    this.layoutSavingDetails = layoutSavingDetails;
    this.layoutStatus = layoutStatus;
    this.line1 = line1;
    this.listViewSavingAccount = listViewSavingAccount;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.scrollViewQueryTideAccountHolder = scrollViewQueryTideAccountHolder;
    this.tvAvailableBalances = tvAvailableBalances;
    this.tvClose = tvClose;
    this.tvMortgageLoan = tvMortgageLoan;
    this.tvStatus = tvStatus;
    this.txtNumOfSavingAccount = txtNumOfSavingAccount;
    this.txtQueryAccountTideDesc = txtQueryAccountTideDesc;
    this.txtQueryAccountTideInfo = txtQueryAccountTideInfo;
    this.txtQueryTideAccountDateMaturity = txtQueryTideAccountDateMaturity;
    this.txtQueryTideAccountDateSaving = txtQueryTideAccountDateSaving;
    this.txtQueryTideAccountInterestRate = txtQueryTideAccountInterestRate;
    this.txtQueryTideAccountInterestWill = txtQueryTideAccountInterestWill;
    this.txtQueryTideAccountOriginalBalance = txtQueryTideAccountOriginalBalance;
    this.txtQueryTideAccountTermSaving = txtQueryTideAccountTermSaving;
    this.txtSavingLable = txtSavingLable;
    this.vSavingAcct = vSavingAcct;
  }

  /**
   * Returns the exact view bind received, narrowed to RelativeLayout, so callers get the layout
   * type without casting even though the ViewBinding interface only promises a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a stand-alone tree: it passes a null parent and false, so the root gets no layout
   * params from a parent and is not attached anywhere. The caller must place it, for example
   * through getRoot.
   */
  @NonNull
  public static ActivityQueryTideAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed at false, so LayoutInflater uses parent only to build
   * matching layout params, then attaches by hand when asked. With attachToRoot false the inflater
   * returns the layout's own top view rather than the parent, which bind needs because it casts
   * that root to RelativeLayout.
   */
  @NonNull
  public static ActivityQueryTideAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_query_tide_account, parent, false);
    // Callers that pass true must also pass a non-null parent; with a null parent, addView is
    // called on null and throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Searches beneath rootView for each required id in declaration order. The id variable sits
   * outside the labeled block so that its last value survives a break and names the lookup that
   * failed.
   */
  @NonNull
  public static ActivityQueryTideAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Example: if the layout lacked btn_close_flexsaving_allacct, the first two lookups succeed
    // and id is then set to R.id.btn_close_flexsaving_allacct. The third lookup returns null, and
    // the break skips the remaining lookups and the constructor, landing at the resource-name
    // lookup below with that id.
    missingId: {
      id = R.id.btn_arrow_show_details;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this id surfaces here as a ClassCastException rather than as the missing-view error.
      ArrowButtonView btnArrowShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnArrowShowDetails == null) {
        break missingId;
      }

      id = R.id.btn_close_flexsaving_1acct;
      TextView btnCloseFlexsaving1acct = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseFlexsaving1acct == null) {
        break missingId;
      }

      id = R.id.btn_close_flexsaving_allacct;
      TextView btnCloseFlexsavingAllacct = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseFlexsavingAllacct == null) {
        break missingId;
      }

      id = R.id.btnMortgageLoan;
      LinearLayout btnMortgageLoan = ViewBindings.findChildViewById(rootView, id);
      if (btnMortgageLoan == null) {
        break missingId;
      }

      id = R.id.btnQueryTideAccountActivityClose;
      LinearLayout btnQueryTideAccountActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryTideAccountActivityClose == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutCanBorrow;
      LinearLayout layoutCanBorrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutCanBorrow == null) {
        break missingId;
      }

      id = R.id.layout_saving_details;
      LinearLayout layoutSavingDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavingDetails == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.listViewSavingAccount;
      ListView listViewSavingAccount = ViewBindings.findChildViewById(rootView, id);
      if (listViewSavingAccount == null) {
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

      id = R.id.scrollViewQueryTideAccountHolder;
      ScrollView scrollViewQueryTideAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewQueryTideAccountHolder == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalances;
      TextView tvAvailableBalances = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalances == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvMortgageLoan;
      TextView tvMortgageLoan = ViewBindings.findChildViewById(rootView, id);
      if (tvMortgageLoan == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txtNumOfSavingAccount;
      TextView txtNumOfSavingAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtNumOfSavingAccount == null) {
        break missingId;
      }

      id = R.id.txtQueryAccountTideDesc;
      TextView txtQueryAccountTideDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtQueryAccountTideDesc == null) {
        break missingId;
      }

      id = R.id.txtQueryAccountTideInfo;
      TextView txtQueryAccountTideInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtQueryAccountTideInfo == null) {
        break missingId;
      }

      id = R.id.txtQueryTideAccountDateMaturity;
      TextView txtQueryTideAccountDateMaturity = ViewBindings.findChildViewById(rootView, id);
      if (txtQueryTideAccountDateMaturity == null) {
        break missingId;
      }

      id = R.id.txtQueryTideAccountDateSaving;
      TextView txtQueryTideAccountDateSaving = ViewBindings.findChildViewById(rootView, id);
      if (txtQueryTideAccountDateSaving == null) {
        break missingId;
      }

      id = R.id.txtQueryTideAccountInterestRate;
      TextView txtQueryTideAccountInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (txtQueryTideAccountInterestRate == null) {
        break missingId;
      }

      id = R.id.txtQueryTideAccountInterestWill;
      TextView txtQueryTideAccountInterestWill = ViewBindings.findChildViewById(rootView, id);
      if (txtQueryTideAccountInterestWill == null) {
        break missingId;
      }

      id = R.id.txtQueryTideAccountOriginalBalance;
      TextView txtQueryTideAccountOriginalBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtQueryTideAccountOriginalBalance == null) {
        break missingId;
      }

      id = R.id.txtQueryTideAccountTermSaving;
      TextView txtQueryTideAccountTermSaving = ViewBindings.findChildViewById(rootView, id);
      if (txtQueryTideAccountTermSaving == null) {
        break missingId;
      }

      id = R.id.txtSavingLable;
      TextView txtSavingLable = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingLable == null) {
        break missingId;
      }

      id = R.id.v_savingAcct;
      LinearLayout vSavingAcct = ViewBindings.findChildViewById(rootView, id);
      if (vSavingAcct == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. A root of the wrong class is therefore
      // reported as a ClassCastException, never as a missing view, and only when the layout
      // otherwise matches.
      return new ActivityQueryTideAccountBinding((RelativeLayout) rootView, btnArrowShowDetails,
          btnCloseFlexsaving1acct, btnCloseFlexsavingAllacct, btnMortgageLoan,
          btnQueryTideAccountActivityClose, layoutButton, layoutCanBorrow, layoutSavingDetails,
          layoutStatus, line1, listViewSavingAccount, myTableY, progressBar,
          scrollViewQueryTideAccountHolder, tvAvailableBalances, tvClose, tvMortgageLoan, tvStatus,
          txtNumOfSavingAccount, txtQueryAccountTideDesc, txtQueryAccountTideInfo,
          txtQueryTideAccountDateMaturity, txtQueryTideAccountDateSaving,
          txtQueryTideAccountInterestRate, txtQueryTideAccountInterestWill,
          txtQueryTideAccountOriginalBalance, txtQueryTideAccountTermSaving, txtSavingLable,
          vSavingAcct);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view always surfaces as this NullPointerException, with the resource name
    // in its message; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
