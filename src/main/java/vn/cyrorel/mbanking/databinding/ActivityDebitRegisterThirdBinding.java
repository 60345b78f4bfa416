/*
 * Holds typed references to the views of the activity_debit_register_third layout, so callers
 * reach them as fields instead of looking each one up. Both inflate overloads inflate that layout
 * and hand its root to bind. bind looks up eleven child views by id in a fixed order, and either
 * builds the binding or throws an exception naming the first id it could not find. Instances are
 * only created through bind, so every field is set once and is non-null.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityDebitRegisterThirdBinding implements ViewBinding {
  /**
   * The inflated root. It is the same object that bind received, cast to ScrollView, and every
   * other field was found beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imgConfirmationStep;

  @NonNull
  public final ImageView imgLocationStep;

  @NonNull
  public final ImageView imgWalletStep;

  @NonNull
  public final TextView txtAccountAvailable;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtAvailableBalanceLegend;

  @NonNull
  public final TextView txtEditAccount;

  @NonNull
  public final TextView txtPolicy;

  @NonNull
  public final TextView txtRecieveAddress;

  @NonNull
  public final TextView txtStepDescription;

  /**
   * Private, so instances only come from bind, which passes views it has already checked for null;
   * the constructor itself checks nothing.
   */
  private ActivityDebitRegisterThirdBinding(@NonNull ScrollView rootView, @NonNull Button btnNext,
      @NonNull ImageView imgConfirmationStep, @NonNull ImageView imgLocationStep,
      @NonNull ImageView imgWalletStep, @NonNull TextView txtAccountAvailable,
      @NonNull TextView txtAccountNumber, @NonNull TextView txtAvailableBalanceLegend,
      @NonNull TextView txtEditAccount, @NonNull TextView txtPolicy,
      @NonNull TextView txtRecieveAddress, @NonNull TextView txtStepDescription) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgConfirmationStep = imgConfirmationStep;
    this.imgLocationStep = imgLocationStep;
    this.imgWalletStep = imgWalletStep;
    this.txtAccountAvailable = txtAccountAvailable;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAvailableBalanceLegend = txtAvailableBalanceLegend;
    this.txtEditAccount = txtEditAccount;
    this.txtPolicy = txtPolicy;
    this.txtRecieveAddress = txtRecieveAddress;
    this.txtStepDescription = txtStepDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityDebitRegisterThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebitRegisterThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent while leaving it unattached. Attaching, if wanted, happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_debit_register_third, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The one-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all eleven lookups succeed. The first lookup that returns null stops
   * the search, so later ids are never checked and only one missing view is reported per call.
   */
  @NonNull
  public static ActivityDebitRegisterThirdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // A view that has this id but is not a Button fails the assignment with a ClassCastException
      // rather than being treated as missing.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.txtAccountAvailable;
      TextView txtAccountAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountAvailable == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      TextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalanceLegend;
      TextView txtAvailableBalanceLegend = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableBalanceLegend == null) {
        break missingId;
      }

      id = R.id.txtEditAccount;
      TextView txtEditAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtEditAccount == null) {
        break missingId;
      }

      id = R.id.txtPolicy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txtRecieveAddress;
      TextView txtRecieveAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtRecieveAddress == null) {
        break missingId;
      }

      id = R.id.txtStepDescription;
      TextView txtStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtStepDescription == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast runs after all child lookups and throws
      // ClassCastException if the layout root is not a ScrollView.
      return new ActivityDebitRegisterThirdBinding((ScrollView) rootView, btnNext,
          imgConfirmationStep, imgLocationStep, imgWalletStep, txtAccountAvailable, txtAccountNumber,
          txtAvailableBalanceLegend, txtEditAccount, txtPolicy, txtRecieveAddress,
          txtStepDescription);
    }
    // id still holds the id of the failed lookup. For example, if imgLocationStep is absent, the
    // first three lookups succeed, id is left at R.id.imgLocationStep, and that resource name is
    // used.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the numeric id, so the missing view can be
    // identified from a log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
