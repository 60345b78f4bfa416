package com.brarador.ticketlib.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.Utils.Utils;

/**
 * The sort / filter button above the flight lists and the baggage / meal buttons of the
 * passenger form: an icon, the text, a drop-down arrow and a filter mark.
 */
public class ControlPrice extends LinearLayout {
    private ImageView ivIcon;
    private TextView tvTitle;
    private ImageView ivArrow;
    private ImageView ivFilter;

    public ControlPrice(Context context) {
        super(context);
        init(context, null);
    }

    public ControlPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ControlPrice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ivIcon = new ImageView(context);
        // The icon and the filter mark start hidden, while the arrow starts visible.
        ivIcon.setVisibility(GONE);
        addView(ivIcon);
        tvTitle = new TextView(context);
        if (attrs != null) {
            // android:text is read as a raw string. A resource reference comes back as "@…"
            // unresolved, so it is skipped and the title stays empty.
            CharSequence text = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
            if (text != null && !text.toString().startsWith("@")) {
                tvTitle.setText(text);
            }
        }
        // Width 0 with weight 1 lets the title take the free space, which pushes the arrow and the
        // filter mark to the end.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ivArrow = new ImageView(context);
        ivArrow.setImageResource(android.R.drawable.arrow_down_float);
        addView(ivArrow);
        ivFilter = new ImageView(context);
        ivFilter.setImageResource(android.R.drawable.ic_menu_sort_by_size);
        ivFilter.setVisibility(GONE);
        addView(ivFilter);
    }

    // the icon before the text (the selected state of the button)
    public void setIconSelect(int resId) {
        // Passing 0 hides the icon instead of setting an empty image.
        if (resId > 0) {
            ivIcon.setImageResource(resId);
            ivIcon.setVisibility(VISIBLE);
        } else {
            ivIcon.setVisibility(GONE);
        }
    }

    // text colour from a theme attribute of the library
    public void setTextColor(Context context, int attr) {
        // attr is a theme attribute and is resolved against the given context's theme.
        tvTitle.setTextColor(Utils.getColorByTheme(context, attr));
    }

    public void setTextColorTitle(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    // View.VISIBLE / View.GONE
    public void setVisibleArrow(int visibility) {
        ivArrow.setVisibility(visibility);
    }

    // View.VISIBLE / View.GONE
    public void setVisibleFilter(int visibility) {
        ivFilter.setVisibility(visibility);
    }
}
