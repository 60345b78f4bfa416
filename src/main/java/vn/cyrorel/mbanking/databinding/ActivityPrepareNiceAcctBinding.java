/*
 * Gives typed access to the views of the activity_prepare_nice_acct layout, whose root is a
 * RelativeLayout. inflate creates the tree and passes it to bind. bind checks twenty-two required
 * ids in order and throws a NullPointerException naming the first one missing. One of those ids,
 * viewLine, marks an included layout: bind wraps it in its own ViewLineFooterBinding, so this
 * binding exposes a nested binding there instead of a plain view. Successful construction means
 * every field is non-null.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ActivityPrepareNiceAcctBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, which matches the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * A CheckBox, so callers can query its checked state without casting.
   */
  @NonNull
  public final CheckBox cbPolicy;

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
  public final RelativeLayout holder1;

  @NonNull
  public final RelativeLayout holder2;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout llAcct;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Field names follow the XML ids exactly. holder1, line1, text1 and their siblings take the id's
   * spelling, and renaming an id changes the field name.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView txtAcctNumber;

  /**
   * Declared as EditText despite the txt prefix: the field type follows the view class in the
   * layout, not the name.
   */
  @NonNull
  public final EditText txtDescription;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final TextView txtPolicy;

  /**
   * Also an EditText, so the value here is entered by the user rather than set by code.
   */
  @NonNull
  public final EditText txtReferID;

  /**
   * A plain View with its own id. It is distinct from viewLine below and needs only to exist.
   */
  @NonNull
  public final View vLine;

  /**
   * Holds the binding of the included layout rather than its root view. Reach the footer's
   * children through this object, and its root through its getRoot.
   */
  @NonNull
  public final ViewLineFooterBinding viewLine;

  /**
   * Private, and fed only by bind after all lookups pass and the nested footer binding is built.
   */
  private ActivityPrepareNiceAcctBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull CheckBox cbPolicy,
      @NonNull TextView fromAccountAvailBalance, @NonNull TextView fromAccountBalance,
      @NonNull LinearLayout fromAccountLayout, @NonNull TextView fromAccountNumber,
      @NonNull ImageView fromAccticon, @NonNull ImageView fromAcctselectArrow,
      @NonNull RelativeLayout holder1, @NonNull RelativeLayout holder2, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull LinearLayout llAcct, @NonNull LinearLayout llTop,
      @NonNull TextView text1, @NonNull TextView txtAcctNumber, @NonNull EditText txtDescription,
      @NonNull TextView txtFee, @NonNull TextView txtPolicy, @NonNull EditText txtReferID,
      @NonNull View vLine, @NonNull ViewLineFooterBinding viewLine) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbPolicy = cbPolicy;
    this.fromAccountAvailBalance = fromAccountAvailBalance;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountLayout = fromAccountLayout;
    this.fromAccountNumber = fromAccountNumber;
    this.fromAccticon = fromAccticon;
    this.fromAcctselectArrow = fromAcctselectArrow;
    this.holder1 = holder1;
    this.holder2 = holder2;
    this.line1 = line1;
    this.line2 = line2;
    this.llAcct = llAcct;
    this.llTop = llTop;
    this.text1 = text1;
    this.txtAcctNumber = txtAcctNumber;
    this.txtDescription = txtDescription;
    this.txtFee = txtFee;
    this.txtPolicy = txtPolicy;
    this.txtReferID = txtReferID;
    this.vLine = vLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepareNiceAcctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepareNiceAcctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the RelativeLayout root, which bind and the cast
    // need. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_prepare_nice_acct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepareNiceAcctBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and the first null breaks out with id still set to it. Example: if
    // txtFee is absent, the eighteen earlier views resolve, id holds R.id.txtFee at the break, and
    // the exception names that id.
    missingId: {
      // The XML id btn_continue maps to the camel-case field btnContinue.
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbPolicy;
      CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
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

      id = R.id.holder1;
      RelativeLayout holder1 = ViewBindings.findChildViewById(rootView, id);
      if (holder1 == null) {
        break missingId;
      }

      id = R.id.holder2;
      RelativeLayout holder2 = ViewBindings.findChildViewById(rootView, id);
      if (holder2 == null) {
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

      id = R.id.llAcct;
      LinearLayout llAcct = ViewBindings.findChildViewById(rootView, id);
      if (llAcct == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.txtAcctNumber;
      TextView txtAcctNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctNumber == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtFee;
      TextView txtFee = ViewBindings.findChildViewById(rootView, id);
      if (txtFee == null) {
        break missingId;
      }

      id = R.id.txtPolicy;
      TextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicy == null) {
        break missingId;
      }

      id = R.id.txtReferID;
      // Declared as EditText to match the layout; a view of another class under this id raises
      // ClassCastException instead of returning null.
      EditText txtReferID = ViewBindings.findChildViewById(rootView, id);
      if (txtReferID == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Found first as a plain View, so a missing include gets the same named exception as any
      // other id before any nested binding happens.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }
      // Binds the included layout's own children. This runs only after every outer lookup has
      // succeeded, just before construction.
      ViewLineFooterBinding binding_viewLine = ViewLineFooterBinding.bind(viewLine);

      // The cast requires the layout root to be a RelativeLayout. Binding a root of another type
      // throws ClassCastException.
      return new ActivityPrepareNiceAcctBinding((RelativeLayout) rootView, btnContinue, cbPolicy,
          fromAccountAvailBalance, fromAccountBalance, fromAccountLayout, fromAccountNumber,
          fromAccticon, fromAcctselectArrow, holder1, holder2, line1, line2, llAcct, llTop, text1,
          txtAcctNumber, txtDescription, txtFee, txtPolicy, txtReferID, vLine, binding_viewLine);
    }
    // Turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
