/*
 * Ties the seventeen child views of the activity_othertopup_transfer_step2 layout to typed final
 * fields. These are the ids prefixed des and from, plus line1, line2, myTableY and the edtSoTien
 * and txtDescription inputs. inflate builds the tree and passes its root to bind, which resolves
 * every id in a fixed order and calls the private constructor only when none is absent. The first
 * id that cannot be found ends bind with a NullPointerException naming it, so callers see either a
 * complete binding with all fields non-null or no binding. The RelativeLayout root is kept private
 * and exposed through getRoot.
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
 * Holds one reference per required child. The fields are assigned once in the constructor and
 * never reassigned, so a binding stays tied to the tree it was made from.
 */
public final class ActivityOthertopupTransferStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final EditText edtSoTien;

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
  public final EditText txtDescription;

  /**
   * Argument order must match the call in bind exactly. Several parameters share a type, such as
   * the eight TextViews, so a swapped pair would still compile but bind the wrong views.
   */
  private ActivityOthertopupTransferStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView desAccountDes, @NonNull LinearLayout desAccountLayout,
      @NonNull TextView desAccountName, @NonNull TextView desAccountNo,
      @NonNull LinearLayout desAcctBanner, @NonNull ImageView desAccticon,
      @NonNull EditText edtSoTien, @NonNull TextView fromAccountAvailBalance,
      @NonNull TextView fromAccountBalance, @NonNull LinearLayout fromAccountLayout,
      @NonNull TextView fromAccountNumber, @NonNull ImageView fromAccticon,
      @NonNull ImageView fromAcctselectArrow, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull LinearLayout myTableY, @NonNull EditText txtDescription) {
    this.rootView = rootView;
    this.desAccountDes = desAccountDes;
    this.desAccountLayout = desAccountLayout;
    this.desAccountName = desAccountName;
    this.desAccountNo = desAccountNo;
    this.desAcctBanner = desAcctBanner;
    this.desAccticon = desAccticon;
    this.edtSoTien = edtSoTien;
    this.fromAccountAvailBalance = fromAccountAvailBalance;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountLayout = fromAccountLayout;
    this.fromAccountNumber = fromAccountNumber;
    this.fromAccticon = fromAccticon;
    this.fromAcctselectArrow = fromAcctselectArrow;
    this.line1 = line1;
    this.line2 = line2;
    this.myTableY = myTableY;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOthertopupTransferStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOthertopupTransferStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view the layout root instead of parent,
    // which bind depends on for its lookups and its RelativeLayout cast.
    View root = inflater.inflate(R.layout.activity_othertopup_transfer_step2, parent, false);
    if (attachToParent) {
      // Attaching by hand comes after inflation so the same root can be handed to bind whether or
      // not it was added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOthertopupTransferStep2Binding bind(@NonNull View rootView) {
    // CHECKSTYLE:OFF
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so a break leaves id on the failed lookup.
      // With desAccountName and line1 both absent, desAccountName is reported because it is
      // checked third and line1 fourteenth.
      id = R.id.desAccountDes;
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

      id = R.id.edtSoTien;
      EditText edtSoTien = ViewBindings.findChildViewById(rootView, id);
      if (edtSoTien == null) {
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

      id = R.id.txtDescription;
      EditText txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // All seventeen lookups have succeeded here, but the cast still requires rootView itself to
      // be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityOthertopupTransferStep2Binding((RelativeLayout) rootView, desAccountDes,
          desAccountLayout, desAccountName, desAccountNo, desAcctBanner, desAccticon, edtSoTien,
          fromAccountAvailBalance, fromAccountBalance, fromAccountLayout, fromAccountNumber,
          fromAccticon, fromAcctselectArrow, line1, line2, myTableY, txtDescription);
    }
    // getResourceName returns the full package:type/entry form, so an absent line2 gives a message
    // ending in :id/line2 after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block and an absent view surfaces
    // as a crash at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // CHECKSTYLE:ON
  }
}
