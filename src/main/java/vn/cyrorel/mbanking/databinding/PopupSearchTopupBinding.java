/*
 * Holds the views of popup_search_topup: an OK button, an EditText, an ImageView, a ListView, a
 * ProgressBar and a title TextView. Inflating passes the new root to bind. bind locates the six
 * children by id in declaration order and builds the binding, or throws naming the first id it
 * could not find. The fields are final, so each instance stays tied to one inflated tree.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * A view binding class for the popup_search_topup layout.
 * <p>
 * Instances of this class are used to cache and access views within
 * R.layout.popup_search_topup.
 */
public final class PopupSearchTopupBinding implements ViewBinding {
    @NonNull
    public final Button OK;

    @NonNull
    public final EditText edtTimKiem;

    @NonNull
    public final ImageView imgXoa;

    @NonNull
    public final ListView lvNhaDichVu;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Bound to R.id.title_text.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    private final LinearLayout rootView;

    private PopupSearchTopupBinding(@NonNull LinearLayout rootView, @NonNull Button OK,
            @NonNull EditText edtTimKiem, @NonNull ImageView imgXoa, @NonNull ListView lvNhaDichVu,
            @NonNull ProgressBar progressBar, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.OK = OK;
        this.edtTimKiem = edtTimKiem;
        this.imgXoa = imgXoa;
        this.lvNhaDichVu = lvNhaDichVu;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSearchTopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSearchTopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the returned root is the inflated view. parent, if present, only
        // provides layout params until the next step.
        View root = inflater.inflate(R.layout.popup_search_topup, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSearchTopupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // OK is looked up first. Because id is set before each lookup, a layout with OK
            // present but edtTimKiem missing gives a message naming edtTimKiem.
            id = R.id.OK;
            Button OK = ViewBindings.findChildViewById(rootView, id);
            if (OK == null) {
                break missingId;
            }

            id = R.id.edtTimKiem;
            EditText edtTimKiem = ViewBindings.findChildViewById(rootView, id);
            if (edtTimKiem == null) {
                break missingId;
            }

            id = R.id.imgXoa;
            ImageView imgXoa = ViewBindings.findChildViewById(rootView, id);
            if (imgXoa == null) {
                break missingId;
            }

            id = R.id.lvNhaDichVu;
            ListView lvNhaDichVu = ViewBindings.findChildViewById(rootView, id);
            if (lvNhaDichVu == null) {
                break missingId;
            }

            // The ProgressBar is required too: bind throws if the layout has no R.id.progressBar,
            // whatever that view's visibility.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; any other root class throws
            // ClassCastException.
            return new PopupSearchTopupBinding((LinearLayout) rootView, OK, edtTimKiem, imgXoa,
                    lvNhaDichVu, progressBar, titleText);
        }
        // Converts the failing int id to its resource name so the exception identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
