/*
 * Binds the three child views of the activity_open_beautiful_acct layout, an EditText, a ListView
 * and a LinearLayout, to typed final fields under a RelativeLayout root. The inflate overloads
 * inflate the layout and pass it to bind. bind looks up each view in order and builds the binding
 * only when all three are found. It throws with the first missing view's resource name otherwise.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityOpenBeautifulAcctBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ListView lvAcct;

  @NonNull
  public final LinearLayout myTableY;

  /**
   * Only bind constructs instances, after checking each view for null.
   */
  private ActivityOpenBeautifulAcctBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtPhone, @NonNull ListView lvAcct, @NonNull LinearLayout myTableY) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.lvAcct = lvAcct;
    this.myTableY = myTableY;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenBeautifulAcctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenBeautifulAcctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the inflater returns the layout root instead of the parent;
    // a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_open_beautiful_acct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenBeautifulAcctBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Because id is set before each lookup, a break leaves the failed ID behind; if lvAcct is
    // missing, myTableY is never searched and the message names lvAcct.
    missingId: {
      id = R.id.edtPhone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.lvAcct;
      ListView lvAcct = ViewBindings.findChildViewById(rootView, id);
      if (lvAcct == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new ActivityOpenBeautifulAcctBinding((RelativeLayout) rootView, edtPhone, lvAcct,
          myTableY);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
