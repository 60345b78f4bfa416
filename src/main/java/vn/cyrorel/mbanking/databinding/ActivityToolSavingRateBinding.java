/*
 * Binds the activity_tool_saving_rate layout to sixteen final, typed fields, among them three
 * EditTexts, two TableLayouts, two Spinners and a TableRow. inflate inflates the layout and always
 * routes the root through bind, which also accepts a root inflated elsewhere. bind checks each
 * required id in a fixed order and constructs the binding only when every view exists. Otherwise
 * it throws a NullPointerException that names the first missing id. The root must be a
 * RelativeLayout, which getRoot returns.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityToolSavingRateBinding implements ViewBinding {
  /**
   * The view passed to bind after its cast to RelativeLayout. It is reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtBalance;

  @NonNull
  public final EditText edtInterest;

  @NonNull
  public final EditText edtTotal;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * myTable and myTableX are TableLayouts, while myTableY is a LinearLayout. Each is a separate
   * required id.
   */
  @NonNull
  public final TableLayout myTable;

  @NonNull
  public final TableLayout myTableX;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RelativeLayout relContent;

  /**
   * Typed as LinearLayout despite the rel prefix, matching the cast made in bind.
   */
  @NonNull
  public final LinearLayout relContent2;

  /**
   * Bound from R.id.rgExchangeRate, the same id name used by the exchange-rate layout. The lookup
   * stays within this root, so the two do not interfere.
   */
  @NonNull
  public final RadioGroup rgExchangeRate;

  @NonNull
  public final Spinner spinnerCurrency;

  @NonNull
  public final Spinner spinnerPeriod;

  @NonNull
  public final TableRow tableRow1;

  /**
   * Private, so the only path to an instance is bind, after all sixteen views have been found.
   */
  private ActivityToolSavingRateBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtBalance, @NonNull EditText edtInterest, @NonNull EditText edtTotal,
      @NonNull LinearLayout linearLayout, @NonNull TableLayout myTable,
      @NonNull TableLayout myTableX, @NonNull LinearLayout myTableY,
      @NonNull ProgressBar progressBar, @NonNull RadioButton radioOne,
      @NonNull RadioButton radioTwo, @NonNull RelativeLayout relContent,
      @NonNull LinearLayout relContent2, @NonNull RadioGroup rgExchangeRate,
      @NonNull Spinner spinnerCurrency, @NonNull Spinner spinnerPeriod, @NonNull TableRow tableRow1
      ) {
    this.rootView = rootView;
    this.edtBalance = edtBalance;
    this.edtInterest = edtInterest;
    this.edtTotal = edtTotal;
    this.linearLayout = linearLayout;
    this.myTable = myTable;
    this.myTableX = myTableX;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.relContent = relContent;
    this.relContent2 = relContent2;
    this.rgExchangeRate = rgExchangeRate;
    this.spinnerCurrency = spinnerCurrency;
    this.spinnerPeriod = spinnerPeriod;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolSavingRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent only contributes layout parameters, then calls addView when
   * attachToParent is true. In that case a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityToolSavingRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tool_saving_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single id variable tracks the lookup in progress. Breaking out of the labeled block leaves
   * it at the failed id and skips every later lookup.
   */
  @NonNull
  public static ActivityToolSavingRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Only the first missing view is reported. If edtBalance and spinnerPeriod are both absent,
      // the message names edtBalance, and spinnerPeriod shows up only after that is fixed.
      id = R.id.edtBalance;
      EditText edtBalance = ViewBindings.findChildViewById(rootView, id);
      if (edtBalance == null) {
        break missingId;
      }

      id = R.id.edtInterest;
      EditText edtInterest = ViewBindings.findChildViewById(rootView, id);
      if (edtInterest == null) {
        break missingId;
      }

      id = R.id.edtTotal;
      EditText edtTotal = ViewBindings.findChildViewById(rootView, id);
      if (edtTotal == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.myTable;
      TableLayout myTable = ViewBindings.findChildViewById(rootView, id);
      if (myTable == null) {
        break missingId;
      }

      id = R.id.myTableX;
      TableLayout myTableX = ViewBindings.findChildViewById(rootView, id);
      if (myTableX == null) {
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

      // The fields radioOne and radioTwo are bound from the ids radio_one and radio_two.
      id = R.id.radio_one;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_two;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.relContent;
      RelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.relContent2;
      LinearLayout relContent2 = ViewBindings.findChildViewById(rootView, id);
      if (relContent2 == null) {
        break missingId;
      }

      id = R.id.rgExchangeRate;
      RadioGroup rgExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (rgExchangeRate == null) {
        break missingId;
      }

      id = R.id.spinnerCurrency;
      Spinner spinnerCurrency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCurrency == null) {
        break missingId;
      }

      id = R.id.spinnerPeriod;
      Spinner spinnerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeriod == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the fifteen views before it were all found.
      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a RelativeLayout,
      // even though every child was found.
      return new ActivityToolSavingRateBinding((RelativeLayout) rootView, edtBalance, edtInterest,
          edtTotal, linearLayout, myTable, myTableX, myTableY, progressBar, radioOne, radioTwo,
          relContent, relContent2, rgExchangeRate, spinnerCurrency, spinnerPeriod, tableRow1);
    }
    // getResourceName gives the package:type/entry form, so a missing tableRow1 yields a message
    // ending in id/tableRow1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
