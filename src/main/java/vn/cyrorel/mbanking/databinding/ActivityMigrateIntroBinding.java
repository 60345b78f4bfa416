/*
 * Wraps the activity_migrate_intro layout: a ConstraintLayout root holding a button, a close
 * image, a toolbar, two guidelines, a LinearLayout, a ViewPager2 and a DotsIndicator from the
 * app's dotviewpager package. inflate builds the tree and passes its root to bind. bind looks the
 * eight views up in declaration order and constructs the binding only when all eight are present.
 * The class exposes the references and adds no behavior of its own.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.dotviewpager.DotsIndicator;

public final class ActivityMigrateIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final DotsIndicator dotsIndicator;

  /**
   * Guidelines are looked up and required like the other views. Removing either one from the
   * layout makes bind throw, even though guidelines only serve to position sibling views.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imgActionBarClose;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final ViewPager2 vpOnBoarding;

  private ActivityMigrateIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStart,
      @NonNull DotsIndicator dotsIndicator, @NonNull Guideline guideline5,
      @NonNull Guideline guideline7, @NonNull ImageView imgActionBarClose,
      @NonNull LinearLayout myTableY, @NonNull Toolbar toolbar2, @NonNull ViewPager2 vpOnBoarding) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.dotsIndicator = dotsIndicator;
    this.guideline5 = guideline5;
    this.guideline7 = guideline7;
    this.imgActionBarClose = imgActionBarClose;
    this.myTableY = myTableY;
    this.toolbar2 = toolbar2;
    this.vpOnBoarding = vpOnBoarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMigrateIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMigrateIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it. The returned
    // root is the ConstraintLayout, not the parent.
    View root = inflater.inflate(R.layout.activity_migrate_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMigrateIntroBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup straight to the error path, and id records which
    // lookup failed.
    missingId: {
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.imgActionBarClose;
      ImageView imgActionBarClose = ViewBindings.findChildViewById(rootView, id);
      if (imgActionBarClose == null) {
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

      id = R.id.vp_on_boarding;
      ViewPager2 vpOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (vpOnBoarding == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a ConstraintLayout raises
      // ClassCastException at this cast.
      return new ActivityMigrateIntroBinding((ConstraintLayout) rootView, btnStart, dotsIndicator,
          guideline5, guideline7, imgActionBarClose, myTableY, toolbar2, vpOnBoarding);
    }
    // Example: a layout lacking dots_indicator passes the btn_start lookup, then breaks with id
    // set to R.id.dots_indicator. The NullPointerException message names that resource, and the
    // six later lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
