package vn.cyrorel.mbanking.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The expand/collapse arrow of a details section; it points up while selected (section open).
 */
public class ArrowButtonView extends AppCompatImageView {

    public ArrowButtonView(Context context) {
        super(context);
    }

    public ArrowButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArrowButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rotating here keeps the arrow's direction tied to the selected state, including when a
     * parent passes its selection down to its children.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setRotation(selected ? 180f : 0f);
    }
}
