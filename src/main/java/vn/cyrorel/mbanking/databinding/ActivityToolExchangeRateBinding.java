/*
 * Binds the activity_tool_exchange_rate layout to fifteen final, typed fields so callers reach
 * each widget without their own lookups. An instance comes either from inflate, which inflates the
 * layout and hands the root to bind, or from bind directly on a root that is already inflated.
 * bind looks up every required child by id in a fixed order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException that names the first id not found. The root
 * must be a RelativeLayout, and getRoot returns it.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityToolExchangeRateBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to RelativeLayout, and is exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtYouHave;

  @NonNull
  public final EditText edtYouWill;

  @NonNull
  public final RelativeLayout holder1;

  @NonNull
  public final RelativeLayout holder2;

  @NonNull
  public final LinearLayout linearLayout;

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
   * Bound from R.id.relContent2 and typed as LinearLayout, while relContent is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout relContent2;

  @NonNull
  public final RadioGroup rgExchangeRate;

  @NonNull
  public final Spinner spinnerFromCurrency;

  @NonNull
  public final Spinner spinnerToCurrency;

  @NonNull
  public final WebView webViewExchange;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private ActivityToolExchangeRateBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtYouHave, @NonNull EditText edtYouWill, @NonNull RelativeLayout holder1,
      @NonNull RelativeLayout holder2, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
      @NonNull RelativeLayout relContent, @NonNull LinearLayout relContent2,
      @NonNull RadioGroup rgExchangeRate, @NonNull Spinner spinnerFromCurrency,
      @NonNull Spinner spinnerToCurrency, @NonNull WebView webViewExchange) {
    this.rootView = rootView;
    this.edtYouHave = edtYouHave;
    this.edtYouWill = edtYouWill;
    this.holder1 = holder1;
    this.holder2 = holder2;
    this.linearLayout = linearLayout;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.relContent = relContent;
    this.relContent2 = relContent2;
    this.rgExchangeRate = rgExchangeRate;
    this.spinnerFromCurrency = spinnerFromCurrency;
    this.spinnerToCurrency = spinnerToCurrency;
    this.webViewExchange = webViewExchange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolExchangeRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so the parent only supplies layout parameters, then
   * adds the root itself when asked. Passing true with a null parent makes parent.addView throw
   * NullPointerException.
   */
  @NonNull
  public static ActivityToolExchangeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tool_exchange_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind runs for roots built here and for existing views, so the missing-view check
    // covers both paths.
    return bind(root);
  }

  /**
   * Every lookup reuses the single id variable, so after a break it still holds the id that failed
   * and the lookups after it are skipped.
   */
  @NonNull
  public static ActivityToolExchangeRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The order of lookups only decides which id is reported: if edtYouHave and webViewExchange
      // are both absent, the message names only edtYouHave.
      id = R.id.edtYouHave;
      EditText edtYouHave = ViewBindings.findChildViewById(rootView, id);
      if (edtYouHave == null) {
        break missingId;
      }

      id = R.id.edtYouWill;
      EditText edtYouWill = ViewBindings.findChildViewById(rootView, id);
      if (edtYouWill == null) {
        break missingId;
      }

      id = R.id.holder1;
      RelativeLayout holder1 = ViewBindings.findChildViewById(rootView, id);
      if (holder1 == null) {
        break missingId;
      }

      id = R.id.holder2;
      RelativeLayout holder2 = ViewBindings.findChildViewById(rootView, id);
      if (holder2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      // The field radioOne is bound from the resource id radio_one, and radioTwo from radio_two,
      // so the Java names differ from the layout ids.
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

      id = R.id.spinnerFromCurrency;
      Spinner spinnerFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFromCurrency == null) {
        break missingId;
      }

      id = R.id.spinnerToCurrency;
      Spinner spinnerToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerToCurrency == null) {
        break missingId;
      }

      id = R.id.webViewExchange;
      WebView webViewExchange = ViewBindings.findChildViewById(rootView, id);
      if (webViewExchange == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new ActivityToolExchangeRateBinding((RelativeLayout) rootView, edtYouHave, edtYouWill,
          holder1, holder2, linearLayout, myTableY, progressBar, radioOne, radioTwo, relContent,
          relContent2, rgExchangeRate, spinnerFromCurrency, spinnerToCurrency, webViewExchange);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing
    // edtYouWill gives a message ending in id/edtYouWill.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of both bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
