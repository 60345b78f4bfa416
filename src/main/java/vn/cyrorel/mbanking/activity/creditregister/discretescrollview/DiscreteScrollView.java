package vn.cyrorel.mbanking.activity.creditregister.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.activity.creditregister.discretescrollview.transform.DiscreteScrollItemTransformer;
import vn.cyrorel.mbanking.activity.creditregister.discretescrollview.util.ScrollListenerAdapter;

/**
 * The card picker: a horizontal list that settles on one item at a time (the current item). Its
 * listeners hear a scroll start and end on an item, the scroll position between two items (-1 to
 * 1), and a change of the current item; an item transformer restyles the items as they move.
 */
public class DiscreteScrollView extends RecyclerView {
    private final List<ScrollStateChangeListener<ViewHolder>> scrollStateChangeListeners = new ArrayList<>();
    private final List<OnItemChangedListener<ViewHolder>> onItemChangedListeners = new ArrayList<>();
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private DiscreteScrollItemTransformer itemTransformer;
    /**
     * Stays NO_POSITION until an adapter with at least one item is set.
     */
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(@NonNull Context context) {
        super(context);
        init();
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // A scroll start is reported only while the current item is laid out.
                ViewHolder holder = getViewHolder(currentPosition);
                if (newState == SCROLL_STATE_DRAGGING && holder != null) {
                    for (ScrollStateChangeListener<ViewHolder> listener : scrollStateChangeListeners) {
                        listener.onScrollStart(holder, currentPosition);
                    }
                } else if (newState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                onScrolledBetweenItems();
            }
        });
    }

    /**
     * The item under the snap point becomes current; its listeners hear the end of the scroll.
     */
    private void settle() {
        // Without a layout manager or a view to snap to, neither the end nor a change is reported.
        View snapped = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        if (snapped == null) {
            return;
        }
        int position = getChildAdapterPosition(snapped);
        ViewHolder holder = getChildViewHolder(snapped);
        // onScrollEnd fires on every idle, even when the item stays the same; the change listeners
        // run only when the position differs.
        for (ScrollStateChangeListener<ViewHolder> listener : scrollStateChangeListeners) {
            listener.onScrollEnd(holder, position);
        }
        if (position != currentPosition) {
            currentPosition = position;
            for (OnItemChangedListener<ViewHolder> listener : onItemChangedListeners) {
                listener.onCurrentItemChanged(holder, position);
            }
        }
    }

    /**
     * The scroll position is how far the current item has moved towards its neighbour, from -1
     * (left) to 1 (right); each visible item is transformed by its distance from the centre.
     */
    private void onScrolledBetweenItems() {
        int centre = getWidth() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // This is the child's centre distance from the view's centre, in child widths. For
            // example, with a view 1080 wide (centre 540), a child 300 wide at left 690 gives (690
            // + 150 - 540) / 300 = 1. A zero-width child gets 0 to avoid dividing by zero.
            float offset = child.getWidth() == 0 ? 0 : (child.getLeft() + child.getWidth() / 2f - centre) / child.getWidth();
            if (itemTransformer != null) {
                itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, offset)));
            }
        }
        ViewHolder current = getViewHolder(currentPosition);
        if (current == null || current.itemView.getWidth() == 0) {
            return;
        }
        float position = Math.max(-1f, Math.min(1f,
                (centre - current.itemView.getLeft() - current.itemView.getWidth() / 2f) / current.itemView.getWidth()));
        // A position of exactly 0 counts as moving towards the previous item. next may fall
        // outside the list, and then its holder is null.
        int next = position > 0 ? currentPosition + 1 : currentPosition - 1;
        for (ScrollStateChangeListener<ViewHolder> listener : scrollStateChangeListeners) {
            listener.onScroll(position, currentPosition, next, current, getViewHolder(next));
        }
    }

    @Nullable
    public ViewHolder getViewHolder(int position) {
        return position == NO_POSITION ? null : findViewHolderForAdapterPosition(position);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // A new adapter makes the first item current, or NO_POSITION when the adapter is empty.
        currentPosition = adapter == null || adapter.getItemCount() == 0 ? NO_POSITION : 0;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // The position becomes current at once, without a settle, so the change listeners are not
        // called.
        currentPosition = position;
    }

    public int getCurrentItem() {
        return currentPosition;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        // The raw cast lets listeners of any holder type share one list.
        scrollStateChangeListeners.add((ScrollStateChangeListener) listener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addScrollListener(@NonNull ScrollListener<?> listener) {
        // The listener is wrapped so that it only hears onScroll.
        scrollStateChangeListeners.add(new ScrollListenerAdapter(listener));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        onItemChangedListeners.add((OnItemChangedListener) listener);
    }

    public void removeScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.remove(listener);
    }

    public void removeScrollListener(@NonNull ScrollListener<?> listener) {
        scrollStateChangeListeners.remove(new ScrollListenerAdapter<>(listener));
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrent);
    }

    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrent);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }
}
