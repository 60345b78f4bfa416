/*
 * Wraps a DiscreteScrollView.ScrollListener so it can be used wherever a ScrollStateChangeListener
 * is required. Only scroll-progress calls reach the wrapped listener; start and end events stop
 * here.
 */
package vn.cyrorel.mbanking.activity.creditregister.discretescrollview.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import vn.cyrorel.mbanking.activity.creditregister.discretescrollview.DiscreteScrollView;

public class ScrollListenerAdapter<T extends RecyclerView.ViewHolder> implements DiscreteScrollView.ScrollStateChangeListener<T> {

    private DiscreteScrollView.ScrollListener<T> adaptee;

    public ScrollListenerAdapter(@NonNull DiscreteScrollView.ScrollListener<T> adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Two adapters are equal when their wrapped listeners are equal, so a new wrapper around the
     * same listener matches one created earlier.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ScrollListenerAdapter) {
            return adaptee.equals(((ScrollListenerAdapter) obj).adaptee);
        }
        return super.equals(obj);
    }

    /**
     * Start and end of scrolling are ignored on purpose; only onScroll is passed on.
     */
    @Override
    public void onScrollStart(@NonNull T currentItemHolder, int adapterPosition) {
    }

    @Override
    public void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition) {
    }

    @Override
    public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newHolder) {
        // Arguments go through unchanged, and either holder may be null.
        adaptee.onScroll(scrollPosition, currentPosition, newPosition, currentHolder, newHolder);
    }
}
