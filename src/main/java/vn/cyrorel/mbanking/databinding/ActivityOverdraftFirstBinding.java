/*
 * Binds the first overdraft screen's views to final fields: a ScrollView root with three step
 * images, a NonScrollListView, a register button, a notice container, a seek bar inside its own
 * container, and seven TextViews. Both inflate overloads inflate R.layout.activity_overdraft_first
 * and pass the root to bind. bind looks up all fifteen children by id in a fixed order and
 * constructs the binding only when each is found. If any is absent, it throws NullPointerException
 * naming the first missing one. getRoot returns the ScrollView for the caller to set as content.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleza.custom.NonScrollListView;

import vn.cyrorel.mbanking.R;

public final class ActivityOverdraftFirstBinding implements ViewBinding {
  /**
   * Obtained by casting the view given to bind, so the layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgCardStep;

  @NonNull
  public final ImageView imgConfirmationStep;

  @NonNull
  public final ImageView imgWalletStep;

  @NonNull
  public final NonScrollListView listViewGoodWill;

  @NonNull
  public final Button overDraftRegisterBtn;

  /**
   * Found under R.id.rl_notice, whose form differs from this field's name.
   */
  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final LinearLayout seekBarContainer;

  /**
   * Typed as AppCompatSeekBar, so the view under seekBarOdLimit must be that class or a subclass,
   * or bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final AppCompatSeekBar seekBarOdLimit;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtGoodWillTitle;

  @NonNull
  public final TextView txtMax;

  @NonNull
  public final TextView txtMillionUnit;

  @NonNull
  public final TextView txtMin;

  @NonNull
  public final TextView txtStepDescription;

  @NonNull
  public final TextView txtTotalMoney;

  /**
   * Private, so every instance comes from bind with all fifteen views already checked for null.
   */
  private ActivityOverdraftFirstBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgCardStep, @NonNull ImageView imgConfirmationStep,
      @NonNull ImageView imgWalletStep, @NonNull NonScrollListView listViewGoodWill,
      @NonNull Button overDraftRegisterBtn, @NonNull RelativeLayout rlNotice,
      @NonNull LinearLayout seekBarContainer, @NonNull AppCompatSeekBar seekBarOdLimit,
      @NonNull TextView txtDescription, @NonNull TextView txtGoodWillTitle, @NonNull TextView txtMax,
      @NonNull TextView txtMillionUnit, @NonNull TextView txtMin,
      @NonNull TextView txtStepDescription, @NonNull TextView txtTotalMoney) {
    this.rootView = rootView;
    this.imgCardStep = imgCardStep;
    this.imgConfirmationStep = imgConfirmationStep;
    this.imgWalletStep = imgWalletStep;
    this.listViewGoodWill = listViewGoodWill;
    this.overDraftRegisterBtn = overDraftRegisterBtn;
    this.rlNotice = rlNotice;
    this.seekBarContainer = seekBarContainer;
    this.seekBarOdLimit = seekBarOdLimit;
    this.txtDescription = txtDescription;
    this.txtGoodWillTitle = txtGoodWillTitle;
    this.txtMax = txtMax;
    this.txtMillionUnit = txtMillionUnit;
    this.txtMin = txtMin;
    this.txtStepDescription = txtStepDescription;
    this.txtTotalMoney = txtTotalMoney;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverdraftFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverdraftFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params. Attaching is left false
    // and handled below, so root is always the layout's own ScrollView.
    View root = inflater.inflate(R.layout.activity_overdraft_first, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverdraftFirstBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    // Each lookup sets id first, so a break leaves id on the view that failed. When both
    // imgWalletStep and txtMin are missing, the error names imgWalletStep, the third lookup, and
    // the remaining views are never searched.
    missingId: {
      id = R.id.imgCardStep;
      ImageView imgCardStep = ViewBindings.findChildViewById(rootView, id);
      if (imgCardStep == null) {
        break missingId;
      }

      id = R.id.imgConfirmationStep;
      ImageView imgConfirmationStep = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmationStep == null) {
        break missingId;
      }

      id = R.id.imgWalletStep;
      ImageView imgWalletStep = ViewBindings.findChildViewById(rootView, id);
      if (imgWalletStep == null) {
        break missingId;
      }

      id = R.id.listViewGoodWill;
      NonScrollListView listViewGoodWill = ViewBindings.findChildViewById(rootView, id);
      if (listViewGoodWill == null) {
        break missingId;
      }

      id = R.id.overDraftRegisterBtn;
      Button overDraftRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (overDraftRegisterBtn == null) {
        break missingId;
      }

      // The resource id is rl_notice while the field is rlNotice. A layout change must keep the id
      // as written.
      id = R.id.rl_notice;
      RelativeLayout rlNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.seekBarContainer;
      LinearLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }

      id = R.id.seekBarOdLimit;
      AppCompatSeekBar seekBarOdLimit = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOdLimit == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtGoodWillTitle;
      TextView txtGoodWillTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGoodWillTitle == null) {
        break missingId;
      }

      id = R.id.txtMax;
      TextView txtMax = ViewBindings.findChildViewById(rootView, id);
      if (txtMax == null) {
        break missingId;
      }

      id = R.id.txtMillionUnit;
      TextView txtMillionUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtMillionUnit == null) {
        break missingId;
      }

      id = R.id.txtMin;
      TextView txtMin = ViewBindings.findChildViewById(rootView, id);
      if (txtMin == null) {
        break missingId;
      }

      id = R.id.txtStepDescription;
      TextView txtStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtStepDescription == null) {
        break missingId;
      }

      id = R.id.txtTotalMoney;
      TextView txtTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMoney == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityOverdraftFirstBinding((ScrollView) rootView, imgCardStep,
          imgConfirmationStep, imgWalletStep, listViewGoodWill, overDraftRegisterBtn, rlNotice,
          seekBarContainer, seekBarOdLimit, txtDescription, txtGoodWillTitle, txtMax, txtMillionUnit,
          txtMin, txtStepDescription, txtTotalMoney);
    }
    // Only a break reaches here. getResourceName turns id into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
