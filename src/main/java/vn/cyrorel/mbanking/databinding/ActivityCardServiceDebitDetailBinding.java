/*
 * Binds the debit-card detail layout, R.layout.activity_card_service_debit_detail, to an object
 * holding its RelativeLayout root and twelve required child views. inflate creates the tree and
 * hands it to bind. bind finds each child by id in a fixed order and throws NullPointerException
 * naming the first missing one. Only a complete set of views reaches the private constructor.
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

public final class ActivityCardServiceDebitDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgThe;

  @NonNull
  public final ScrollView linearLayout;

  @NonNull
  public final ListView lvActivity;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtHoatDongThe;

  @NonNull
  public final TextView txtNgayPhatHanh;

  @NonNull
  public final TextView txtNoActivity;

  @NonNull
  public final TextView txtSoDuKhaDung;

  @NonNull
  public final TextView txtTaiKhoanLienKet;

  @NonNull
  public final TextView txtTrangThai;

  /**
   * Receives the twelve children in bind's lookup order and only stores them; every check has
   * already happened in bind.
   */
  private ActivityCardServiceDebitDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFilter, @NonNull ImageView imgThe, @NonNull ScrollView linearLayout,
      @NonNull ListView lvActivity, @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull TextView txtHoatDongThe, @NonNull TextView txtNgayPhatHanh,
      @NonNull TextView txtNoActivity, @NonNull TextView txtSoDuKhaDung,
      @NonNull TextView txtTaiKhoanLienKet, @NonNull TextView txtTrangThai) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.imgThe = imgThe;
    this.linearLayout = linearLayout;
    this.lvActivity = lvActivity;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.txtHoatDongThe = txtHoatDongThe;
    this.txtNgayPhatHanh = txtNgayPhatHanh;
    this.txtNoActivity = txtNoActivity;
    this.txtSoDuKhaDung = txtSoDuKhaDung;
    this.txtTaiKhoanLienKet = txtTaiKhoanLienKet;
    this.txtTrangThai = txtTrangThai;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardServiceDebitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at addView; with
   * false, parent may be null.
   */
  @NonNull
  public static ActivityCardServiceDebitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the branch below rather than by the inflater; parent, when
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_card_service_debit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardServiceDebitDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a null result breaks out of this labeled block,
    // id identifies the view that was missing.
    missingId: {
      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgThe;
      ImageView imgThe = ViewBindings.findChildViewById(rootView, id);
      if (imgThe == null) {
        break missingId;
      }

      // The field linearLayout is a ScrollView, so the layout's view with this id must be one, or
      // the cast to this local fails.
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

      id = R.id.txtSoDuKhaDung;
      TextView txtSoDuKhaDung = ViewBindings.findChildViewById(rootView, id);
      if (txtSoDuKhaDung == null) {
        break missingId;
      }

      id = R.id.txtTaiKhoanLienKet;
      TextView txtTaiKhoanLienKet = ViewBindings.findChildViewById(rootView, id);
      if (txtTaiKhoanLienKet == null) {
        break missingId;
      }

      id = R.id.txtTrangThai;
      TextView txtTrangThai = ViewBindings.findChildViewById(rootView, id);
      if (txtTrangThai == null) {
        break missingId;
      }

      // The cast of rootView requires the layout's top view to be a RelativeLayout, checked only
      // after all twelve children are found.
      return new ActivityCardServiceDebitDetailBinding((RelativeLayout) rootView, imgFilter, imgThe,
          linearLayout, lvActivity, myTableY, progressBar, txtHoatDongThe, txtNgayPhatHanh,
          txtNoActivity, txtSoDuKhaDung, txtTaiKhoanLienKet, txtTrangThai);
    }
    // If, say, txtTrangThai is absent, id equals R.id.txtTrangThai and its resource name is
    // appended to "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
