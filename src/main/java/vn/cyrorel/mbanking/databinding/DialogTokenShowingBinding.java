/*
 * Wraps the dialog_token_showing layout so callers get typed references to its accept button, six
 * text views and its scrolling root without repeated lookups. Both inflate overloads inflate the
 * layout and hand the new root to bind; callers that already hold an inflated view can call bind
 * directly. bind resolves each child id in a fixed order and throws on the first one it cannot
 * find, so every field of a returned binding is non-null. The private constructor is reached only
 * through bind, and the binding keeps no state beyond these view references.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogTokenShowingBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnAccept;

    @NonNull
    public final TextView tvDlTitle;

    @NonNull
    public final TextView tvDlWarning;

    @NonNull
    public final TextView tvTokenCode;

    @NonNull
    public final TextView tvTv1;

    @NonNull
    public final TextView tvTv2;

    @NonNull
    public final TextView tvTv3;

    /**
     * This is the same object as rootView: bind fills it by casting the root itself rather than
     * searching the children for it.
     */
    @NonNull
    public final ScrollView vScrollview;

    private DialogTokenShowingBinding(@NonNull ScrollView rootView, @NonNull Button btnAccept,
            @NonNull TextView tvDlTitle, @NonNull TextView tvDlWarning,
            @NonNull TextView tvTokenCode, @NonNull TextView tvTv1, @NonNull TextView tvTv2,
            @NonNull TextView tvTv3, @NonNull ScrollView vScrollview) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.tvDlTitle = tvDlTitle;
        this.tvDlWarning = tvDlWarning;
        this.tvTokenCode = tvTokenCode;
        this.tvTv1 = tvTv1;
        this.tvTv2 = tvTv2;
        this.tvTv3 = tvTv3;
        this.vScrollview = vScrollview;
    }

    /**
     * Returns the top-level ScrollView that bind received, which is the view a caller places in a
     * dialog or window.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the returned root gets no layout params
     * from a container until it is added somewhere.
     */
    @NonNull
    public static DialogTokenShowingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTokenShowingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the inflater uses parent only to build layout
        // params and the explicit addView below does the attaching. attachToParent true therefore
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_token_showing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTokenShowingBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that after a break it still holds the id that
        // failed, and the code after the labeled block can name that id in the exception.
        int id;
        missingId: {
            id = R.id.btn_accept;
            Button btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.tv_dl_title;
            TextView tvDlTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDlTitle == null) {
                break missingId;
            }

            id = R.id.tv_dl_warning;
            TextView tvDlWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvDlWarning == null) {
                break missingId;
            }

            id = R.id.tv_token_code;
            TextView tvTokenCode = ViewBindings.findChildViewById(rootView, id);
            if (tvTokenCode == null) {
                break missingId;
            }

            id = R.id.tv_tv1;
            TextView tvTv1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTv1 == null) {
                break missingId;
            }

            id = R.id.tv_tv2;
            TextView tvTv2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTv2 == null) {
                break missingId;
            }

            id = R.id.tv_tv3;
            TextView tvTv3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTv3 == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ScrollView fails
            // here with ClassCastException instead of reaching the missing-id path.
            ScrollView vScrollview = (ScrollView) rootView;

            return new DialogTokenShowingBinding((ScrollView) rootView, btnAccept, tvDlTitle,
                    tvDlWarning, tvTokenCode, tvTv1, tvTv2, tvTv3, vScrollview);
        }
        // getResourceName turns the numeric id back into its resource name for the message. If
        // several views are absent, only the first in lookup order is reported, for example
        // btn_accept ahead of tv_dl_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
