/*
 * Gives typed access to the views of the activity_overdraft_success layout, rooted in a
 * ScrollView. Either inflate overload creates the tree and calls bind. bind looks up ten required
 * ids one after another and builds the binding only if all of them are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first id it could not find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleza.custom.NonScrollListView;

import vn.cyrorel.mbanking.R;

public final class ActivityOverdraftSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field and the nine below it are required: bind checks every one for null before
   * construction, so callers need no null checks.
   */
  @NonNull
  public final Button btnRegisterCreditCard;

  @NonNull
  public final Button btnUseNow;

  /**
   * A separate button from btnUseNow with its own id. Both must exist in the layout even if only
   * one is shown at a time.
   */
  @NonNull
  public final Button btnUseNow2;

  /**
   * Typed EditText, so callers can read the entered text directly without a cast.
   */
  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final ImageView imgSuccessBanner;

  @NonNull
  public final LinearLayout layoutBoth;

  @NonNull
  public final NonScrollListView listViewGoodWill;

  /**
   * A Space view is required like any other. Deleting it from the XML makes bind throw even though
   * it draws nothing.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView txtLimitCredit;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only from bind, after every lookup succeeded.
   */
  private ActivityOverdraftSuccessBinding(@NonNull ScrollView rootView,
      @NonNull Button btnRegisterCreditCard, @NonNull Button btnUseNow, @NonNull Button btnUseNow2,
      @NonNull EditText edtInviteCode, @NonNull ImageView imgSuccessBanner,
      @NonNull LinearLayout layoutBoth, @NonNull NonScrollListView listViewGoodWill,
      @NonNull Space spacer, @NonNull TextView txtLimitCredit, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnRegisterCreditCard = btnRegisterCreditCard;
    this.btnUseNow = btnUseNow;
    this.btnUseNow2 = btnUseNow2;
    this.edtInviteCode = edtInviteCode;
    this.imgSuccessBanner = imgSuccessBanner;
    this.layoutBoth = layoutBoth;
    this.listViewGoodWill = listViewGoodWill;
    this.spacer = spacer;
    this.txtLimitCredit = txtLimitCredit;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverdraftSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverdraftSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root and not the parent. Attaching,
    // when requested, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_overdraft_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverdraftSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failed lookup. Example: if edtInviteCode is absent, the three
    // buttons resolve, id becomes R.id.edtInviteCode, and the thrown message names that id.
    missingId: {
      id = R.id.btnRegisterCreditCard;
      Button btnRegisterCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterCreditCard == null) {
        break missingId;
      }

      id = R.id.btnUseNow;
      Button btnUseNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUseNow == null) {
        break missingId;
      }

      id = R.id.btnUseNow2;
      Button btnUseNow2 = ViewBindings.findChildViewById(rootView, id);
      if (btnUseNow2 == null) {
        break missingId;
      }

      id = R.id.edtInviteCode;
      EditText edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.imgSuccessBanner;
      ImageView imgSuccessBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessBanner == null) {
        break missingId;
      }

      id = R.id.layoutBoth;
      LinearLayout layoutBoth = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoth == null) {
        break missingId;
      }

      id = R.id.listViewGoodWill;
      // If the view under this id is not a NonScrollListView, the assignment fails with
      // ClassCastException rather than a null result.
      NonScrollListView listViewGoodWill = ViewBindings.findChildViewById(rootView, id);
      if (listViewGoodWill == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.txtLimitCredit;
      TextView txtLimitCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitCredit == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting rootView to ScrollView requires bind to receive this layout's root, not an
      // arbitrary view.
      return new ActivityOverdraftSuccessBinding((ScrollView) rootView, btnRegisterCreditCard,
          btnUseNow, btnUseNow2, edtInviteCode, imgSuccessBanner, layoutBoth, listViewGoodWill,
          spacer, txtLimitCredit, txtTitle);
    }
    // Resolves the integer id back to its package:type/entry name, so the failure points at the
    // layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
