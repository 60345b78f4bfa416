/*
 * Gives typed access to the views of the activity_notification_face_change_device layout, so
 * callers use fields instead of looking each view up by id. Both inflate overloads build the view
 * tree and pass it to bind. bind finds each required child in turn, stops at the first one that is
 * absent, and only after all are found calls the private constructor. Once built, an instance does
 * not change, because every field is final and set once.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityNotificationFaceChangeDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final AppCompatImageView imageView29;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final AppCompatTextView textView85;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView txtActionBarTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * non-null views.
   */
  private ActivityNotificationFaceChangeDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnVerify, @NonNull AppCompatImageView imageView29,
      @NonNull RelativeLayout relativeLayout3, @NonNull AppCompatTextView textView85,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvPolicy,
      @NonNull AppCompatTextView txtActionBarTitle) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.imageView29 = imageView29;
    this.relativeLayout3 = relativeLayout3;
    this.textView85 = textView85;
    this.tvContent = tvContent;
    this.tvPolicy = tvPolicy;
    this.txtActionBarTitle = txtActionBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationFaceChangeDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the same as calling inflate(inflater, null, false): the root comes back unattached,
    // and the inflater has no parent from which to build LayoutParams for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationFaceChangeDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams from it, but attachToRoot stays
    // false so the view is added only by the next step. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_notification_face_change_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationFaceChangeDeviceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnVerify;
      // findChildViewById searches below rootView, not rootView itself, and returns null instead
      // of throwing when no such view exists.
      AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.imageView29;
      AppCompatImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.textView85;
      AppCompatTextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The resource id is tv_policy in snake case while the field is tvPolicy, so the lookup must
      // use the layout's id name.
      id = R.id.tv_policy;
      AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.txtActionBarTitle;
      AppCompatTextView txtActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActionBarTitle == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned non-null views.
      return new ActivityNotificationFaceChangeDeviceBinding((ConstraintLayout) rootView, btnVerify,
          imageView29, relativeLayout3, textView85, tvContent, tvPolicy, txtActionBarTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, if
    // imageView29 is absent, the message ends in id/imageView29 and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
