/*
 * Binds the item_new_account layout, a LinearLayout root with six required child views, to typed
 * final fields so callers can fill them without doing their own id lookups. Both inflate overloads
 * end in bind. It looks up each child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. The instance only stores view references set once
 * in the private constructor and never searches the view tree again.
 */
package vn.cyrorel.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.cyrorel.mbanking.R;

public final class ItemNewAccountBinding implements ViewBinding {
    
    /**
     * Private, so bind is the only way to build an instance, and bind has already rejected any
     * null child before calling here.
     */
    private ItemNewAccountBinding(
            @NonNull LinearLayout rootView, 
            
            @NonNull LinearLayout rrItemNews, 
            
            @NonNull TextView tvAccount, 
            
            @NonNull TextView tvAvailableBalances, 
            
            @NonNull TextView tvContent, 
            
            @NonNull TextView tvDatetime, 
            
            @NonNull TextView tvMoney) {
        this.rootView = rootView;
        
        this.rrItemNews = rrItemNews;
        
        this.tvAccount = tvAccount;
        
        this.tvAvailableBalances = tvAvailableBalances;
        
        this.tvContent = tvContent;
        
        this.tvDatetime = tvDatetime;
        
        this.tvMoney = tvMoney;
        
    }
    
    /**
     * Returns the same object that was handed to bind, typed as LinearLayout because bind casts
     * it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    
    private final LinearLayout rootView;
    @NonNull
    
    public final LinearLayout rrItemNews;
    @NonNull
    
    public final TextView tvAccount;
    @NonNull
    
    public final TextView tvAvailableBalances;
    @NonNull
    
    public final TextView tvContent;
    @NonNull
    
    public final TextView tvDatetime;
    @NonNull
    
    public final TextView tvMoney;
    

    
    /**
     * Inflates with no parent, so the root gets no layout params from a container, and the caller
     * must add getRoot() to a parent itself.
     */
    @NonNull
    public static ItemNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    @NonNull
    public static ItemNewAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here, so parent only supplies layout params and the
        // return value is the inflated root rather than the parent; attaching happens in the step
        // below.
        View root = inflater.inflate(R.layout.item_new_account, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * rootView must be a LinearLayout and must contain every id below it;
     * ViewBindings.findChildViewById searches the root's descendants, not the root itself.
     */
    @NonNull
    public static ItemNewAccountBinding bind(@NonNull View rootView) {
        // Holds the id of the first missing child view for the error message.
        int id;
        // Each failed lookup stores its id and breaks to the error path after this block, so
        // reaching the return means all six lookups succeeded. If tvAccount and tvMoney are both
        // missing, only tvAccount is reported because it is checked first.
        missingId: {
            
            LinearLayout rrItemNews = ViewBindings.findChildViewById(rootView, R.id.rr_item_news);
            if (rrItemNews == null) {
                id = R.id.rr_item_news;
                break missingId;
            }
            
            TextView tvAccount = ViewBindings.findChildViewById(rootView, R.id.tvAccount);
            if (tvAccount == null) {
                id = R.id.tvAccount;
                break missingId;
            }
            
            TextView tvAvailableBalances = ViewBindings.findChildViewById(rootView, R.id.tvAvailableBalances);
            if (tvAvailableBalances == null) {
                id = R.id.tvAvailableBalances;
                break missingId;
            }
            
            TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
            if (tvContent == null) {
                id = R.id.tvContent;
                break missingId;
            }
            
            TextView tvDatetime = ViewBindings.findChildViewById(rootView, R.id.tv_datetime);
            if (tvDatetime == null) {
                id = R.id.tv_datetime;
                break missingId;
            }
            
            TextView tvMoney = ViewBindings.findChildViewById(rootView, R.id.tvMoney);
            if (tvMoney == null) {
                id = R.id.tvMoney;
                break missingId;
            }
            
            // The root is cast only after every child is found, so a root of another type fails
            // with ClassCastException rather than the missing-view error.
            return new ItemNewAccountBinding((LinearLayout) rootView, rrItemNews, tvAccount,
                    tvAvailableBalances, tvContent, tvDatetime, tvMoney);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // for example ending in id/tvAccount.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking a required view fails at bind time rather than later, when a field
        // would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
