/*
 * Binds the 13 required child views of the activity_transfer_stock layout, whose root must be a
 * RelativeLayout, to typed final fields. Both inflate methods inflate the layout and pass its root
 * to bind. bind looks up each view by id in a fixed order and throws as soon as one is missing, so
 * a returned binding never holds a null view.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * Holds the views of one inflated layout and is built only by bind through the private
 * constructor. getRoot returns the root typed as RelativeLayout.
 */
public final class ActivityTransferStockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout desAccountLayout;

  @NonNull
  public final TextView desAccountName;

  @NonNull
  public final TextView desAccountNo;

  @NonNull
  public final LinearLayout desAcctBanner;

  @NonNull
  public final ImageView desAccticon;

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
  public final LinearLayout myTableY;

  @NonNull
  public final EditText txtAmount;

  /**
   * The parameter order matches bind's final call. Several parameters share a type, so misordered
   * arguments would still compile but would store the wrong views.
   */
  private ActivityTransferStockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout desAccountLayout, @NonNull TextView desAccountName,
      @NonNull TextView desAccountNo, @NonNull LinearLayout desAcctBanner,
      @NonNull ImageView desAccticon, @NonNull TextView fromAccountAvailBalance,
      @NonNull TextView fromAccountBalance, @NonNull LinearLayout fromAccountLayout,
      @NonNull TextView fromAccountNumber, @NonNull ImageView fromAccticon,
      @NonNull ImageView fromAcctselectArrow, @NonNull LinearLayout myTableY,
      @NonNull EditText txtAmount) {
    this.rootView = rootView;
    this.desAccountLayout = desAccountLayout;
    this.desAccountName = desAccountName;
    this.desAccountNo = desAccountNo;
    this.desAcctBanner = desAcctBanner;
    this.desAccticon = desAccticon;
    this.fromAccountAvailBalance = fromAccountAvailBalance;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountLayout = fromAccountLayout;
    this.fromAccountNumber = fromAccountNumber;
    this.fromAccticon = fromAccticon;
    this.fromAcctselectArrow = fromAcctselectArrow;
    this.myTableY = myTableY;
    this.txtAmount = txtAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityTransferStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view manually means bind always receives the layout
    // root. Inflating with true would return parent instead. A non-null parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_transfer_stock, parent, false);
    if (attachToParent) {
      // Attached before bind runs, so the view stays in parent even when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to RelativeLayout only after all 13 lookups succeed, so a wrong root type
   * shows up at the end as ClassCastException, not as a missing-view error.
   */
  @NonNull
  public static ActivityTransferStockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is overwritten before each lookup so that a break leaves it at the failing id. For
      // example, if desAccountLayout is present and desAccountName is absent, the exception names
      // the desAccountName resource.
      id = R.id.desAccountLayout;
      // findChildViewById returns null when no such view is under rootView. A view of an unrelated
      // type under this id would instead fail with ClassCastException on this assignment.
      LinearLayout desAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (desAccountLayout == null) {
        break missingId;
      }

      id = R.id.desAccountName;
      TextView desAccountName = ViewBindings.findChildViewById(rootView, id);
      if (desAccountName == null) {
        break missingId;
      }

      id = R.id.desAccountNo;
      TextView desAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (desAccountNo == null) {
        break missingId;
      }

      id = R.id.desAcctBanner;
      LinearLayout desAcctBanner = ViewBindings.findChildViewById(rootView, id);
      if (desAcctBanner == null) {
        break missingId;
      }

      id = R.id.desAccticon;
      ImageView desAccticon = ViewBindings.findChildViewById(rootView, id);
      if (desAccticon == null) {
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

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      // txtAmount is the only EditText and is checked last. If the layout lacks both txtAmount and
      // an earlier view, the error reports only the earlier one.
      id = R.id.txtAmount;
      EditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      // Reached only after all 13 lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new ActivityTransferStockBinding((RelativeLayout) rootView, desAccountLayout,
          desAccountName, desAccountNo, desAcctBanner, desAccticon, fromAccountAvailBalance,
          fromAccountBalance, fromAccountLayout, fromAccountNumber, fromAccticon,
          fromAcctselectArrow, myTableY, txtAmount);
    }
    // getResourceName gives the id in package:type/entry form. For an unknown id it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
