/*
 * Binds the activity_game_shb layout, a ConstraintLayout root holding a ProgressBar and a WebView,
 * to typed fields. The inflate overloads inflate the layout without attaching and hand the root to
 * bind. bind finds both children by id, or throws naming the first one that is absent.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

/**
 * A view binding class for the layout activity_game_shb.xml.
 */
public final class ActivityGameShbBinding implements ViewBinding {
    /**
     * The root ConstraintLayout of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Found by R.id.PBState; bind checks it before webView.
     */
    @NonNull
    public final ProgressBar PBState;
    @NonNull
    public final WebView webView;

    /**
     * Private; bind supplies views already known to be non-null.
     */
    private ActivityGameShbBinding(@NonNull ConstraintLayout rootView,@NonNull ProgressBar PBState,@NonNull WebView webView) {
        this.rootView = rootView;
        this.PBState = PBState;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameShbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameShbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects, not
        // the parent.
        View root = inflater.inflate(R.layout.activity_game_shb, parent, false);
        if (attachToParent) {
            // With attachToParent true a non-null parent is required, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameShbBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.PBState;
            ProgressBar PBState = ViewBindings.findChildViewById(rootView, id);
            if (PBState == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws a ClassCastException.
            return new ActivityGameShbBinding((ConstraintLayout) rootView, PBState, webView);
        }
        // id still holds the lookup that failed, for example R.id.webView if only the WebView is
        // absent. It is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
