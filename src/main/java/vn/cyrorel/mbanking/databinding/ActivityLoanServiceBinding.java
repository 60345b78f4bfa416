/*
 * Binds the activity_loan_service layout to non-null fields. These include three RecyclerViews,
 * eight TextViews, a NestedScrollView, a ShimmerFrameLayout and a ConstraintLayout named
 * btnNewRegistration. The inflate methods load the layout without attaching it, add it to a parent
 * on request, and pass the root to bind. bind looks up seventeen child views in order and throws
 * on the first that is absent. The eighteenth field, layoutContainer, is taken from the root
 * itself, so it and getRoot return the same RelativeLayout.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import vn.cyrorel.mbanking.R;

public final class ActivityLoanServiceBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout, matching the cast in bind; layoutContainer refers to this
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  /**
   * Typed as ConstraintLayout, matching its lookup in bind, so Button-specific methods are not
   * available on it.
   */
  @NonNull
  public final ConstraintLayout btnNewRegistration;

  @NonNull
  public final ImageView imageView7;

  /**
   * Points to the same object as rootView; bind assigns it from the root instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final RecyclerView rcvLoanList;

  @NonNull
  public final RecyclerView rcvLoanPending;

  @NonNull
  public final RecyclerView rcvOdList;

  /**
   * ShimmerFrameLayout comes from the shimmer library, so this binding needs that library at
   * compile time and at run time.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLoading;

  @NonNull
  public final TextView tvLoanList;

  @NonNull
  public final TextView tvLoanListTemp;

  @NonNull
  public final TextView tvLoanPending;

  @NonNull
  public final TextView tvLoanPendingTemp;

  @NonNull
  public final TextView tvNoLoan;

  @NonNull
  public final TextView tvNoOd;

  @NonNull
  public final TextView tvOdList;

  @NonNull
  public final View viewBottom;

  private ActivityLoanServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull ConstraintLayout btnNewRegistration,
      @NonNull ImageView imageView7, @NonNull RelativeLayout layoutContainer,
      @NonNull LinearLayout listContainer, @NonNull NestedScrollView nsView,
      @NonNull RecyclerView rcvLoanList, @NonNull RecyclerView rcvLoanPending,
      @NonNull RecyclerView rcvOdList, @NonNull ShimmerFrameLayout shimmerLoading,
      @NonNull TextView tvLoanList, @NonNull TextView tvLoanListTemp,
      @NonNull TextView tvLoanPending, @NonNull TextView tvLoanPendingTemp,
      @NonNull TextView tvNoLoan, @NonNull TextView tvNoOd, @NonNull TextView tvOdList,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnNewRegistration = btnNewRegistration;
    this.imageView7 = imageView7;
    this.layoutContainer = layoutContainer;
    this.listContainer = listContainer;
    this.nsView = nsView;
    this.rcvLoanList = rcvLoanList;
    this.rcvLoanPending = rcvLoanPending;
    this.rcvOdList = rcvOdList;
    this.shimmerLoading = shimmerLoading;
    this.tvLoanList = tvLoanList;
    this.tvLoanListTemp = tvLoanListTemp;
    this.tvLoanPending = tvLoanPending;
    this.tvLoanPendingTemp = tvLoanPendingTemp;
    this.tvNoLoan = tvNoLoan;
    this.tvNoOd = tvNoOd;
    this.tvOdList = tvOdList;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_loan_service, parent, false);
    // Passing attachToParent true with a null parent calls addView on null, so a parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id advances before each lookup, so after a break it names the view that failed. Example: if
    // nsView is absent, the four earlier lookups pass, with layoutContainer taken in between, and
    // id holds R.id.nsView. The message then names nsView, and nothing after it is looked up.
    missingId: {
      id = R.id.bannerLayout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btnNewRegistration;
      ConstraintLayout btnNewRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnNewRegistration == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // findChildViewById only searches descendants, so the root is cast directly and id is left
      // unchanged. A root of the wrong class therefore fails here with ClassCastException rather
      // than a missing-view message.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.nsView;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.rcvLoanList;
      RecyclerView rcvLoanList = ViewBindings.findChildViewById(rootView, id);
      if (rcvLoanList == null) {
        break missingId;
      }

      id = R.id.rcvLoanPending;
      RecyclerView rcvLoanPending = ViewBindings.findChildViewById(rootView, id);
      if (rcvLoanPending == null) {
        break missingId;
      }

      id = R.id.rcvOdList;
      RecyclerView rcvOdList = ViewBindings.findChildViewById(rootView, id);
      if (rcvOdList == null) {
        break missingId;
      }

      id = R.id.shimmerLoading;
      ShimmerFrameLayout shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.tvLoanList;
      TextView tvLoanList = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanList == null) {
        break missingId;
      }

      id = R.id.tvLoanListTemp;
      TextView tvLoanListTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanListTemp == null) {
        break missingId;
      }

      id = R.id.tvLoanPending;
      TextView tvLoanPending = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanPending == null) {
        break missingId;
      }

      id = R.id.tvLoanPendingTemp;
      TextView tvLoanPendingTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanPendingTemp == null) {
        break missingId;
      }

      id = R.id.tvNoLoan;
      TextView tvNoLoan = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLoan == null) {
        break missingId;
      }

      id = R.id.tvNoOd;
      TextView tvNoOd = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOd == null) {
        break missingId;
      }

      id = R.id.tvOdList;
      TextView tvOdList = ViewBindings.findChildViewById(rootView, id);
      if (tvOdList == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so the rootView and layoutContainer fields
      // end up holding the same object.
      return new ActivityLoanServiceBinding((RelativeLayout) rootView, bannerLayout,
          btnNewRegistration, imageView7, layoutContainer, listContainer, nsView, rcvLoanList,
          rcvLoanPending, rcvOdList, shimmerLoading, tvLoanList, tvLoanListTemp, tvLoanPending,
          tvLoanPendingTemp, tvNoLoan, tvNoOd, tvOdList, viewBottom);
    }
    // Reached only through a break; getResourceName converts the stored numeric id into its
    // package:id/name form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
