/*
 * Turns the custom_step_view layout, with a ConstraintLayout root, into an object with typed
 * fields for six AppCompatTextViews and two plain Views. Callers inflate it through either inflate
 * overload or pass an existing tree to bind. bind resolves all eight children in a fixed order and
 * gives up at the first missing one, so a returned binding always has every field set. The error
 * it throws names only that first missing id, even if later ones are also absent.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class CustomStepViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView customTextViewRegular;

  @NonNull
  public final AppCompatTextView customTextViewRegular1;

  @NonNull
  public final AppCompatTextView customTextViewRegular3;

  @NonNull
  public final AppCompatTextView tvContentFirst;

  @NonNull
  public final AppCompatTextView tvContentSecond;

  @NonNull
  public final AppCompatTextView tvContentThird;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only path that creates an instance, and it calls this constructor only
   * after all eight lookups are non-null.
   */
  private CustomStepViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView customTextViewRegular,
      @NonNull AppCompatTextView customTextViewRegular1,
      @NonNull AppCompatTextView customTextViewRegular3,
      @NonNull AppCompatTextView tvContentFirst, @NonNull AppCompatTextView tvContentSecond,
      @NonNull AppCompatTextView tvContentThird, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.customTextViewRegular = customTextViewRegular;
    this.customTextViewRegular1 = customTextViewRegular1;
    this.customTextViewRegular3 = customTextViewRegular3;
    this.tvContentFirst = tvContentFirst;
    this.tvContentSecond = tvContentSecond;
    this.tvContentThird = tvContentThird;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit it; the view is never attached by the
    // inflater itself.
    View root = inflater.inflate(R.layout.custom_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStepViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order: the three customTextViewRegular ids, then the three tv_content
    // ids, then view and view2. If several are missing, the error names the earliest one in this
    // order.
    missingId: {
      id = R.id.customTextViewRegular;
      AppCompatTextView customTextViewRegular = ViewBindings.findChildViewById(rootView, id);
      if (customTextViewRegular == null) {
        break missingId;
      }

      id = R.id.customTextViewRegular1;
      AppCompatTextView customTextViewRegular1 = ViewBindings.findChildViewById(rootView, id);
      if (customTextViewRegular1 == null) {
        break missingId;
      }

      id = R.id.customTextViewRegular3;
      AppCompatTextView customTextViewRegular3 = ViewBindings.findChildViewById(rootView, id);
      if (customTextViewRegular3 == null) {
        break missingId;
      }

      // The ids from here on are snake_case in the XML (tv_content_first and so on), while the
      // fields use camelCase.
      id = R.id.tv_content_first;
      AppCompatTextView tvContentFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvContentFirst == null) {
        break missingId;
      }

      id = R.id.tv_content_second;
      AppCompatTextView tvContentSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSecond == null) {
        break missingId;
      }

      id = R.id.tv_content_third;
      AppCompatTextView tvContentThird = ViewBindings.findChildViewById(rootView, id);
      if (tvContentThird == null) {
        break missingId;
      }

      // view and view2 are looked up as plain Views, so any widget type carrying these ids is
      // accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new CustomStepViewBinding((ConstraintLayout) rootView, customTextViewRegular,
          customTextViewRegular1, customTextViewRegular3, tvContentFirst, tvContentSecond,
          tvContentThird, view, view2);
    }
    // For example, if customTextViewRegular1 is absent, id still holds R.id.customTextViewRegular1
    // here and the message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
