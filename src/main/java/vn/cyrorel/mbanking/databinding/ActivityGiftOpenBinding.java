/*
 * Binds the activity_gift_open layout to typed fields for its background image, list, container
 * and three text views. A caller either inflates the layout, which passes the new tree straight to
 * bind, or calls bind on a view it already holds. bind looks up each child by id and builds the
 * holder only when every lookup succeeds, so each public field is set once and is never null
 * afterwards.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.customview.RoundRectCornerImageView;

public final class ActivityGiftOpenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundRectCornerImageView ivBg;

    @NonNull
    public final ListView lvData;

    @NonNull
    public final LinearLayout myTableY;

    @NonNull
    public final TextView txtBottom;

    @NonNull
    public final TextView txtMiddle;

    @NonNull
    public final TextView txtTop;

    private ActivityGiftOpenBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundRectCornerImageView ivBg, @NonNull ListView lvData,
            @NonNull LinearLayout myTableY, @NonNull TextView txtBottom,
            @NonNull TextView txtMiddle, @NonNull TextView txtTop) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.lvData = lvData;
        this.myTableY = myTableY;
        this.txtBottom = txtBottom;
        this.txtMiddle = txtMiddle;
        this.txtTop = txtTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiftOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiftOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent, if any, only supplies layout params;
        // attaching happens below through addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_gift_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiftOpenBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookups run in a fixed order: if ivBg and lvData are found but myTableY is not, id still
        // holds R.id.myTableY at the break and that name ends up in the exception.
        missingId: {
            id = R.id.ivBg;
            RoundRectCornerImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.lvData;
            ListView lvData = ViewBindings.findChildViewById(rootView, id);
            if (lvData == null) {
                break missingId;
            }

            id = R.id.myTableY;
            LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
            if (myTableY == null) {
                break missingId;
            }

            id = R.id.txtBottom;
            TextView txtBottom = ViewBindings.findChildViewById(rootView, id);
            if (txtBottom == null) {
                break missingId;
            }

            id = R.id.txtMiddle;
            TextView txtMiddle = ViewBindings.findChildViewById(rootView, id);
            if (txtMiddle == null) {
                break missingId;
            }

            id = R.id.txtTop;
            TextView txtTop = ViewBindings.findChildViewById(rootView, id);
            if (txtTop == null) {
                break missingId;
            }

            return new ActivityGiftOpenBinding((RelativeLayout) rootView, ivBg, lvData, myTableY,
                    txtBottom, txtMiddle, txtTop);
        }
        // Reached only through a break, so id is the first view that failed; its resource name
        // makes the error readable instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
