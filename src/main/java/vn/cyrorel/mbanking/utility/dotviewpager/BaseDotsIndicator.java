package vn.cyrorel.mbanking.utility.dotviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telviren.idg.sdk.DotsIndicatorRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of dots, one per page of the attached ViewPager2, the current page's dot highlighted. The
 * dots follow the adapter: they are rebuilt when its page count changes and updated on every page
 * change.
 */
public abstract class BaseDotsIndicator extends LinearLayout {
    /**
     * Action codes handed with this indicator to DotsIndicatorRunnable; they cross to that class,
     * so keep their values.
     */
    public static final int ACTION_REFRESH = 0;
    public static final int ACTION_REBUILD = 1;
    public static final int ACTION_UPDATE = 2;

    /**
     * One dot per page, in page order: dots[i] stands for page i.
     */
    protected final List<View> dots = new ArrayList<>();
    protected ViewPager2 pager;

    public BaseDotsIndicator(Context context) {
        super(context);
    }

    public BaseDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A new dot for the page at index.
     */
    protected abstract View createDot(int index);

    protected abstract void setDotSelected(View dot, boolean selected);

    /**
     * Each call registers another data observer and page callback. An adapter set on the pager
     * after this call is not observed.
     */
    public void attachTo(ViewPager2 viewPager) {
        this.pager = viewPager;
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter != null) {
            // Only onChanged is overridden, so only a whole-data change updates the dots; range
            // inserts or removals leave them as they are.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // Posted rather than run at once, so the work runs after the adapter or pager
                    // callback has returned.
                    post(new DotsIndicatorRunnable(BaseDotsIndicator.this, ACTION_REFRESH));
                }
            });
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                post(new DotsIndicatorRunnable(BaseDotsIndicator.this, ACTION_UPDATE));
            }
        });
        // The first build is posted too, so it can wait until this view is attached.
        post(new DotsIndicatorRunnable(this, ACTION_REBUILD));
    }

    /**
     * 0 when there is no pager or adapter, so a rebuild then removes every dot.
     */
    private int pageCount() {
        if (pager == null || pager.getAdapter() == null) {
            return 0;
        }
        return pager.getAdapter().getItemCount();
    }

    /**
     * Rebuilds the dots when the page count changed, then updates them.
     */
    public static void refreshDots(BaseDotsIndicator indicator) {
        // A different page count means dots must be added or dropped; with the same count, only
        // the highlight moves.
        if (indicator.dots.size() != indicator.pageCount()) {
            rebuildDots(indicator);
        } else {
            updateDots(indicator);
        }
    }

    public static void rebuildDots(BaseDotsIndicator indicator) {
        // Child views and the list are cleared together, so dots and children stay in step.
        indicator.removeAllViews();
        indicator.dots.clear();
        int count = indicator.pageCount();
        for (int i = 0; i < count; i++) {
            View dot = indicator.createDot(i);
            indicator.dots.add(dot);
            indicator.addView(dot);
        }
        updateDots(indicator);
    }

    public static void updateDots(BaseDotsIndicator indicator) {
        // -1 without a pager, so no dot is selected.
        int current = indicator.pager == null ? -1 : indicator.pager.getCurrentItem();
        for (int i = 0; i < indicator.dots.size(); i++) {
            indicator.setDotSelected(indicator.dots.get(i), i == current);
        }
    }
}
