package com.ralleza.custom.tags;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * One tag of the filter dialog (a star count, a hotel type): its text and how it is drawn,
 * selected or not.
 */
public class TagItem {
    public final String text;
    public final int textSize;
    public final int textColor;
    public final int selectedTextColor;
    public final int fontStyle;
    public final int selectedBackground;
    public final Rect padding;
    public final Drawable background;
    /**
     * The only field that can change. Everything else is fixed when the tag is made, so restyling
     * means a new TagItem.
     */
    public boolean selected;

    public TagItem(String text, int textSize, int textColor, int selectedTextColor, int fontStyle,
                   int selectedBackground, Rect padding, Drawable background, boolean selected) {
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
        this.fontStyle = fontStyle;
        this.selectedBackground = selectedBackground;
        // Padding is kept as given, not copied, so changing that Rect later changes this tag too.
        this.padding = padding;
        this.background = background;
        this.selected = selected;
    }
}
