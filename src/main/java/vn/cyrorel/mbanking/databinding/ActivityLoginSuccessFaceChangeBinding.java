/*
 * Binds the activity_login_success_face_change layout to seven typed fields covering its image,
 * button, text views and description container. The layout is rooted at a ConstraintLayout. Both
 * inflate overloads finish in bind, which looks up each child by id. bind passes them to the
 * private constructor only if none is missing; otherwise it throws, naming the first absent id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityLoginSuccessFaceChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatButton btnKnow;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView top;

  @NonNull
  public final AppCompatTextView tvHotline;

  @NonNull
  public final AppCompatTextView tvTextOne;

  @NonNull
  public final LinearLayoutCompat viewDes;

  /**
   * Stores references only; bind has already checked that each argument exists.
   */
  private ActivityLoginSuccessFaceChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatButton btnKnow,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView top,
      @NonNull AppCompatTextView tvHotline, @NonNull AppCompatTextView tvTextOne,
      @NonNull LinearLayoutCompat viewDes) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.btnKnow = btnKnow;
    this.title = title;
    this.top = top;
    this.tvHotline = tvHotline;
    this.tvTextOne = tvTextOne;
    this.viewDes = viewDes;
  }

  /**
   * Returns the ConstraintLayout at the top of the bound hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root is inflated standalone.
   */
  @NonNull
  public static ActivityLoginSuccessFaceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSuccessFaceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. parent still supplies the layout
    // params, and attachment is done below through addView.
    View root = inflater.inflate(R.layout.activity_login_success_face_change, parent, false);
    // A true flag with a null parent would call addView on null, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root view must be a ConstraintLayout for the final cast to succeed. That cast is reached
   * only after all seven lookups pass, so a missing child is reported before a wrong root type is.
   */
  @NonNull
  public static ActivityLoginSuccessFaceChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order: if both tvHotline and viewDes are absent, tvHotline's name
      // ends up in the message.
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.btnKnow;
      AppCompatButton btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      AppCompatTextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvHotline;
      AppCompatTextView tvHotline = ViewBindings.findChildViewById(rootView, id);
      if (tvHotline == null) {
        break missingId;
      }

      id = R.id.tvTextOne;
      AppCompatTextView tvTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOne == null) {
        break missingId;
      }

      id = R.id.viewDes;
      LinearLayoutCompat viewDes = ViewBindings.findChildViewById(rootView, id);
      if (viewDes == null) {
        break missingId;
      }

      return new ActivityLoginSuccessFaceChangeBinding((ConstraintLayout) rootView,
          appCompatImageView2, btnKnow, title, top, tvHotline, tvTextOne, viewDes);
    }
    // id still holds the value of the failed lookup here, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
