/*
 * Wraps the card-service screen layout, whose top view must be a RelativeLayout, and exposes its
 * nine required child views as final fields. inflate builds the tree from
 * R.layout.activity_card_service and passes it to bind; a caller that already has the tree can
 * call bind directly. bind resolves every view by id in a fixed order and only constructs the
 * object once all nine are found, so a returned binding never holds a null field.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityCardServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOtherCardPayment;

  @NonNull
  public final LinearLayout btnRegister;

  @NonNull
  public final Button btnRegisterCreditCard;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private, so instances come only from bind after every lookup has passed; it stores the
   * references as given and checks nothing.
   */
  private ActivityCardServiceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnOtherCardPayment, @NonNull LinearLayout btnRegister,
      @NonNull Button btnRegisterCreditCard, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCards, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOtherCardPayment = btnOtherCardPayment;
    this.btnRegister = btnRegister;
    this.btnRegisterCreditCard = btnRegisterCreditCard;
    this.linearLayout = linearLayout;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.rvCards = rvCards;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and no parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityCardServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the branch below does the attaching instead;
    // passing parent still lets it build layout params that suit that container.
    View root = inflater.inflate(R.layout.activity_card_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null and breaks out of this labeled
    // block, id still names that view; the constructor is skipped and only the first missing view
    // is reported.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOtherCardPayment;
      Button btnOtherCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherCardPayment == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      LinearLayout btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnRegisterCreditCard;
      Button btnRegisterCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterCreditCard == null) {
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

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The root itself is cast here, so a tree whose top view is not a RelativeLayout throws
      // ClassCastException even after all nine children were found.
      return new ActivityCardServiceBinding((RelativeLayout) rootView, btnClose,
          btnOtherCardPayment, btnRegister, btnRegisterCreditCard, linearLayout, myTableY,
          progressBar, rvCards, txtNoData);
    }
    // For example, if only rvCards is absent, id still equals R.id.rvCards, getResourceName turns
    // it into that resource's full name, and the message is "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
