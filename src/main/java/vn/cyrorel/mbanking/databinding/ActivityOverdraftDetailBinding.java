/*
 * Binds the overdraft detail screen's views to final fields: a ScrollView root plus eight
 * children, including a banner image, a shaped image, a NonScrollListView, a register button, a
 * shimmer container, a spacer and two TextViews. Both inflate overloads inflate
 * R.layout.activity_overdraft_detail and pass the root to bind. bind finds each child by id in a
 * fixed order and builds the binding only when all eight are present. A missing view makes it
 * throw NullPointerException with that view's resource name. getRoot returns the ScrollView.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleza.custom.NonScrollListView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import vn.cyrorel.mbanking.R;

public final class ActivityOverdraftDetailBinding implements ViewBinding {
  /**
   * Comes from a cast in bind, so the detail layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final ShapeableImageView imgOverdraftDetail;

  @NonNull
  public final NonScrollListView listViewGoodWill;

  @NonNull
  public final Button overDraftRegisterBtn;

  /**
   * Found under R.id.shimmer_view_container, whose form differs from this field's name.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView txtLimitOverdraft;

  @NonNull
  public final TextView txtTitle;

  private ActivityOverdraftDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageBanner, @NonNull ShapeableImageView imgOverdraftDetail,
      @NonNull NonScrollListView listViewGoodWill, @NonNull Button overDraftRegisterBtn,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull Space spacer,
      @NonNull TextView txtLimitOverdraft, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imageBanner = imageBanner;
    this.imgOverdraftDetail = imgOverdraftDetail;
    this.listViewGoodWill = listViewGoodWill;
    this.overDraftRegisterBtn = overDraftRegisterBtn;
    this.shimmerViewContainer = shimmerViewContainer;
    this.spacer = spacer;
    this.txtLimitOverdraft = txtLimitOverdraft;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverdraftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverdraftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching happens below, so the value
    // given to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_overdraft_detail, parent, false);
    // A true attachToParent requires a non-null parent. The one-argument inflate always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverdraftDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    // Lookups run in field order, and the first null ends the block with id still naming that
    // view. For example, with imageBanner present and imgOverdraftDetail missing, the error names
    // imgOverdraftDetail and no later view is searched.
    missingId: {
      id = R.id.imageBanner;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.imgOverdraftDetail;
      // The generic lookup returns whatever type the assignment asks for, so a plain ImageView
      // under this id would throw ClassCastException here.
      ShapeableImageView imgOverdraftDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgOverdraftDetail == null) {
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

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.txtLimitOverdraft;
      TextView txtLimitOverdraft = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitOverdraft == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityOverdraftDetailBinding((ScrollView) rootView, imageBanner,
          imgOverdraftDetail, listViewGoodWill, overDraftRegisterBtn, shimmerViewContainer, spacer,
          txtLimitOverdraft, txtTitle);
    }
    // Only a break reaches here. getResourceName turns the stored id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
