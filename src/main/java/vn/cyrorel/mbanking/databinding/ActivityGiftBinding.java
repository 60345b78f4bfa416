/*
 * Binds the activity_gift layout, whose root is a RelativeLayout, to three typed child views: a
 * GridView, a LinearLayout and a ProgressBar. Construction runs only through bind, which is
 * reached directly or from either inflate overload. bind fails on the first id it cannot find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * A view binding class for the layout activity_gift.xml.
 */
public final class ActivityGiftBinding implements ViewBinding {
    /**
     * The root RelativeLayout of this layout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Looked up first, by R.id.gridview. bind assigns it to a GridView variable, so a different
     * view type under that id throws a ClassCastException.
     */
    @NonNull
    public final GridView gridview;
    @NonNull
    public final LinearLayout myTableY;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Stores the four views as given; callers get instances only from bind.
     */
    private ActivityGiftBinding(@NonNull RelativeLayout rootView,@NonNull GridView gridview,@NonNull LinearLayout myTableY,@NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.gridview = gridview;
        this.myTableY = myTableY;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, which leaves the root detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout's root. The parent, if
        // any, only provides layout params.
        View root = inflater.inflate(R.layout.activity_gift, parent, false);
        if (attachToParent) {
            // A true flag needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiftBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out with id naming the missing view. The three lookups run in
        // field order.
        missingId: {
            id = R.id.gridview;
            GridView gridview = ViewBindings.findChildViewById(rootView, id);
            if (gridview == null) {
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

            return new ActivityGiftBinding((RelativeLayout) rootView, gridview, myTableY,
                    progressBar);
        }
        // Resolves the numeric id to its resource name so the exception message names the view,
        // for example one ending in id/progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
