/*
 * Holds typed references to the activity_notification_device_change layout: a ConstraintLayout
 * root with a Button, an AppCompatTextView named btnLater, two AppCompatImageViews, a
 * LinearLayoutCompat, a RelativeLayout and three more AppCompatTextViews. inflate builds the tree
 * and calls bind. bind finds each of the nine children by ID in the declared order, then either
 * constructs the binding or throws, naming the first ID it could not find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityNotificationDeviceChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, not Button, so code using it gets TextView methods;
   * setOnClickListener is available on any View.
   */
  @NonNull
  public final AppCompatTextView btnLater;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final AppCompatImageView imageView17;

  @NonNull
  public final AppCompatImageView imageView29;

  @NonNull
  public final LinearLayoutCompat linearLayout15;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final AppCompatTextView textView85;

  @NonNull
  public final AppCompatTextView tvContent2;

  @NonNull
  public final AppCompatTextView txtActionBarTitle;

  /**
   * The constructor is private; bind passes in only views already confirmed non-null.
   */
  private ActivityNotificationDeviceChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnLater, @NonNull Button btnVerify,
      @NonNull AppCompatImageView imageView17, @NonNull AppCompatImageView imageView29,
      @NonNull LinearLayoutCompat linearLayout15, @NonNull RelativeLayout relativeLayout3,
      @NonNull AppCompatTextView textView85, @NonNull AppCompatTextView tvContent2,
      @NonNull AppCompatTextView txtActionBarTitle) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnVerify = btnVerify;
    this.imageView17 = imageView17;
    this.imageView29 = imageView29;
    this.linearLayout15 = linearLayout15;
    this.relativeLayout3 = relativeLayout3;
    this.textView85 = textView85;
    this.tvContent2 = tvContent2;
    this.txtActionBarTitle = txtActionBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDeviceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDeviceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching the view. The optional addView below does that, and a
    // null parent with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_notification_device_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDeviceChangeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that failed. Lookups stop at the
    // first miss, so with imageView17 absent, imageView29 and the later views are never searched.
    missingId: {
      id = R.id.btnLater;
      AppCompatTextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.imageView17;
      AppCompatImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      AppCompatImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayoutCompat linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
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

      id = R.id.tvContent2;
      AppCompatTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.txtActionBarTitle;
      AppCompatTextView txtActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActionBarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, which is the type getRoot promises
      // callers.
      return new ActivityNotificationDeviceChangeBinding((ConstraintLayout) rootView, btnLater,
          btnVerify, imageView17, imageView29, linearLayout15, relativeLayout3, textView85,
          tvContent2, txtActionBarTitle);
    }
    // getResourceName converts the failing numeric ID into its resource name, so the
    // NullPointerException text identifies the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
