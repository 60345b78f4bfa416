/*
 * Binds the biometric-error bottom sheet, whose LinearLayoutCompat root holds an action button, a
 * status image and three AppCompat text views for title, content and error code. inflate creates
 * the tree and passes it to bind, which fetches each child by id before the private constructor
 * stores the final references, so a constructed instance never has a null field.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class BottomSheetBioErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayoutCompat, and not among the public fields.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvErrorCode;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BottomSheetBioErrorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnAction, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvErrorCode,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivStatus = ivStatus;
    this.tvContent = tvContent;
    this.tvErrorCode = tvErrorCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBioErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBioErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is left to the check below
    // so that bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.bottom_sheet_bio_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBioErrorBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      // Five lookups run in the order btnAction, ivStatus, tvContent, tvErrorCode, tvTitle; a
      // found view that does not match its declared type throws ClassCastException at the
      // assignment.
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvErrorCode;
      AppCompatTextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five were found, so every constructor argument is non-null.
      return new BottomSheetBioErrorBinding((LinearLayoutCompat) rootView, btnAction, ivStatus,
          tvContent, tvErrorCode, tvTitle);
    }
    // The message ends with the missing entry's qualified name, for example "id/tvErrorCode" when
    // only the error-code text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
