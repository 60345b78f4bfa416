/*
 * Gives typed access to the thirteen views of the activity_notification_settings layout: a confirm
 * button, two cards, four checkboxes, two images, two layouts and two text views. The path is the
 * same for every caller. inflate builds the tree, and bind looks up each required view by resource
 * id in a fixed order. If any view is missing, bind throws a NullPointerException that names it.
 * Otherwise bind passes all thirteen views to the private constructor, which stores them in final
 * public fields.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  /**
   * This field is exposed through getRoot. It holds the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  /**
   * The four checkboxes are looked up under ids cb_other, cb_promotion, cb_push and cb_sms. The
   * snake_case id becomes the camelCase field name.
   */
  @NonNull
  public final AppCompatCheckBox cbOther;

  @NonNull
  public final AppCompatCheckBox cbPromotion;

  @NonNull
  public final AppCompatCheckBox cbPush;

  @NonNull
  public final AppCompatCheckBox cbSms;

  @NonNull
  public final ImageView imgPush;

  @NonNull
  public final ImageView imgPush1;

  /**
   * The type follows the view declared in the layout, so this field holds a LinearLayoutCompat
   * whatever its name suggests. Casting it to RelativeLayout would fail.
   */
  @NonNull
  public final LinearLayoutCompat relativeLayout;

  @NonNull
  public final RelativeLayout rlSmsFeeDisable;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvSmsFee;

  /**
   * The constructor is private, so every instance comes through bind. That makes the non-null
   * contract on all thirteen arguments hold.
   */
  private ActivityNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull CardView cardView, @NonNull CardView cardView2,
      @NonNull AppCompatCheckBox cbOther, @NonNull AppCompatCheckBox cbPromotion,
      @NonNull AppCompatCheckBox cbPush, @NonNull AppCompatCheckBox cbSms,
      @NonNull ImageView imgPush, @NonNull ImageView imgPush1,
      @NonNull LinearLayoutCompat relativeLayout, @NonNull RelativeLayout rlSmsFeeDisable,
      @NonNull TextView tvSms, @NonNull TextView tvSmsFee) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cbOther = cbOther;
    this.cbPromotion = cbPromotion;
    this.cbPush = cbPush;
    this.cbSms = cbSms;
    this.imgPush = imgPush;
    this.imgPush1 = imgPush1;
    this.relativeLayout = relativeLayout;
    this.rlSmsFeeDisable = rlSmsFeeDisable;
    this.tvSms = tvSms;
    this.tvSmsFee = tvSmsFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attachment, which leaves the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through addView below. If
    // attachToParent is true with a null parent, addView is called on null.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // Lookups run in this order, and the first null jumps to the throw. If cb_push is missing,
      // the first five lookups succeed, the sixth breaks out, and the remaining seven are skipped.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cb_other;
      AppCompatCheckBox cbOther = ViewBindings.findChildViewById(rootView, id);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.cb_promotion;
      AppCompatCheckBox cbPromotion = ViewBindings.findChildViewById(rootView, id);
      if (cbPromotion == null) {
        break missingId;
      }

      id = R.id.cb_push;
      AppCompatCheckBox cbPush = ViewBindings.findChildViewById(rootView, id);
      if (cbPush == null) {
        break missingId;
      }

      id = R.id.cb_sms;
      AppCompatCheckBox cbSms = ViewBindings.findChildViewById(rootView, id);
      if (cbSms == null) {
        break missingId;
      }

      id = R.id.img_push;
      ImageView imgPush = ViewBindings.findChildViewById(rootView, id);
      if (imgPush == null) {
        break missingId;
      }

      id = R.id.img_push1;
      ImageView imgPush1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPush1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayoutCompat relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // rl_sms_fee_disable maps to the RelativeLayout field rlSmsFeeDisable.
      id = R.id.rl_sms_fee_disable;
      RelativeLayout rlSmsFeeDisable = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsFeeDisable == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_sms_fee;
      TextView tvSmsFee = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsFee == null) {
        break missingId;
      }

      // This cast succeeds only if the root of the inflated or passed-in view is a
      // ConstraintLayout. Otherwise a ClassCastException is thrown here, after all lookups have
      // succeeded.
      return new ActivityNotificationSettingsBinding((ConstraintLayout) rootView, btnConfirm,
          cardView, cardView2, cbOther, cbPromotion, cbPush, cbSms, imgPush, imgPush1, relativeLayout,
          rlSmsFeeDisable, tvSms, tvSmsFee);
    }
    // getResourceName turns the id into its package:type/entry name for the message. An id that is
    // not in the resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
