/*
 * Binds the item_new_tabbar layout, whose RelativeLayout root must contain a single required
 * TextView, to a typed field. Both inflate methods end in bind. bind looks up that one child and
 * either constructs the binding or throws, naming the id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemNewTabbarBinding implements ViewBinding {
    
    /**
     * Called only from bind, once tvDatetime is known to be non-null.
     */
    private ItemNewTabbarBinding(
            @NonNull RelativeLayout rootView, 
            
            @NonNull TextView tvDatetime) {
        this.rootView = rootView;
        
        this.tvDatetime = tvDatetime;
        
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    
    private final RelativeLayout rootView;
    @NonNull
    
    public final TextView tvDatetime;
    

    
    /**
     * Detached inflate: no parent, so the root has no container layout params until the caller
     * adds it.
     */
    @NonNull
    public static ItemNewTabbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    @NonNull
    public static ItemNewTabbarBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value; the parent only shapes layout params.
        View root = inflater.inflate(R.layout.item_new_tabbar, parent, false);
        // Attaching needs a non-null parent because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * rootView must be a RelativeLayout with tv_datetime among its descendants; the root itself is
     * not matched.
     */
    @NonNull
    public static ItemNewTabbarBinding bind(@NonNull View rootView) {
        // Holds the id of the first missing child view for the error message.
        int id;
        // With only one lookup, leaving this block always means tv_datetime was not found.
        missingId: {
            
            TextView tvDatetime = ViewBindings.findChildViewById(rootView, R.id.tv_datetime);
            if (tvDatetime == null) {
                id = R.id.tv_datetime;
                break missingId;
            }
            
            return new ItemNewTabbarBinding((RelativeLayout) rootView, tvDatetime);
        }
        // The message carries the resource name, package:id/tv_datetime, rather than the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
