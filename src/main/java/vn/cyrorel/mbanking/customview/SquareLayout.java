/*
 * Linear layout that measures itself with its height constrained exactly like its width, by
 * passing the width spec to LinearLayout for both dimensions and never reading the height spec it
 * receives.
 */
package vn.cyrorel.mbanking.customview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class SquareLayout extends LinearLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a width spec of EXACTLY 300 px the height is measured as EXACTLY 300 px too; an
        // AT_MOST or UNSPECIFIED width passes that same mode and bound on to the height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
