/*
 * Holds typed references to the views of the activity_selftx layout, so callers can reach them
 * without looking each one up again. A caller gets an instance from inflate, which builds the view
 * tree and passes it to bind, or from bind directly on a tree it already has. bind finds all
 * seventeen child views by id and calls the private constructor only after every lookup succeeds.
 * The instance keeps only these final references, and getRoot returns the RelativeLayout at the
 * top of the tree.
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

public final class ActivitySelftxBinding implements ViewBinding {
  /**
   * The top of the tree is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The from-account and to-account fields come in matching sets of balance, available balance,
   * layout, number, icon and arrow views. Each field is set once in the constructor and never
   * replaced.
   */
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
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView toAccountAvailBalance;

  @NonNull
  public final TextView toAccountBalance;

  @NonNull
  public final LinearLayout toAccountLayout;

  @NonNull
  public final TextView toAccountNumber;

  @NonNull
  public final ImageView toAccticon;

  @NonNull
  public final ImageView toAcctselectArrow;

  /**
   * txtAmount and txtDescription are the two editable inputs. The binding stores the views, not
   * their contents, so reading them gives whatever text is current at the time of the call.
   */
  @NonNull
  public final EditText txtAmount;

  @NonNull
  public final EditText txtDescription;

  private ActivitySelftxBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fromAccountAvailBalance, @NonNull TextView fromAccountBalance,
      @NonNull LinearLayout fromAccountLayout, @NonNull TextView fromAccountNumber,
      @NonNull ImageView fromAccticon, @NonNull ImageView fromAcctselectArrow,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull LinearLayout myTableY,
      @NonNull TextView toAccountAvailBalance, @NonNull TextView toAccountBalance,
      @NonNull LinearLayout toAccountLayout, @NonNull TextView toAccountNumber,
      @NonNull ImageView toAccticon, @NonNull ImageView toAcctselectArrow,
      @NonNull EditText txtAmount, @NonNull EditText txtDescription) {
    this.rootView = rootView;
    this.fromAccountAvailBalance = fromAccountAvailBalance;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountLayout = fromAccountLayout;
    this.fromAccountNumber = fromAccountNumber;
    this.fromAccticon = fromAccticon;
    this.fromAcctselectArrow = fromAcctselectArrow;
    this.line1 = line1;
    this.line2 = line2;
    this.myTableY = myTableY;
    this.toAccountAvailBalance = toAccountAvailBalance;
    this.toAccountBalance = toAccountBalance;
    this.toAccountLayout = toAccountLayout;
    this.toAccountNumber = toAccountNumber;
    this.toAccticon = toAccticon;
    this.toAcctselectArrow = toAcctselectArrow;
    this.txtAmount = txtAmount;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and nothing is attached.
   */
  @NonNull
  public static ActivitySelftxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelftxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent is still passed so the inflater can
    // build the root's layout params from it, and the attach, when requested, happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_selftx, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, not only trees from inflate. rootView must itself be
   * a RelativeLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivitySelftxBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in field order and stop at the first null. For example, if line1 is absent, the
    // six from-account views are found, id then holds R.id.line1, the break skips the return, and
    // the message names a resource of the form package:id/line1. Views after line1 are never
    // checked.
    missingId: {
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

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.toAccountAvailBalance;
      TextView toAccountAvailBalance = ViewBindings.findChildViewById(rootView, id);
      if (toAccountAvailBalance == null) {
        break missingId;
      }

      id = R.id.toAccountBalance;
      TextView toAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (toAccountBalance == null) {
        break missingId;
      }

      id = R.id.toAccountLayout;
      LinearLayout toAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (toAccountLayout == null) {
        break missingId;
      }

      id = R.id.toAccountNumber;
      TextView toAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (toAccountNumber == null) {
        break missingId;
      }

      id = R.id.toAccticon;
      ImageView toAccticon = ViewBindings.findChildViewById(rootView, id);
      if (toAccticon == null) {
        break missingId;
      }

      id = R.id.toAcctselectArrow;
      ImageView toAcctselectArrow = ViewBindings.findChildViewById(rootView, id);
      if (toAcctselectArrow == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      EditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new ActivitySelftxBinding((RelativeLayout) rootView, fromAccountAvailBalance,
          fromAccountBalance, fromAccountLayout, fromAccountNumber, fromAccticon,
          fromAcctselectArrow, line1, line2, myTableY, toAccountAvailBalance, toAccountBalance,
          toAccountLayout, toAccountNumber, toAccticon, toAcctselectArrow, txtAmount, txtDescription
          );
    }
    // id still holds the value set just before the failing lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
