/*
 * Binds the activity_open_saha_app layout: a ConstraintLayout root plus fifteen required
 * descendants, including five Guidelines, two AppCompat text views, a button, images, a
 * LinearLayout and a Toolbar. inflate builds the tree and delegates to bind. bind resolves each ID
 * in declaration order and stops at the first absent one. A binding therefore exists only when
 * every listed view is present with the expected class, and its fields stay fixed for its
 * lifetime. Several layout IDs use underscores and map to camelCase fields, for example
 * btn_continue to btnContinue.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityOpenSahaAppBinding implements ViewBinding {
  /**
   * getRoot exposes this as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatTextView appCompatTextView7;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * Guidelines are required like any other view here. Removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imgLogoSaha;

  @NonNull
  public final AppCompatImageView imgOpenSaha;

  @NonNull
  public final LinearLayout myTableY;

  /**
   * Typed as the androidx.appcompat Toolbar. A layout using another Toolbar class at this ID fails
   * the lookup's cast.
   */
  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final AppCompatTextView tvLoginWithPhone;

  /**
   * Only stores the references. Presence and type checks all happen in bind before this is called.
   */
  private ActivityOpenSahaAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView7,
      @NonNull AppCompatButton btnContinue, @NonNull Guideline guideline17,
      @NonNull Guideline guideline18, @NonNull Guideline guideline19,
      @NonNull Guideline guideline20, @NonNull Guideline guideline7, @NonNull ImageView imageView17,
      @NonNull ImageView imageView18, @NonNull ImageView imgLogoSaha,
      @NonNull AppCompatImageView imgOpenSaha, @NonNull LinearLayout myTableY,
      @NonNull Toolbar toolbar2, @NonNull AppCompatTextView tvLoginWithPhone) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView7 = appCompatTextView7;
    this.btnContinue = btnContinue;
    this.guideline17 = guideline17;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline20 = guideline20;
    this.guideline7 = guideline7;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imgLogoSaha = imgLogoSaha;
    this.imgOpenSaha = imgOpenSaha;
    this.myTableY = myTableY;
    this.toolbar2 = toolbar2;
    this.tvLoginWithPhone = tvLoginWithPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenSahaAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenSahaAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. parent, when given, only provides layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_open_saha_app, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // Binding happens after any add, on the same root instance.
    return bind(root);
  }

  @NonNull
  public static ActivityOpenSahaAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block with id still set to that view's ID, so the message
    // below names exactly which one was absent. Later IDs are not looked up.
    missingId: {
      id = R.id.appCompatTextView2;
      // A null result means no descendant of rootView has this ID. A view of a different class
      // throws ClassCastException at this assignment instead of reaching the null check.
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView7;
      AppCompatTextView appCompatTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView7 == null) {
        break missingId;
      }

      // The layout ID btn_continue feeds the field btnContinue. Renaming either side changes what
      // must be kept in sync.
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      // img_logo_saha is bound as a plain ImageView, whereas img_open_saha below must be an
      // AppCompatImageView.
      id = R.id.img_logo_saha;
      ImageView imgLogoSaha = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoSaha == null) {
        break missingId;
      }

      id = R.id.img_open_saha;
      AppCompatImageView imgOpenSaha = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenSaha == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // Last of the fifteen checks. If only this view is missing, the error names
      // tv_login_with_phone.
      id = R.id.tv_login_with_phone;
      AppCompatTextView tvLoginWithPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithPhone == null) {
        break missingId;
      }

      // Succeeds only if rootView is a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityOpenSahaAppBinding((ConstraintLayout) rootView, appCompatTextView2,
          appCompatTextView7, btnContinue, guideline17, guideline18, guideline19, guideline20,
          guideline7, imageView17, imageView18, imgLogoSaha, imgOpenSaha, myTableY, toolbar2,
          tvLoginWithPhone);
    }
    // getResourceName gives the qualified entry name, for example one ending in :id/toolbar2,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
