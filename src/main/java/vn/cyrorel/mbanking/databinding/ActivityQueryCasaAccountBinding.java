/*
 * Binds the activity_query_casa_account layout: inflate loads it and passes the root to bind,
 * which looks up twenty-nine required children by id in a fixed order. bind throws on the first
 * missing one or builds an instance holding all of them. Only the root field is private; the
 * children are public final fields that callers read directly, and the root is reached through
 * getRoot. The object has no other state and nothing changes after construction.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

import com.github.mikephil.charting.charts.LineChart;

import vn.cyrorel.mbanking.R;

public final class ActivityQueryCasaAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnQueryCasaAccountActivityPayment;

  @NonNull
  public final Button btnQueryCasaAccountActivityTransfer;

  @NonNull
  public final LineChart chartQueryCasaAccountActivity;

  /**
   * One of four LinearLayout fields, with linearQueryCasaActivityHolder, myTableY and odTable;
   * each is found by its own id.
   */
  @NonNull
  public final LinearLayout closeOdContainer;

  @NonNull
  public final ImageView imgQueryCasaActivityFilter;

  @NonNull
  public final LinearLayout linearQueryCasaActivityHolder;

  @NonNull
  public final ListView listViewQueryCasaAccountActivity;

  /**
   * The same id name is also looked up by other bindings, but each lookup searches only under the
   * root it is given, so the bindings do not share views.
   */
  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final LinearLayout odTable;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ScrollView scrollQueryCasaAccountActivityHolder;

  @NonNull
  public final TextView txtComboAccount;

  @NonNull
  public final TextView txtCurMonth;

  @NonNull
  public final TextView txtLastMonth;

  /**
   * bind checks only that the view exists, not its visibility, so a view set to gone in the layout
   * still satisfies the lookup.
   */
  @NonNull
  public final TextView txtNoActivity;

  @NonNull
  public final TextView txtOdDebitAccount;

  @NonNull
  public final TextView txtOdExpectRate;

  @NonNull
  public final TextView txtOdLimit;

  @NonNull
  public final TextView txtOdManageFee;

  @NonNull
  public final TextView txtOdOutDate;

  @NonNull
  public final TextView txtOdRate;

  @NonNull
  public final TextView txtOpenDate;

  /**
   * Field name kept exactly as the R.id entry it is bound from.
   */
  @NonNull
  public final TextView txtOverdureIntAmtOd;

  @NonNull
  public final TextView txtQueryCasaAccountActivityAvailableBalance;

  @NonNull
  public final TextView txtQueryCasaAccountActivityBalance;

  @NonNull
  public final TextView txtQueryCasaAccountActivityFilter;

  @NonNull
  public final TextView txtQueryCasaAccountActivityInformation;

  @NonNull
  public final TextView txtQueryCasaAccountActivityNumber;

  /**
   * Argument order must match the call in bind exactly. Seventeen parameters in a row are
   * TextViews, so swapping two would still compile and would quietly put the wrong view in a
   * field.
   */
  private ActivityQueryCasaAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnQueryCasaAccountActivityPayment,
      @NonNull Button btnQueryCasaAccountActivityTransfer,
      @NonNull LineChart chartQueryCasaAccountActivity, @NonNull LinearLayout closeOdContainer,
      @NonNull ImageView imgQueryCasaActivityFilter,
      @NonNull LinearLayout linearQueryCasaActivityHolder,
      @NonNull ListView listViewQueryCasaAccountActivity, @NonNull LinearLayout myTableY,
      @NonNull LinearLayout odTable, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar2, @NonNull ScrollView scrollQueryCasaAccountActivityHolder,
      @NonNull TextView txtComboAccount, @NonNull TextView txtCurMonth,
      @NonNull TextView txtLastMonth, @NonNull TextView txtNoActivity,
      @NonNull TextView txtOdDebitAccount, @NonNull TextView txtOdExpectRate,
      @NonNull TextView txtOdLimit, @NonNull TextView txtOdManageFee, @NonNull TextView txtOdOutDate,
      @NonNull TextView txtOdRate, @NonNull TextView txtOpenDate,
      @NonNull TextView txtOverdureIntAmtOd,
      @NonNull TextView txtQueryCasaAccountActivityAvailableBalance,
      @NonNull TextView txtQueryCasaAccountActivityBalance,
      @NonNull TextView txtQueryCasaAccountActivityFilter,
      @NonNull TextView txtQueryCasaAccountActivityInformation,
      @NonNull TextView txtQueryCasaAccountActivityNumber) {
    this.rootView = rootView;
    this.btnQueryCasaAccountActivityPayment = btnQueryCasaAccountActivityPayment;
    this.btnQueryCasaAccountActivityTransfer = btnQueryCasaAccountActivityTransfer;
    this.chartQueryCasaAccountActivity = chartQueryCasaAccountActivity;
    this.closeOdContainer = closeOdContainer;
    this.imgQueryCasaActivityFilter = imgQueryCasaActivityFilter;
    this.linearQueryCasaActivityHolder = linearQueryCasaActivityHolder;
    this.listViewQueryCasaAccountActivity = listViewQueryCasaAccountActivity;
    this.myTableY = myTableY;
    this.odTable = odTable;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.scrollQueryCasaAccountActivityHolder = scrollQueryCasaAccountActivityHolder;
    this.txtComboAccount = txtComboAccount;
    this.txtCurMonth = txtCurMonth;
    this.txtLastMonth = txtLastMonth;
    this.txtNoActivity = txtNoActivity;
    this.txtOdDebitAccount = txtOdDebitAccount;
    this.txtOdExpectRate = txtOdExpectRate;
    this.txtOdLimit = txtOdLimit;
    this.txtOdManageFee = txtOdManageFee;
    this.txtOdOutDate = txtOdOutDate;
    this.txtOdRate = txtOdRate;
    this.txtOpenDate = txtOpenDate;
    this.txtOverdureIntAmtOd = txtOverdureIntAmtOd;
    this.txtQueryCasaAccountActivityAvailableBalance = txtQueryCasaAccountActivityAvailableBalance;
    this.txtQueryCasaAccountActivityBalance = txtQueryCasaAccountActivityBalance;
    this.txtQueryCasaAccountActivityFilter = txtQueryCasaAccountActivityFilter;
    this.txtQueryCasaAccountActivityInformation = txtQueryCasaAccountActivityInformation;
    this.txtQueryCasaAccountActivityNumber = txtQueryCasaAccountActivityNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root passed to bind, with no further lookup.
    return rootView;
  }

  @NonNull
  public static ActivityQueryCasaAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryCasaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; attaching is done by the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_query_casa_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryCasaAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and stops at the first one that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that was not
    // found. Example: if both buttons and the chart are found but closeOdContainer is not, id is
    // R.id.closeOdContainer when control leaves the block.
    missingId: {
      id = R.id.btnQueryCasaAccountActivityPayment;
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this sequence is reported.
      Button btnQueryCasaAccountActivityPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryCasaAccountActivityPayment == null) {
        break missingId;
      }

      id = R.id.btnQueryCasaAccountActivityTransfer;
      Button btnQueryCasaAccountActivityTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnQueryCasaAccountActivityTransfer == null) {
        break missingId;
      }

      id = R.id.chartQueryCasaAccountActivity;
      LineChart chartQueryCasaAccountActivity = ViewBindings.findChildViewById(rootView, id);
      if (chartQueryCasaAccountActivity == null) {
        break missingId;
      }

      id = R.id.closeOdContainer;
      LinearLayout closeOdContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeOdContainer == null) {
        break missingId;
      }

      id = R.id.imgQueryCasaActivityFilter;
      ImageView imgQueryCasaActivityFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgQueryCasaActivityFilter == null) {
        break missingId;
      }

      id = R.id.linearQueryCasaActivityHolder;
      LinearLayout linearQueryCasaActivityHolder = ViewBindings.findChildViewById(rootView, id);
      if (linearQueryCasaActivityHolder == null) {
        break missingId;
      }

      id = R.id.listViewQueryCasaAccountActivity;
      ListView listViewQueryCasaAccountActivity = ViewBindings.findChildViewById(rootView, id);
      if (listViewQueryCasaAccountActivity == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.odTable;
      LinearLayout odTable = ViewBindings.findChildViewById(rootView, id);
      if (odTable == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Separate lookup from progressBar above; finding one does not satisfy the other.
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.scrollQueryCasaAccountActivityHolder;
      ScrollView scrollQueryCasaAccountActivityHolder = ViewBindings.findChildViewById(rootView, id);
      if (scrollQueryCasaAccountActivityHolder == null) {
        break missingId;
      }

      id = R.id.txtComboAccount;
      TextView txtComboAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtComboAccount == null) {
        break missingId;
      }

      id = R.id.txtCurMonth;
      TextView txtCurMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtCurMonth == null) {
        break missingId;
      }

      id = R.id.txtLastMonth;
      TextView txtLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtLastMonth == null) {
        break missingId;
      }

      id = R.id.txtNoActivity;
      TextView txtNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (txtNoActivity == null) {
        break missingId;
      }

      id = R.id.txtOdDebitAccount;
      TextView txtOdDebitAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtOdDebitAccount == null) {
        break missingId;
      }

      id = R.id.txtOdExpectRate;
      TextView txtOdExpectRate = ViewBindings.findChildViewById(rootView, id);
      if (txtOdExpectRate == null) {
        break missingId;
      }

      id = R.id.txtOdLimit;
      TextView txtOdLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtOdLimit == null) {
        break missingId;
      }

      id = R.id.txtOdManageFee;
      TextView txtOdManageFee = ViewBindings.findChildViewById(rootView, id);
      if (txtOdManageFee == null) {
        break missingId;
      }

      id = R.id.txtOdOutDate;
      TextView txtOdOutDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOdOutDate == null) {
        break missingId;
      }

      id = R.id.txtOdRate;
      TextView txtOdRate = ViewBindings.findChildViewById(rootView, id);
      if (txtOdRate == null) {
        break missingId;
      }

      id = R.id.txtOpenDate;
      TextView txtOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenDate == null) {
        break missingId;
      }

      id = R.id.txtOverdureIntAmtOd;
      TextView txtOverdureIntAmtOd = ViewBindings.findChildViewById(rootView, id);
      if (txtOverdureIntAmtOd == null) {
        break missingId;
      }

      // Long names are used as they stand; the local, the field and the R.id entry all share the
      // same spelling.
      id = R.id.txtQueryCasaAccountActivityAvailableBalance;
      TextView txtQueryCasaAccountActivityAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtQueryCasaAccountActivityAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txtQueryCasaAccountActivityBalance;
      TextView txtQueryCasaAccountActivityBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtQueryCasaAccountActivityBalance == null) {
        break missingId;
      }

      id = R.id.txtQueryCasaAccountActivityFilter;
      TextView txtQueryCasaAccountActivityFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtQueryCasaAccountActivityFilter == null) {
        break missingId;
      }

      id = R.id.txtQueryCasaAccountActivityInformation;
      TextView txtQueryCasaAccountActivityInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtQueryCasaAccountActivityInformation == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-nine children were found.
      id = R.id.txtQueryCasaAccountActivityNumber;
      TextView txtQueryCasaAccountActivityNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtQueryCasaAccountActivityNumber == null) {
        break missingId;
      }

      // The cast is unchecked here, so the layout root must be a RelativeLayout or this line
      // throws ClassCastException.
      return new ActivityQueryCasaAccountBinding((RelativeLayout) rootView,
          btnQueryCasaAccountActivityPayment, btnQueryCasaAccountActivityTransfer,
          chartQueryCasaAccountActivity, closeOdContainer, imgQueryCasaActivityFilter,
          linearQueryCasaActivityHolder, listViewQueryCasaAccountActivity, myTableY, odTable,
          progressBar, progressBar2, scrollQueryCasaAccountActivityHolder, txtComboAccount,
          txtCurMonth, txtLastMonth, txtNoActivity, txtOdDebitAccount, txtOdExpectRate, txtOdLimit,
          txtOdManageFee, txtOdOutDate, txtOdRate, txtOpenDate, txtOverdureIntAmtOd,
          txtQueryCasaAccountActivityAvailableBalance, txtQueryCasaAccountActivityBalance,
          txtQueryCasaAccountActivityFilter, txtQueryCasaAccountActivityInformation,
          txtQueryCasaAccountActivityNumber);
    }
    // getResourceName turns the leftover integer id into its package:type/entry name, so the
    // message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
