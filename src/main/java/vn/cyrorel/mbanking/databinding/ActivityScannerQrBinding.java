/*
 * Binds the views of the activity_scanner_qr layout, a scanner view with images, two LinearLayouts
 * and two plain views, to final fields on one object. Either inflate overload inflates the layout
 * and passes the root to bind, and bind can also be called on a root built elsewhere. bind checks
 * the fourteen required ids in a fixed order and throws on the first absent one, so the private
 * constructor only sees non-null views. The root must be a ConstraintLayout.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.qrCode.CodeScannerView;

public final class ActivityScannerQrBinding implements ViewBinding {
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
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout lnCreateQr;

  @NonNull
  public final LinearLayout lnUploadQr;

  @NonNull
  public final CodeScannerView scannerView;

  /**
   * Held as a plain View even though it is named textView2, so callers must cast it before using
   * TextView methods; bind accepts any view type at this id.
   */
  @NonNull
  public final View textView2;

  @NonNull
  public final View textView3;

  /**
   * Called only by bind after all lookups succeed; because the fields are final, the set of bound
   * views is fixed for the life of the object.
   */
  private ActivityScannerQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline10, @NonNull Guideline guideline11, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline9, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull LinearLayout lnCreateQr, @NonNull LinearLayout lnUploadQr,
      @NonNull CodeScannerView scannerView, @NonNull View textView2, @NonNull View textView3) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline9 = guideline9;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.lnCreateQr = lnCreateQr;
    this.lnUploadQr = lnUploadQr;
    this.scannerView = scannerView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the returned root is unattached and the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // so bind always receives the view it expects; the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_scanner_qr, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerQrBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to one shared error path, with id left at the last
    // id tried. For example, if ln_create_qr is absent, every earlier view was found, the
    // exception names ln_create_qr, and ln_upload_qr and the later ids are never looked up.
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

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.imageView5);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ln_create_qr;
      LinearLayout lnCreateQr = ViewBindings.findChildViewById(rootView, R.id.ln_create_qr);
      if (lnCreateQr == null) {
        break missingId;
      }

      id = R.id.ln_upload_qr;
      LinearLayout lnUploadQr = ViewBindings.findChildViewById(rootView, R.id.ln_upload_qr);
      if (lnUploadQr == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, R.id.scanner_view);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.textView2;
      View textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      View textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type fails here with
      // ClassCastException, even after all the lookups have passed.
      return new ActivityScannerQrBinding((ConstraintLayout) rootView, guideline10, guideline11,
          guideline2, guideline3, guideline9, imageView2, imageView3, imageView4, imageView5,
          lnCreateQr, lnUploadQr, scannerView, textView2, textView3);
    }
    // The message carries the resource name of the failed id, in the form package:id/textView3 if
    // that was the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
