/*
 * Binds the views of the activity_credit_register_success layout into one object. The root is a
 * ScrollView holding a button, an invite-code EditText, a NonScrollListView and two TextViews, and
 * each is held in a final field. Both inflate overloads end in bind, which looks up each required
 * child by id. bind either returns a binding with every field set or throws, so a caller never
 * holds a binding with a null view.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleza.custom.NonScrollListView;

import vn.cyrorel.mbanking.R;

public final class ActivityCreditRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmRegisterBtn;

  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final NonScrollListView listViewGoodWill;

  @NonNull
  public final TextView txtSuccessTitle;

  @NonNull
  public final TextView txtTotalMoney;

  /**
   * Private so that only bind can create an instance, and only after it has checked that every
   * view exists.
   */
  private ActivityCreditRegisterSuccessBinding(@NonNull ScrollView rootView,
      @NonNull Button confirmRegisterBtn, @NonNull EditText edtInviteCode,
      @NonNull NonScrollListView listViewGoodWill, @NonNull TextView txtSuccessTitle,
      @NonNull TextView txtTotalMoney) {
    this.rootView = rootView;
    this.confirmRegisterBtn = confirmRegisterBtn;
    this.edtInviteCode = edtInviteCode;
    this.listViewGoodWill = listViewGoodWill;
    this.txtSuccessTitle = txtSuccessTitle;
    this.txtTotalMoney = txtTotalMoney;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout params in the XML are not resolved
    // against any container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own top view rather than parent,
    // which bind then casts to ScrollView. parent only supplies layout params here; attaching
    // happens below as a separate step.
    View root = inflater.inflate(R.layout.activity_credit_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditRegisterSuccessBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that could not be found.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view in
    // this order. For example, if confirmRegisterBtn is found but edtInviteCode is not, the
    // message names edtInviteCode and the later ids are never checked.
    missingId: {
      id = R.id.confirmRegisterBtn;
      Button confirmRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmRegisterBtn == null) {
        break missingId;
      }

      id = R.id.edtInviteCode;
      EditText edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.listViewGoodWill;
      NonScrollListView listViewGoodWill = ViewBindings.findChildViewById(rootView, id);
      if (listViewGoodWill == null) {
        break missingId;
      }

      id = R.id.txtSuccessTitle;
      TextView txtSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccessTitle == null) {
        break missingId;
      }

      id = R.id.txtTotalMoney;
      TextView txtTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMoney == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ScrollView. Any other view throws
      // ClassCastException, even though all children were found.
      return new ActivityCreditRegisterSuccessBinding((ScrollView) rootView, confirmRegisterBtn,
          edtInviteCode, listViewGoodWill, txtSuccessTitle, txtTotalMoney);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so the message is readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
