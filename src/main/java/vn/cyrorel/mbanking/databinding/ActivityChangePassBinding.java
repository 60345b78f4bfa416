/*
 * Gives typed access to the child views of the activity_change_pass layout and to its
 * RelativeLayout root. Both inflate overloads create the view tree and pass it to bind. bind may
 * also be called directly on a tree inflated elsewhere. bind either fills every field through the
 * private constructor or throws, so no field of an instance is null.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ActivityChangePassBinding implements ViewBinding {
    @NonNull
    public final EditText edtNewPass;
    @NonNull
    public final EditText edtOldPass;
    @NonNull
    public final EditText edtRetypePass;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout myTableY;
    @NonNull
    public final CheckBox showPassNew;
    @NonNull
    public final CheckBox showPassOld;
    @NonNull
    public final CheckBox showPassReNew;
    @NonNull
    public final TextView txtAlert;
    /**
     * Stored as RelativeLayout, which is why bind casts the view it receives to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind, after every lookup has returned non-null;
     * arguments fill fields by position.
     */
    private ActivityChangePassBinding(@NonNull RelativeLayout relativeLayout, @NonNull EditText editText, @NonNull EditText editText2, @NonNull EditText editText3, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull CheckBox checkBox, @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.edtNewPass = editText;
        this.edtOldPass = editText2;
        this.edtRetypePass = editText3;
        this.linearLayout = linearLayout;
        this.myTableY = linearLayout2;
        this.showPassNew = checkBox;
        this.showPassOld = checkBox2;
        this.showPassReNew = checkBox3;
        this.txtAlert = textView;
    }

    @NonNull
    public static ActivityChangePassBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and leaves the result unattached, so the caller must add
        // getRoot() to a container itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityChangePassBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is still passed so LayoutInflater can build layout params that fit it, but
        // attachToRoot is false so the call returns the layout's own root; attaching happens
        // separately below.
        View inflate = layoutInflater.inflate(R.layout.activity_change_pass, viewGroup, false);
        // When z is true viewGroup must be non-null, or addView throws a NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityChangePassBinding bind(@NonNull View view) {
        // i is set to each ID just before its lookup, so at the throw it names the first missing
        // view; e.g. if edtNewPass is found but edtOldPass is not, i is R.id.edtOldPass and no
        // later lookup runs.
        int i = R.id.edtNewPass;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edtNewPass);
        if (editText != null) {
            i = R.id.edtOldPass;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.edtOldPass);
            if (editText2 != null) {
                i = R.id.edtRetypePass;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.edtRetypePass);
                if (editText3 != null) {
                    i = R.id.linearLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout);
                    if (linearLayout != null) {
                        i = R.id.myTableY;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.myTableY);
                        if (linearLayout2 != null) {
                            i = R.id.showPassNew;
                            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.showPassNew);
                            if (checkBox != null) {
                                i = R.id.showPassOld;
                                CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, R.id.showPassOld);
                                if (checkBox2 != null) {
                                    i = R.id.showPassReNew;
                                    CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(view, R.id.showPassReNew);
                                    if (checkBox3 != null) {
                                        i = R.id.txtAlert;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtAlert);
                                        if (textView != null) {
                                            // Reached only when all nine lookups succeed; the cast
                                            // throws ClassCastException if the layout root is not
                                            // a RelativeLayout.
                                            return new ActivityChangePassBinding((RelativeLayout) view, editText, editText2, editText3, linearLayout, linearLayout2, checkBox, checkBox2, checkBox3, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through the nested ifs to here; getResourceName turns the
        // numeric ID into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
