/*
 * Holds typed references to the views of the auto-debit register layout, so an activity reaches
 * each one through a field instead of a lookup by ID. Either inflate method inflates that layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up every required child
 * ID in a fixed order and stops at the first one that is absent, throwing with its resource name.
 * When all are found, it passes them to the private constructor, which stores them in final
 * fields, so a finished binding holds only non-null views and no other state.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityAutoDebitRegisterBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts it to ScrollView, so the layout's
   * root element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is set once by the constructor from a lookup in bind that has already
   * rejected null, so none can be null while the binding exists.
   */
  @NonNull
  public final Button btnAutodebitUnregister;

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
  public final ImageView imgThe;

  @NonNull
  public final LinearLayout layoutAccountSelect;

  @NonNull
  public final RelativeLayout layoutAutodebitUnregister;

  @NonNull
  public final LinearLayout layoutNonAccount;

  @NonNull
  public final RelativeLayout layoutSelectAcc;

  @NonNull
  public final LinearLayout layoutUpdate;

  @NonNull
  public final LinearLayout layoutUpdateOld;

  /**
   * The two radio buttons and ragTuyChon are bound as separate fields; the binding stores no
   * selection, which is read from these views directly.
   */
  @NonNull
  public final RadioButton rabAutoDebitMADR;

  @NonNull
  public final RadioButton rabAutoDebitTADR;

  @NonNull
  public final RadioGroup ragTuyChon;

  @NonNull
  public final TextView tvAmountAvailabel;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardName1;

  @NonNull
  public final TextView tvLimitCredit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txtCurDebitAccount;

  @NonNull
  public final TextView txtCurDebitAmount;

  @NonNull
  public final TextView txtDebitAccount;

  @NonNull
  public final TextView txtDebitAmount;

  @NonNull
  public final TextView txtErrors;

  /**
   * Only bind calls this constructor. The parameter order must match the argument order at its
   * call, since most neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityAutoDebitRegisterBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAutodebitUnregister, @NonNull TextView fromAccountAvailBalance,
      @NonNull TextView fromAccountBalance, @NonNull LinearLayout fromAccountLayout,
      @NonNull TextView fromAccountNumber, @NonNull ImageView fromAccticon,
      @NonNull ImageView fromAcctselectArrow, @NonNull ImageView imgThe,
      @NonNull LinearLayout layoutAccountSelect, @NonNull RelativeLayout layoutAutodebitUnregister,
      @NonNull LinearLayout layoutNonAccount, @NonNull RelativeLayout layoutSelectAcc,
      @NonNull LinearLayout layoutUpdate, @NonNull LinearLayout layoutUpdateOld,
      @NonNull RadioButton rabAutoDebitMADR, @NonNull RadioButton rabAutoDebitTADR,
      @NonNull RadioGroup ragTuyChon, @NonNull TextView tvAmountAvailabel,
      @NonNull TextView tvCardName, @NonNull TextView tvCardName1, @NonNull TextView tvLimitCredit,
      @NonNull TextView tvStatus, @NonNull TextView txtCurDebitAccount,
      @NonNull TextView txtCurDebitAmount, @NonNull TextView txtDebitAccount,
      @NonNull TextView txtDebitAmount, @NonNull TextView txtErrors) {
    // Plain assignments with no checks, because bind has already proved that every argument is
    // non-null.
    this.rootView = rootView;
    this.btnAutodebitUnregister = btnAutodebitUnregister;
    this.fromAccountAvailBalance = fromAccountAvailBalance;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountLayout = fromAccountLayout;
    this.fromAccountNumber = fromAccountNumber;
    this.fromAccticon = fromAccticon;
    this.fromAcctselectArrow = fromAcctselectArrow;
    this.imgThe = imgThe;
    this.layoutAccountSelect = layoutAccountSelect;
    this.layoutAutodebitUnregister = layoutAutodebitUnregister;
    this.layoutNonAccount = layoutNonAccount;
    this.layoutSelectAcc = layoutSelectAcc;
    this.layoutUpdate = layoutUpdate;
    this.layoutUpdateOld = layoutUpdateOld;
    this.rabAutoDebitMADR = rabAutoDebitMADR;
    this.rabAutoDebitTADR = rabAutoDebitTADR;
    this.ragTuyChon = ragTuyChon;
    this.tvAmountAvailabel = tvAmountAvailabel;
    this.tvCardName = tvCardName;
    this.tvCardName1 = tvCardName1;
    this.tvLimitCredit = tvLimitCredit;
    this.tvStatus = tvStatus;
    this.txtCurDebitAccount = txtCurDebitAccount;
    this.txtCurDebitAmount = txtCurDebitAmount;
    this.txtDebitAccount = txtDebitAccount;
    this.txtDebitAmount = txtDebitAmount;
    this.txtErrors = txtErrors;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView instance that bind received, which a caller typically installs
    // as the activity's content view.
    return rootView;
  }

  @NonNull
  public static ActivityAutoDebitRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated detached and the root element's layout
    // parameters cannot be resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoDebitRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still used to build the
    // root's layout parameters, and attaching is done separately below, so bind always receives
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_auto_debit_register, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView is called
    // on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attach, so a failed lookup in bind leaves the view already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAutoDebitRegisterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, which the error message at the end reports.
    int id;
    // Each lookup leaves this block on null. Reaching the constructor call therefore means all 27
    // children were found. Because the checks run in order, only the first missing ID is reported.
    missingId: {
      id = R.id.btn_autodebit_unregister;
      // findChildViewById searches the views beneath rootView. The result is cast to the
      // variable's type on assignment, so a view that exists under this ID but has an incompatible
      // class throws ClassCastException here instead of taking the missing-ID path.
      Button btnAutodebitUnregister = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if the layout lacks tvStatus, the 21 earlier lookups succeed, the break at
      // that check leaves id equal to R.id.tvStatus, and the exception names that resource.
      if (btnAutodebitUnregister == null) {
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

      id = R.id.imgThe;
      ImageView imgThe = ViewBindings.findChildViewById(rootView, id);
      if (imgThe == null) {
        break missingId;
      }

      id = R.id.layout_account_select;
      LinearLayout layoutAccountSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountSelect == null) {
        break missingId;
      }

      id = R.id.layout_autodebit_unregister;
      RelativeLayout layoutAutodebitUnregister = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutodebitUnregister == null) {
        break missingId;
      }

      id = R.id.layoutNonAccount;
      LinearLayout layoutNonAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonAccount == null) {
        break missingId;
      }

      id = R.id.layoutSelectAcc;
      RelativeLayout layoutSelectAcc = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAcc == null) {
        break missingId;
      }

      id = R.id.layoutUpdate;
      LinearLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.layoutUpdateOld;
      LinearLayout layoutUpdateOld = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateOld == null) {
        break missingId;
      }

      id = R.id.rabAutoDebitMADR;
      RadioButton rabAutoDebitMADR = ViewBindings.findChildViewById(rootView, id);
      if (rabAutoDebitMADR == null) {
        break missingId;
      }

      id = R.id.rabAutoDebitTADR;
      RadioButton rabAutoDebitTADR = ViewBindings.findChildViewById(rootView, id);
      if (rabAutoDebitTADR == null) {
        break missingId;
      }

      id = R.id.ragTuyChon;
      RadioGroup ragTuyChon = ViewBindings.findChildViewById(rootView, id);
      if (ragTuyChon == null) {
        break missingId;
      }

      id = R.id.tvAmountAvailabel;
      TextView tvAmountAvailabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountAvailabel == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardName1;
      TextView tvCardName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName1 == null) {
        break missingId;
      }

      id = R.id.tvLimitCredit;
      TextView tvLimitCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitCredit == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txtCurDebitAccount;
      TextView txtCurDebitAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtCurDebitAccount == null) {
        break missingId;
      }

      id = R.id.txtCurDebitAmount;
      TextView txtCurDebitAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCurDebitAmount == null) {
        break missingId;
      }

      id = R.id.txtDebitAccount;
      TextView txtDebitAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtDebitAccount == null) {
        break missingId;
      }

      id = R.id.txtDebitAmount;
      TextView txtDebitAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtDebitAmount == null) {
        break missingId;
      }

      id = R.id.txtErrors;
      TextView txtErrors = ViewBindings.findChildViewById(rootView, id);
      if (txtErrors == null) {
        break missingId;
      }

      // The cast throws ClassCastException when a caller passes a root that is not a ScrollView;
      // roots from inflate come from this layout and always reach this point.
      return new ActivityAutoDebitRegisterBinding((ScrollView) rootView, btnAutodebitUnregister,
          fromAccountAvailBalance, fromAccountBalance, fromAccountLayout, fromAccountNumber,
          fromAccticon, fromAcctselectArrow, imgThe, layoutAccountSelect,
          layoutAutodebitUnregister, layoutNonAccount, layoutSelectAcc, layoutUpdate,
          layoutUpdateOld, rabAutoDebitMADR, rabAutoDebitTADR, ragTuyChon, tvAmountAvailabel,
          tvCardName, tvCardName1, tvLimitCredit, tvStatus, txtCurDebitAccount, txtCurDebitAmount,
          txtDebitAccount, txtDebitAmount, txtErrors);
    }
    // getResourceName returns the fully qualified name in package:type/entry form. An ID that is
    // not among the app's resources would make this call throw Resources.NotFoundException instead
    // of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException with the resource name appended,
    // so the message names the exact view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
