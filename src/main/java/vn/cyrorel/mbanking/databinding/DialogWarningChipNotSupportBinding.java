/*
 * Binds the dialog_warning_chip_not_support layout: two LinearLayoutCompat groups, a close button,
 * an AppCompatTextView title and a plain View line, under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks up the five ids in order and throws on the first missing one,
 * so a returned binding has every field set. The binding holds references only and adds no
 * behaviour to the views.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class DialogWarningChipNotSupportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat bottomAction;

    @NonNull
    public final Button btClose;

    /**
     * bind assigns the found view to AppCompatTextView, so the view with id tvTitle must be of
     * that class or a subclass.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final LinearLayoutCompat viewDes;

    /**
     * Typed only as View, so any view class with id viewLine passes bind.
     */
    @NonNull
    public final View viewLine;

    private DialogWarningChipNotSupportBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat bottomAction, @NonNull Button btClose,
            @NonNull AppCompatTextView tvTitle, @NonNull LinearLayoutCompat viewDes,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.bottomAction = bottomAction;
        this.btClose = btClose;
        this.tvTitle = tvTitle;
        this.viewDes = viewDes;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWarningChipNotSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWarningChipNotSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The explicit addView does, and it needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_warning_chip_not_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWarningChipNotSupportBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. A break out of the block leaves it naming the view
        // that was missing.
        int id;
        missingId: {
            id = R.id.bottomAction;
            LinearLayoutCompat bottomAction = ViewBindings.findChildViewById(rootView, id);
            if (bottomAction == null) {
                break missingId;
            }

            id = R.id.btClose;
            Button btClose = ViewBindings.findChildViewById(rootView, id);
            if (btClose == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewDes;
            LinearLayoutCompat viewDes = ViewBindings.findChildViewById(rootView, id);
            if (viewDes == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with another root type fails here
            // with ClassCastException.
            return new DialogWarningChipNotSupportBinding((ConstraintLayout) rootView,
                    bottomAction, btClose, tvTitle, viewDes, viewLine);
        }
        // Reports only the first missing id, starting from bottomAction.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
