package vn.cyrorel.mbanking.utility.dotviewpager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import vn.cyrorel.mbanking.R;

/**
 * Round dots, grey for the other pages and in the app's orange, wider, for the current one. Tapping
 * a dot turns the pager to its page.
 */
public class DotsIndicator extends BaseDotsIndicator {
    /**
     * Kept to turn dp sizes into pixels: 8 dp at density 3.0 is 24 px.
     */
    private final float density;

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected View createDot(final int index) {
        View dot = new View(getContext());
        // An 8 dp square with 4 dp on each side, so neighbouring dots sit 8 dp apart.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (8 * density), (int) (8 * density));
        params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
        dot.setLayoutParams(params);
        dot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is fixed when the dot is made; a rebuild makes new dots, so indexes
                // follow the page count.
                onIndicatorClick(DotsIndicator.this, index, v);
            }
        });
        return dot;
    }

    @Override
    protected void setDotSelected(View dot, boolean selected) {
        // A new drawable for every call, so dots never share one background.
        GradientDrawable shape = new GradientDrawable();
        // The 4 dp radius is half the 8 dp height: the dot is a circle, and at the selected 20 dp
        // width it becomes a pill.
        shape.setCornerRadius(4 * density);
        shape.setColor(selected ? ContextCompat.getColor(getContext(), R.color.shb_orange) : 0xFFCCCCCC);
        dot.setBackground(shape);
        // The cast holds because createDot always sets LinearLayout params on the dot.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dot.getLayoutParams();
        params.width = (int) ((selected ? 20 : 8) * density);
        dot.setLayoutParams(params);
    }

    public static void onIndicatorClick(DotsIndicator indicator, int position, View view) {
        if (indicator.pager != null && indicator.pager.getAdapter() != null
                && position < indicator.pager.getAdapter().getItemCount()) {
            indicator.pager.setCurrentItem(position, true);
        }
    }
}
