/*
 * Binds the activity_invoice_saving layout to typed, final view fields. Both inflate methods
 * inflate that layout without attaching it, add it to the parent if asked, and hand the root to
 * bind; bind can also be called directly on a root inflated by other means. bind looks up all 37
 * child views in a fixed order and calls the private constructor only when every lookup succeeds,
 * so an instance never has a null field. The first id that cannot be found stops the process and
 * becomes part of a NullPointerException message.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityInvoiceSavingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. It is the same object
   * that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and assigned once in the constructor, so callers can change
   * what a view shows but cannot point a field at another view. The names follow the layout ids,
   * with snake_case ids such as tv_lbl_flex1 turned into camelCase.
   */
  @NonNull
  public final TextView headerHinhThucDenHan;

  @NonNull
  public final TextView headerLaiTamTinh;

  @NonNull
  public final TextView headerSoTienGui;

  @NonNull
  public final TextView headerTaiKhoanTietKiem;

  /**
   * Each field type matches the local variable it is assigned to in bind, and that assignment
   * checks the class of the view found. A view of another class under one of these ids makes bind
   * fail with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout holderHinhThucDenHan;

  @NonNull
  public final LinearLayout holderOwnerBank;

  @NonNull
  public final LinearLayout holderOwnerName;

  @NonNull
  public final LinearLayout holderTaiKhoanTietKiem;

  @NonNull
  public final TextView lblNgayGui;

  @NonNull
  public final LinearLayout myTableY;

  /**
   * Found by id below the root like the other fields, so it is a descendant of the RelativeLayout,
   * not the root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvLblFlex1;

  @NonNull
  public final TextView tvLblFlex2;

  @NonNull
  public final TextView txtFlexNgayGui;

  @NonNull
  public final TextView txtFromAccount;

  @NonNull
  public final TextView txtHinhThucDenHan;

  @NonNull
  public final TextView txtKyHanGui;

  @NonNull
  public final TextView txtLaiSuat;

  @NonNull
  public final TextView txtLaiTamTinh;

  @NonNull
  public final TextView txtNgayDenHan;

  @NonNull
  public final TextView txtNgayGui;

  @NonNull
  public final TextView txtNodeTide;

  @NonNull
  public final TextView txtOwnerBank;

  @NonNull
  public final TextView txtOwnerName;

  @NonNull
  public final TextView txtReferralCode;

  @NonNull
  public final TextView txtReferralCodeName;

  @NonNull
  public final TextView txtSoLuongTaiKhoan;

  @NonNull
  public final TextView txtSoTienGui;

  @NonNull
  public final TextView txtSoTienRutToiThieu;

  @NonNull
  public final TextView txtTaiKhoanTietKiem;

  @NonNull
  public final TextView txtTranDate;

  @NonNull
  public final TextView txtTranNumber;

  @NonNull
  public final TextView txtTranType;

  @NonNull
  public final LinearLayout vFlexsaving;

  @NonNull
  public final LinearLayout vFromAccount;

  @NonNull
  public final LinearLayout vInterestRate;

  @NonNull
  public final LinearLayout vLayoutFlexngaygui;

  /**
   * Private so that bind is the only way to build an instance, which guarantees all 37 references
   * were found before any field is set.
   */
  private ActivityInvoiceSavingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerHinhThucDenHan, @NonNull TextView headerLaiTamTinh,
      @NonNull TextView headerSoTienGui, @NonNull TextView headerTaiKhoanTietKiem,
      @NonNull LinearLayout holderHinhThucDenHan, @NonNull LinearLayout holderOwnerBank,
      @NonNull LinearLayout holderOwnerName, @NonNull LinearLayout holderTaiKhoanTietKiem,
      @NonNull TextView lblNgayGui, @NonNull LinearLayout myTableY, @NonNull ScrollView scrollView,
      @NonNull TextView tvLblFlex1, @NonNull TextView tvLblFlex2, @NonNull TextView txtFlexNgayGui,
      @NonNull TextView txtFromAccount, @NonNull TextView txtHinhThucDenHan,
      @NonNull TextView txtKyHanGui, @NonNull TextView txtLaiSuat, @NonNull TextView txtLaiTamTinh,
      @NonNull TextView txtNgayDenHan, @NonNull TextView txtNgayGui, @NonNull TextView txtNodeTide,
      @NonNull TextView txtOwnerBank, @NonNull TextView txtOwnerName,
      @NonNull TextView txtReferralCode, @NonNull TextView txtReferralCodeName,
      @NonNull TextView txtSoLuongTaiKhoan, @NonNull TextView txtSoTienGui,
      @NonNull TextView txtSoTienRutToiThieu, @NonNull TextView txtTaiKhoanTietKiem,
      @NonNull TextView txtTranDate, @NonNull TextView txtTranNumber, @NonNull TextView txtTranType,
      @NonNull LinearLayout vFlexsaving, @NonNull LinearLayout vFromAccount,
      @NonNull LinearLayout vInterestRate, @NonNull LinearLayout vLayoutFlexngaygui) {
    this.rootView = rootView;
    this.headerHinhThucDenHan = headerHinhThucDenHan;
    this.headerLaiTamTinh = headerLaiTamTinh;
    this.headerSoTienGui = headerSoTienGui;
    this.headerTaiKhoanTietKiem = headerTaiKhoanTietKiem;
    this.holderHinhThucDenHan = holderHinhThucDenHan;
    this.holderOwnerBank = holderOwnerBank;
    this.holderOwnerName = holderOwnerName;
    this.holderTaiKhoanTietKiem = holderTaiKhoanTietKiem;
    this.lblNgayGui = lblNgayGui;
    this.myTableY = myTableY;
    this.scrollView = scrollView;
    this.tvLblFlex1 = tvLblFlex1;
    this.tvLblFlex2 = tvLblFlex2;
    this.txtFlexNgayGui = txtFlexNgayGui;
    this.txtFromAccount = txtFromAccount;
    this.txtHinhThucDenHan = txtHinhThucDenHan;
    this.txtKyHanGui = txtKyHanGui;
    this.txtLaiSuat = txtLaiSuat;
    this.txtLaiTamTinh = txtLaiTamTinh;
    this.txtNgayDenHan = txtNgayDenHan;
    this.txtNgayGui = txtNgayGui;
    this.txtNodeTide = txtNodeTide;
    this.txtOwnerBank = txtOwnerBank;
    this.txtOwnerName = txtOwnerName;
    this.txtReferralCode = txtReferralCode;
    this.txtReferralCodeName = txtReferralCodeName;
    this.txtSoLuongTaiKhoan = txtSoLuongTaiKhoan;
    this.txtSoTienGui = txtSoTienGui;
    this.txtSoTienRutToiThieu = txtSoTienRutToiThieu;
    this.txtTaiKhoanTietKiem = txtTaiKhoanTietKiem;
    this.txtTranDate = txtTranDate;
    this.txtTranNumber = txtTranNumber;
    this.txtTranType = txtTranType;
    this.vFlexsaving = vFlexsaving;
    this.vFromAccount = vFromAccount;
    this.vInterestRate = vInterestRate;
    this.vLayoutFlexngaygui = vLayoutFlexngaygui;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers get the root with
   * its real class and need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent. Its layout_ attributes in the XML are dropped until it is added to a container.
   */
  @NonNull
  public static ActivityInvoiceSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false matters: attaching here would make inflate return the parent instead of
    // the layout's root, and bind would then search the wrong tree. Adding the view afterwards
    // attaches it the same way while keeping the root in hand.
    View root = inflater.inflate(R.layout.activity_invoice_saving, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent with true throws
      // NullPointerException here. The one-argument inflate never takes this path because it
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, whether inflated here or elsewhere, as long as it is a RelativeLayout and
   * all 37 ids occur somewhere below it. A view set to GONE or INVISIBLE still counts, since
   * lookup is by id only.
   */
  @NonNull
  public static ActivityInvoiceSavingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching and breaks out of this labeled block on the first
    // null, so the code after the block always sees the id that failed. A full successful pass
    // returns from inside the block and never reaches the throw.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself. If two views
      // share an id, the one in the earliest child subtree is the one returned.
      id = R.id.headerHinhThucDenHan;
      TextView headerHinhThucDenHan = ViewBindings.findChildViewById(rootView, id);
      if (headerHinhThucDenHan == null) {
        break missingId;
      }

      id = R.id.headerLaiTamTinh;
      TextView headerLaiTamTinh = ViewBindings.findChildViewById(rootView, id);
      if (headerLaiTamTinh == null) {
        break missingId;
      }

      id = R.id.headerSoTienGui;
      TextView headerSoTienGui = ViewBindings.findChildViewById(rootView, id);
      if (headerSoTienGui == null) {
        break missingId;
      }

      id = R.id.headerTaiKhoanTietKiem;
      TextView headerTaiKhoanTietKiem = ViewBindings.findChildViewById(rootView, id);
      if (headerTaiKhoanTietKiem == null) {
        break missingId;
      }

      id = R.id.holderHinhThucDenHan;
      LinearLayout holderHinhThucDenHan = ViewBindings.findChildViewById(rootView, id);
      if (holderHinhThucDenHan == null) {
        break missingId;
      }

      id = R.id.holderOwnerBank;
      LinearLayout holderOwnerBank = ViewBindings.findChildViewById(rootView, id);
      if (holderOwnerBank == null) {
        break missingId;
      }

      id = R.id.holderOwnerName;
      LinearLayout holderOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (holderOwnerName == null) {
        break missingId;
      }

      id = R.id.holderTaiKhoanTietKiem;
      LinearLayout holderTaiKhoanTietKiem = ViewBindings.findChildViewById(rootView, id);
      if (holderTaiKhoanTietKiem == null) {
        break missingId;
      }

      id = R.id.lbl_ngay_gui;
      TextView lblNgayGui = ViewBindings.findChildViewById(rootView, id);
      if (lblNgayGui == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_lbl_flex1;
      TextView tvLblFlex1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFlex1 == null) {
        break missingId;
      }

      id = R.id.tv_lbl_flex2;
      TextView tvLblFlex2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFlex2 == null) {
        break missingId;
      }

      id = R.id.txtFlexNgayGui;
      TextView txtFlexNgayGui = ViewBindings.findChildViewById(rootView, id);
      if (txtFlexNgayGui == null) {
        break missingId;
      }

      id = R.id.txtFromAccount;
      TextView txtFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtFromAccount == null) {
        break missingId;
      }

      id = R.id.txtHinhThucDenHan;
      TextView txtHinhThucDenHan = ViewBindings.findChildViewById(rootView, id);
      if (txtHinhThucDenHan == null) {
        break missingId;
      }

      id = R.id.txtKyHanGui;
      TextView txtKyHanGui = ViewBindings.findChildViewById(rootView, id);
      if (txtKyHanGui == null) {
        break missingId;
      }

      id = R.id.txtLaiSuat;
      TextView txtLaiSuat = ViewBindings.findChildViewById(rootView, id);
      if (txtLaiSuat == null) {
        break missingId;
      }

      id = R.id.txtLaiTamTinh;
      TextView txtLaiTamTinh = ViewBindings.findChildViewById(rootView, id);
      if (txtLaiTamTinh == null) {
        break missingId;
      }

      id = R.id.txtNgayDenHan;
      TextView txtNgayDenHan = ViewBindings.findChildViewById(rootView, id);
      if (txtNgayDenHan == null) {
        break missingId;
      }

      id = R.id.txtNgayGui;
      TextView txtNgayGui = ViewBindings.findChildViewById(rootView, id);
      if (txtNgayGui == null) {
        break missingId;
      }

      id = R.id.txtNodeTide;
      TextView txtNodeTide = ViewBindings.findChildViewById(rootView, id);
      if (txtNodeTide == null) {
        break missingId;
      }

      id = R.id.txtOwnerBank;
      TextView txtOwnerBank = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerBank == null) {
        break missingId;
      }

      // Example: if the layout lacks txtOwnerName, the 23 lookups before it succeed and id holds
      // R.id.txtOwnerName when this check breaks out. The exception then reads "Missing required
      // view with ID: " followed by a name of the form package:id/txtOwnerName.
      id = R.id.txtOwnerName;
      TextView txtOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerName == null) {
        break missingId;
      }

      id = R.id.txtReferralCode;
      TextView txtReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralCode == null) {
        break missingId;
      }

      id = R.id.txtReferralCodeName;
      TextView txtReferralCodeName = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralCodeName == null) {
        break missingId;
      }

      id = R.id.txtSoLuongTaiKhoan;
      TextView txtSoLuongTaiKhoan = ViewBindings.findChildViewById(rootView, id);
      if (txtSoLuongTaiKhoan == null) {
        break missingId;
      }

      id = R.id.txtSoTienGui;
      TextView txtSoTienGui = ViewBindings.findChildViewById(rootView, id);
      if (txtSoTienGui == null) {
        break missingId;
      }

      id = R.id.txtSoTienRutToiThieu;
      TextView txtSoTienRutToiThieu = ViewBindings.findChildViewById(rootView, id);
      if (txtSoTienRutToiThieu == null) {
        break missingId;
      }

      id = R.id.txtTaiKhoanTietKiem;
      TextView txtTaiKhoanTietKiem = ViewBindings.findChildViewById(rootView, id);
      if (txtTaiKhoanTietKiem == null) {
        break missingId;
      }

      id = R.id.txtTranDate;
      TextView txtTranDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTranDate == null) {
        break missingId;
      }

      id = R.id.txtTranNumber;
      TextView txtTranNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTranNumber == null) {
        break missingId;
      }

      id = R.id.txtTranType;
      TextView txtTranType = ViewBindings.findChildViewById(rootView, id);
      if (txtTranType == null) {
        break missingId;
      }

      id = R.id.v_flexsaving;
      LinearLayout vFlexsaving = ViewBindings.findChildViewById(rootView, id);
      if (vFlexsaving == null) {
        break missingId;
      }

      // The mixed-case id v_FromAccount still yields the camelCase field vFromAccount, the same as
      // the snake_case ids.
      id = R.id.v_FromAccount;
      LinearLayout vFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (vFromAccount == null) {
        break missingId;
      }

      id = R.id.v_interest_rate;
      LinearLayout vInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (vInterestRate == null) {
        break missingId;
      }

      id = R.id.v_layout_flexngaygui;
      LinearLayout vLayoutFlexngaygui = ViewBindings.findChildViewById(rootView, id);
      if (vLayoutFlexngaygui == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Since 27 of them are TextViews,
      // two swapped TextView arguments would still compile but put each view in the other's field.
      return new ActivityInvoiceSavingBinding((RelativeLayout) rootView, headerHinhThucDenHan,
          headerLaiTamTinh, headerSoTienGui, headerTaiKhoanTietKiem, holderHinhThucDenHan,
          holderOwnerBank, holderOwnerName, holderTaiKhoanTietKiem, lblNgayGui, myTableY, scrollView,
          tvLblFlex1, tvLblFlex2, txtFlexNgayGui, txtFromAccount, txtHinhThucDenHan, txtKyHanGui,
          txtLaiSuat, txtLaiTamTinh, txtNgayDenHan, txtNgayGui, txtNodeTide, txtOwnerBank,
          txtOwnerName, txtReferralCode, txtReferralCodeName, txtSoLuongTaiKhoan, txtSoTienGui,
          txtSoTienRutToiThieu, txtTaiKhoanTietKiem, txtTranDate, txtTranNumber, txtTranType,
          vFlexsaving, vFromAccount, vInterestRate, vLayoutFlexngaygui);
    }
    // Reached only through a break, with id still holding the id of the failed lookup;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though no null was dereferenced, so callers that
    // handle a missing-view failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
