/*
 * Wraps the activity_intro_scan_nfc layout so callers reach its eight child views through typed
 * final fields instead of separate findViewById calls. Callers either use inflate, which builds
 * the view tree and passes it to bind, or call bind on a tree that already exists. bind looks up
 * each required ID in a fixed order. It either returns an instance with every field set or throws
 * naming the first ID it could not find, so a returned instance never holds a null view.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityIntroScanNfcBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat backView;

  @NonNull
  public final LinearLayoutCompat bottomAction;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityIntroScanNfcBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat backView, @NonNull LinearLayoutCompat bottomAction,
      @NonNull TextView btnAccept, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView logo, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backView = backView;
    this.bottomAction = bottomAction;
    this.btnAccept = btnAccept;
    this.ivBack = ivBack;
    this.logo = logo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroScanNfcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root are not applied, and the caller
    // must attach getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroScanNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root the parent's layout params
    // while leaving the add to the line below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_intro_scan_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroScanNfcBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Labeled block: any break skips the return and falls through to the throw, with id still
    // holding the ID that failed. Lookups stop at the first null, so if both backView and title
    // are absent only backView is named.
    missingId: {
      id = R.id.backView;
      LinearLayoutCompat backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bottomAction;
      LinearLayoutCompat bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.textOne;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even though all children were found.
      return new ActivityIntroScanNfcBinding((ConstraintLayout) rootView, backView, bottomAction,
          btnAccept, ivBack, logo, textOne, textTwo, title);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
