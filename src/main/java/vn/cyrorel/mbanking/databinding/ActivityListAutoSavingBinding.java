/*
 * Binds the activity_list_auto_saving layout. It exposes a ListView, a no-data block, a tab row
 * holding a RadioGroup with two RadioButtons, myTableY, a progress bar and a tips text view. Both
 * inflate overloads create the layout and pass it to bind. bind looks up all nine children in a
 * fixed order and either returns the filled binding or throws, naming the first missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityListAutoSavingBinding implements ViewBinding {
  /**
   * The root is held privately, typed as RelativeLayout, and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ListView lvAutoSaving;

  @NonNull
  public final LinearLayout myTableY;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Field names are camel-cased forms of the layout ids, so radioOne comes from R.id.radio_one and
   * radioTwo from R.id.radio_two.
   */
  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup selType;

  @NonNull
  public final TextView txtTips;

  /**
   * Private; bind is the only caller, and it supplies every view only after checking it for null.
   */
  private ActivityListAutoSavingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llTab, @NonNull ListView lvAutoSaving,
      @NonNull LinearLayout myTableY, @NonNull ProgressBar progressBar,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo, @NonNull RadioGroup selType,
      @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.llTab = llTab;
    this.lvAutoSaving = lvAutoSaving;
    this.myTableY = myTableY;
    this.progressBar = progressBar;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.selType = selType;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListAutoSavingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListAutoSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment turned off so that the returned view is the layout root. When
    // attachToParent is true, the manual addView requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_list_auto_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListAutoSavingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the exception path, leaving id set to the
    // view that was not found. For example, a missing selType ends with id equal to R.id.selType.
    missingId: {
      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.lvAutoSaving;
      ListView lvAutoSaving = ViewBindings.findChildViewById(rootView, id);
      if (lvAutoSaving == null) {
        break missingId;
      }

      id = R.id.myTableY;
      LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
      if (myTableY == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The snake_case id has to match the layout XML exactly; renaming it there means changing
      // this line as well as the one that checks radio_two.
      id = R.id.radio_one;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_two;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.selType;
      RadioGroup selType = ViewBindings.findChildViewById(rootView, id);
      if (selType == null) {
        break missingId;
      }

      id = R.id.txtTips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      // This throws a ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityListAutoSavingBinding((RelativeLayout) rootView, llNoData, llTab,
          lvAutoSaving, myTableY, progressBar, radioOne, radioTwo, selType, txtTips);
    }
    // The full resource name makes the NullPointerException message show which required view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
