/*
 * Gives typed access to the views of the activity_active_code layout, whose root is a
 * DrawerLayout. Fifteen child views are found by id, and the root itself fills both rootView and
 * drawerLayout. Callers use an inflate overload or pass an inflated root to bind; both end in
 * bind, which checks each id in turn and only then builds the holder, so every public field is
 * non-null. A missing view stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * A view binding class for the layout file {@code activity_active_code.xml}.
 */
public final class ActivityActiveCodeBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; kept separately to back getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not a child found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtActiveCode;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout imgMenu;

  /**
   * Looked up by the id left_drawer; listviewLeftDrawer likewise comes from listview_left_drawer.
   */
  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final ListView listviewLeftDrawer;

  @NonNull
  public final LinearLayout relConfirm;

  @NonNull
  public final LinearLayout relContent;

  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final FrameLayout titleFrame;

  @NonNull
  public final ToggleButton toggleLanguage;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txtActiveCode;

  @NonNull
  public final TextView txtActiveCodeAgain;

  @NonNull
  public final TextView txtGuide;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityActiveCodeBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText edtActiveCode,
      @NonNull ImageView imgBackground, @NonNull LinearLayout imgMenu,
      @NonNull LinearLayout leftDrawer, @NonNull ListView listviewLeftDrawer,
      @NonNull LinearLayout relConfirm, @NonNull LinearLayout relContent,
      @NonNull RelativeLayout relativeRoot, @NonNull FrameLayout titleFrame,
      @NonNull ToggleButton toggleLanguage, @NonNull TextView txt1, @NonNull TextView txtActiveCode,
      @NonNull TextView txtActiveCodeAgain, @NonNull TextView txtGuide,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.edtActiveCode = edtActiveCode;
    this.imgBackground = imgBackground;
    this.imgMenu = imgMenu;
    this.leftDrawer = leftDrawer;
    this.listviewLeftDrawer = listviewLeftDrawer;
    this.relConfirm = relConfirm;
    this.relContent = relContent;
    this.relativeRoot = relativeRoot;
    this.titleFrame = titleFrame;
    this.toggleLanguage = toggleLanguage;
    this.txt1 = txt1;
    this.txtActiveCode = txtActiveCode;
    this.txtActiveCodeAgain = txtActiveCodeAgain;
    this.txtGuide = txtGuide;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView, so when attachToParent is true, parent
    // must be non-null; with attachToParent false, parent only supplies layout parameters to the
    // inflater.
    View root = inflater.inflate(R.layout.activity_active_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveCodeBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so a break out of the labeled block leaves the
    // id of the first missing view; with both txtGuide and txtHeader absent, txtGuide is reported
    // because it is checked first.
    int id;
    missingId: {
      // No lookup and no null check here: a root that is not a DrawerLayout fails at this cast
      // with ClassCastException, before any child is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.edtActiveCode;
      // findChildViewById searches below rootView, so the root itself can never match one of these
      // ids.
      EditText edtActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (edtActiveCode == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      LinearLayout imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      LinearLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.listview_left_drawer;
      ListView listviewLeftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (listviewLeftDrawer == null) {
        break missingId;
      }

      id = R.id.relConfirm;
      LinearLayout relConfirm = ViewBindings.findChildViewById(rootView, id);
      if (relConfirm == null) {
        break missingId;
      }

      id = R.id.relContent;
      LinearLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.relativeRoot;
      RelativeLayout relativeRoot = ViewBindings.findChildViewById(rootView, id);
      if (relativeRoot == null) {
        break missingId;
      }

      id = R.id.titleFrame;
      FrameLayout titleFrame = ViewBindings.findChildViewById(rootView, id);
      if (titleFrame == null) {
        break missingId;
      }

      id = R.id.toggleLanguage;
      ToggleButton toggleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (toggleLanguage == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txtActiveCode;
      TextView txtActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveCode == null) {
        break missingId;
      }

      id = R.id.txtActiveCodeAgain;
      TextView txtActiveCodeAgain = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveCodeAgain == null) {
        break missingId;
      }

      id = R.id.txtGuide;
      TextView txtGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the rootView and drawerLayout fields end
      // up referring to the same view.
      return new ActivityActiveCodeBinding((DrawerLayout) rootView, drawerLayout, edtActiveCode,
          imgBackground, imgMenu, leftDrawer, listviewLeftDrawer, relConfirm, relContent,
          relativeRoot, titleFrame, toggleLanguage, txt1, txtActiveCode, txtActiveCodeAgain,
          txtGuide, txtHeader);
    }
    // Reached only through a break; getResourceName turns the recorded id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
