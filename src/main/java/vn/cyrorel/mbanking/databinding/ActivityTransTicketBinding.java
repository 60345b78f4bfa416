/*
 * Inflates the activity_trans_ticket layout, or wraps a view that was already inflated, and
 * exposes its RelativeLayout root and fifteen child views as typed final fields so callers need no
 * repeated lookups. Both inflate overloads end in bind, which looks up every required id under the
 * root and only then calls the private constructor. An instance therefore exists only when all
 * fifteen views were found. A missing view stops binding with a NullPointerException naming that
 * id, and a root that is not a RelativeLayout fails the cast in bind.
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

public final class ActivityTransTicketBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and returned through getRoot; every public field below
   * was found somewhere beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once from a lookup in bind that was already checked for null, so
   * callers can use them without null checks for as long as they hold the binding.
   */
  @NonNull
  public final TextView desAccountDes;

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
  public final TextView headerBen;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final EditText txtAmount;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null;
   * the constructor only stores references and checks nothing itself.
   */
  private ActivityTransTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView desAccountDes, @NonNull LinearLayout desAccountLayout,
      @NonNull TextView desAccountName, @NonNull TextView desAccountNo,
      @NonNull LinearLayout desAcctBanner, @NonNull ImageView desAccticon,
      @NonNull TextView fromAccountAvailBalance, @NonNull TextView fromAccountBalance,
      @NonNull LinearLayout fromAccountLayout, @NonNull TextView fromAccountNumber,
      @NonNull ImageView fromAccticon, @NonNull ImageView fromAcctselectArrow,
      @NonNull TextView headerBen, @NonNull LinearLayout myTableY, @NonNull EditText txtAmount) {
    this.rootView = rootView;
    this.desAccountDes = desAccountDes;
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
    this.headerBen = headerBen;
    this.myTableY = myTableY;
    this.txtAmount = txtAmount;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, which matches the cast made
   * in bind, so callers get the concrete type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the layout's root attributes are not turned into
   * LayoutParams by a container and the returned root is left detached.
   */
  @NonNull
  public static ActivityTransTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment always off, so the parent only supplies LayoutParams for the root,
   * then adds the view itself when attachToParent is true; a true flag therefore needs a non-null
   * parent, since parent.addView is called directly.
   */
  @NonNull
  public static ActivityTransTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trans_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids; lookups run in field order and stop at the
   * first miss, so only one missing id is reported even when several are absent.
   */
  @NonNull
  public static ActivityTransTicketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error path below; the
    // return inside is reached only when all fifteen checks pass.
    missingId: {
      id = R.id.desAccountDes;
      // findChildViewById searches beneath rootView and returns null when no view has the id; its
      // generic result takes this variable's type, so a view of another class under the id fails
      // here with ClassCastException.
      TextView desAccountDes = ViewBindings.findChildViewById(rootView, id);
      if (desAccountDes == null) {
        break missingId;
      }

      id = R.id.desAccountLayout;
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

      id = R.id.headerBen;
      TextView headerBen = ViewBindings.findChildViewById(rootView, id);
      if (headerBen == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      EditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityTransTicketBinding((RelativeLayout) rootView, desAccountDes,
          desAccountLayout, desAccountName, desAccountNo, desAcctBanner, desAccticon,
          fromAccountAvailBalance, fromAccountBalance, fromAccountLayout, fromAccountNumber,
          fromAccticon, fromAcctselectArrow, headerBen, myTableY, txtAmount);
    }
    // Reached only after a break, so id still holds the first id whose lookup returned null, and
    // getResourceName turns it into a package:type/entry name. For example, if desAccountName is
    // absent, the two earlier lookups succeed and the message names desAccountName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
