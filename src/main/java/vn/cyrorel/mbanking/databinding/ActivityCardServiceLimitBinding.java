/*
 * Binds the activity_card_service_limit layout to public final fields. The root is a
 * RelativeLayout, and the children are four EditTexts, five ImageViews, two LinearLayouts, five
 * CheckBoxes and five TextViews. The inflate overloads create the view tree and pass its root to
 * bind. bind looks up every child id in a fixed order and builds the binding only once all
 * twenty-one are found. The first missing id stops the search and is reported by resource name in
 * a NullPointerException, so callers get either a complete binding or an exception.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityCardServiceLimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtHMChiTieuNgay;

  @NonNull
  public final EditText edtHMChiTieuOnline;

  @NonNull
  public final EditText edtHMChiTieuThang;

  @NonNull
  public final EditText edtHMRutTienNgay;

  @NonNull
  public final ImageView imgGoChiTieuNgay;

  @NonNull
  public final ImageView imgGoChiTieuOnline;

  @NonNull
  public final ImageView imgGoChiTieuThang;

  @NonNull
  public final ImageView imgGoRutTienNgay;

  @NonNull
  public final ImageView imgThe;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final CheckBox txtChiTieuQuocTe;

  @NonNull
  public final TextView txtContent3;

  @NonNull
  public final TextView txtHanMuc;

  @NonNull
  public final TextView txtLoaiThe;

  @NonNull
  public final CheckBox txtMaxHMChiTieuNgay;

  @NonNull
  public final CheckBox txtMaxHMChiTieuOnline;

  @NonNull
  public final CheckBox txtMaxHMChiTieuThang;

  @NonNull
  public final CheckBox txtMaxHMRutTienNgay;

  @NonNull
  public final TextView txtSoThe;

  @NonNull
  public final TextView txtTrangThai;

  /**
   * The constructor is private, so bind is the only way to obtain an instance. bind calls it only
   * after every lookup returned non-null. Many arguments share a type, so swapping two EditTexts
   * or CheckBoxes in the call would still compile but would wire the wrong views to the fields.
   */
  private ActivityCardServiceLimitBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtHMChiTieuNgay, @NonNull EditText edtHMChiTieuOnline,
      @NonNull EditText edtHMChiTieuThang, @NonNull EditText edtHMRutTienNgay,
      @NonNull ImageView imgGoChiTieuNgay, @NonNull ImageView imgGoChiTieuOnline,
      @NonNull ImageView imgGoChiTieuThang, @NonNull ImageView imgGoRutTienNgay,
      @NonNull ImageView imgThe, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout myTableY, @NonNull CheckBox txtChiTieuQuocTe,
      @NonNull TextView txtContent3, @NonNull TextView txtHanMuc, @NonNull TextView txtLoaiThe,
      @NonNull CheckBox txtMaxHMChiTieuNgay, @NonNull CheckBox txtMaxHMChiTieuOnline,
      @NonNull CheckBox txtMaxHMChiTieuThang, @NonNull CheckBox txtMaxHMRutTienNgay,
      @NonNull TextView txtSoThe, @NonNull TextView txtTrangThai) {
    this.rootView = rootView;
    this.edtHMChiTieuNgay = edtHMChiTieuNgay;
    this.edtHMChiTieuOnline = edtHMChiTieuOnline;
    this.edtHMChiTieuThang = edtHMChiTieuThang;
    this.edtHMRutTienNgay = edtHMRutTienNgay;
    this.imgGoChiTieuNgay = imgGoChiTieuNgay;
    this.imgGoChiTieuOnline = imgGoChiTieuOnline;
    this.imgGoChiTieuThang = imgGoChiTieuThang;
    this.imgGoRutTienNgay = imgGoRutTienNgay;
    this.imgThe = imgThe;
    this.linearLayout = linearLayout;
    this.myTableY = myTableY;
    this.txtChiTieuQuocTe = txtChiTieuQuocTe;
    this.txtContent3 = txtContent3;
    this.txtHanMuc = txtHanMuc;
    this.txtLoaiThe = txtLoaiThe;
    this.txtMaxHMChiTieuNgay = txtMaxHMChiTieuNgay;
    this.txtMaxHMChiTieuOnline = txtMaxHMChiTieuOnline;
    this.txtMaxHMChiTieuThang = txtMaxHMChiTieuThang;
    this.txtMaxHMRutTienNgay = txtMaxHMRutTienNgay;
    this.txtSoThe = txtSoThe;
    this.txtTrangThai = txtTrangThai;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardServiceLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root gets no layout params from a container and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardServiceLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the layout's own root rather than
    // parent, and that root is what bind expects. Attaching is then done by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_card_service_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardServiceLimitBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and reaches the
    // error message below.
    int id;
    missingId: {
      id = R.id.edtHMChiTieuNgay;
      // Lookups run in declaration order and the first null breaks out immediately. If both
      // edtHMChiTieuNgay and txtSoThe were missing, only edtHMChiTieuNgay would be reported.
      EditText edtHMChiTieuNgay = ViewBindings.findChildViewById(rootView, id);
      if (edtHMChiTieuNgay == null) {
        break missingId;
      }

      id = R.id.edtHMChiTieuOnline;
      EditText edtHMChiTieuOnline = ViewBindings.findChildViewById(rootView, id);
      if (edtHMChiTieuOnline == null) {
        break missingId;
      }

      id = R.id.edtHMChiTieuThang;
      EditText edtHMChiTieuThang = ViewBindings.findChildViewById(rootView, id);
      if (edtHMChiTieuThang == null) {
        break missingId;
      }

      id = R.id.edtHMRutTienNgay;
      EditText edtHMRutTienNgay = ViewBindings.findChildViewById(rootView, id);
      if (edtHMRutTienNgay == null) {
        break missingId;
      }

      id = R.id.imgGoChiTieuNgay;
      ImageView imgGoChiTieuNgay = ViewBindings.findChildViewById(rootView, id);
      if (imgGoChiTieuNgay == null) {
        break missingId;
      }

      id = R.id.imgGoChiTieuOnline;
      ImageView imgGoChiTieuOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgGoChiTieuOnline == null) {
        break missingId;
      }

      id = R.id.imgGoChiTieuThang;
      ImageView imgGoChiTieuThang = ViewBindings.findChildViewById(rootView, id);
      if (imgGoChiTieuThang == null) {
        break missingId;
      }

      id = R.id.imgGoRutTienNgay;
      ImageView imgGoRutTienNgay = ViewBindings.findChildViewById(rootView, id);
      if (imgGoRutTienNgay == null) {
        break missingId;
      }

      id = R.id.imgThe;
      ImageView imgThe = ViewBindings.findChildViewById(rootView, id);
      if (imgThe == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // Here linearLayout is a LinearLayout, as is myTableY below. Both are ordinary children
      // found by id, not the root.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtChiTieuQuocTe;
      CheckBox txtChiTieuQuocTe = ViewBindings.findChildViewById(rootView, id);
      if (txtChiTieuQuocTe == null) {
        break missingId;
      }

      id = R.id.txtContent3;
      TextView txtContent3 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent3 == null) {
        break missingId;
      }

      id = R.id.txtHanMuc;
      TextView txtHanMuc = ViewBindings.findChildViewById(rootView, id);
      if (txtHanMuc == null) {
        break missingId;
      }

      id = R.id.txtLoaiThe;
      TextView txtLoaiThe = ViewBindings.findChildViewById(rootView, id);
      if (txtLoaiThe == null) {
        break missingId;
      }

      id = R.id.txtMaxHMChiTieuNgay;
      CheckBox txtMaxHMChiTieuNgay = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxHMChiTieuNgay == null) {
        break missingId;
      }

      id = R.id.txtMaxHMChiTieuOnline;
      CheckBox txtMaxHMChiTieuOnline = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxHMChiTieuOnline == null) {
        break missingId;
      }

      id = R.id.txtMaxHMChiTieuThang;
      CheckBox txtMaxHMChiTieuThang = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxHMChiTieuThang == null) {
        break missingId;
      }

      id = R.id.txtMaxHMRutTienNgay;
      CheckBox txtMaxHMRutTienNgay = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxHMRutTienNgay == null) {
        break missingId;
      }

      id = R.id.txtSoThe;
      TextView txtSoThe = ViewBindings.findChildViewById(rootView, id);
      if (txtSoThe == null) {
        break missingId;
      }

      id = R.id.txtTrangThai;
      TextView txtTrangThai = ViewBindings.findChildViewById(rootView, id);
      if (txtTrangThai == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast assumes the layout's top
      // element is a RelativeLayout. If it is not, this throws ClassCastException instead of the
      // missing-id exception.
      return new ActivityCardServiceLimitBinding((RelativeLayout) rootView, edtHMChiTieuNgay,
          edtHMChiTieuOnline, edtHMChiTieuThang, edtHMRutTienNgay, imgGoChiTieuNgay,
          imgGoChiTieuOnline, imgGoChiTieuThang, imgGoRutTienNgay, imgThe, linearLayout, myTableY,
          txtChiTieuQuocTe, txtContent3, txtHanMuc, txtLoaiThe, txtMaxHMChiTieuNgay,
          txtMaxHMChiTieuOnline, txtMaxHMChiTieuThang, txtMaxHMRutTienNgay, txtSoThe, txtTrangThai);
    }
    // getResourceName turns the numeric id into its package:type/entry name. A missing
    // txtTrangThai is therefore reported with a name ending in id/txtTrangThai rather than as a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
