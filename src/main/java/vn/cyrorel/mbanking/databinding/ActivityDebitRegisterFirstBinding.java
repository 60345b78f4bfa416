/*
 * Binds the ten child views of the activity_debit_register_first layout, including a ListView, to
 * final fields alongside its ScrollView root. Both inflate overloads inflate that layout and pass
 * the root to bind. bind resolves each child by id in a fixed order. It either builds the binding
 * through the private constructor or throws an error naming the first id it could not find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityDebitRegisterFirstBinding implements ViewBinding {
  /**
   * Private root, returned typed as ScrollView by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout ddlAccountSelector;

  /**
   * Bound from the id debit_account_listView. The field name drops the underscores and capitalises
   * the letter after each one.
   */
  @NonNull
  public final ListView debitAccountListView;

  @NonNull
  public final ImageView imgConfirmationStep;

  @NonNull
  public final ImageView imgLocationStep;

  @NonNull
  public final ImageView imgWalletStep;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtAvailableBalanceLegend;

  @NonNull
  public final TextView txtStepDescription;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ActivityDebitRegisterFirstBinding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull LinearLayout ddlAccountSelector, @NonNull ListView debitAccountListView,
      @NonNull ImageView imgConfirmationStep, @NonNull ImageView imgLocationStep,
      @NonNull ImageView imgWalletStep, @NonNull TextView txtAccountNumber,
      @NonNull TextView txtAvailableBalance, @NonNull TextView txtAvailableBalanceLegend,
      @NonNull TextView txtStepDescription) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ddlAccountSelector = ddlAccountSelector;
    this.debitAccountListView = debitAccountListView;
    this.imgConfirmationStep = imgConfirmationStep;
    this.imgLocationStep = imgLocationStep;
    this.imgWalletStep = imgWalletStep;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtAvailableBalanceLegend = txtAvailableBalanceLegend;
    this.txtStepDescription = txtStepDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebitRegisterFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. Placing the returned root is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebitRegisterFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so its layout params apply. Attachment happens below, which keeps the
    // returned View as the layout root.
    View root = inflater.inflate(R.layout.activity_debit_register_first, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebitRegisterFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Any failed lookup breaks to the throw below. Falling through to the return means all ten
    // views were found.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ddl_account_selector;
      LinearLayout ddlAccountSelector = ViewBindings.findChildViewById(rootView, id);
      if (ddlAccountSelector == null) {
        break missingId;
      }

      // Lookups run strictly in sequence, so once one view is missing the later ones are never
      // searched.
      id = R.id.debit_account_listView;
      ListView debitAccountListView = ViewBindings.findChildViewById(rootView, id);
      if (debitAccountListView == null) {
        break missingId;
      }

      id = R.id.imgConfirmationStep;
      ImageView imgConfirmationStep = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmationStep == null) {
        break missingId;
      }

      id = R.id.imgLocationStep;
      ImageView imgLocationStep = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationStep == null) {
        break missingId;
      }

      id = R.id.imgWalletStep;
      ImageView imgWalletStep = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletStep == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      TextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalance;
      TextView txtAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalanceLegend;
      TextView txtAvailableBalanceLegend = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalanceLegend == null) {
        break missingId;
      }

      id = R.id.txtStepDescription;
      TextView txtStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtStepDescription == null) {
        break missingId;
      }

      // The root must actually be a ScrollView, or this cast throws before the binding exists.
      return new ActivityDebitRegisterFirstBinding((ScrollView) rootView, btnNext,
          ddlAccountSelector, debitAccountListView, imgConfirmationStep, imgLocationStep,
          imgWalletStep, txtAccountNumber, txtAvailableBalance, txtAvailableBalanceLegend,
          txtStepDescription);
    }
    // If btnNext is missing, id is still R.id.btnNext here, and the exception message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
