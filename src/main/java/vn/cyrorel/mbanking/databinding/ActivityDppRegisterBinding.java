/*
 * Binds the activity_dpp_register layout. inflate creates the tree from that layout and passes its
 * root to bind. bind resolves each of the sixteen child views by id, in a fixed order. Only when
 * all are found does it build the immutable binding through the private constructor. The first
 * absent id stops the search and is reported in the thrown exception. That leaves callers either a
 * fully populated binding or an error.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityDppRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chbAcceptPolicy;

  /**
   * Typed TextView, unlike the two contact fields typed EditText, so callers get only the TextView
   * API for this view.
   */
  @NonNull
  public final TextView edtDppAmount;

  /**
   * EditText-typed, so callers can read and change the entered text without a cast; bind fails
   * with ClassCastException if the view with this id is not an EditText.
   */
  @NonNull
  public final EditText edtDppContactEmail;

  @NonNull
  public final EditText edtDppContactPhone;

  @NonNull
  public final TextView edtDppFee;

  @NonNull
  public final TextView edtDppProfit;

  /**
   * A ScrollView whose content is still made of descendants of rootView, so bind finds the ids
   * nested inside it as well.
   */
  @NonNull
  public final ScrollView myContent;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinnerPeriod;

  @NonNull
  public final TextView tvDppRegisterPolicy;

  @NonNull
  public final TextView tvDppSchedule;

  @NonNull
  public final TextView tvRealTransAmount;

  @NonNull
  public final TextView tvTransAmount;

  @NonNull
  public final TextView tvTransDate;

  @NonNull
  public final TextView tvTransDesc;

  /**
   * Reached only from bind after all sixteen lookups succeeded; it stores the references
   * unchanged, and nothing reassigns them later.
   */
  private ActivityDppRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chbAcceptPolicy, @NonNull TextView edtDppAmount,
      @NonNull EditText edtDppContactEmail, @NonNull EditText edtDppContactPhone,
      @NonNull TextView edtDppFee, @NonNull TextView edtDppProfit, @NonNull ScrollView myContent,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull Spinner spinnerPeriod, @NonNull TextView tvDppRegisterPolicy,
      @NonNull TextView tvDppSchedule, @NonNull TextView tvRealTransAmount,
      @NonNull TextView tvTransAmount, @NonNull TextView tvTransDate,
      @NonNull TextView tvTransDesc) {
    this.rootView = rootView;
    this.chbAcceptPolicy = chbAcceptPolicy;
    this.edtDppAmount = edtDppAmount;
    this.edtDppContactEmail = edtDppContactEmail;
    this.edtDppContactPhone = edtDppContactPhone;
    this.edtDppFee = edtDppFee;
    this.edtDppProfit = edtDppProfit;
    this.myContent = myContent;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.spinnerPeriod = spinnerPeriod;
    this.tvDppRegisterPolicy = tvDppRegisterPolicy;
    this.tvDppSchedule = tvDppSchedule;
    this.tvRealTransAmount = tvRealTransAmount;
    this.tvTransAmount = tvTransAmount;
    this.tvTransDate = tvTransDate;
    this.tvTransDesc = tvTransDesc;
  }

  /**
   * Returns the RelativeLayout root that bind cast and stored, so the type is fixed by the
   * layout's top element.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDppRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityDppRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not parent; parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_dpp_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a failed bind leaves the new view already inside parent.
    return bind(root);
  }

  /**
   * Accepts any inflated copy of this layout; the root must be a RelativeLayout, or the final cast
   * throws.
   */
  @NonNull
  public static ActivityDppRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Order matters only for the error: with both spinnerPeriod and tv_trans_date absent, the
      // message names spinnerPeriod, which is checked first.
      id = R.id.chb_accept_policy;
      CheckBox chbAcceptPolicy = ViewBindings.findChildViewById(rootView, id);
      if (chbAcceptPolicy == null) {
        break missingId;
      }

      id = R.id.edt_dpp_amount;
      TextView edtDppAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtDppAmount == null) {
        break missingId;
      }

      id = R.id.edt_dpp_contact_email;
      EditText edtDppContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtDppContactEmail == null) {
        break missingId;
      }

      id = R.id.edt_dpp_contact_phone;
      EditText edtDppContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtDppContactPhone == null) {
        break missingId;
      }

      id = R.id.edt_dpp_fee;
      TextView edtDppFee = ViewBindings.findChildViewById(rootView, id);
      if (edtDppFee == null) {
        break missingId;
      }

      id = R.id.edt_dpp_profit;
      TextView edtDppProfit = ViewBindings.findChildViewById(rootView, id);
      if (edtDppProfit == null) {
        break missingId;
      }

      id = R.id.myContent;
      ScrollView myContent = ViewBindings.findChildViewById(rootView, id);
      if (myContent == null) {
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

      // The view with this id must actually be a Spinner; otherwise the assignment throws
      // ClassCastException before the null check runs.
      id = R.id.spinnerPeriod;
      Spinner spinnerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeriod == null) {
        break missingId;
      }

      id = R.id.tv_dpp_register_policy;
      TextView tvDppRegisterPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvDppRegisterPolicy == null) {
        break missingId;
      }

      id = R.id.tv_dpp_schedule;
      TextView tvDppSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvDppSchedule == null) {
        break missingId;
      }

      id = R.id.tv_real_trans_amount;
      TextView tvRealTransAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTransAmount == null) {
        break missingId;
      }

      id = R.id.tv_trans_amount;
      TextView tvTransAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransAmount == null) {
        break missingId;
      }

      id = R.id.tv_trans_date;
      TextView tvTransDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransDate == null) {
        break missingId;
      }

      id = R.id.tv_trans_desc;
      TextView tvTransDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTransDesc == null) {
        break missingId;
      }

      // All locals are non-null here, because each was checked right after its lookup.
      return new ActivityDppRegisterBinding((RelativeLayout) rootView, chbAcceptPolicy,
          edtDppAmount, edtDppContactEmail, edtDppContactPhone, edtDppFee, edtDppProfit, myContent,
          myTableY, progressBar, spinnerPeriod, tvDppRegisterPolicy, tvDppSchedule,
          tvRealTransAmount, tvTransAmount, tvTransDate, tvTransDesc);
    }
    // Converts the id of the failed lookup into its resource name so the message identifies the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
