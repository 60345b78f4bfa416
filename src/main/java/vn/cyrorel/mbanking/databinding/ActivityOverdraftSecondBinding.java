/*
 * Gives typed access to the views of the activity_overdraft_second layout, whose root is a
 * ScrollView, so callers read fields instead of looking ids up again. Both inflate overloads build
 * the view tree and pass its root to bind. bind resolves each required child id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Otherwise it hands every view to the private constructor, so a binding only exists when all ten
 * views were found.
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

import com.ralleza.custom.NonScrollListView;

import vn.cyrorel.mbanking.R;

public final class ActivityOverdraftSecondBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it, with a return type narrowed from ViewBinding's View to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout ddlAccountSelector;

  @NonNull
  public final ImageView imgCardStep;

  @NonNull
  public final ImageView imgConfirmationStep;

  @NonNull
  public final ImageView imgWalletStep;

  @NonNull
  public final NonScrollListView listViewDescription;

  @NonNull
  public final Button overDraftRegisterBtn;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAvailableBalance;

  @NonNull
  public final TextView txtAvailableBalanceLegend;

  @NonNull
  public final TextView txtStepDescription;

  /**
   * Private, so bind is the only path in and no binding can hold a null view.
   */
  private ActivityOverdraftSecondBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout ddlAccountSelector, @NonNull ImageView imgCardStep,
      @NonNull ImageView imgConfirmationStep, @NonNull ImageView imgWalletStep,
      @NonNull NonScrollListView listViewDescription, @NonNull Button overDraftRegisterBtn,
      @NonNull TextView txtAccountNumber, @NonNull TextView txtAvailableBalance,
      @NonNull TextView txtAvailableBalanceLegend, @NonNull TextView txtStepDescription) {
    this.rootView = rootView;
    this.ddlAccountSelector = ddlAccountSelector;
    this.imgCardStep = imgCardStep;
    this.imgConfirmationStep = imgConfirmationStep;
    this.imgWalletStep = imgWalletStep;
    this.listViewDescription = listViewDescription;
    this.overDraftRegisterBtn = overDraftRegisterBtn;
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
  public static ActivityOverdraftSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
    // against a container; use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverdraftSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, because LayoutInflater.inflate with attachToRoot true
    // would return the parent instead of the inflated root. The parent is still passed so the root
    // gets layout params made for it.
    View root = inflater.inflate(R.layout.activity_overdraft_second, parent, false);
    // When attachToParent is true, parent must be non-null for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverdraftSecondBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each break skips the return and lands on the throw below. Because the checks run top to
    // bottom, the first absent view is the one reported. Example: if imgCardStep is missing, id
    // equals R.id.imgCardStep at the break, and the message ends with its resource name, such as
    // <package>:id/imgCardStep.
    missingId: {
      id = R.id.ddl_account_selector;
      // The XML id ddl_account_selector becomes the camel-case field ddlAccountSelector. Renaming
      // the id in the layout therefore means changing it here too.
      LinearLayout ddlAccountSelector = ViewBindings.findChildViewById(rootView, id);
      if (ddlAccountSelector == null) {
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

      id = R.id.imgWalletStep;
      ImageView imgWalletStep = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletStep == null) {
        break missingId;
      }

      id = R.id.listViewDescription;
      // The target type fixes the generic result. A view with this id that is not a
      // NonScrollListView fails with ClassCastException rather than returning null.
      NonScrollListView listViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (listViewDescription == null) {
        break missingId;
      }

      id = R.id.overDraftRegisterBtn;
      Button overDraftRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (overDraftRegisterBtn == null) {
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

      // The cast requires the layout root to be a ScrollView. Calling bind on a view from another
      // layout with a different root type throws ClassCastException here.
      return new ActivityOverdraftSecondBinding((ScrollView) rootView, ddlAccountSelector,
          imgCardStep, imgConfirmationStep, imgWalletStep, listViewDescription,
          overDraftRegisterBtn, txtAccountNumber, txtAvailableBalance,
          txtAvailableBalanceLegend, txtStepDescription);
    }
    // getResourceName yields the package:type/entry form, which gives the message a readable name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
