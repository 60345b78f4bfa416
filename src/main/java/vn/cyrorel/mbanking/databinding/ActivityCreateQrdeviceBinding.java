/*
 * Holds typed references to the views of the activity_create_qrdevice layout so callers can skip
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up nine child views by id and throws a NullPointerException naming the first one it cannot
 * find. Only after all nine are found does it call the constructor, so every public field of a
 * returned instance is non-null. getRoot returns the top-level ConstraintLayout for the caller to
 * display.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityCreateQrdeviceBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGenQr;

  @NonNull
  public final ImageView imgActionBarBack;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final LinearLayout linearActionBarBack;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvShbRecommend;

  @NonNull
  public final TextView txtActionBarTitle;

  /**
   * Private, so instances come only from bind, which has already confirmed each argument was
   * found.
   */
  private ActivityCreateQrdeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGenQr,
      @NonNull ImageView imgActionBarBack, @NonNull ImageView imgQr,
      @NonNull LinearLayout linearActionBarBack, @NonNull RelativeLayout relativeLayout3,
      @NonNull TextView textView85, @NonNull TextView tvCountDown, @NonNull TextView tvShbRecommend,
      @NonNull TextView txtActionBarTitle) {
    this.rootView = rootView;
    this.btnGenQr = btnGenQr;
    this.imgActionBarBack = imgActionBarBack;
    this.imgQr = imgQr;
    this.linearActionBarBack = linearActionBarBack;
    this.relativeLayout3 = relativeLayout3;
    this.textView85 = textView85;
    this.tvCountDown = tvCountDown;
    this.tvShbRecommend = tvShbRecommend;
    this.txtActionBarTitle = txtActionBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateQrdeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, the form an activity uses before passing getRoot
    // to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateQrdeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent without adding the root to it. The addView below then attaches it only when
    // asked. A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_create_qrdevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateQrdeviceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A break skips the return and runs the error code below, with id still holding the view that
    // was not found. For example, if btn_gen_qr and imgActionBarBack are found but img_qr is not,
    // the exception names img_qr and the later views are never searched.
    missingId: {
      id = R.id.btn_gen_qr;
      Button btnGenQr = ViewBindings.findChildViewById(rootView, id);
      if (btnGenQr == null) {
        break missingId;
      }

      id = R.id.imgActionBarBack;
      ImageView imgActionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgActionBarBack == null) {
        break missingId;
      }

      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.linearActionBarBack;
      LinearLayout linearActionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (linearActionBarBack == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_shb_recommend;
      TextView tvShbRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvShbRecommend == null) {
        break missingId;
      }

      id = R.id.txtActionBarTitle;
      TextView txtActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActionBarTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCreateQrdeviceBinding((ConstraintLayout) rootView, btnGenQr,
          imgActionBarBack, imgQr, linearActionBarBack, relativeLayout3, textView85, tvCountDown,
          tvShbRecommend, txtActionBarTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view without the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
