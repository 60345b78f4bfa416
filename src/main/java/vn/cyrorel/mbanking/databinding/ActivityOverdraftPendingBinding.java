/*
 * Gives typed, non-null references to the seven child views of the activity_overdraft_pending
 * layout, whose root is a ScrollView. Both inflate overloads reach bind. bind resolves each id in
 * turn and constructs the binding only after all of them are found. The first missing id ends the
 * lookups with a NullPointerException that names that id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralleza.custom.NonScrollListView;

import vn.cyrorel.mbanking.R;

public final class ActivityOverdraftPendingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnHome;

  /**
   * Declared as a plain EditText, so the view under edtInviteCode may be any EditText or subclass
   * of it.
   */
  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final ImageView imgSuccessBanner;

  @NonNull
  public final NonScrollListView listViewGoodWill;

  /**
   * Even the Space is required: bind throws if the layout lacks the spacer id.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView txtPendingDes;

  @NonNull
  public final TextView txtTitle;

  private ActivityOverdraftPendingBinding(@NonNull ScrollView rootView, @NonNull Button btnHome,
      @NonNull EditText edtInviteCode, @NonNull ImageView imgSuccessBanner,
      @NonNull NonScrollListView listViewGoodWill, @NonNull Space spacer,
      @NonNull TextView txtPendingDes, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.edtInviteCode = edtInviteCode;
    this.imgSuccessBanner = imgSuccessBanner;
    this.listViewGoodWill = listViewGoodWill;
    this.spacer = spacer;
    this.txtPendingDes = txtPendingDes;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverdraftPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent throws a NullPointerException at parent.addView. Passing false
   * returns a detached root whatever the parent is.
   */
  @NonNull
  public static ActivityOverdraftPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is always the layout root that bind
    // expects. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_overdraft_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverdraftPendingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed null check breaks here to the shared error path, with id still holding the id
    // just looked up. For example, a missing imgSuccessBanner is the one reported even if txtTitle
    // is also absent, because lookups stop at the first failure.
    missingId: {
      id = R.id.btnHome;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.edtInviteCode;
      EditText edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.imgSuccessBanner;
      ImageView imgSuccessBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessBanner == null) {
        break missingId;
      }

      id = R.id.listViewGoodWill;
      NonScrollListView listViewGoodWill = ViewBindings.findChildViewById(rootView, id);
      if (listViewGoodWill == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.txtPendingDes;
      TextView txtPendingDes = ViewBindings.findChildViewById(rootView, id);
      if (txtPendingDes == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The ScrollView cast throws
      // ClassCastException if the layout root is another type.
      return new ActivityOverdraftPendingBinding((ScrollView) rootView, btnHome, edtInviteCode,
          imgSuccessBanner, listViewGoodWill, spacer, txtPendingDes, txtTitle);
    }
    // Converts the failing numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
