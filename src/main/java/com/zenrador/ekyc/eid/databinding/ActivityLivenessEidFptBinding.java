/*
 * Binds the views of the activity_liveness_eid_fpt layout to typed final fields, so callers reach
 * them without their own lookups. A caller either calls one of the inflate methods, which inflate
 * the layout and end in bind, or passes a root it already holds straight to bind. bind looks up
 * all seventeen child ids in a fixed order and builds the instance only when every lookup finds a
 * view. The first id that is missing stops it with a NullPointerException naming that id.
 */
package com.zenrador.ekyc.eid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrador.ekyc.eid.R;
import com.zenrador.ekyc.eid.view.GraphicOverlay;

/**
 * The constructor is private, so an instance can only come from bind, and every field is final, so
 * a binding keeps pointing at the same views for its whole life.
 */
public final class ActivityLivenessEidFptBinding implements ViewBinding {
    /**
     * Layout root handed to bind, already cast to ConstraintLayout; it is private and reached
     * through getRoot, as ViewBinding requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GraphicOverlay graphicOverlay;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final LinearLayout ifm;

    @NonNull
    public final ImageView ifmff;

    @NonNull
    public final ImageView ifmss;

    @NonNull
    public final ImageView ifmw;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final PreviewView prvv;

    @NonNull
    public final TextView toolbarMainTitle;

    @NonNull
    public final TextView tvGuide;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewEnd;

    @NonNull
    public final RelativeLayout viewLayer;

    @NonNull
    public final View viewStart;

    @NonNull
    public final View viewTitle;

    @NonNull
    public final View viewTop;

    private ActivityLivenessEidFptBinding(@NonNull ConstraintLayout rootView,
            @NonNull GraphicOverlay graphicOverlay, @NonNull Guideline guideLine,
            @NonNull LinearLayout ifm, @NonNull ImageView ifmff, @NonNull ImageView ifmss,
            @NonNull ImageView ifmw, @NonNull ImageView ivBack, @NonNull PreviewView prvv,
            @NonNull TextView toolbarMainTitle, @NonNull TextView tvGuide,
            @NonNull TextView tvNote, @NonNull View viewBottom, @NonNull View viewEnd,
            @NonNull RelativeLayout viewLayer, @NonNull View viewStart, @NonNull View viewTitle,
            @NonNull View viewTop) {
        this.rootView = rootView;
        this.graphicOverlay = graphicOverlay;
        this.guideLine = guideLine;
        this.ifm = ifm;
        this.ifmff = ifmff;
        this.ifmss = ifmss;
        this.ifmw = ifmw;
        this.ivBack = ivBack;
        this.prvv = prvv;
        this.toolbarMainTitle = toolbarMainTitle;
        this.tvGuide = tvGuide;
        this.tvNote = tvNote;
        this.viewBottom = viewBottom;
        this.viewEnd = viewEnd;
        this.viewLayer = viewLayer;
        this.viewStart = viewStart;
        this.viewTitle = viewTitle;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attaching, so the root gets no layout params
     * from a container until someone adds it.
     */
    @NonNull
    public static ActivityLivenessEidFptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLivenessEidFptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the call returns the layout root itself
        // rather than parent; a non-null parent still supplies layout params of its own kind for
        // that root.
        View root = inflater.inflate(R.layout.activity_liveness_eid_fpt, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, not only on ones produced by inflate.
     */
    @NonNull
    public static ActivityLivenessEidFptBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be named in the exception.
        int id;
        // Labeled block used as a jump target: a failed lookup breaks past the return and lands on
        // the error code below, with id still holding the failing id. Lookups stop at the first
        // missing view, so only that one is reported.
        missingId: {
            id = R.id.graphic_overlay;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment; a view under this id of another class throws ClassCastException here
            // instead of reaching the null check.
            GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
            if (graphicOverlay == null) {
                break missingId;
            }

            id = R.id.guideLine;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.ifm;
            LinearLayout ifm = ViewBindings.findChildViewById(rootView, id);
            if (ifm == null) {
                break missingId;
            }

            id = R.id.ifmff;
            ImageView ifmff = ViewBindings.findChildViewById(rootView, id);
            if (ifmff == null) {
                break missingId;
            }

            id = R.id.ifmss;
            ImageView ifmss = ViewBindings.findChildViewById(rootView, id);
            if (ifmss == null) {
                break missingId;
            }

            id = R.id.ifmw;
            ImageView ifmw = ViewBindings.findChildViewById(rootView, id);
            if (ifmw == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.prvv;
            PreviewView prvv = ViewBindings.findChildViewById(rootView, id);
            if (prvv == null) {
                break missingId;
            }

            id = R.id.toolbar_main_title;
            TextView toolbarMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMainTitle == null) {
                break missingId;
            }

            id = R.id.tvGuide;
            TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.viewEnd;
            View viewEnd = ViewBindings.findChildViewById(rootView, id);
            if (viewEnd == null) {
                break missingId;
            }

            id = R.id.viewLayer;
            RelativeLayout viewLayer = ViewBindings.findChildViewById(rootView, id);
            if (viewLayer == null) {
                break missingId;
            }

            id = R.id.viewStart;
            View viewStart = ViewBindings.findChildViewById(rootView, id);
            if (viewStart == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            View viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }

            id = R.id.viewTop;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups found a view. rootView is cast only here, so
            // a root that is not a ConstraintLayout throws ClassCastException after the lookups,
            // not before them.
            return new ActivityLivenessEidFptBinding((ConstraintLayout) rootView, graphicOverlay,
                    guideLine, ifm, ifmff, ifmss, ifmw, ivBack, prvv, toolbarMainTitle, tvGuide,
                    tvNote, viewBottom, viewEnd, viewLayer, viewStart, viewTitle, viewTop);
        }
        // getResourceName gives the id in package:type/entry form, so a missing tvNote yields a
        // message ending in id/tvNote.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
