/*
 * Binds the activity_gift_success layout to typed fields for a background image, a back layout, a
 * content list, a container, a scroll view and three text views. inflate creates the view tree and
 * forwards it to bind, while bind alone resolves children by id in a fixed order. The holder is
 * built only once all eight children are found; otherwise bind throws naming the first absent one,
 * so code reading the fields never meets a null.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.customview.RoundRectCornerImageView;

public final class ActivityGiftSuccessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundRectCornerImageView ivBg;

    @NonNull
    public final RelativeLayout llBack;

    @NonNull
    public final ListView lvContent;

    @NonNull
    public final LinearLayout myTableY;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView txtBottom;

    @NonNull
    public final TextView txtMiddle;

    @NonNull
    public final TextView txtTop;

    /**
     * Reachable only from bind, after each argument has passed its null check.
     */
    private ActivityGiftSuccessBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundRectCornerImageView ivBg, @NonNull RelativeLayout llBack,
            @NonNull ListView lvContent, @NonNull LinearLayout myTableY,
            @NonNull ScrollView scrollView, @NonNull TextView txtBottom,
            @NonNull TextView txtMiddle, @NonNull TextView txtTop) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.llBack = llBack;
        this.lvContent = lvContent;
        this.myTableY = myTableY;
        this.scrollView = scrollView;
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
    public static ActivityGiftSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout params are applied and the root stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiftSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; attaching is left to addView below, which requires a
        // non-null parent when attachToParent is true and otherwise throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_gift_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiftSuccessBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // The order of lookups fixes which id is reported: if ivBg, llBack and lvContent exist but
        // myTableY does not, id is R.id.myTableY at the break even if later views are also
        // missing.
        missingId: {
            id = R.id.ivBg;
            RoundRectCornerImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.llBack;
            RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.lvContent;
            ListView lvContent = ViewBindings.findChildViewById(rootView, id);
            if (lvContent == null) {
                break missingId;
            }

            id = R.id.myTableY;
            LinearLayout myTableY = ViewBindings.findChildViewById(rootView, id);
            if (myTableY == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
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

            // Every child was found, so the constructor receives only non-null views; the cast
            // checks the root type last.
            return new ActivityGiftSuccessBinding((RelativeLayout) rootView, ivBg, llBack,
                    lvContent, myTableY, scrollView, txtBottom, txtMiddle, txtTop);
        }
        // Only a break reaches here, so id holds the failing view's id; the resource name gives a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
