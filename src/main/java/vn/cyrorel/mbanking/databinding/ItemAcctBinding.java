/*
 * Binds an account row that combines a CheckBox, an inner LinearLayout and four TextViews for
 * account name, number and two amounts. Inflating R.layout.item_acct feeds bind, which finds the
 * six children in field order and builds the binding once all are present. A missing child ends
 * the lookups at that point and raises a NullPointerException naming it. Children later in the
 * order are then not checked.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemAcctBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAcct;

  /**
   * A separate LinearLayout found by id below the root, distinct from rootView, which is the
   * private root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llItemAcct;

  @NonNull
  public final TextView txtAcct;

  @NonNull
  public final TextView txtAcctNumber;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmount2;

  private ItemAcctBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAcct,
      @NonNull LinearLayout llItemAcct, @NonNull TextView txtAcct, @NonNull TextView txtAcctNumber,
      @NonNull TextView txtAmount, @NonNull TextView txtAmount2) {
    this.rootView = rootView;
    this.cbAcct = cbAcct;
    this.llItemAcct = llItemAcct;
    this.txtAcct = txtAcct;
    this.txtAcctNumber = txtAcctNumber;
    this.txtAmount = txtAmount;
    this.txtAmount2 = txtAmount2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcctBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form creates the row with no parent and never attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. attachToParent true needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_acct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcctBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Trace: if cbAcct and llItemAcct exist but txtAcct does not, the block breaks at the third
      // check, and the message ends with the resource name of txtAcct.
      id = R.id.cbAcct;
      CheckBox cbAcct = ViewBindings.findChildViewById(rootView, id);
      if (cbAcct == null) {
        break missingId;
      }

      id = R.id.llItemAcct;
      // Assigned to a LinearLayout, so a view of another type under this id throws
      // ClassCastException rather than the missing-id error.
      LinearLayout llItemAcct = ViewBindings.findChildViewById(rootView, id);
      if (llItemAcct == null) {
        break missingId;
      }

      id = R.id.txtAcct;
      TextView txtAcct = ViewBindings.findChildViewById(rootView, id);
      if (txtAcct == null) {
        break missingId;
      }

      id = R.id.txtAcctNumber;
      TextView txtAcctNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAcctNumber == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtAmount2;
      TextView txtAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount2 == null) {
        break missingId;
      }

      // All six children were found to get here. The root cast requires a LinearLayout at the top
      // of the layout.
      return new ItemAcctBinding((LinearLayout) rootView, cbAcct, llItemAcct, txtAcct,
          txtAcctNumber, txtAmount, txtAmount2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
