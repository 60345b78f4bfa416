/*
 * Binds the activity_gift_confirm layout, whose root is a RelativeLayout, to five typed child
 * views, among them a confirm Button and a ListView. Either inflate overload inflates the layout
 * detached and forwards the root to bind. bind checks each id in field order and builds the
 * instance through the private constructor when all are found. Otherwise it throws, naming the
 * first missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * A view binding class for the layout activity_gift_confirm.xml.
 */
public final class ActivityGiftConfirmBinding implements ViewBinding {
    /**
     * The root RelativeLayout of this layout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The confirm button
     */
    @NonNull
    public final Button btnConfirm;
    /**
     * Found by R.id.lvContent and typed as ListView, so the layout must have a ListView or a
     * subclass of it under that id.
     */
    @NonNull
    public final ListView lvContent;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final TextView txtShowCard;

    /**
     * Private; bind is the only caller and passes views that are already checked for null.
     */
    private ActivityGiftConfirmBinding(@NonNull RelativeLayout rootView,@NonNull Button btnConfirm,@NonNull ListView lvContent,@NonNull ProgressBar progressBar,@NonNull RelativeLayout rlBottom,@NonNull TextView txtShowCard) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.lvContent = lvContent;
        this.progressBar = progressBar;
        this.rlBottom = rlBottom;
        this.txtShowCard = txtShowCard;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiftConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiftConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself, which bind needs as
        // rootView. Attaching happens below.
        View root = inflater.inflate(R.layout.activity_gift_confirm, parent, false);
        if (attachToParent) {
            // Calls addView on parent, so a true flag with a null parent fails with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiftConfirmBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This layout uses the id btnConfirm, while activity_forgot_pwd_confirm uses
            // btn_confirm. The field names match but the ids differ.
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.lvContent;
            ListView lvContent = ViewBindings.findChildViewById(rootView, id);
            if (lvContent == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.txtShowCard;
            TextView txtShowCard = ViewBindings.findChildViewById(rootView, id);
            if (txtShowCard == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ActivityGiftConfirmBinding((RelativeLayout) rootView, btnConfirm, lvContent,
                    progressBar, rlBottom, txtShowCard);
        }
        // id is left at the failed lookup, for example R.id.rlBottom, and is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
