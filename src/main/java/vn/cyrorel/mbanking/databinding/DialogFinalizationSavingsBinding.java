/*
 * Inflates or wraps the dialog_finalization_savings layout and exposes its RelativeLayout root
 * plus eight named descendants as typed final fields. Callers start from one of the two inflate
 * methods or from bind. The inflate methods create the view tree and pass it to bind, the single
 * place where descendants are looked up and the private constructor is called. No instance exists
 * unless every required view was found, so the public fields can be read without null checks. A
 * missing view ends binding with a NullPointerException naming the first absent ID.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogFinalizationSavingsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind fills it by casting the passed view to RelativeLayout, so a
   * layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnFinalSettlementDialogFinalization;

  @NonNull
  public final LinearLayout btnMortgageLoanDialogFinalization;

  @NonNull
  public final ImageView imgTurnOffDialogFinalization;

  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvMoneyDialogFinalization;

  @NonNull
  public final View view5;

  private DialogFinalizationSavingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnFinalSettlementDialogFinalization,
      @NonNull LinearLayout btnMortgageLoanDialogFinalization,
      @NonNull ImageView imgTurnOffDialogFinalization, @NonNull RelativeLayout linearLayout2,
      @NonNull TextView textView2, @NonNull TextView textView4,
      @NonNull TextView tvMoneyDialogFinalization, @NonNull View view5) {
    this.rootView = rootView;
    this.btnFinalSettlementDialogFinalization = btnFinalSettlementDialogFinalization;
    this.btnMortgageLoanDialogFinalization = btnMortgageLoanDialogFinalization;
    this.imgTurnOffDialogFinalization = imgTurnOffDialogFinalization;
    this.linearLayout2 = linearLayout2;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.tvMoneyDialogFinalization = tvMoneyDialogFinalization;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinalizationSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinalizationSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent only lets the inflater build layout params for
    // the root. When attachToParent is true the root is added by hand afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_finalization_savings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinalizationSavingsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup came back null.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if
      // btnFinalSettlementDialogFinalization is found but btnMortgageLoanDialogFinalization is
      // not, the exception names the latter's resource and the remaining six views are never
      // searched.
      id = R.id.btnFinalSettlementDialogFinalization;
      LinearLayout btnFinalSettlementDialogFinalization = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalSettlementDialogFinalization == null) {
        break missingId;
      }

      id = R.id.btnMortgageLoanDialogFinalization;
      LinearLayout btnMortgageLoanDialogFinalization = ViewBindings.findChildViewById(rootView, id);
      if (btnMortgageLoanDialogFinalization == null) {
        break missingId;
      }

      id = R.id.imgTurnOffDialogFinalization;
      ImageView imgTurnOffDialogFinalization = ViewBindings.findChildViewById(rootView, id);
      if (imgTurnOffDialogFinalization == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      RelativeLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvMoneyDialogFinalization;
      TextView tvMoneyDialogFinalization = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDialogFinalization == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new DialogFinalizationSavingsBinding((RelativeLayout) rootView,
          btnFinalSettlementDialogFinalization, btnMortgageLoanDialogFinalization,
          imgTurnOffDialogFinalization, linearLayout2, textView2, textView4,
          tvMoneyDialogFinalization, view5);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
