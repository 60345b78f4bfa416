/*
 * Holds direct references to the views of one inflated layout with a RelativeLayout root. It binds
 * every id that ActivityUpdateCashBackBinding binds, plus btnConfirm, lblInfor, lblView and
 * myTableY. Here lvPromotion is a RecyclerView rather than a ListView. The flow is the same as in
 * that class: inflate creates the tree and hands its root to bind, and bind verifies all fifteen
 * child ids before calling the private constructor, throwing on the first one absent. After
 * construction, every field is a final, non-null reference.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityUpdateCashBackVer2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgThe;

  @NonNull
  public final LinearLayout lbCard;

  @NonNull
  public final LinearLayout lblInfor;

  @NonNull
  public final LinearLayout lblView;

  /**
   * The view carrying this id must be an androidx RecyclerView. The same id is bound as a ListView
   * in ActivityUpdateCashBackBinding, so code that reads lvPromotion from one binding cannot
   * assume the other binding's type.
   */
  @NonNull
  public final RecyclerView lvPromotion;

  @NonNull
  public final LinearLayout myTableY;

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
   * Sixteen views including the root, all checked by bind before this runs. Several parameters
   * share a type (seven TextViews, four LinearLayouts), so swapping two of them still compiles.
   * Any reordering here must therefore be mirrored exactly in the call at the end of bind.
   */
  private ActivityUpdateCashBackVer2Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView imgThe, @NonNull LinearLayout lbCard,
      @NonNull LinearLayout lblInfor, @NonNull LinearLayout lblView,
      @NonNull RecyclerView lvPromotion, @NonNull LinearLayout myTableY,
      @NonNull ProgressBar progressBar, @NonNull TextView txtBieuPhi,
      @NonNull TextView txtChuongTrinhHT, @NonNull TextView txtHanMucTD,
      @NonNull TextView txtHanMucTDConLai, @NonNull TextView txtLabel, @NonNull TextView txtLoaiThe,
      @NonNull TextView txtTrangThai) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgThe = imgThe;
    this.lbCard = lbCard;
    this.lblInfor = lblInfor;
    this.lblView = lblView;
    this.lvPromotion = lvPromotion;
    this.myTableY = myTableY;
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
  public static ActivityUpdateCashBackVer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and the addView branch below
    // is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateCashBackVer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given: the parent only supplies layout params. The
    // inflater then returns the new root itself, which is the view bind has to search and cast.
    View root = inflater.inflate(R.layout.activity_update_cash_back_ver2, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateCashBackVer2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With fifteen lookups, only the first missing id in this sequence is reported. For example,
    // if btnConfirm is absent, the block is left immediately, no other lookup runs, and id holds
    // btnConfirm's id.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.lblInfor;
      LinearLayout lblInfor = ViewBindings.findChildViewById(rootView, id);
      if (lblInfor == null) {
        break missingId;
      }

      id = R.id.lblView;
      LinearLayout lblView = ViewBindings.findChildViewById(rootView, id);
      if (lblView == null) {
        break missingId;
      }

      id = R.id.lvPromotion;
      RecyclerView lvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (lvPromotion == null) {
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

      // The cast requires the layout's root element to be a RelativeLayout. Any other root type
      // raises ClassCastException here, even though all children were found.
      return new ActivityUpdateCashBackVer2Binding((RelativeLayout) rootView, btnConfirm, imgThe,
          lbCard, lblInfor, lblView, lvPromotion, myTableY, progressBar, txtBieuPhi,
          txtChuongTrinhHT, txtHanMucTD, txtHanMucTDConLai, txtLabel, txtLoaiThe, txtTrangThai);
    }
    // Converts the stored id into its resource name for the message. If the id is not known to
    // these resources, Resources.NotFoundException is thrown instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
