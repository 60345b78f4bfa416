/*
 * Gives typed access to nine child views of the activity_intro_friend layout: two buttons, an edit
 * text, three text views and three linear layouts under a relative-layout root. Either inflate
 * overload builds the tree and forwards its root to bind, and bind can also wrap a tree inflated
 * elsewhere. bind resolves every id before calling the private constructor, so a returned binding
 * has no null field. A missing id ends in an exception that names it.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityIntroFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnShareCode;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final LinearLayout holder1;

  @NonNull
  public final LinearLayout holder2;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView txtCifCode;

  private ActivityIntroFriendBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCode,
      @NonNull Button btnShareCode, @NonNull EditText edtCode, @NonNull LinearLayout holder1,
      @NonNull LinearLayout holder2, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull LinearLayout myTableY, @NonNull TextView txtCifCode) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnShareCode = btnShareCode;
    this.edtCode = edtCode;
    this.holder1 = holder1;
    this.holder2 = holder2;
    this.line1 = line1;
    this.line2 = line2;
    this.myTableY = myTableY;
    this.txtCifCode = txtCifCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params and attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intro_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroFriendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.btnCode;
      Button btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnShareCode;
      Button btnShareCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCode == null) {
        break missingId;
      }

      // With edtCode absent, btnCode and btnShareCode resolve, this lookup returns null, and id is
      // left as R.id.edtCode for the message below; the six later ids are never checked.
      id = R.id.edtCode;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.holder1;
      LinearLayout holder1 = ViewBindings.findChildViewById(rootView, id);
      if (holder1 == null) {
        break missingId;
      }

      id = R.id.holder2;
      LinearLayout holder2 = ViewBindings.findChildViewById(rootView, id);
      if (holder2 == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtCifCode;
      TextView txtCifCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCifCode == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The cast fails with a ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityIntroFriendBinding((RelativeLayout) rootView, btnCode, btnShareCode,
          edtCode, holder1, holder2, line1, line2, myTableY, txtCifCode);
    }
    // getResourceName gives the id's package:type/entry name, so the message shows the layout id
    // instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
