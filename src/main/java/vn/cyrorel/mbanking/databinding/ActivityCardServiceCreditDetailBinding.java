/*
 * Binds the credit-card detail layout, R.layout.activity_card_service_credit_detail, to an object
 * holding its RelativeLayout root and twenty-four required child views. Both inflate overloads
 * create the tree and end in bind, which resolves each child by id in declaration order and throws
 * on the first one absent. Because construction happens only after every lookup succeeds, any
 * instance a caller holds has all fields set. The fields are final, so a binding stays tied to the
 * one tree it was built from.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityCardServiceCreditDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree, reachable only through getRoot; callers set it as content or add it to
   * a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btHanMuc;

  @NonNull
  public final TextView btThanhToan;

  @NonNull
  public final LinearLayout holderChucNang;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final ImageView imgGo2;

  @NonNull
  public final ImageView imgThe;

  /**
   * Despite its name, this field is typed ScrollView, so the layout's view with id linearLayout
   * must be a ScrollView or subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ScrollView linearLayout;

  @NonNull
  public final ListView lvActivity;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCardGuide1;

  @NonNull
  public final TextView tvCardGuide2;

  @NonNull
  public final TextView txtCanLock;

  @NonNull
  public final TextView txtDuNoHienTai;

  @NonNull
  public final TextView txtDuNoSaoKe;

  @NonNull
  public final TextView txtHMTinDungConLai;

  @NonNull
  public final TextView txtHanMucTinDung;

  @NonNull
  public final TextView txtHoatDongThe;

  @NonNull
  public final TextView txtNgayPhatHanh;

  @NonNull
  public final TextView txtNoActivity;

  @NonNull
  public final TextView txtSoTaiKhoanThe;

  @NonNull
  public final TextView txtSoTienTTToiThieu;

  @NonNull
  public final LinearLayout vLinDppGuide;

  /**
   * Takes the root plus the twenty-four children in the same order that bind looks them up and
   * passes them; a new view added to the layout needs a matching parameter, field and lookup.
   */
  private ActivityCardServiceCreditDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btHanMuc, @NonNull TextView btThanhToan,
      @NonNull LinearLayout holderChucNang, @NonNull ImageView imgFilter, @NonNull ImageView imgGo,
      @NonNull ImageView imgGo2, @NonNull ImageView imgThe, @NonNull ScrollView linearLayout,
      @NonNull ListView lvActivity, @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCardGuide1, @NonNull TextView tvCardGuide2, @NonNull TextView txtCanLock,
      @NonNull TextView txtDuNoHienTai, @NonNull TextView txtDuNoSaoKe,
      @NonNull TextView txtHMTinDungConLai, @NonNull TextView txtHanMucTinDung,
      @NonNull TextView txtHoatDongThe, @NonNull TextView txtNgayPhatHanh,
      @NonNull TextView txtNoActivity, @NonNull TextView txtSoTaiKhoanThe,
      @NonNull TextView txtSoTienTTToiThieu, @NonNull LinearLayout vLinDppGuide) {
    this.rootView = rootView;
    this.btHanMuc = btHanMuc;
    this.btThanhToan = btThanhToan;
    this.holderChucNang = holderChucNang;
    this.imgFilter = imgFilter;
    this.imgGo = imgGo;
    this.imgGo2 = imgGo2;
    this.imgThe = imgThe;
    this.linearLayout = linearLayout;
    this.lvActivity = lvActivity;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.tvCardGuide1 = tvCardGuide1;
    this.tvCardGuide2 = tvCardGuide2;
    this.txtCanLock = txtCanLock;
    this.txtDuNoHienTai = txtDuNoHienTai;
    this.txtDuNoSaoKe = txtDuNoSaoKe;
    this.txtHMTinDungConLai = txtHMTinDungConLai;
    this.txtHanMucTinDung = txtHanMucTinDung;
    this.txtHoatDongThe = txtHoatDongThe;
    this.txtNgayPhatHanh = txtNgayPhatHanh;
    this.txtNoActivity = txtNoActivity;
    this.txtSoTaiKhoanThe = txtSoTaiKhoanThe;
    this.txtSoTienTTToiThieu = txtSoTienTTToiThieu;
    this.vLinDppGuide = vLinDppGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container and no attach step, so the root gets no parent-derived layout
   * params and the caller must place it in a view tree.
   */
  @NonNull
  public static ActivityCardServiceCreditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static ActivityCardServiceCreditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the explicit addView below does it, while parent
    // still guides which layout params the root receives.
    View root = inflater.inflate(R.layout.activity_card_service_credit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree takes the same checked path as one handed in directly, so a layout
    // that lacks a required id fails here.
    return bind(root);
  }

  @NonNull
  public static ActivityCardServiceCreditDetailBinding bind(@NonNull View rootView) {
    // Records the id being searched for; after a break it is what the error path converts into a
    // resource name.
    int id;
    // Each null result breaks out of this labeled block straight to the exception below, skipping
    // every later lookup and the constructor.
    missingId: {
      id = R.id.btHanMuc;
      // The found view is cast to its local's type, so a view with this id but of another class
      // throws ClassCastException rather than taking the null branch; btHanMuc must be a TextView.
      TextView btHanMuc = ViewBindings.findChildViewById(rootView, id);
      if (btHanMuc == null) {
        break missingId;
      }

      id = R.id.btThanhToan;
      TextView btThanhToan = ViewBindings.findChildViewById(rootView, id);
      if (btThanhToan == null) {
        break missingId;
      }

      id = R.id.holderChucNang;
      LinearLayout holderChucNang = ViewBindings.findChildViewById(rootView, id);
      if (holderChucNang == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgGo;
      ImageView imgGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.imgGo2;
      ImageView imgGo2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGo2 == null) {
        break missingId;
      }

      id = R.id.imgThe;
      ImageView imgThe = ViewBindings.findChildViewById(rootView, id);
      if (imgThe == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ScrollView linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lvActivity;
      ListView lvActivity = ViewBindings.findChildViewById(rootView, id);
      if (lvActivity == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The resource id is tv_card_guide_1 while the field is tvCardGuide1; renaming one side does
      // not rename the other.
      id = R.id.tv_card_guide_1;
      TextView tvCardGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_card_guide_2;
      TextView tvCardGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardGuide2 == null) {
        break missingId;
      }

      id = R.id.txtCanLock;
      TextView txtCanLock = ViewBindings.findChildViewById(rootView, id);
      if (txtCanLock == null) {
        break missingId;
      }

      id = R.id.txtDuNoHienTai;
      TextView txtDuNoHienTai = ViewBindings.findChildViewById(rootView, id);
      if (txtDuNoHienTai == null) {
        break missingId;
      }

      id = R.id.txtDuNoSaoKe;
      TextView txtDuNoSaoKe = ViewBindings.findChildViewById(rootView, id);
      if (txtDuNoSaoKe == null) {
        break missingId;
      }

      id = R.id.txtHMTinDungConLai;
      TextView txtHMTinDungConLai = ViewBindings.findChildViewById(rootView, id);
      if (txtHMTinDungConLai == null) {
        break missingId;
      }

      id = R.id.txtHanMucTinDung;
      TextView txtHanMucTinDung = ViewBindings.findChildViewById(rootView, id);
      if (txtHanMucTinDung == null) {
        break missingId;
      }

      id = R.id.txtHoatDongThe;
      TextView txtHoatDongThe = ViewBindings.findChildViewById(rootView, id);
      if (txtHoatDongThe == null) {
        break missingId;
      }

      id = R.id.txtNgayPhatHanh;
      TextView txtNgayPhatHanh = ViewBindings.findChildViewById(rootView, id);
      if (txtNgayPhatHanh == null) {
        break missingId;
      }

      id = R.id.txtNoActivity;
      TextView txtNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (txtNoActivity == null) {
        break missingId;
      }

      id = R.id.txtSoTaiKhoanThe;
      TextView txtSoTaiKhoanThe = ViewBindings.findChildViewById(rootView, id);
      if (txtSoTaiKhoanThe == null) {
        break missingId;
      }

      id = R.id.txtSoTienTTToiThieu;
      TextView txtSoTienTTToiThieu = ViewBindings.findChildViewById(rootView, id);
      if (txtSoTienTTToiThieu == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all twenty-four views were found.
      id = R.id.v_lin_dpp_guide;
      LinearLayout vLinDppGuide = ViewBindings.findChildViewById(rootView, id);
      if (vLinDppGuide == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other top view throws ClassCastException
      // here, after all child lookups have passed.
      return new ActivityCardServiceCreditDetailBinding((RelativeLayout) rootView, btHanMuc,
          btThanhToan, holderChucNang, imgFilter, imgGo, imgGo2, imgThe, linearLayout, lvActivity,
          myTableY, progressBar, tvCardGuide1, tvCardGuide2, txtCanLock, txtDuNoHienTai,
          txtDuNoSaoKe, txtHMTinDungConLai, txtHanMucTinDung, txtHoatDongThe, txtNgayPhatHanh,
          txtNoActivity, txtSoTaiKhoanThe, txtSoTienTTToiThieu, vLinDppGuide);
    }
    // Example: if txtCanLock is the first view missing, id still holds R.id.txtCanLock, and the
    // message becomes "Missing required view with ID: " plus the full name getResourceName returns
    // for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
