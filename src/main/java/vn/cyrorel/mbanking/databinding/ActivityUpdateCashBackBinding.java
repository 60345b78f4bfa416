/*
 * Holds direct references to the views of one inflated layout: a RelativeLayout root, an
 * ImageView, a LinearLayout, a ListView, a ProgressBar and seven TextViews. The constructor is
 * private, so inflate and bind are the only ways to get an instance. inflate builds the view tree
 * and passes its root to bind, which looks up each required child by id and either returns a fully
 * populated binding or throws. The references are final, so they stay fixed for the binding's
 * lifetime.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityUpdateCashBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgThe;

  @NonNull
  public final LinearLayout lbCard;

  /**
   * Typed as ListView, so the view carrying this id must be a ListView or a subclass of it; any
   * other widget type makes bind fail with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ListView lvPromotion;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtBieuPhi;

  @NonNull
  public final TextView txtChuongTrinhHT;

  @NonNull
  public final TextView txtHanMucTD;

  @NonNull
  public final TextView txtHanMucTDConLai;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtLoaiThe;

  @NonNull
  public final TextView txtTrangThai;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private ActivityUpdateCashBackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgThe,
      @NonNull LinearLayout lbCard, @NonNull ListView lvPromotion,
      @NonNull ProgressBar progressBar, @NonNull TextView txtBieuPhi,
      @NonNull TextView txtChuongTrinhHT, @NonNull TextView txtHanMucTD,
      @NonNull TextView txtHanMucTDConLai, @NonNull TextView txtLabel, @NonNull TextView txtLoaiThe,
      @NonNull TextView txtTrangThai) {
    this.rootView = rootView;
    this.imgThe = imgThe;
    this.lbCard = lbCard;
    this.lvPromotion = lvPromotion;
    this.progressBar = progressBar;
    this.txtBieuPhi = txtBieuPhi;
    this.txtChuongTrinhHT = txtChuongTrinhHT;
    this.txtHanMucTD = txtHanMucTD;
    this.txtHanMucTDConLai = txtHanMucTDConLai;
    this.txtLabel = txtLabel;
    this.txtLoaiThe = txtLoaiThe;
    this.txtTrangThai = txtTrangThai;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateCashBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateCashBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so the inflater can build layout params for the root.
    // Attaching is done separately below because inflating with attach set to true would return
    // the parent instead of the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_update_cash_back, parent, false);
    // If attachToParent is true, the parent must not be null, or this addView call throws
    // NullPointerException. The one-argument inflate always passes false, so it never reaches this
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateCashBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks to the code after the block with id still holding the id just
    // searched for, while a complete run returns from inside the block. The lookups run in a fixed
    // order, so if both lbCard and txtLabel are absent, the reported id is lbCard's.
    missingId: {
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

      id = R.id.lvPromotion;
      ListView lvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (lvPromotion == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtBieuPhi;
      TextView txtBieuPhi = ViewBindings.findChildViewById(rootView, id);
      if (txtBieuPhi == null) {
        break missingId;
      }

      id = R.id.txtChuongTrinhHT;
      TextView txtChuongTrinhHT = ViewBindings.findChildViewById(rootView, id);
      if (txtChuongTrinhHT == null) {
        break missingId;
      }

      id = R.id.txtHanMucTD;
      TextView txtHanMucTD = ViewBindings.findChildViewById(rootView, id);
      if (txtHanMucTD == null) {
        break missingId;
      }

      id = R.id.txtHanMucTDConLai;
      TextView txtHanMucTDConLai = ViewBindings.findChildViewById(rootView, id);
      if (txtHanMucTDConLai == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtLoaiThe;
      TextView txtLoaiThe = ViewBindings.findChildViewById(rootView, id);
      if (txtLoaiThe == null) {
        break missingId;
      }

      id = R.id.txtTrangThai;
      TextView txtTrangThai = ViewBindings.findChildViewById(rootView, id);
      if (txtTrangThai == null) {
        break missingId;
      }

      return new ActivityUpdateCashBackBinding((RelativeLayout) rootView, imgThe, lbCard,
          lvPromotion, progressBar, txtBieuPhi, txtChuongTrinhHT, txtHanMucTD, txtHanMucTDConLai,
          txtLabel, txtLoaiThe, txtTrangThai);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // lbCard yields a message ending in ":id/lbCard". It throws Resources.NotFoundException
    // instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
