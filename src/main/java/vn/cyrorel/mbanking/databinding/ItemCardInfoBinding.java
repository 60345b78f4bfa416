/*
 * Binds the item_card_info layout, exposing twenty-one public view fields, one of which is the
 * root itself. inflate builds the tree and passes the root to bind. bind resolves each of the
 * other twenty views by id in field order, then either returns a fully populated binding or throws
 * for the first absent id. container is not looked up but taken from the root, so container and
 * getRoot refer to the same object. Nothing here changes after construction.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemCardInfoBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared TextView, so the view carrying btHanMuc must be a TextView or subclass; the cast
   * happens when bind assigns the lookup result.
   */
  @NonNull
  public final TextView btHanMuc;

  @NonNull
  public final TextView btThanhToan;

  @NonNull
  public final LinearLayout btnPromotion;

  /**
   * Filled from the root view, not from a child lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgThe;

  @NonNull
  public final LinearLayout lbCard;

  @NonNull
  public final LinearLayout lnMore;

  @NonNull
  public final TableLayout tlButton;

  @NonNull
  public final TextView tvCreatePin;

  @NonNull
  public final TextView tvDPPRegister;

  @NonNull
  public final TextView tvUnlockCreditFraud;

  @NonNull
  public final TextView tvUpdateCashBack;

  @NonNull
  public final TextView txtBankStatement;

  @NonNull
  public final TextView txtCanLock;

  @NonNull
  public final TextView txtLoaiThe;

  @NonNull
  public final TextView txtSoDuKhaDung;

  @NonNull
  public final TextView txtStatement;

  @NonNull
  public final TextView txtTrangThai;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewLineCard;

  /**
   * Many of these parameters share a type, so bind must pass them in exactly this order because
   * swapped TextViews would compile silently.
   */
  private ItemCardInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btHanMuc,
      @NonNull TextView btThanhToan, @NonNull LinearLayout btnPromotion,
      @NonNull RelativeLayout container, @NonNull ImageView imgClose, @NonNull ImageView imgMore,
      @NonNull ImageView imgThe, @NonNull LinearLayout lbCard, @NonNull LinearLayout lnMore,
      @NonNull TableLayout tlButton, @NonNull TextView tvCreatePin,
      @NonNull TextView tvDPPRegister, @NonNull TextView tvUnlockCreditFraud,
      @NonNull TextView tvUpdateCashBack, @NonNull TextView txtBankStatement,
      @NonNull TextView txtCanLock, @NonNull TextView txtLoaiThe, @NonNull TextView txtSoDuKhaDung,
      @NonNull TextView txtStatement, @NonNull TextView txtTrangThai, @NonNull View viewLineCard) {
    this.rootView = rootView;
    this.btHanMuc = btHanMuc;
    this.btThanhToan = btThanhToan;
    this.btnPromotion = btnPromotion;
    this.container = container;
    this.imgClose = imgClose;
    this.imgMore = imgMore;
    this.imgThe = imgThe;
    this.lbCard = lbCard;
    this.lnMore = lnMore;
    this.tlButton = tlButton;
    this.tvCreatePin = tvCreatePin;
    this.tvDPPRegister = tvDPPRegister;
    this.tvUnlockCreditFraud = tvUnlockCreditFraud;
    this.tvUpdateCashBack = tvUpdateCashBack;
    this.txtBankStatement = txtBankStatement;
    this.txtCanLock = txtCanLock;
    this.txtLoaiThe = txtLoaiThe;
    this.txtSoDuKhaDung = txtSoDuKhaDung;
    this.txtStatement = txtStatement;
    this.txtTrangThai = txtTrangThai;
    this.viewLineCard = viewLineCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value the item root, which bind requires; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_card_info, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.btHanMuc;
      // Each lookup searches the root's descendants; the first null ends the block with id still
      // holding that view's id.
      TextView btHanMuc = ViewBindings.findChildViewById(rootView, id);
      if (btHanMuc == null) {
        break missingId;
      }

      id = R.id.btThanhToan;
      TextView btThanhToan = ViewBindings.findChildViewById(rootView, id);
      if (btThanhToan == null) {
        break missingId;
      }

      id = R.id.btnPromotion;
      LinearLayout btnPromotion = ViewBindings.findChildViewById(rootView, id);
      if (btnPromotion == null) {
        break missingId;
      }

      // Taken as the root by a direct cast because findChildViewById skips the view it starts
      // from. The cast throws a ClassCastException before any later lookup if the root is not a
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgThe;
      ImageView imgThe = ViewBindings.findChildViewById(rootView, id);
      if (imgThe == null) {
        break missingId;
      }

      id = R.id.lbCard;
      LinearLayout lbCard = ViewBindings.findChildViewById(rootView, id);
      if (lbCard == null) {
        break missingId;
      }

      id = R.id.lnMore;
      LinearLayout lnMore = ViewBindings.findChildViewById(rootView, id);
      if (lnMore == null) {
        break missingId;
      }

      id = R.id.tlButton;
      // The view with id tlButton must be a TableLayout for this assignment to succeed.
      TableLayout tlButton = ViewBindings.findChildViewById(rootView, id);
      if (tlButton == null) {
        break missingId;
      }

      id = R.id.tvCreatePin;
      TextView tvCreatePin = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePin == null) {
        break missingId;
      }

      id = R.id.tvDPPRegister;
      TextView tvDPPRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvDPPRegister == null) {
        break missingId;
      }

      id = R.id.tvUnlockCreditFraud;
      TextView tvUnlockCreditFraud = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockCreditFraud == null) {
        break missingId;
      }

      id = R.id.tvUpdateCashBack;
      TextView tvUpdateCashBack = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCashBack == null) {
        break missingId;
      }

      id = R.id.txtBankStatement;
      TextView txtBankStatement = ViewBindings.findChildViewById(rootView, id);
      if (txtBankStatement == null) {
        break missingId;
      }

      id = R.id.txtCanLock;
      TextView txtCanLock = ViewBindings.findChildViewById(rootView, id);
      if (txtCanLock == null) {
        break missingId;
      }

      id = R.id.txtLoaiThe;
      TextView txtLoaiThe = ViewBindings.findChildViewById(rootView, id);
      if (txtLoaiThe == null) {
        break missingId;
      }

      id = R.id.txtSoDuKhaDung;
      TextView txtSoDuKhaDung = ViewBindings.findChildViewById(rootView, id);
      if (txtSoDuKhaDung == null) {
        break missingId;
      }

      id = R.id.txtStatement;
      TextView txtStatement = ViewBindings.findChildViewById(rootView, id);
      if (txtStatement == null) {
        break missingId;
      }

      id = R.id.txtTrangThai;
      TextView txtTrangThai = ViewBindings.findChildViewById(rootView, id);
      if (txtTrangThai == null) {
        break missingId;
      }

      id = R.id.viewLineCard;
      // Last check: reaching the return below means all twenty lookups succeeded.
      View viewLineCard = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCard == null) {
        break missingId;
      }

      // rootView is cast a second time; this succeeds because the same cast already passed when
      // container was taken.
      return new ItemCardInfoBinding((RelativeLayout) rootView, btHanMuc, btThanhToan, btnPromotion,
          container, imgClose, imgMore, imgThe, lbCard, lnMore, tlButton, tvCreatePin, tvDPPRegister,
          tvUnlockCreditFraud, tvUpdateCashBack, txtBankStatement, txtCanLock, txtLoaiThe,
          txtSoDuKhaDung, txtStatement, txtTrangThai, viewLineCard);
    }
    // For example, with imgMore absent but every earlier view present, id holds R.id.imgMore and
    // the message names that resource, while later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
