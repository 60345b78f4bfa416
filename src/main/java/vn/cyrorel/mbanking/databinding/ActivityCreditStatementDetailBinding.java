/*
 * Binds the statement-detail layout, R.layout.activity_credit_statement_detail, to typed
 * references for twenty of its views. These include three RecyclerViews, a Shimmer loading
 * container, a NestedScrollView and several TextViews. The inflate overloads produce a root view
 * and pass it to bind. bind resolves every id in declaration order and fails on the first one it
 * cannot find. The resulting object only holds references; it keeps no state beyond them and adds
 * no behaviour to the views.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.cyrorel.mbanking.R;

public final class ActivityCreditStatementDetailBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, and bind casts to exactly that type. Changing the layout's
   * root element therefore requires changing this field, the constructor and the cast together.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreditPayment;

  @NonNull
  public final LinearLayout btnShowMonth;

  @NonNull
  public final LinearLayout btnShowYear;

  @NonNull
  public final NestedScrollView containerLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout layoutListEmpty;

  @NonNull
  public final RecyclerView rvMonthDll;

  @NonNull
  public final RecyclerView rvStatement;

  @NonNull
  public final RecyclerView rvYearDll;

  /**
   * ShimmerFrameLayout comes from the Facebook Shimmer library. bind finds and casts it like any
   * platform view, so the layout must declare that exact class for this id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView txtDateRange;

  @NonNull
  public final TextView txtEndMoney;

  @NonNull
  public final TextView txtListEmpty;

  @NonNull
  public final TextView txtMinPayment;

  @NonNull
  public final TextView txtPayDate;

  @NonNull
  public final TextView txtSecondTitle;

  @NonNull
  public final TextView txtSelectedMonth;

  @NonNull
  public final TextView txtSelectedYear;

  @NonNull
  public final TextView txtViewAll;

  /**
   * Takes one argument per bound view in the same order as the fields. bind passes them
   * positionally, so any reordering must be matched at the call in bind.
   */
  private ActivityCreditStatementDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreditPayment, @NonNull LinearLayout btnShowMonth,
      @NonNull LinearLayout btnShowYear, @NonNull NestedScrollView containerLayout,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout layoutListEmpty, @NonNull RecyclerView rvMonthDll,
      @NonNull RecyclerView rvStatement, @NonNull RecyclerView rvYearDll,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView txtDateRange,
      @NonNull TextView txtEndMoney, @NonNull TextView txtListEmpty, @NonNull TextView txtMinPayment,
      @NonNull TextView txtPayDate, @NonNull TextView txtSecondTitle,
      @NonNull TextView txtSelectedMonth, @NonNull TextView txtSelectedYear,
      @NonNull TextView txtViewAll) {
    this.rootView = rootView;
    this.btnCreditPayment = btnCreditPayment;
    this.btnShowMonth = btnShowMonth;
    this.btnShowYear = btnShowYear;
    this.containerLayout = containerLayout;
    this.emptyLayout = emptyLayout;
    this.headerLayout = headerLayout;
    this.layoutListEmpty = layoutListEmpty;
    this.rvMonthDll = rvMonthDll;
    this.rvStatement = rvStatement;
    this.rvYearDll = rvYearDll;
    this.shimmerLayout = shimmerLayout;
    this.txtDateRange = txtDateRange;
    this.txtEndMoney = txtEndMoney;
    this.txtListEmpty = txtListEmpty;
    this.txtMinPayment = txtMinPayment;
    this.txtPayDate = txtPayDate;
    this.txtSecondTitle = txtSecondTitle;
    this.txtSelectedMonth = txtSelectedMonth;
    this.txtSelectedYear = txtSelectedYear;
    this.txtViewAll = txtViewAll;
  }

  /**
   * Returns the RelativeLayout type rather than View, so callers can use RelativeLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and its layout parameters are not resolved
   * against a container. The caller usually hands the root to setContentView.
   */
  @NonNull
  public static ActivityCreditStatementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only to resolve layout parameters during inflation and attaches the view
   * itself afterwards. This keeps the object handed to bind as the layout root; passing
   * attach=true to LayoutInflater would return the parent instead.
   */
  @NonNull
  public static ActivityCreditStatementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_credit_statement_detail, parent, false);
    // attachToParent=true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the twenty ids is required. A layout variant, such as a different resource
   * qualifier, that omits any of them makes bind throw instead of returning a partly filled
   * binding.
   */
  @NonNull
  public static ActivityCreditStatementDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // id is reassigned before each lookup, so when a null result breaks out of the block, id
    // identifies the view that failed. For example, if rvStatement is the first one missing, the
    // checks before it pass and id holds R.id.rvStatement.
    missingId: {
      id = R.id.btnCreditPayment;
      // The generic return type of findChildViewById is inferred from the local variable. If the
      // view with this id has a different class, a ClassCastException is thrown here rather than a
      // null being returned.
      Button btnCreditPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditPayment == null) {
        break missingId;
      }

      id = R.id.btnShowMonth;
      LinearLayout btnShowMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMonth == null) {
        break missingId;
      }

      id = R.id.btnShowYear;
      LinearLayout btnShowYear = ViewBindings.findChildViewById(rootView, id);
      if (btnShowYear == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      NestedScrollView containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layoutListEmpty;
      LinearLayout layoutListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutListEmpty == null) {
        break missingId;
      }

      // The lookups run in field order rather than layout order. When several ids are missing,
      // only the first one in this sequence is reported.
      id = R.id.rvMonthDll;
      RecyclerView rvMonthDll = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthDll == null) {
        break missingId;
      }

      id = R.id.rvStatement;
      RecyclerView rvStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvStatement == null) {
        break missingId;
      }

      id = R.id.rvYearDll;
      RecyclerView rvYearDll = ViewBindings.findChildViewById(rootView, id);
      if (rvYearDll == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.txtDateRange;
      TextView txtDateRange = ViewBindings.findChildViewById(rootView, id);
      if (txtDateRange == null) {
        break missingId;
      }

      id = R.id.txtEndMoney;
      TextView txtEndMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtEndMoney == null) {
        break missingId;
      }

      id = R.id.txtListEmpty;
      TextView txtListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtListEmpty == null) {
        break missingId;
      }

      id = R.id.txtMinPayment;
      TextView txtMinPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtMinPayment == null) {
        break missingId;
      }

      id = R.id.txtPayDate;
      TextView txtPayDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPayDate == null) {
        break missingId;
      }

      id = R.id.txtSecondTitle;
      TextView txtSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondTitle == null) {
        break missingId;
      }

      id = R.id.txtSelectedMonth;
      TextView txtSelectedMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedMonth == null) {
        break missingId;
      }

      id = R.id.txtSelectedYear;
      TextView txtSelectedYear = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedYear == null) {
        break missingId;
      }

      id = R.id.txtViewAll;
      TextView txtViewAll = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAll == null) {
        break missingId;
      }

      // This return is the only way out of the labeled block without an error, so the constructor
      // is reached only when all twenty references are non-null.
      return new ActivityCreditStatementDetailBinding((RelativeLayout) rootView, btnCreditPayment,
          btnShowMonth, btnShowYear, containerLayout, emptyLayout, headerLayout, layoutListEmpty,
          rvMonthDll, rvStatement, rvYearDll, shimmerLayout, txtDateRange, txtEndMoney, txtListEmpty,
          txtMinPayment, txtPayDate, txtSecondTitle, txtSelectedMonth, txtSelectedYear,
          txtViewAll);
    }
    // getResources().getResourceName gives the full name of the id that failed, so the message
    // names the missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so calling code compiles without a try block, and a mismatch between
    // the layout and the binding fails as soon as bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
