/*
 * Binds the views of the layout R.layout.activity_saving_online_options, whose root is a
 * LinearLayout, to typed final fields. inflate builds the layout and passes its root to bind. bind
 * checks the eight required children in a fixed order and either constructs the binding or throws
 * with the first missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * Holder of view references that only bind can create, so every field is non-null in any instance.
 */
public final class ActivitySavingOnlineOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSavingAuto;

  @NonNull
  public final ImageView ivSavingFlexibleTip;

  @NonNull
  public final ImageView ivSavingNomalTip;

  @NonNull
  public final ListView lvSaving;

  @NonNull
  public final TextView txtSavingAccount;

  @NonNull
  public final LinearLayout vOptionFlexible;

  @NonNull
  public final LinearLayout vOptionNormal;

  @NonNull
  public final LinearLayout vSavingAuto;

  /**
   * Copies each view into its field. The presence checks were already done in bind.
   */
  private ActivitySavingOnlineOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSavingAuto, @NonNull ImageView ivSavingFlexibleTip,
      @NonNull ImageView ivSavingNomalTip, @NonNull ListView lvSaving,
      @NonNull TextView txtSavingAccount, @NonNull LinearLayout vOptionFlexible,
      @NonNull LinearLayout vOptionNormal, @NonNull LinearLayout vSavingAuto) {
    this.rootView = rootView;
    this.ivSavingAuto = ivSavingAuto;
    this.ivSavingFlexibleTip = ivSavingFlexibleTip;
    this.ivSavingNomalTip = ivSavingNomalTip;
    this.lvSaving = lvSaving;
    this.txtSavingAccount = txtSavingAccount;
    this.vOptionFlexible = vOptionFlexible;
    this.vOptionNormal = vOptionNormal;
    this.vSavingAuto = vSavingAuto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingOnlineOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivitySavingOnlineOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root while letting a given parent supply its
    // layout params.
    View root = inflater.inflate(R.layout.activity_saving_online_options, parent, false);
    if (attachToParent) {
      // Attached only after inflation, so the view added here is the same root that bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView's children are searched for each id, and rootView must be a LinearLayout for the
   * final cast.
   */
  @NonNull
  public static ActivitySavingOnlineOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it naming the failed view. If
      // ivSavingAuto is found but iv_saving_flexible_tip is not, the message names
      // iv_saving_flexible_tip.
      id = R.id.iv_saving_auto;
      ImageView ivSavingAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivSavingAuto == null) {
        break missingId;
      }

      id = R.id.iv_saving_flexible_tip;
      ImageView ivSavingFlexibleTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSavingFlexibleTip == null) {
        break missingId;
      }

      id = R.id.iv_saving_nomal_tip;
      ImageView ivSavingNomalTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSavingNomalTip == null) {
        break missingId;
      }

      id = R.id.lvSaving;
      ListView lvSaving = ViewBindings.findChildViewById(rootView, id);
      if (lvSaving == null) {
        break missingId;
      }

      id = R.id.txtSavingAccount;
      TextView txtSavingAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingAccount == null) {
        break missingId;
      }

      id = R.id.v_option_flexible;
      LinearLayout vOptionFlexible = ViewBindings.findChildViewById(rootView, id);
      if (vOptionFlexible == null) {
        break missingId;
      }

      id = R.id.v_option_normal;
      LinearLayout vOptionNormal = ViewBindings.findChildViewById(rootView, id);
      if (vOptionNormal == null) {
        break missingId;
      }

      id = R.id.v_saving_auto;
      LinearLayout vSavingAuto = ViewBindings.findChildViewById(rootView, id);
      if (vSavingAuto == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws if the root is not a
      // LinearLayout.
      return new ActivitySavingOnlineOptionsBinding((LinearLayout) rootView, ivSavingAuto,
          ivSavingFlexibleTip, ivSavingNomalTip, lvSaving, txtSavingAccount, vOptionFlexible,
          vOptionNormal, vSavingAuto);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
