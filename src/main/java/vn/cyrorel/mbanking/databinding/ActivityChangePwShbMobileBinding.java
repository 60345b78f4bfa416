/*
 * Wraps the views of the activity_change_pw_shb_mobile layout in one object so callers reach them
 * as typed fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. Bind finds ten required children by id, stops at the first one that is
 * absent, and otherwise hands all ten to the private constructor. The object holds only final
 * references, so it reflects the tree as it was at bind time.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an object exists.
 */
public final class ActivityChangePwShbMobileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtCmnd;

  @NonNull
  public final EditText edtNewPass;

  @NonNull
  public final EditText edtOldPass;

  @NonNull
  public final EditText edtRetypePass;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CheckBox showPassNew;

  @NonNull
  public final CheckBox showPassOld;

  @NonNull
  public final CheckBox showPassReNew;

  /**
   * Stores references as given, with no checks, because bind has already rejected any null lookup
   * before calling this.
   */
  private ActivityChangePwShbMobileBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtCmnd, @NonNull EditText edtNewPass, @NonNull EditText edtOldPass,
      @NonNull EditText edtRetypePass, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull CheckBox showPassNew, @NonNull CheckBox showPassOld,
      @NonNull CheckBox showPassReNew) {
    this.rootView = rootView;
    this.edtCmnd = edtCmnd;
    this.edtNewPass = edtNewPass;
    this.edtOldPass = edtOldPass;
    this.edtRetypePass = edtRetypePass;
    this.linearLayout = linearLayout;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.showPassNew = showPassNew;
    this.showPassOld = showPassOld;
    this.showPassReNew = showPassReNew;
  }

  /**
   * Returns the RelativeLayout that bind was given, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityChangePwShbMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwShbMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than the parent; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_change_pw_shb_mobile, parent, false);
    // Attachment is done by hand after inflation, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwShbMobileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the view
    // that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error code below, while success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.edtCmnd;
      // Searches the views beneath rootView for this id and yields null if none matches; the
      // generic result is cast to EditText on assignment, so a view of another type under this id
      // throws ClassCastException instead.
      EditText edtCmnd = ViewBindings.findChildViewById(rootView, id);
      if (edtCmnd == null) {
        break missingId;
      }

      id = R.id.edtNewPass;
      EditText edtNewPass = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPass == null) {
        break missingId;
      }

      id = R.id.edtOldPass;
      EditText edtOldPass = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPass == null) {
        break missingId;
      }

      id = R.id.edtRetypePass;
      EditText edtRetypePass = ViewBindings.findChildViewById(rootView, id);
      if (edtRetypePass == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.showPassNew;
      CheckBox showPassNew = ViewBindings.findChildViewById(rootView, id);
      if (showPassNew == null) {
        break missingId;
      }

      id = R.id.showPassOld;
      CheckBox showPassOld = ViewBindings.findChildViewById(rootView, id);
      if (showPassOld == null) {
        break missingId;
      }

      id = R.id.showPassReNew;
      CheckBox showPassReNew = ViewBindings.findChildViewById(rootView, id);
      if (showPassReNew == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new ActivityChangePwShbMobileBinding((RelativeLayout) rootView, edtCmnd, edtNewPass,
          edtOldPass, edtRetypePass, linearLayout, myTableY, progressBar, showPassNew, showPassOld,
          showPassReNew);
    }
    // Example: if edtOldPass is absent, id was set to R.id.edtOldPass just before the failed
    // lookup, so the message names that resource; lookups after it are never tried, so only the
    // first missing view in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
