/*
 * Wraps the item_new_promotion layout, a LinearLayout root holding a RelativeLayout and three
 * TextViews, in typed final fields. The inflate methods create the tree and pass it to bind. bind
 * finds the four children by id in order and either constructs the binding or throws with the
 * first missing id's name. Nothing in the binding changes after construction.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemNewPromotionBinding implements ViewBinding {
    
    /**
     * Private so instances come only from bind, which guarantees each argument is non-null.
     */
    private ItemNewPromotionBinding(
            @NonNull LinearLayout rootView, 
            
            @NonNull RelativeLayout rrItemNews, 
            
            @NonNull TextView tvDatetime, 
            
            @NonNull TextView tvLable, 
            
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        
        this.rrItemNews = rrItemNews;
        
        this.tvDatetime = tvDatetime;
        
        this.tvLable = tvLable;
        
        this.tvTitle = tvTitle;
        
    }
    
    /**
     * Same root object passed to bind, already cast to LinearLayout there.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    
    private final LinearLayout rootView;
    @NonNull
    
    public final RelativeLayout rrItemNews;
    @NonNull
    
    public final TextView tvDatetime;
    @NonNull
    
    public final TextView tvLable;
    @NonNull
    
    public final TextView tvTitle;
    

    
    /**
     * Inflates without a parent, so the caller owns attaching getRoot() and supplying layout
     * params.
     */
    @NonNull
    public static ItemNewPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    @NonNull
    public static ItemNewPromotionBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false to the inflater, so the returned view is the item itself; a non-null parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.item_new_promotion, parent, false);
        // addView dereferences parent, so attaching requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * The result of findChildViewById is generic and is cast on assignment, so rr_item_news must
     * be a RelativeLayout in this layout, or a ClassCastException follows.
     */
    @NonNull
    public static ItemNewPromotionBinding bind(@NonNull View rootView) {
        // Holds the id of the first missing child view for the error message.
        int id;
        // A null lookup records its id and jumps past the return to the error path, so only the
        // first missing id in the order rr_item_news, tv_datetime, tv_lable, tv_title is reported.
        missingId: {
            
            RelativeLayout rrItemNews = ViewBindings.findChildViewById(rootView, R.id.rr_item_news);
            if (rrItemNews == null) {
                id = R.id.rr_item_news;
                break missingId;
            }
            
            TextView tvDatetime = ViewBindings.findChildViewById(rootView, R.id.tv_datetime);
            if (tvDatetime == null) {
                id = R.id.tv_datetime;
                break missingId;
            }
            
            TextView tvLable = ViewBindings.findChildViewById(rootView, R.id.tv_lable);
            if (tvLable == null) {
                id = R.id.tv_lable;
                break missingId;
            }
            
            TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }
            
            // The root cast happens last, after all four children have been resolved.
            return new ItemNewPromotionBinding((LinearLayout) rootView, rrItemNews, tvDatetime,
                    tvLable, tvTitle);
        }
        // Turns the int id into a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
