/*
 * Binds the activity_tool_language layout. bind looks up the three required children langEn,
 * langVi and myTableY by id and stores them in final fields, or throws a NullPointerException that
 * names the first id it could not find. inflate builds the root from the layout and passes it to
 * bind. The root must be a RelativeLayout and is returned by getRoot.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityToolLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView langEn;

  @NonNull
  public final TextView langVi;

  @NonNull
  public final LinearLayout myTableY;

  private ActivityToolLanguageBinding(@NonNull RelativeLayout rootView, @NonNull TextView langEn,
      @NonNull TextView langVi, @NonNull LinearLayout myTableY) {
    this.rootView = rootView;
    this.langEn = langEn;
    this.langVi = langVi;
    this.myTableY = myTableY;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout unattached and adds it by hand only when attachToParent is true, which
   * then needs a non-null parent.
   */
  @NonNull
  public static ActivityToolLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tool_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The fields langEn and langVi come from the ids lang_En and lang_Vi, so renaming an id in
      // the layout means changing the reference here too.
      id = R.id.lang_En;
      TextView langEn = ViewBindings.findChildViewById(rootView, id);
      if (langEn == null) {
        break missingId;
      }

      id = R.id.lang_Vi;
      TextView langVi = ViewBindings.findChildViewById(rootView, id);
      if (langVi == null) {
        break missingId;
      }

      // The id name myTableY is also used in the exchange-rate and saving-rate layouts. The lookup
      // is made under this rootView only, so those views do not clash.
      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      return new ActivityToolLanguageBinding((RelativeLayout) rootView, langEn, langVi, myTableY);
    }
    // Runs only after a break. id then holds the failed lookup, for example R.id.langVi if langVi
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
