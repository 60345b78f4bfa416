/*
 * Collects the views of the activity_billing_transfer_step2 layout into final fields. Either
 * inflate overload builds the view tree from that layout and passes its root to bind. bind looks
 * up each of the sixteen required child views by id and stops at the first one absent, throwing
 * with that id's resource name. Only bind calls the private constructor, so a binding exists only
 * when every lookup succeeded and each field is non-null. The layout root must be a
 * RelativeLayout, because bind casts it before construction.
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

public final class ActivityBillingTransferStep2Binding implements ViewBinding {
  /**
   * The layout root that bind received, typed as RelativeLayout because bind casts it to that
   * type; getRoot returns it unchanged.
   */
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
  public final EditText edtMaHoaDon;

  @NonNull
  public final EditText edtMota;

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
  public final LinearLayout myTableY;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check;
   * parameters follow the field order exactly.
   */
  private ActivityBillingTransferStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView desAccountDes, @NonNull LinearLayout desAccountLayout,
      @NonNull TextView desAccountName, @NonNull TextView desAccountNo,
      @NonNull LinearLayout desAcctBanner, @NonNull ImageView desAccticon,
      @NonNull EditText edtMaHoaDon, @NonNull EditText edtMota, @NonNull EditText edtSoTien,
      @NonNull TextView fromAccountAvailBalance, @NonNull TextView fromAccountBalance,
      @NonNull LinearLayout fromAccountLayout, @NonNull TextView fromAccountNumber,
      @NonNull ImageView fromAccticon, @NonNull ImageView fromAcctselectArrow,
      @NonNull LinearLayout myTableY) {
    this.rootView = rootView;
    this.desAccountDes = desAccountDes;
    this.desAccountLayout = desAccountLayout;
    this.desAccountName = desAccountName;
    this.desAccountNo = desAccountNo;
    this.desAcctBanner = desAcctBanner;
    this.desAccticon = desAccticon;
    this.edtMaHoaDon = edtMaHoaDon;
    this.edtMota = edtMota;
    this.edtSoTien = edtSoTien;
    this.fromAccountAvailBalance = fromAccountAvailBalance;
    this.fromAccountBalance = fromAccountBalance;
    this.fromAccountLayout = fromAccountLayout;
    this.fromAccountNumber = fromAccountNumber;
    this.fromAccticon = fromAccticon;
    this.fromAcctselectArrow = fromAcctselectArrow;
    this.myTableY = myTableY;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no LayoutParams from a
   * container and is not added to one.
   */
  @NonNull
  public static ActivityBillingTransferStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingTransferStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the layout root
    // itself rather than the parent, which is what bind needs; the parent is still passed so the
    // root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_billing_transfer_step2, parent, false);
    // Attaching is done by hand after inflation; attachToParent true requires a non-null parent,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingTransferStep2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the id that failed; reaching the return inside means all sixteen views
    // were found.
    missingId: {
      id = R.id.desAccountDes;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException here instead of reaching the null check.
      TextView desAccountDes = ViewBindings.findChildViewById(rootView, id);
      if (desAccountDes == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if desAccountDes exists but desAccountLayout does not,
      // id is R.id.desAccountLayout when the block is left, and the exception names it even if
      // later views are missing too.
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

      id = R.id.edtMaHoaDon;
      EditText edtMaHoaDon = ViewBindings.findChildViewById(rootView, id);
      if (edtMaHoaDon == null) {
        break missingId;
      }

      id = R.id.edtMota;
      EditText edtMota = ViewBindings.findChildViewById(rootView, id);
      if (edtMota == null) {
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

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type raises
      // ClassCastException here, after all child lookups have passed.
      return new ActivityBillingTransferStep2Binding((RelativeLayout) rootView, desAccountDes,
          desAccountLayout, desAccountName, desAccountNo, desAcctBanner, desAccticon, edtMaHoaDon,
          edtMota, edtSoTien, fromAccountAvailBalance, fromAccountBalance, fromAccountLayout,
          fromAccountNumber, fromAccticon, fromAcctselectArrow, myTableY);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
