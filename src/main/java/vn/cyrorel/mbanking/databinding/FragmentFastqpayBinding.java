/*
 * Holds typed references to the five required views of the fragment_fastqpay layout, among them an
 * ImageView and three text views under a RelativeLayout root. inflate inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each id in order and
 * throws for the first one missing, so a returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class FragmentFastqpayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout holder1;

  @NonNull
  public final ImageView imgQRCode;

  @NonNull
  public final TextView mytext2;

  @NonNull
  public final TextView mytext3a;

  @NonNull
  public final TextView mytext3b;

  /**
   * Private; only bind calls it, after confirming all five views exist.
   */
  private FragmentFastqpayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout holder1,
      @NonNull ImageView imgQRCode, @NonNull TextView mytext2, @NonNull TextView mytext3a,
      @NonNull TextView mytext3b) {
    this.rootView = rootView;
    this.holder1 = holder1;
    this.imgQRCode = imgQRCode;
    this.mytext2 = mytext2;
    this.mytext3a = mytext3a;
    this.mytext3b = mytext3b;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFastqpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root afterwards, so parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static FragmentFastqpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fastqpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastqpayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null with id still holding that view's id;
    // for example, a missing imgQRCode leaves id at R.id.imgQRCode and skips the three text
    // lookups.
    missingId: {
      id = R.id.holder1;
      LinearLayout holder1 = ViewBindings.findChildViewById(rootView, id);
      if (holder1 == null) {
        break missingId;
      }

      id = R.id.imgQRCode;
      ImageView imgQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRCode == null) {
        break missingId;
      }

      id = R.id.mytext2;
      // findChildViewById searches only below this root, so the same id mytext2 used by another
      // layout does not conflict here.
      TextView mytext2 = ViewBindings.findChildViewById(rootView, id);
      if (mytext2 == null) {
        break missingId;
      }

      id = R.id.mytext3a;
      TextView mytext3a = ViewBindings.findChildViewById(rootView, id);
      if (mytext3a == null) {
        break missingId;
      }

      id = R.id.mytext3b;
      TextView mytext3b = ViewBindings.findChildViewById(rootView, id);
      if (mytext3b == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFastqpayBinding((RelativeLayout) rootView, holder1, imgQRCode, mytext2,
          mytext3a, mytext3b);
    }
    // The resource name of the failing id goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
