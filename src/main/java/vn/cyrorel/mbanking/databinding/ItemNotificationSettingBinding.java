/*
 * Binds the item_notification_setting layout, a RelativeLayout root with one required CheckBox, to
 * a typed field. Both inflate methods end in bind. bind looks the CheckBox up by id and either
 * builds the binding or throws NullPointerException naming the missing id.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemNotificationSettingBinding implements ViewBinding {
    
    /**
     * Reached only through bind, after radioStatus has been found.
     */
    private ItemNotificationSettingBinding(
            @NonNull RelativeLayout rootView, 
            
            @NonNull CheckBox radioStatus) {
        this.rootView = rootView;
        
        this.radioStatus = radioStatus;
        
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    
    private final RelativeLayout rootView;
    @NonNull
    
    public final CheckBox radioStatus;
    

    
    /**
     * No parent, so nothing is attached and no container layout params apply until the caller adds
     * getRoot().
     */
    @NonNull
    public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    @NonNull
    public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as this item's RelativeLayout root rather than the parent.
        View root = inflater.inflate(R.layout.item_notification_setting, parent, false);
        // Attaching dereferences parent, so a true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * radioStatus is cast to CheckBox on assignment, so a view of another type under that id
     * throws ClassCastException; a root that is not a RelativeLayout fails at the constructor
     * call.
     */
    @NonNull
    public static ItemNotificationSettingBinding bind(@NonNull View rootView) {
        // Holds the id of the first missing child view for the error message.
        int id;
        // The single lookup means leaving this block always reports radioStatus.
        missingId: {
            
            CheckBox radioStatus = ViewBindings.findChildViewById(rootView, R.id.radioStatus);
            if (radioStatus == null) {
                id = R.id.radioStatus;
                break missingId;
            }
            
            return new ItemNotificationSettingBinding((RelativeLayout) rootView, radioStatus);
        }
        // Gives the readable package:id/radioStatus name instead of the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
