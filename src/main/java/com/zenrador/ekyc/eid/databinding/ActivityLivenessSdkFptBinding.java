/*
 * Binds the views of the activity_liveness_sdk_fpt layout to typed final fields, over twenty-three
 * child views that include buttons, a progress area, a toolbar and preview containers. It works
 * the same way as the eid liveness binding. Callers get an instance from inflate, which inflates
 * the layout and then calls bind, or by calling bind on a root they already hold. bind resolves
 * each id in a fixed order and throws a NullPointerException naming the first id it cannot find. A
 * layout edit that drops or renames one of these ids therefore fails when the binding is built.
 */
package com.zenrador.ekyc.eid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrador.ekyc.eid.R;
import com.zenrador.ekyc.eid.view.CircularRelativeLayout;
import com.zenrador.ekyc.eid.view.GraphicOverlay;
import com.zenrador.ekyc.eid.view.LivenessCustomToolBar;

/**
 * The constructor is private and the fields are final, so an instance can only come from bind and
 * holds the same view references it was built with.
 */
public final class ActivityLivenessSdkFptBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; this is the view to pass to setContentView
     * or to add to a container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionLookAhead;

    @NonNull
    public final ImageView actionTurnLeft;

    @NonNull
    public final ImageView actionTurnRight;

    @NonNull
    public final AppCompatButton buttonConfirm;

    @NonNull
    public final AppCompatButton buttonRecapture;

    /**
     * Declared as CircularRelativeLayout, so the view under id cvPreview must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircularRelativeLayout cvPreview;

    @NonNull
    public final GraphicOverlay graphicOverlay;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView imageAction;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final ImageView success;

    @NonNull
    public final LivenessCustomToolBar toolbar;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvHelper;

    @NonNull
    public final TextView tvNote;

    /**
     * Unlike the root, this is a nested ConstraintLayout under id viewBottom. The eid liveness
     * binding binds the same id as a plain View, so each binding depends only on the type used in
     * its own layout.
     */
    @NonNull
    public final ConstraintLayout viewBottom;

    @NonNull
    public final LinearLayout viewHelper;

    @NonNull
    public final LinearLayout viewPreview;

    @NonNull
    public final RelativeLayout viewProgress;

    /**
     * Called only from bind, once every lookup has returned a view. The argument order must match
     * the parameter list, because many parameters share a type and a swapped pair would still
     * compile.
     */
    private ActivityLivenessSdkFptBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView actionLookAhead, @NonNull ImageView actionTurnLeft,
            @NonNull ImageView actionTurnRight, @NonNull AppCompatButton buttonConfirm,
            @NonNull AppCompatButton buttonRecapture, @NonNull CircularRelativeLayout cvPreview,
            @NonNull GraphicOverlay graphicOverlay, @NonNull ImageView image1,
            @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView imageAction,
            @NonNull PreviewView previewView, @NonNull ProgressBar progressBar,
            @NonNull Space spaceBottom, @NonNull ImageView success,
            @NonNull LivenessCustomToolBar toolbar, @NonNull TextView tvAction,
            @NonNull TextView tvHelper, @NonNull TextView tvNote,
            @NonNull ConstraintLayout viewBottom, @NonNull LinearLayout viewHelper,
            @NonNull LinearLayout viewPreview, @NonNull RelativeLayout viewProgress) {
        this.rootView = rootView;
        this.actionLookAhead = actionLookAhead;
        this.actionTurnLeft = actionTurnLeft;
        this.actionTurnRight = actionTurnRight;
        this.buttonConfirm = buttonConfirm;
        this.buttonRecapture = buttonRecapture;
        this.cvPreview = cvPreview;
        this.graphicOverlay = graphicOverlay;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.imageAction = imageAction;
        this.previewView = previewView;
        this.progressBar = progressBar;
        this.spaceBottom = spaceBottom;
        this.success = success;
        this.toolbar = toolbar;
        this.tvAction = tvAction;
        this.tvHelper = tvHelper;
        this.tvNote = tvNote;
        this.viewBottom = viewBottom;
        this.viewHelper = viewHelper;
        this.viewPreview = viewPreview;
        this.viewProgress = viewProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate with a null parent and no attaching; the root gets no layout params from a
     * container until it is added somewhere.
     */
    @NonNull
    public static ActivityLivenessSdkFptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLivenessSdkFptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind needs; at this
        // point parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_liveness_sdk_fpt, parent, false);
        // parent must be non-null here, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree built from this layout. Lookups succeed only if all twenty-three ids
     * exist under rootView, and rootView itself must be a ConstraintLayout for the final cast.
     */
    @NonNull
    public static ActivityLivenessSdkFptBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be named in the exception.
        int id;
        // The labeled block lets a failed lookup skip the constructor: break leaves the block with
        // id still set to the failing id, and control falls through to the exception below. The
        // return inside the block is the only exit that yields a binding.
        missingId: {
            id = R.id.actionLookAhead;
            ImageView actionLookAhead = ViewBindings.findChildViewById(rootView, id);
            if (actionLookAhead == null) {
                break missingId;
            }

            id = R.id.actionTurnLeft;
            ImageView actionTurnLeft = ViewBindings.findChildViewById(rootView, id);
            if (actionTurnLeft == null) {
                break missingId;
            }

            id = R.id.actionTurnRight;
            ImageView actionTurnRight = ViewBindings.findChildViewById(rootView, id);
            if (actionTurnRight == null) {
                break missingId;
            }

            id = R.id.buttonConfirm;
            AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirm == null) {
                break missingId;
            }

            id = R.id.buttonRecapture;
            AppCompatButton buttonRecapture = ViewBindings.findChildViewById(rootView, id);
            if (buttonRecapture == null) {
                break missingId;
            }

            id = R.id.cvPreview;
            CircularRelativeLayout cvPreview = ViewBindings.findChildViewById(rootView, id);
            if (cvPreview == null) {
                break missingId;
            }

            id = R.id.graphic_overlay;
            GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
            if (graphicOverlay == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image3;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.imageAction;
            ImageView imageAction = ViewBindings.findChildViewById(rootView, id);
            if (imageAction == null) {
                break missingId;
            }

            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.spaceBottom;
            Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
            if (spaceBottom == null) {
                break missingId;
            }

            id = R.id.success;
            ImageView success = ViewBindings.findChildViewById(rootView, id);
            if (success == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LivenessCustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvHelper;
            TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
            if (tvHelper == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.viewHelper;
            LinearLayout viewHelper = ViewBindings.findChildViewById(rootView, id);
            if (viewHelper == null) {
                break missingId;
            }

            id = R.id.viewPreview;
            LinearLayout viewPreview = ViewBindings.findChildViewById(rootView, id);
            if (viewPreview == null) {
                break missingId;
            }

            id = R.id.viewProgress;
            RelativeLayout viewProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewProgress == null) {
                break missingId;
            }

            // All twenty-three locals are non-null here. rootView is cast only now, so a root of
            // another type throws ClassCastException after the lookups rather than before them.
            return new ActivityLivenessSdkFptBinding((ConstraintLayout) rootView, actionLookAhead,
                    actionTurnLeft, actionTurnRight, buttonConfirm, buttonRecapture, cvPreview,
                    graphicOverlay, image1, image2, image3, imageAction, previewView, progressBar,
                    spaceBottom, success, toolbar, tvAction, tvHelper, tvNote, viewBottom,
                    viewHelper, viewPreview, viewProgress);
        }
        // Turns the failing id into its package:type/entry name; for example, a missing
        // progressBar gives a message ending in id/progressBar, which points to the layout entry
        // to check.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of inflate or bind need no try block, but
        // a layout that lacks an id crashes at binding time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
