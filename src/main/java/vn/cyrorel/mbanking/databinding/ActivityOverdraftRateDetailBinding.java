/*
 * Binds the activity_overdraft_rate_detail layout, rooted in a LinearLayout, to eight typed child
 * views: an image view, a RecyclerView, a LinearLayout and five text views. Both inflate overloads
 * funnel into bind. bind looks up each id in declaration order, breaks out of its labeled block on
 * the first null, and constructs the binding only when all eight views are present. Every field of
 * a returned binding is therefore non-null, and a layout missing any of these ids fails at once in
 * bind with that id's name.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityOverdraftRateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFilter;

  /**
   * Typed as RecyclerView, so the view under rvRateDetail must be a RecyclerView or a subclass of
   * it. This class only holds the reference and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvRateDetail;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView txtCurrency;

  /**
   * Required by bind like every other field. Nothing in this class sets its visibility.
   */
  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtUnit;

  private ActivityOverdraftRateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFilter, @NonNull RecyclerView rvRateDetail,
      @NonNull LinearLayout totalLayout, @NonNull TextView txtCurrency, @NonNull TextView txtEmpty,
      @NonNull TextView txtTitle, @NonNull TextView txtTotal, @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.rvRateDetail = rvRateDetail;
    this.totalLayout = totalLayout;
    this.txtCurrency = txtCurrency;
    this.txtEmpty = txtEmpty;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverdraftRateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false and then added by hand when attachToParent is
   * true. A null parent combined with true throws at addView.
   */
  @NonNull
  public static ActivityOverdraftRateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_overdraft_rate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverdraftRateDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the missing view. For
    // example, with imgFilter absent the first check breaks, and the message names imgFilter
    // without any further lookups.
    missingId: {
      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.rvRateDetail;
      RecyclerView rvRateDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvRateDetail == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.txtCurrency;
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the return type of
      // getRoot.
      return new ActivityOverdraftRateDetailBinding((LinearLayout) rootView, imgFilter, rvRateDetail,
          totalLayout, txtCurrency, txtEmpty, txtTitle, txtTotal, txtUnit);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
