/*
 * Gives typed access to the views of the activity_billing_step2_vetc layout, whose fields include
 * source and destination account views, an amount field, a description field and a scroll
 * container. The inflate overloads create the view tree and hand its top view to bind. bind finds
 * each required child by id in declaration order and builds the binding only when all are present,
 * and otherwise it throws with the resource name of the first one missing. The result exposes the
 * views as final public fields and the top view through getRoot.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityBillingStep2VetcBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. Its RelativeLayout type relies on the cast bind applies to
   * the layout's top view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billLblSoTienCanThanhToan;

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
  public final EditText edtAmount;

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
  public final ScrollView scrollView;

  @NonNull
  public final EditText txtDescription;

  /**
   * Only bind calls this. Parameters are matched by position, and several share the TextView,
   * LinearLayout or ImageView type, so reordering them must be mirrored exactly in the call at the
   * end of bind.
   */
  private ActivityBillingStep2VetcBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billLblSoTienCanThanhToan, @NonNull LinearLayout desAccountLayout,
      @NonNull TextView desAccountName, @NonNull TextView desAccountNo,
      @NonNull LinearLayout desAcctBanner, @NonNull ImageView desAccticon,
      @NonNull EditText edtAmount, @NonNull TextView fromAccountAvailBalance,
      @NonNull TextView fromAccountBalance, @NonNull LinearLayout fromAccountLayout,
      @NonNull TextView fromAccountNumber, @NonNull ImageView fromAccticon,
      @NonNull ImageView fromAcctselectArrow, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull LinearLayout myTableY, @NonNull ScrollView scrollView,
      @NonNull EditText txtDescription) {
    this.rootView = rootView;
    this.billLblSoTienCanThanhToan = billLblSoTienCanThanhToan;
    this.desAccountLayout = desAccountLayout;
    this.desAccountName = desAccountName;
    this.desAccountNo = desAccountNo;
    this.desAcctBanner = desAcctBanner;
    this.desAccticon = desAccticon;
    this.edtAmount = edtAmount;
    this.fromAccountAvailBalance = fromAccountAvailBalance;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountLayout = fromAccountLayout;
    this.fromAccountNumber = fromAccountNumber;
    this.fromAccticon = fromAccticon;
    this.fromAcctselectArrow = fromAcctselectArrow;
    this.line1 = line1;
    this.line2 = line2;
    this.myTableY = myTableY;
    this.scrollView = scrollView;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingStep2VetcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingStep2VetcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs. The
    // parent, when given, is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_billing_step2_vetc, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    // The root is attached before bind checks it, so a failed bind leaves the inflated view inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBillingStep2VetcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each missing view exits this labeled block with break, bypassing the return so control
    // reaches the throw that follows.
    missingId: {
      // id always records the most recent lookup. When desAccountName is absent, id still holds
      // R.id.desAccountName at the break, and that is the name reported.
      id = R.id.bill_lblSoTienCanThanhToan;
      TextView billLblSoTienCanThanhToan = ViewBindings.findChildViewById(rootView, id);
      if (billLblSoTienCanThanhToan == null) {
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

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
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

      id = R.id.scrollView;
      // The lookup result is cast to ScrollView on assignment, so a view with this id but of
      // another class throws ClassCastException, not the NullPointerException below.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast makes a root that is not a
      // RelativeLayout fail here with ClassCastException.
      return new ActivityBillingStep2VetcBinding((RelativeLayout) rootView,
          billLblSoTienCanThanhToan, desAccountLayout, desAccountName, desAccountNo, desAcctBanner,
          desAccticon, edtAmount, fromAccountAvailBalance, fromAccountBalance, fromAccountLayout,
          fromAccountNumber, fromAccticon, fromAcctselectArrow, line1, line2, myTableY, scrollView,
          txtDescription);
    }
    // The id is turned into its full resource name, such as a name ending in ":id/txtDescription",
    // so the message identifies the view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
