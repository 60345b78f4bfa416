/*
 * Collects the views of the first credit registration step into one object whose typed fields are
 * never null. inflate builds the tree from the layout and passes the root to bind. bind searches
 * for seventeen required children by id, one after another. When all are present it builds the
 * binding through the private constructor; otherwise it throws with the resource name of the first
 * id that came back null. Afterwards the public fields are the only path to the widgets, and
 * getRoot gives the ScrollView that heads the tree.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.ClearFocusEditText;

/**
 * Holds only view references assigned once, so there is no other state to keep consistent and no
 * method to call in any order after bind.
 */
public final class ActivityCreditRegisterFirstBinding implements ViewBinding {
  /**
   * Not exposed as a field; getRoot returns it, and its ScrollView type is enforced by the cast at
   * the end of bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmRegisterBtn;

  /**
   * Both debit limit inputs are ClearFocusEditText, so a view of another class under either id
   * fails in the implicit cast at lookup with ClassCastException.
   */
  @NonNull
  public final ClearFocusEditText edtDebitLimit;

  @NonNull
  public final ClearFocusEditText edtDebitLimitHint;

  @NonNull
  public final ImageView imgCardStep;

  @NonNull
  public final ImageView imgConfirmationStep;

  @NonNull
  public final ImageView imgLocationStep;

  @NonNull
  public final ImageView imgWalletStep;

  @NonNull
  public final LinearLayout layoutDesc1;

  @NonNull
  public final LinearLayout layoutDesc2;

  @NonNull
  public final LinearLayout layoutDescLine2;

  @NonNull
  public final LinearLayout layoutInputContainer;

  @NonNull
  public final LinearLayout layoutMidContent;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View layoutViewPoint;

  /**
   * Same plain View typing as layoutViewPoint, looked up under its own separate id.
   */
  @NonNull
  public final View layoutViewPoint1;

  @NonNull
  public final TextView txtDebitLimitRequire;

  @NonNull
  public final TextView txtStepDescription;

  @NonNull
  public final TextView txtTotalMoney;

  /**
   * Private, so every instance has passed the null checks in bind; the constructor only copies the
   * references into the fields.
   */
  private ActivityCreditRegisterFirstBinding(@NonNull ScrollView rootView,
      @NonNull Button confirmRegisterBtn, @NonNull ClearFocusEditText edtDebitLimit,
      @NonNull ClearFocusEditText edtDebitLimitHint, @NonNull ImageView imgCardStep,
      @NonNull ImageView imgConfirmationStep, @NonNull ImageView imgLocationStep,
      @NonNull ImageView imgWalletStep, @NonNull LinearLayout layoutDesc1,
      @NonNull LinearLayout layoutDesc2, @NonNull LinearLayout layoutDescLine2,
      @NonNull LinearLayout layoutInputContainer, @NonNull LinearLayout layoutMidContent,
      @NonNull View layoutViewPoint, @NonNull View layoutViewPoint1,
      @NonNull TextView txtDebitLimitRequire, @NonNull TextView txtStepDescription,
      @NonNull TextView txtTotalMoney) {
    this.rootView = rootView;
    this.confirmRegisterBtn = confirmRegisterBtn;
    this.edtDebitLimit = edtDebitLimit;
    this.edtDebitLimitHint = edtDebitLimitHint;
    this.imgCardStep = imgCardStep;
    this.imgConfirmationStep = imgConfirmationStep;
    this.imgLocationStep = imgLocationStep;
    this.imgWalletStep = imgWalletStep;
    this.layoutDesc1 = layoutDesc1;
    this.layoutDesc2 = layoutDesc2;
    this.layoutDescLine2 = layoutDescLine2;
    this.layoutInputContainer = layoutInputContainer;
    this.layoutMidContent = layoutMidContent;
    this.layoutViewPoint = layoutViewPoint;
    this.layoutViewPoint1 = layoutViewPoint1;
    this.txtDebitLimitRequire = txtDebitLimitRequire;
    this.txtStepDescription = txtStepDescription;
    this.txtTotalMoney = txtTotalMoney;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Always the same ScrollView that was passed to bind, the top of the tree built from the
    // layout.
    return rootView;
  }

  @NonNull
  public static ActivityCreditRegisterFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditRegisterFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root even when a parent is given, because
    // with true the inflater returns the parent; the parent then serves only for layout params.
    View root = inflater.inflate(R.layout.activity_credit_register_first, parent, false);
    // Attaching is done by hand after inflating; a true flag with a null parent throws
    // NullPointerException here, so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditRegisterFirstBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      // The order below decides which id the exception reports: if both imgCardStep and
      // txtTotalMoney are missing, the search stops at imgCardStep and never reaches the other.
      id = R.id.confirmRegisterBtn;
      Button confirmRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmRegisterBtn == null) {
        break missingId;
      }

      id = R.id.edtDebitLimit;
      ClearFocusEditText edtDebitLimit = ViewBindings.findChildViewById(rootView, id);
      if (edtDebitLimit == null) {
        break missingId;
      }

      id = R.id.edtDebitLimitHint;
      ClearFocusEditText edtDebitLimitHint = ViewBindings.findChildViewById(rootView, id);
      if (edtDebitLimitHint == null) {
        break missingId;
      }

      id = R.id.imgCardStep;
      ImageView imgCardStep = ViewBindings.findChildViewById(rootView, id);
      if (imgCardStep == null) {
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

      id = R.id.layoutDesc1;
      LinearLayout layoutDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc1 == null) {
        break missingId;
      }

      id = R.id.layoutDesc2;
      LinearLayout layoutDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc2 == null) {
        break missingId;
      }

      id = R.id.layoutDescLine2;
      LinearLayout layoutDescLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescLine2 == null) {
        break missingId;
      }

      id = R.id.layoutInputContainer;
      LinearLayout layoutInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputContainer == null) {
        break missingId;
      }

      id = R.id.layoutMidContent;
      LinearLayout layoutMidContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMidContent == null) {
        break missingId;
      }

      id = R.id.layoutViewPoint;
      View layoutViewPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewPoint == null) {
        break missingId;
      }

      id = R.id.layoutViewPoint1;
      View layoutViewPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewPoint1 == null) {
        break missingId;
      }

      id = R.id.txtDebitLimitRequire;
      TextView txtDebitLimitRequire = ViewBindings.findChildViewById(rootView, id);
      if (txtDebitLimitRequire == null) {
        break missingId;
      }

      id = R.id.txtStepDescription;
      TextView txtStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtStepDescription == null) {
        break missingId;
      }

      id = R.id.txtTotalMoney;
      TextView txtTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMoney == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups returned non-null; the ScrollView cast is the last
      // check and throws ClassCastException if the layout's root has another class.
      return new ActivityCreditRegisterFirstBinding((ScrollView) rootView, confirmRegisterBtn,
          edtDebitLimit, edtDebitLimitHint, imgCardStep, imgConfirmationStep, imgLocationStep,
          imgWalletStep, layoutDesc1, layoutDesc2, layoutDescLine2, layoutInputContainer,
          layoutMidContent, layoutViewPoint, layoutViewPoint1, txtDebitLimitRequire,
          txtStepDescription, txtTotalMoney);
    }
    // Converts the numeric id of the first missing view into its package-qualified resource name,
    // for example one ending in id/txtTotalMoney, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
