/*
 * Binds the dialog_promo_info layout, a LinearLayout root, to fields for a Lottie animation view,
 * a close image, a ListView and two TextViews. Both inflate overloads end in bind. bind looks up
 * the five ids in order and throws a NullPointerException naming the first one absent; otherwise
 * it returns an instance holding every view.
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

import com.airbnb.lottie.LottieAnimationView;

import vn.cyrorel.mbanking.R;

public final class DialogPromoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * The view is bound as a TextView, so a layout that places a Button, which extends TextView,
   * under this id still binds.
   */
  @NonNull
  public final TextView btnShowMore;

  @NonNull
  public final ImageView imgCloseBtn;

  @NonNull
  public final ListView listViewGoodWill;

  @NonNull
  public final TextView txtDialogTitle;

  private DialogPromoInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView btnShowMore,
      @NonNull ImageView imgCloseBtn, @NonNull ListView listViewGoodWill,
      @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnShowMore = btnShowMore;
    this.imgCloseBtn = imgCloseBtn;
    this.listViewGoodWill = listViewGoodWill;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root comes back rather than parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_promo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoInfoBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so a break leaves it pointing at the absent view.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      TextView btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.imgCloseBtn;
      ImageView imgCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBtn == null) {
        break missingId;
      }

      id = R.id.listViewGoodWill;
      ListView listViewGoodWill = ViewBindings.findChildViewById(rootView, id);
      if (listViewGoodWill == null) {
        break missingId;
      }

      id = R.id.txtDialogTitle;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views. The cast requires a LinearLayout root.
      return new DialogPromoInfoBinding((LinearLayout) rootView, animationView, btnShowMore,
          imgCloseBtn, listViewGoodWill, txtDialogTitle);
    }
    // For example, if listViewGoodWill is missing, the lookups for animationView, btnShowMore and
    // imgCloseBtn have passed, and the message names R.id.listViewGoodWill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
