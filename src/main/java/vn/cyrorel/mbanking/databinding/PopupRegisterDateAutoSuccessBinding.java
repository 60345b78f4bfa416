/*
 * Gives typed access to the close button and the message text of popup_register_date_auto_success.
 * The inflate overloads build the view tree and hand it to bind, which looks up both children by
 * id. It constructs the binding only when neither is missing; otherwise it throws with the absent
 * id's resource name.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * A view binding class for the popup_register_date_auto_success layout.
 * <p>
 * Instances of this class are used to cache and access views within
 * R.layout.popup_register_date_auto_success.
 */
public final class PopupRegisterDateAutoSuccessBinding implements ViewBinding {
    @NonNull
    public final Button btnClose;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private PopupRegisterDateAutoSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnClose, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupRegisterDateAutoSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and no attaching, so the root takes no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupRegisterDateAutoSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_register_date_auto_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupRegisterDateAutoSuccessBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // btn_close is checked before tv_message, so when both are absent, only btn_close
            // appears in the error.
            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            return new PopupRegisterDateAutoSuccessBinding((LinearLayout) rootView, btnClose,
                    tvMessage);
        }
        // Reached only through a break, when id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
