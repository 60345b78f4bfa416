/*
 * Binds the popup_choose_bank247 layout, a LinearLayout root with a search EditText, a clear-text
 * image, a ListView, a ProgressBar, an OK button and a title. inflate builds the tree and passes
 * it to bind, which looks up the seven children by id in turn. bind constructs the binding only if
 * none is missing; otherwise the first absent id is turned into its resource name and thrown in a
 * NullPointerException. Fields are final and assigned once, so the binding stays tied to one view
 * tree.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class PopupChooseBank247Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button OK;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RelativeLayout holderSearch;

  @NonNull
  public final ImageView imgClearText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Matches the layout id title_text, not titleText.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Private, so only bind creates instances, and only after checking every argument for null.
   */
  private PopupChooseBank247Binding(@NonNull LinearLayout rootView, @NonNull Button OK,
      @NonNull EditText edtSearch, @NonNull RelativeLayout holderSearch,
      @NonNull ImageView imgClearText, @NonNull ListView listView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.OK = OK;
    this.edtSearch = edtSearch;
    this.holderSearch = holderSearch;
    this.imgClearText = imgClearText;
    this.listView = listView;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseBank247Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseBank247Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attachment happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_choose_bank247, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast at construction throws ClassCastException otherwise,
   * but only after every child lookup has succeeded.
   */
  @NonNull
  public static PopupChooseBank247Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The search field, its holder and the clear image are checked before listView, so a layout
    // missing both edtSearch and listView reports edtSearch.
    missingId: {
      id = R.id.OK;
      Button OK = ViewBindings.findChildViewById(rootView, id);
      if (OK == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.holderSearch;
      RelativeLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
      if (holderSearch == null) {
        break missingId;
      }

      id = R.id.imgClearText;
      ImageView imgClearText = ViewBindings.findChildViewById(rootView, id);
      if (imgClearText == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PopupChooseBank247Binding((LinearLayout) rootView, OK, edtSearch, holderSearch,
          imgClearText, listView, progressBar, titleText);
    }
    // For example, if edtSearch is absent, id holds R.id.edtSearch here and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
