/*
 * Forwards every snap target chosen after a fling to a DotPageIndicator, so the dots follow the
 * page the RecyclerView settles on while the snapping itself stays with PagerSnapHelper.
 */
package vn.cyrorel.mbanking.fragment.customerClass;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CustomPagerHelper extends PagerSnapHelper {
    private DotPageIndicator dotPageIndicator;

    public CustomPagerHelper(@NonNull DotPageIndicator dotPageIndicator){
        this.dotPageIndicator = dotPageIndicator;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // PagerSnapHelper may return RecyclerView.NO_POSITION (-1) when no target is found, and
        // that value is passed on to the indicator unchanged.
        int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        dotPageIndicator.onPageSelected(position);
        return position;
    }
}
