/*
 * Gives typed access to the eight child views of the activity_change_password_success layout and
 * to its ConstraintLayout root. Both inflate overloads pass the inflated tree to bind. bind looks
 * up each ID in a fixed order and then either builds an instance through the private constructor
 * or throws naming the first missing ID. As a result, every field is non-null once an instance
 * exists.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityChangePasswordSuccessBinding implements ViewBinding {
   @NonNull
   public final AppCompatImageView appCompatImageView;
   @NonNull
   public final AppCompatTextView appCompatTextView6;
   @NonNull
   public final AppCompatTextView appCompatTextView7;
   @NonNull
   public final AppCompatButton btnContinue;
   @NonNull
   public final Guideline guideline17;
   @NonNull
   public final Guideline guideline7;
   @NonNull
   public final LinearLayout myTableY;
   @NonNull
   public final Toolbar toolbar2;
   /**
    * Stored as ConstraintLayout, which is why bind casts the view it receives to that type.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Private, so only bind creates instances, and only with views it has found; parameters match
    * fields by name and order.
    */
   private ActivityChangePasswordSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7, @NonNull AppCompatButton btnContinue, @NonNull Guideline guideline17, @NonNull Guideline guideline7, @NonNull LinearLayout myTableY, @NonNull Toolbar toolbar2) {
      this.rootView = rootView;
      this.appCompatImageView = appCompatImageView;
      this.appCompatTextView6 = appCompatTextView6;
      this.appCompatTextView7 = appCompatTextView7;
      this.btnContinue = btnContinue;
      this.guideline17 = guideline17;
      this.guideline7 = guideline7;
      this.myTableY = myTableY;
      this.toolbar2 = toolbar2;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityChangePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false even when a parent is given. The inflated root is returned, and the
      // parent serves only to shape its layout params; attaching, if asked for, happens next.
      View root = inflater.inflate(R.layout.activity_change_password_success, parent, false);
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityChangePasswordSuccessBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress, so after a miss it still holds the ID that was not
      // found.
      int id;

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView != null) {
         id = R.id.appCompatTextView6;
         AppCompatTextView appCompatTextView6 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
         if (appCompatTextView6 != null) {
            id = R.id.appCompatTextView7;
            AppCompatTextView appCompatTextView7 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView7 != null) {
               // The layout ID is btn_continue while the field is btnContinue.
               id = R.id.btn_continue;
               AppCompatButton btnContinue = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
               if (btnContinue != null) {
                  id = R.id.guideline17;
                  Guideline guideline17 = (Guideline)ViewBindings.findChildViewById(rootView, id);
                  if (guideline17 != null) {
                     id = R.id.guideline7;
                     Guideline guideline7 = (Guideline)ViewBindings.findChildViewById(rootView, id);
                     if (guideline7 != null) {
                        id = R.id.myTableY;
                        LinearLayout myTableY = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                        if (myTableY != null) {
                           id = R.id.toolbar2;
                           Toolbar toolbar2 = (Toolbar)ViewBindings.findChildViewById(rootView, id);
                           if (toolbar2 != null) {
                              // Reached only when all eight lookups succeed; the cast throws
                              // ClassCastException if the layout root is not a ConstraintLayout.
                              return new ActivityChangePasswordSuccessBinding((ConstraintLayout)rootView, appCompatImageView, appCompatTextView6, appCompatTextView7, btnContinue, guideline17, guideline7, myTableY, toolbar2);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Example: if only toolbar2 is absent, every earlier lookup passed, id equals R.id.toolbar2,
      // and the message ends with that ID's full resource name.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
