/*
 * Gives typed access to the item_new layout: a LinearLayout root with two ImageViews, an inner
 * LinearLayout and three TextViews. The two inflate methods produce the view tree and pass it to
 * bind. bind resolves every child id in order and either constructs the binding or throws
 * NullPointerException naming the first absent id. Fields are final and set only by the private
 * constructor, so a binding always refers to one fixed set of views.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemNewBinding implements ViewBinding {
    
    /**
     * Reached only from bind, after every argument has been checked for null.
     */
    private ItemNewBinding(
            @NonNull LinearLayout rootView, 
            
            @NonNull ImageView imgCover, 
            
            @NonNull ImageView ivNewsUnread, 
            
            @NonNull LinearLayout lnItemNews, 
            
            @NonNull TextView tvDatetime, 
            
            @NonNull TextView tvLable, 
            
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        
        this.imgCover = imgCover;
        
        this.ivNewsUnread = ivNewsUnread;
        
        this.lnItemNews = lnItemNews;
        
        this.tvDatetime = tvDatetime;
        
        this.tvLable = tvLable;
        
        this.tvTitle = tvTitle;
        
    }
    
    /**
     * Hands back the root LinearLayout that bind was given; the binding never replaces it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    
    private final LinearLayout rootView;
    @NonNull
    
    public final ImageView imgCover;
    @NonNull
    
    public final ImageView ivNewsUnread;
    @NonNull
    
    public final LinearLayout lnItemNews;
    @NonNull
    
    public final TextView tvDatetime;
    @NonNull
    
    public final TextView tvLable;
    @NonNull
    
    public final TextView tvTitle;
    

    
    /**
     * Shortcut for a detached inflate: no parent, no layout params from a container, nothing
     * attached.
     */
    @NonNull
    public static ItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    @NonNull
    public static ItemNewBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated item even when a parent is given;
        // the parent only contributes layout params.
        View root = inflater.inflate(R.layout.item_new, parent, false);
        // Attaching is done by hand so the same inflated root flows into bind; parent must be
        // non-null on this path.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * The root is not searched itself, only its descendants, so lnItemNews must be a LinearLayout
     * nested inside the root, not the root LinearLayout.
     */
    @NonNull
    public static ItemNewBinding bind(@NonNull View rootView) {
        // Holds the id of the first missing child view for the error message.
        int id;
        // Lookups run in a fixed order: imgCover, iv_news_unread, ln_item_news, tv_datetime,
        // tv_lable, tv_title. The first null sets id and leaves the block, so later views are
        // never looked up once one is missing.
        missingId: {
            
            ImageView imgCover = ViewBindings.findChildViewById(rootView, R.id.imgCover);
            if (imgCover == null) {
                id = R.id.imgCover;
                break missingId;
            }
            
            ImageView ivNewsUnread = ViewBindings.findChildViewById(rootView, R.id.iv_news_unread);
            if (ivNewsUnread == null) {
                id = R.id.iv_news_unread;
                break missingId;
            }
            
            LinearLayout lnItemNews = ViewBindings.findChildViewById(rootView, R.id.ln_item_news);
            if (lnItemNews == null) {
                id = R.id.ln_item_news;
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
            
            // Only here is rootView cast, so a root that is not a LinearLayout throws
            // ClassCastException after the children are found.
            return new ItemNewBinding((LinearLayout) rootView, imgCover, ivNewsUnread, lnItemNews,
                    tvDatetime, tvLable, tvTitle);
        }
        // Converts the stored int id into its package:id/entry resource name so the message shows,
        // for example, id/tv_lable instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as NullPointerException at bind time, never as null fields later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
