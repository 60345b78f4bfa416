/*
 * Gives typed access to eleven child views of the activity_intro_register layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and forward its root to bind. bind
 * resolves each id in turn and calls the private constructor only when all are found, so no field
 * of a returned binding is null. Two Guideline views are among the required children, so removing
 * a guideline from the layout breaks binding just as removing a button would.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.stepview.CustomStepView;

public final class ActivityIntroRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final LinearLayoutCompat containerDes;

  /**
   * Typed as the app's CustomStepView, so the view with this id in the layout must be that class
   * or a subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomStepView customStepView;

  @NonNull
  public final AppCompatTextView customTextViewBold2;

  /**
   * Guidelines are bound like any other view, so they must exist under these ids even though
   * nothing in this class reads them.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imgActionBarBack;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final AppCompatTextView tvMessage;

  private ActivityIntroRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStart,
      @NonNull LinearLayoutCompat containerDes, @NonNull CustomStepView customStepView,
      @NonNull AppCompatTextView customTextViewBold2, @NonNull Guideline guideline5,
      @NonNull Guideline guideline7, @NonNull ImageView imageView22,
      @NonNull ImageView imgActionBarBack, @NonNull LinearLayout myTableY,
      @NonNull Toolbar toolbar2, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.containerDes = containerDes;
    this.customStepView = customStepView;
    this.customTextViewBold2 = customTextViewBold2;
    this.guideline5 = guideline5;
    this.guideline7 = guideline7;
    this.imageView22 = imageView22;
    this.imgActionBarBack = imgActionBarBack;
    this.myTableY = myTableY;
    this.toolbar2 = toolbar2;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params. With attachToParent
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // The id is btn_start but the field is btnStart, so renaming the id in the layout means
      // updating this reference, not the field.
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.containerDes;
      LinearLayoutCompat containerDes = ViewBindings.findChildViewById(rootView, id);
      if (containerDes == null) {
        break missingId;
      }

      id = R.id.customStepView;
      CustomStepView customStepView = ViewBindings.findChildViewById(rootView, id);
      if (customStepView == null) {
        break missingId;
      }

      id = R.id.customTextViewBold2;
      AppCompatTextView customTextViewBold2 = ViewBindings.findChildViewById(rootView, id);
      if (customTextViewBold2 == null) {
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

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imgActionBarBack;
      ImageView imgActionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgActionBarBack == null) {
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

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast needs the layout root to be a
      // ConstraintLayout, the type getRoot returns.
      return new ActivityIntroRegisterBinding((ConstraintLayout) rootView, btnStart, containerDes,
          customStepView, customTextViewBold2, guideline5, guideline7, imageView22, imgActionBarBack,
          myTableY, toolbar2, tvMessage);
    }
    // If toolbar2 is missing, the nine lookups before it succeed and id holds R.id.toolbar2.
    // getResourceName then yields a package:type/entry name ending in id/toolbar2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
