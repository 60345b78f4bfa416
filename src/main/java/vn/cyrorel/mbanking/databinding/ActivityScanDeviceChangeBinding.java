/*
 * Binds the views of the activity_scan_device_change layout to typed final fields, so an activity
 * can reach them without doing its own lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required child by id in a fixed order and calls the private constructor
 * only after all fourteen are found, so an instance never holds a null view. The root must be a
 * ConstraintLayout, and the binding keeps no other state after construction.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.qrCode.CodeScannerView;

public final class ActivityScanDeviceChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imgActionBarBack;

  @NonNull
  public final LinearLayout linearActionBarBack;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * Scanner view class from the app's qrCode package, bound to the layout id scanner_view rather
   * than to a camel-case id.
   */
  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView txtActionBarTitle;

  /**
   * Reached only from bind after every lookup has succeeded, so each argument is non-null and is
   * stored without further checks.
   */
  private ActivityScanDeviceChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline10, @NonNull Guideline guideline11, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline9, @NonNull ImageView imgActionBarBack,
      @NonNull LinearLayout linearActionBarBack, @NonNull RelativeLayout relativeLayout3,
      @NonNull CodeScannerView scannerView, @NonNull TextView textView86,
      @NonNull TextView textView87, @NonNull TextView textView88, @NonNull TextView textView89,
      @NonNull TextView txtActionBarTitle) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline9 = guideline9;
    this.imgActionBarBack = imgActionBarBack;
    this.linearActionBarBack = linearActionBarBack;
    this.relativeLayout3 = relativeLayout3;
    this.scannerView = scannerView;
    this.textView86 = textView86;
    this.textView87 = textView87;
    this.textView88 = textView88;
    this.textView89 = textView89;
    this.txtActionBarTitle = txtActionBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanDeviceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanDeviceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can use it to build the root's
    // layout params while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_scan_device_change, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required id fails the same way as a
    // direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityScanDeviceChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and then looks it up, so a null result breaks out of the
    // labeled block with id still naming the absent view. Example: if guideline10 and guideline11
    // are found but guideline2 is missing, id holds R.id.guideline2 and every lookup after it is
    // skipped.
    missingId: {
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, R.id.guideline10);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, R.id.guideline11);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, R.id.guideline3);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, R.id.guideline9);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imgActionBarBack;
      ImageView imgActionBarBack = ViewBindings.findChildViewById(rootView, R.id.imgActionBarBack);
      if (imgActionBarBack == null) {
        break missingId;
      }

      id = R.id.linearActionBarBack;
      LinearLayout linearActionBarBack = ViewBindings.findChildViewById(rootView, R.id.linearActionBarBack);
      if (linearActionBarBack == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, R.id.relativeLayout3);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, R.id.scanner_view);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = ViewBindings.findChildViewById(rootView, R.id.textView86);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = ViewBindings.findChildViewById(rootView, R.id.textView87);
      if (textView87 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, R.id.textView88);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, R.id.textView89);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.txtActionBarTitle;
      TextView txtActionBarTitle = ViewBindings.findChildViewById(rootView, R.id.txtActionBarTitle);
      if (txtActionBarTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActivityScanDeviceChangeBinding((ConstraintLayout) rootView, guideline10,
          guideline11, guideline2, guideline3, guideline9, imgActionBarBack, linearActionBarBack,
          relativeLayout3, scannerView, textView86, textView87, textView88, textView89,
          txtActionBarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error names
    // the missing view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
