/*
 * Binds the activity_gift_detail layout, whose root is a RelativeLayout, to an ImageView, a
 * ListView and a LinearLayout. Instances come only from bind, called either directly or through
 * the inflate overloads. bind throws on the first of the three ids it cannot find.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * A view binding class for the layout activity_gift_detail.xml.
 */
public final class ActivityGiftDetailBinding implements ViewBinding {
    /**
     * The root RelativeLayout of this layout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Checked first in bind, so its absence is reported even if the other two ids are also
     * missing.
     */
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ListView lvData;
    @NonNull
    public final LinearLayout myTableY;

    /**
     * Private constructor. The fields are final and are set once from views that bind has found.
     */
    private ActivityGiftDetailBinding(@NonNull RelativeLayout rootView,@NonNull ImageView ivBg,@NonNull ListView lvData,@NonNull LinearLayout myTableY) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.lvData = lvData;
        this.myTableY = myTableY;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflate, so the returned view is this layout's root and not the
        // parent.
        View root = inflater.inflate(R.layout.activity_gift_detail, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiftDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a null result breaks out with id naming that view.
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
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

            // Throws a ClassCastException if the root is not a RelativeLayout.
            return new ActivityGiftDetailBinding((RelativeLayout) rootView, ivBg, lvData,
                    myTableY);
        }
        // Builds the message from the resource name of the failed id, for example one ending in
        // id/lvData.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
