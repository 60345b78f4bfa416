/*
 * Wraps the custom_toast_od layout, whose RelativeLayout root is exposed both through getRoot()
 * and as toastLayoutRoot. bind does no child lookups; it only rejects a null root and casts the
 * one it is given.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.cyrorel.mbanking.R;

public final class CustomToastOdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout toastLayoutRoot;

  private CustomToastOdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastOdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastOdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast_od, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastOdBinding bind(@NonNull View rootView) {
    // An explicit null check, since no child lookup follows that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // toastLayoutRoot and the root are the same object, and a root that is not a RelativeLayout
    // throws ClassCastException here.
    RelativeLayout toastLayoutRoot = (RelativeLayout) rootView;

    return new CustomToastOdBinding((RelativeLayout) rootView, toastLayoutRoot);
  }
}
