/*
 * Holds typed references to the seven required views of the fragment_new_child_list layout,
 * including the edtSearch EditText, the imgSearch ImageView, the txtNoData TextView and
 * lvNewsList, an ExRecyclerView from the app's customview package. A caller either inflates
 * through inflate, which passes the new root to bind, or calls bind on a view it already has. bind
 * resolves ids in a fixed order and throws a NullPointerException naming the first missing one, so
 * a returned binding has all fields set.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.customview.ExRecyclerView;

public final class FragmentNewChildListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout benList;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RelativeLayout holder1;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ExRecyclerView lvNewsList;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private constructor; bind supplies it only views that passed its null checks.
   */
  private FragmentNewChildListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout benList, @NonNull EditText edtSearch,
      @NonNull RelativeLayout holder1, @NonNull ImageView imgSearch,
      @NonNull ExRecyclerView lvNewsList, @NonNull LinearLayout myTableY,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.benList = benList;
    this.edtSearch = edtSearch;
    this.holder1 = holder1;
    this.imgSearch = imgSearch;
    this.lvNewsList = lvNewsList;
    this.myTableY = myTableY;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so inflate returns the layout root, then added to
    // parent only on request; a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_new_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewChildListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run benList, edtSearch, holder1, imgSearch, lvNewsList, myTableY, txtNoData; if
    // holder1 and txtNoData are both missing, holder1 is reported.
    missingId: {
      id = R.id.benList;
      LinearLayout benList = ViewBindings.findChildViewById(rootView, id);
      if (benList == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.holder1;
      RelativeLayout holder1 = ViewBindings.findChildViewById(rootView, id);
      if (holder1 == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.lvNewsList;
      ExRecyclerView lvNewsList = ViewBindings.findChildViewById(rootView, id);
      if (lvNewsList == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentNewChildListBinding((RelativeLayout) rootView, benList, edtSearch,
          holder1, imgSearch, lvNewsList, myTableY, txtNoData);
    }
    // Builds the message from id's qualified resource name, such as
    // vn.cyrorel.mbanking:id/txtNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
