/*
 * Maps the activity_credit_register_detail layout onto fourteen typed fields under a LinearLayout
 * root. It mixes platform widgets with library views such as a LottieAnimationView, a
 * ShimmerFrameLayout, a ViewPager2 and a RecyclerView. Both inflate overloads end in bind, which
 * looks the views up in a fixed order. It builds the instance only after all fourteen are found
 * and otherwise throws a NullPointerException naming the first one absent. The binding only holds
 * references; it sets no adapters, listeners or content on these views.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.ralleza.custom.NonScrollListView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import vn.cyrorel.mbanking.R;

public final class ActivityCreditRegisterDetailBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * backView and nextView are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View backView;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button creditRegisterBtn;

  @NonNull
  public final Button creditRegisterBtn2;

  @NonNull
  public final ShapeableImageView imgCreditRegister;

  @NonNull
  public final NonScrollListView listViewGoodWill;

  @NonNull
  public final View nextView;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ViewPager2 slideViewPager;

  @NonNull
  public final RelativeLayout slideViewPagerWrapper;

  @NonNull
  public final TextView txtLimitCredit;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only caller and passes every view it has already found, in the same order
   * as the fields.
   */
  private ActivityCreditRegisterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull View backView, @NonNull Button btnLater,
      @NonNull Button creditRegisterBtn, @NonNull Button creditRegisterBtn2,
      @NonNull ShapeableImageView imgCreditRegister, @NonNull NonScrollListView listViewGoodWill,
      @NonNull View nextView, @NonNull RecyclerView rvIndicator,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ViewPager2 slideViewPager,
      @NonNull RelativeLayout slideViewPagerWrapper, @NonNull TextView txtLimitCredit,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.backView = backView;
    this.btnLater = btnLater;
    this.creditRegisterBtn = creditRegisterBtn;
    this.creditRegisterBtn2 = creditRegisterBtn2;
    this.imgCreditRegister = imgCreditRegister;
    this.listViewGoodWill = listViewGoodWill;
    this.nextView = nextView;
    this.rvIndicator = rvIndicator;
    this.shimmerViewContainer = shimmerViewContainer;
    this.slideViewPager = slideViewPager;
    this.slideViewPagerWrapper = slideViewPagerWrapper;
    this.txtLimitCredit = txtLimitCredit;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditRegisterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving it to the caller to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditRegisterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params without attaching it. The next step
    // attaches only on request and then needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_credit_register_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditRegisterDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookup order follows the field order. For example, if both rvIndicator and txtTitle are
    // missing, the break fires at rvIndicator and the message names it, because txtTitle is never
    // reached. Fixing one missing view can therefore reveal the next one on a later run.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.backView;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.btnLater;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.creditRegisterBtn;
      Button creditRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (creditRegisterBtn == null) {
        break missingId;
      }

      id = R.id.creditRegisterBtn2;
      Button creditRegisterBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (creditRegisterBtn2 == null) {
        break missingId;
      }

      id = R.id.imgCreditRegister;
      ShapeableImageView imgCreditRegister = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditRegister == null) {
        break missingId;
      }

      id = R.id.listViewGoodWill;
      NonScrollListView listViewGoodWill = ViewBindings.findChildViewById(rootView, id);
      if (listViewGoodWill == null) {
        break missingId;
      }

      id = R.id.nextView;
      View nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      // The resource is named shimmer_view_container while the field is shimmerViewContainer, so
      // an error raised here shows the underscore form of the name.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.slideViewPager;
      ViewPager2 slideViewPager = ViewBindings.findChildViewById(rootView, id);
      if (slideViewPager == null) {
        break missingId;
      }

      id = R.id.slideViewPagerWrapper;
      RelativeLayout slideViewPagerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (slideViewPagerWrapper == null) {
        break missingId;
      }

      id = R.id.txtLimitCredit;
      TextView txtLimitCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitCredit == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. Argument order must match the
      // constructor, because several parameters share the type View, Button or TextView and a
      // swapped pair would still compile.
      return new ActivityCreditRegisterDetailBinding((LinearLayout) rootView, animationView,
          backView, btnLater, creditRegisterBtn, creditRegisterBtn2, imgCreditRegister,
          listViewGoodWill, nextView, rvIndicator, shimmerViewContainer, slideViewPager,
          slideViewPagerWrapper, txtLimitCredit, txtTitle);
    }
    // The name comes from the id the break left behind, so it is always the first view in lookup
    // order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
