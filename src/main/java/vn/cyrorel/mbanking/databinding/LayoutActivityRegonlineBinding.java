/*
 * Binds the regonline layout, holding two text inputs, a button, two arrow images and a container
 * once every one of them is found. Both inflate overloads build R.layout.layout_activity_regonline
 * and pass its root to bind, which checks the six ids in a fixed order and throws naming the first
 * missing one. The root must be a RelativeLayout; getRoot returns it unchanged.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class LayoutActivityRegonlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText catText;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final EditText productText;

  @NonNull
  public final Button regButton;

  /**
   * selectArrow and selectArrow1 are separate ids, each required; one present does not satisfy the
   * other.
   */
  @NonNull
  public final ImageView selectArrow;

  @NonNull
  public final ImageView selectArrow1;

  /**
   * Only bind calls this private constructor, after all six lookups have succeeded.
   */
  private LayoutActivityRegonlineBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText catText, @NonNull LinearLayout myTableY, @NonNull EditText productText,
      @NonNull Button regButton, @NonNull ImageView selectArrow, @NonNull ImageView selectArrow1) {
    this.rootView = rootView;
    this.catText = catText;
    this.myTableY = myTableY;
    this.productText = productText;
    this.regButton = regButton;
    this.selectArrow = selectArrow;
    this.selectArrow1 = selectArrow1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityRegonlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityRegonlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root is returned; a true attachToParent
    // then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_activity_regonline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityRegonlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    // catText is checked first; with catText present but regButton and selectArrow1 both gone, the
    // error names regButton only.
    missingId: {
      id = R.id.catText;
      EditText catText = ViewBindings.findChildViewById(rootView, id);
      if (catText == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.productText;
      EditText productText = ViewBindings.findChildViewById(rootView, id);
      if (productText == null) {
        break missingId;
      }

      id = R.id.regButton;
      // A view with this id that is not a Button fails the implicit cast with ClassCastException
      // rather than the missing-view error.
      Button regButton = ViewBindings.findChildViewById(rootView, id);
      if (regButton == null) {
        break missingId;
      }

      id = R.id.selectArrow;
      ImageView selectArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectArrow == null) {
        break missingId;
      }

      id = R.id.selectArrow1;
      ImageView selectArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (selectArrow1 == null) {
        break missingId;
      }

      return new LayoutActivityRegonlineBinding((RelativeLayout) rootView, catText, myTableY,
          productText, regButton, selectArrow, selectArrow1);
    }
    // id holds the id of the lookup that failed, and getResourceName expands it to its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
