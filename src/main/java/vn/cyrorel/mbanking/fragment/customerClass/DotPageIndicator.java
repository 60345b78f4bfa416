package vn.cyrorel.mbanking.fragment.customerClass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.cyrorel.mbanking.R;

/**
 * Row of dots under a paged RecyclerView, one per page, the current one filled. attachToRecyclerView
 * snaps the list page by page (CustomPagerHelper) and follows its adapter; onPageSelected moves the
 * current dot and tells the listener, which also hears page 0 once the first pages arrive.
 */
public class DotPageIndicator extends View {

    public interface onPage {
        void onPage(int postion);
    }

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private RecyclerView recyclerView;
    private onPage listener;
    private int currentPage = 0;
    private boolean firstPageSent = false;

    public DotPageIndicator(Context context) {
        this(context, null);
    }

    public DotPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled to pixels. At density 3, the radius is 9 px and the spacing is 24
        // px.
        radius = 3 * density;
        spacing = 8 * density;
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.shb_blue));
        normalPaint.setColor(ContextCompat.getColor(context, R.color.shb_gray));
    }

    public void setOnListenPage(onPage listener) {
        this.listener = listener;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        new CustomPagerHelper(this).attachToRecyclerView(recyclerView);
        // Only the adapter set at attach time is observed, so the RecyclerView needs its adapter
        // before this call. An adapter set later is not followed.
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    onPagesChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    onPagesChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    onPagesChanged();
                }
            });
        }
        // Sizes the row for the items already present and, if there are any, reports the first
        // page.
        onPagesChanged();
    }

    /**
     * A position outside the pages (a fling that found no target gives -1) changes nothing.
     */
    public void onPageSelected(int position) {
        if (position < 0 || position >= getPageCount()) {
            return;
        }
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPage(position);
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    private int getPageCount() {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return 0;
        }
        return recyclerView.getAdapter().getItemCount();
    }

    private void onPagesChanged() {
        // When the list shrinks past the current page, the indicator falls back to the first page.
        // For example, on page 4 of 5, a drop to 3 pages gives page 0.
        if (currentPage >= getPageCount()) {
            currentPage = 0;
        }
        // The measured width depends on the page count, so a change in count needs a new layout,
        // not just a redraw.
        requestLayout();
        invalidate();
        // Reported once only, the first time any page exists. Later data changes move the dot
        // silently without calling the listener.
        if (!firstPageSent && getPageCount() > 0) {
            firstPageSent = true;
            onPageSelected(currentPage);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // With 4 pages, radius 9 and spacing 24: 4*18 + 3*24 = 144 px plus padding. Math.max keeps
        // 0 pages at 0 instead of subtracting one spacing.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        float total = count * 2 * radius + Math.max(0, count - 1) * spacing;
        // Centres the row across the view; x starts at the centre of the first dot.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == currentPage ? selectedPaint : normalPaint);
            x += 2 * radius + spacing;
        }
    }
}
