package vn.cyrorel.mbanking.utility.datepicker.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * One scrolling wheel of text choices (the platform's number picker showing labels).
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Blocks focus on the picker's inner text field, so the label cannot be typed over and no
        // keyboard opens.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Shows the items' texts, in order; the first is selected.
     */
    public void setItems(List<?> items) {
        // At least one slot, so an empty list still gives a valid 0..0 range with a blank row.
        String[] labels = new String[Math.max(items.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // Old labels are dropped before the range changes, so a shorter old array is never indexed
        // by a larger new range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(0);
    }

    public void setCurrentItem(int index) {
        // Out-of-range indexes are dropped, not clamped, so the current item stays.
        if (index >= getMinValue() && index <= getMaxValue()) {
            setValue(index);
        }
    }

    public int getCurrentItem() {
        return getValue();
    }
}
