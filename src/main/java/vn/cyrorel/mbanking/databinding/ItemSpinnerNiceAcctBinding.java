/*
 * Wraps a single TextView from R.layout.item_spinner_nice_acct whose root is that TextView.
 * inflate builds the view and forwards it to bind, which returns a binding where getRoot() and
 * text1 refer to one object. The only failure paths are a null root or a root that is not a
 * TextView.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import vn.cyrorel.mbanking.R;

public final class ItemSpinnerNiceAcctBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemSpinnerNiceAcctBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerNiceAcctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerNiceAcctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching happens below so that bind
    // receives the TextView root and not the parent.
    View root = inflater.inflate(R.layout.item_spinner_nice_acct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerNiceAcctBinding bind(@NonNull View rootView) {
    // A null root throws at once with the name "rootView", because this binding has no child id
    // whose name could go into the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is not looked up by id but is the root itself. Changes made through either field
    // affect the same view.
    TextView text1 = (TextView) rootView;
    return new ItemSpinnerNiceAcctBinding((TextView) rootView, text1);
  }
}
