package vn.cyrorel.mbanking.customview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a list is scrolled down to within a few rows of its end, unless a
 * page is already loading or the last page was reached.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 3;

    private final LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Skips upward scrolls, the zero dy sent after a layout pass, a load already running, and
        // the last page.
        if (dy <= 0 || isLoading() || isLastPage()) {
            return;
        }
        int visible = layoutManager.getChildCount();
        int total = layoutManager.getItemCount();
        int first = layoutManager.findFirstVisibleItemPosition();
        // first is -1 when no row is shown. Example: 20 items, 5 visible from row 12 gives 5 + 12
        // = 17 ≥ 20 - 3, so a load starts.
        if (first >= 0 && visible + first >= total - THRESHOLD) {
            loadMoreItems();
        }
    }

    /**
     * Called again on every scroll event that qualifies, until isLoading returns true.
     */
    public abstract void loadMoreItems();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
