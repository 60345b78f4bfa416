/*
 * Binds five views of the activity_qpay_show layout, a SquareImageView, two LinearLayouts, a
 * CheckBox and a Button, under a RelativeLayout root. inflate builds the tree and forwards it to
 * bind. bind checks each id in turn before calling the private constructor, so the public final
 * fields are set once and are never null.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.customview.SquareImageView;

public final class ActivityQpayShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView imgQpay;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final CheckBox rabSaveImage;

  @NonNull
  public final Button radioOne;

  private ActivityQpayShowBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareImageView imgQpay, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout myTableY, @NonNull CheckBox rabSaveImage, @NonNull Button radioOne) {
    this.rootView = rootView;
    this.imgQpay = imgQpay;
    this.linearLayout = linearLayout;
    this.myTableY = myTableY;
    this.rabSaveImage = rabSaveImage;
    this.radioOne = radioOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQpayShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, producing a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQpayShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater use the parent for layout
    // params without adding the view. The next step adds it only on request.
    View root = inflater.inflate(R.layout.activity_qpay_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQpayShowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: imgQpay, linearLayout, myTableY, rabSaveImage, then radio_one.
    // The first one that returns null ends the block.
    missingId: {
      id = R.id.imgQpay;
      SquareImageView imgQpay = ViewBindings.findChildViewById(rootView, id);
      if (imgQpay == null) {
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

      id = R.id.rabSaveImage;
      CheckBox rabSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (rabSaveImage == null) {
        break missingId;
      }

      id = R.id.radio_one;
      Button radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      // Constructed only after all five views were found; rootView is cast, so a root that is not
      // a RelativeLayout throws ClassCastException.
      return new ActivityQpayShowBinding((RelativeLayout) rootView, imgQpay, linearLayout, myTableY,
          rabSaveImage, radioOne);
    }
    // For example, a tree without rabSaveImage breaks at the fourth check, id is
    // R.id.rabSaveImage, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
