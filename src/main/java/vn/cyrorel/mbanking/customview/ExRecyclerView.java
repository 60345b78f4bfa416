package vn.cyrorel.mbanking.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list view: a RecyclerView placed in layouts by this name.
 */
public class ExRecyclerView extends RecyclerView {

    /**
     * Adds no behaviour. Each constructor passes straight through, so layouts can inflate it with
     * or without a style attribute.
     */
    public ExRecyclerView(Context context) {
        super(context);
    }

    public ExRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
