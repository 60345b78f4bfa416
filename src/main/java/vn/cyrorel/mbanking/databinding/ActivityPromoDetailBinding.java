/*
 * Gives typed access to the views of the activity_promo_detail layout, rooted in a ScrollView. It
 * mixes platform widgets with a LottieAnimationView and a ShimmerFrameLayout. inflate creates the
 * tree and calls bind, which requires all six ids. bind stops at the first missing one with a
 * NullPointerException naming it; otherwise it builds the binding.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import vn.cyrorel.mbanking.R;

public final class ActivityPromoDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Typed as TextView despite its name, because the field type follows the view class in the
   * layout. Click handling works through the View API.
   */
  @NonNull
  public final TextView creditRegisterBtn;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * A plain View that must still exist; removing it from the layout makes bind throw.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private ActivityPromoDetailBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView creditRegisterBtn,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull View spacer,
      @NonNull TextView txtContent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.creditRegisterBtn = creditRegisterBtn;
    this.shimmerViewContainer = shimmerViewContainer;
    this.spacer = spacer;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the ScrollView root is returned; attaching, when requested, needs a non-null
    // parent and is done on the next lines.
    View root = inflater.inflate(R.layout.activity_promo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. Example: if shimmer_view_container is absent, id
    // holds R.id.shimmer_view_container and the message names it.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.creditRegisterBtn;
      TextView creditRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (creditRegisterBtn == null) {
        break missingId;
      }

      // The snake_case id shimmer_view_container maps to the camel-case field
      // shimmerViewContainer.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; a root of another type throws ClassCastException.
      return new ActivityPromoDetailBinding((ScrollView) rootView, animationView, creditRegisterBtn,
          shimmerViewContainer, spacer, txtContent, txtTitle);
    }
    // Resolves the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
