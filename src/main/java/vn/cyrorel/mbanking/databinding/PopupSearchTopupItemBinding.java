/*
 * Binds one popup_search_topup_item view, whose RelativeLayout root holds an image and a label.
 * Given a parent and attachToParent set to false, the three-argument inflate takes layout params
 * from that parent without adding the view to it. bind then finds both children or throws naming
 * the missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * A view binding class for the popup_search_topup_item layout.
 * <p>
 * Instances of this class are used to cache and access views within
 * R.layout.popup_search_topup_item.
 */
public final class PopupSearchTopupItemBinding implements ViewBinding {
    @NonNull
    public final ImageView gridItemImage;

    @NonNull
    public final TextView gridItemLabel;

    /**
     * getRoot returns this RelativeLayout. bind casts to it, so a layout with a different root
     * type throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    private PopupSearchTopupItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView gridItemImage, @NonNull TextView gridItemLabel) {
        this.rootView = rootView;
        this.gridItemImage = gridItemImage;
        this.gridItemLabel = gridItemLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSearchTopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent means the root's layout attributes have no container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSearchTopupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_search_topup_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. An AdapterView such as
            // ListView throws UnsupportedOperationException from addView, so pass false for those.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSearchTopupItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // grid_item_image is checked before grid_item_label, so with both missing only
            // grid_item_image is reported.
            id = R.id.grid_item_image;
            ImageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
            if (gridItemImage == null) {
                break missingId;
            }

            id = R.id.grid_item_label;
            TextView gridItemLabel = ViewBindings.findChildViewById(rootView, id);
            if (gridItemLabel == null) {
                break missingId;
            }

            return new PopupSearchTopupItemBinding((RelativeLayout) rootView, gridItemImage,
                    gridItemLabel);
        }
        // Reached only through a break; id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
