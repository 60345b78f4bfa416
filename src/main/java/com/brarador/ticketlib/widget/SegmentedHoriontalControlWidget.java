package com.brarador.ticketlib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of mutually exclusive segments (one way / round trip on the search screen). The last one
 * is selected at first; a tap selects a segment and tells the listener its index and title.
 */
public class SegmentedHoriontalControlWidget extends LinearLayout {

    public interface OnItemSegmentedClickListener {
        void onItemClick(View view, int index, String title);
    }

    private final List<TextView> items = new ArrayList<>();
    private OnItemSegmentedClickListener listener;
    private int selected = -1;

    public SegmentedHoriontalControlWidget(Context context) {
        super(context);
        init(context);
    }

    public SegmentedHoriontalControlWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SegmentedHoriontalControlWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // These are the default segments, so the row works before any setItems call. A later
        // setItems replaces them.
        setItems("Một chiều", "Khứ hồi");
    }

    public void setItems(String... titles) {
        removeAllViews();
        items.clear();
        for (int i = 0; i < titles.length; i++) {
            // The final copy gives each click listener its own position.
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(titles[i]);
            item.setGravity(Gravity.CENTER);
            // 8 dp of padding is 16 px at density 2.0.
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (listener != null) {
                        // The title is read from the view at tap time. select runs first, so
                        // getSelectedIndex already holds index inside the listener.
                        listener.onItemClick(v, index, items.get(index).getText().toString());
                    }
                }
            });
            items.add(item);
            // Width 0 with weight 1 gives every segment an equal share of the row.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // The last segment starts selected without calling the listener. With no titles this is
        // select(-1), which marks none.
        select(titles.length - 1);
    }

    /**
     * There is no bounds check: an index outside 0..count-1 deselects all, and getSelectedIndex
     * returns it as given. Only a tap calls the listener.
     */
    public void select(int index) {
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == index);
            items.get(i).setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public int getSelectedIndex() {
        return selected;
    }

    public void setOnItemSegmentedClickListener(OnItemSegmentedClickListener listener) {
        this.listener = listener;
    }
}
