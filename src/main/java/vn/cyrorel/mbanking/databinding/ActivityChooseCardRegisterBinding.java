/*
 * Binds the activity_choose_card_register layout under a LinearLayout root. Bind requires two
 * child linear layouts, layoutCreditCard and layoutDebitCard, and throws a NullPointerException
 * naming the first one not found.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * Only bind constructs instances, so both child fields are always non-null.
 */
public final class ActivityChooseCardRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCreditCard;

  @NonNull
  public final LinearLayout layoutDebitCard;

  private ActivityChooseCardRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCreditCard, @NonNull LinearLayout layoutDebitCard) {
    this.rootView = rootView;
    this.layoutCreditCard = layoutCreditCard;
    this.layoutDebitCard = layoutDebitCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCardRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCardRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the branch below attach, so bind always receives the layout
    // root itself; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_card_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCardRegisterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the message code after this block; success returns from inside it.
    missingId: {
      id = R.id.layoutCreditCard;
      LinearLayout layoutCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCard == null) {
        break missingId;
      }

      id = R.id.layoutDebitCard;
      LinearLayout layoutDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutDebitCard == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityChooseCardRegisterBinding((LinearLayout) rootView, layoutCreditCard,
          layoutDebitCard);
    }
    // If layoutCreditCard is absent, layoutDebitCard is never searched and the message names
    // layoutCreditCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
