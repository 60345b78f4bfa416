/*
 * Holds typed references to the twelve child views of the fragment_avatar layout, plus its
 * ConstraintLayout root. Both inflate methods inflate that layout and hand the result to bind.
 * bind can also take a tree inflated elsewhere. It looks up every view by id and builds the
 * instance through the private constructor, or throws when a view is absent. After construction
 * the object only exposes its final fields, so it keeps no state beyond those references.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pkmmte.view.CircularImageView;

import vn.cyrorel.mbanking.R;

public final class FragmentAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final LinearLayoutCompat containerBottom;

  @NonNull
  public final LinearLayout holder1;

  @NonNull
  public final LinearLayout lblView;

  @NonNull
  public final CircularImageView mypic;

  @NonNull
  public final TextView mytext;

  @NonNull
  public final TextView mytext1;

  @NonNull
  public final AppCompatTextView txtDetails;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView viewDes;

  @NonNull
  public final Button viewMore;

  @NonNull
  public final CardView warningBiometric;

  /**
   * Private, so each instance comes from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogout,
      @NonNull LinearLayoutCompat containerBottom, @NonNull LinearLayout holder1,
      @NonNull LinearLayout lblView, @NonNull CircularImageView mypic, @NonNull TextView mytext,
      @NonNull TextView mytext1, @NonNull AppCompatTextView txtDetails,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView viewDes,
      @NonNull Button viewMore, @NonNull CardView warningBiometric) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.containerBottom = containerBottom;
    this.holder1 = holder1;
    this.lblView = lblView;
    this.mypic = mypic;
    this.mytext = mytext;
    this.mytext1 = mytext1;
    this.txtDetails = txtDetails;
    this.txtTitle = txtTitle;
    this.viewDes = viewDes;
    this.viewMore = viewMore;
    this.warningBiometric = warningBiometric;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the field set from the rootView that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params for the root, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated for it, but attach is false
    // here; attaching happens below through addView.
    View root = inflater.inflate(R.layout.fragment_avatar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still set. For example, if btnLogout is found but containerBottom is not, the block
    // exits with id equal to R.id.containerBottom.
    missingId: {
      id = R.id.btnLogout;
      // findChildViewById searches below rootView. The result is cast to Button at this
      // assignment, so a view with this id but another type fails with ClassCastException rather
      // than null.
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.containerBottom;
      LinearLayoutCompat containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.holder1;
      LinearLayout holder1 = ViewBindings.findChildViewById(rootView, id);
      if (holder1 == null) {
        break missingId;
      }

      id = R.id.lblView;
      LinearLayout lblView = ViewBindings.findChildViewById(rootView, id);
      if (lblView == null) {
        break missingId;
      }

      id = R.id.mypic;
      CircularImageView mypic = ViewBindings.findChildViewById(rootView, id);
      if (mypic == null) {
        break missingId;
      }

      id = R.id.mytext;
      TextView mytext = ViewBindings.findChildViewById(rootView, id);
      if (mytext == null) {
        break missingId;
      }

      id = R.id.mytext1;
      TextView mytext1 = ViewBindings.findChildViewById(rootView, id);
      if (mytext1 == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      AppCompatTextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewDes;
      AppCompatTextView viewDes = ViewBindings.findChildViewById(rootView, id);
      if (viewDes == null) {
        break missingId;
      }

      id = R.id.viewMore;
      Button viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.warningBiometric;
      CardView warningBiometric = ViewBindings.findChildViewById(rootView, id);
      if (warningBiometric == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAvatarBinding((ConstraintLayout) rootView, btnLogout, containerBottom,
          holder1, lblView, mypic, mytext, mytext1, txtDetails, txtTitle, viewDes, viewMore,
          warningBiometric);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "vn.cyrorel.mbanking:id/btnLogout" when btnLogout is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
