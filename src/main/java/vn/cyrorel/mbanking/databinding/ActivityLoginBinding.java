/*
 * Maps the activity_login layout onto twenty typed view fields, so callers do not have to repeat
 * id lookups. The layout's root is a DrawerLayout. Both inflate overloads end in bind. bind looks
 * up every required child by id in a fixed order. It then either hands all of them to the private
 * constructor or throws on the first one that is absent. Apart from the final view references the
 * result holds no state, so it stays valid as long as the inflated hierarchy does.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final RelativeLayout btnGetToken;

  @NonNull
  public final RelativeLayout btnTokenManagement;

  @NonNull
  public final RelativeLayout btnTokenRegister;

  /**
   * This is the same DrawerLayout object as rootView, because bind passes the root view for both
   * constructor arguments.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout imgMenu;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivDrag1;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final TextView lblActiveToken;

  @NonNull
  public final TextView lblGetToken;

  @NonNull
  public final TextView lblTokenManage;

  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final ListView listviewLeftDrawer;

  @NonNull
  public final FrameLayout myFrag;

  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final FrameLayout titleFrame;

  @NonNull
  public final ToggleButton toggleLanguage;

  /**
   * Only stores references: bind has already checked that each view exists and has the right type
   * before this is reached.
   */
  private ActivityLoginBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout bottomMenu,
      @NonNull RelativeLayout btnGetToken, @NonNull RelativeLayout btnTokenManagement,
      @NonNull RelativeLayout btnTokenRegister, @NonNull DrawerLayout drawerLayout,
      @NonNull GridView gridView, @NonNull ImageView imgBackground, @NonNull LinearLayout imgMenu,
      @NonNull ImageView ivDrag, @NonNull ImageView ivDrag1, @NonNull ImageView ivNotify,
      @NonNull TextView lblActiveToken, @NonNull TextView lblGetToken,
      @NonNull TextView lblTokenManage, @NonNull LinearLayout leftDrawer,
      @NonNull ListView listviewLeftDrawer, @NonNull FrameLayout myFrag,
      @NonNull RelativeLayout relativeRoot, @NonNull FrameLayout titleFrame,
      @NonNull ToggleButton toggleLanguage) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.btnGetToken = btnGetToken;
    this.btnTokenManagement = btnTokenManagement;
    this.btnTokenRegister = btnTokenRegister;
    this.drawerLayout = drawerLayout;
    this.gridView = gridView;
    this.imgBackground = imgBackground;
    this.imgMenu = imgMenu;
    this.ivDrag = ivDrag;
    this.ivDrag1 = ivDrag1;
    this.ivNotify = ivNotify;
    this.lblActiveToken = lblActiveToken;
    this.lblGetToken = lblGetToken;
    this.lblTokenManage = lblTokenManage;
    this.leftDrawer = leftDrawer;
    this.listviewLeftDrawer = listviewLeftDrawer;
    this.myFrag = myFrag;
    this.relativeRoot = relativeRoot;
    this.titleFrame = titleFrame;
    this.toggleLanguage = toggleLanguage;
  }

  /**
   * Returns the top-level DrawerLayout of the bound hierarchy, which is the same object as the
   * drawerLayout field.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the root is attached nowhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that suit
    // parent, while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing the exception comes after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * The given view must be a DrawerLayout, or the casts below throw ClassCastException. Lookups
   * run in declaration order, so the exception names whichever required id is absent first. For
   * example, if iv_drag and lbl_get_token are both missing, the message cites iv_drag.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.bottomMenu;
      // findChildViewById searches the children of rootView and returns null, rather than
      // throwing, when no view carries the id. The generic result is assigned with an implicit
      // cast, so a view of another type under this id fails here with ClassCastException.
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.btn_get_token;
      RelativeLayout btnGetToken = ViewBindings.findChildViewById(rootView, id);
      if (btnGetToken == null) {
        break missingId;
      }

      id = R.id.btn_token_management;
      RelativeLayout btnTokenManagement = ViewBindings.findChildViewById(rootView, id);
      if (btnTokenManagement == null) {
        break missingId;
      }

      id = R.id.btn_token_register;
      RelativeLayout btnTokenRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnTokenRegister == null) {
        break missingId;
      }

      // The root itself serves as the drawerLayout field, so no lookup is made for it. This cast
      // fails with ClassCastException if bind was given a view of another type, even after the
      // four lookups above have succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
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

      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.iv_drag1;
      ImageView ivDrag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag1 == null) {
        break missingId;
      }

      id = R.id.iv_notify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.lbl_active_token;
      TextView lblActiveToken = ViewBindings.findChildViewById(rootView, id);
      if (lblActiveToken == null) {
        break missingId;
      }

      id = R.id.lbl_get_token;
      TextView lblGetToken = ViewBindings.findChildViewById(rootView, id);
      if (lblGetToken == null) {
        break missingId;
      }

      id = R.id.lbl_token_manage;
      TextView lblTokenManage = ViewBindings.findChildViewById(rootView, id);
      if (lblTokenManage == null) {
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

      id = R.id.myFrag;
      FrameLayout myFrag = ViewBindings.findChildViewById(rootView, id);
      if (myFrag == null) {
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

      // Reached only once all nineteen lookups have succeeded, so every argument is non-null,
      // matching the NonNull annotations.
      return new ActivityLoginBinding((DrawerLayout) rootView, bottomMenu, btnGetToken,
          btnTokenManagement, btnTokenRegister, drawerLayout, gridView, imgBackground, imgMenu,
          ivDrag, ivDrag1, ivNotify, lblActiveToken, lblGetToken, lblTokenManage, leftDrawer,
          listviewLeftDrawer, myFrag, relativeRoot, titleFrame, toggleLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The throw leaves the caller with no binding at all; a partially filled instance is never
    // built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
