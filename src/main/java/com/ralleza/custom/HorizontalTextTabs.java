package com.ralleza.custom;

import android.app.Activity;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A component to work with horizontal tabs.
 */
public class HorizontalTextTabs {

    // The activity which be called with
    private Activity activity;

    // The container (LinearLayout) to attach this component
    private LinearLayout container;

    // Scroll view
    private HorizontalScrollView scrollView;

    // Content layout
    private LinearLayout contentLayout;

    // Set while waiting for the first layout pass
    private boolean layoutPending;

    // Item click listener
    private OnTabClickListener listener;

    // Maximum item to show, other show in "..." item
    private int limit;

    // To control the "..." item show change the description text : default or full
    private ExpandMode mode = ExpandMode.DEFAULT;

    // All tabs items
    private ArrayList<TabItem> items = new ArrayList<>();

    /**
     * Item click listener
     */
    public static interface OnTabClickListener {
        void onTabClick(TextView tab, int position);
    }

    /**
     * To control the "..." tape text : default (...) or full (^)
     */
    public static enum ExpandMode {
        FULL,
        DEFAULT
    }

    /**
     * Hide the default constructor
     */
    private HorizontalTextTabs() {

    }

    /**
     * @param activity The activity which be called with
     */
    public HorizontalTextTabs(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called after attaching to any view to reattach this component
     */
    public void reattach() {

        // Reattach to view
        attachTo(container);
    }

    /**
     * @param limit Set the maximum item to show, other show in "..." item
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * @param container The view to attach this component to it for the first time
     */
    public void attachTo(LinearLayout container) {
        // The container is kept so reattach can render again into it.
        this.container = container;

        // Empty scroll view
        if (this.scrollView == null) {

            // Layout pending
            layoutPending = true;

            // Scroll view
            this.scrollView = new HorizontalScrollView(activity);
            scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Content layout
            this.contentLayout = new LinearLayout(activity);
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            contentLayout.setOrientation(LinearLayout.VERTICAL);

            // Attach the content layout to scroll view
            scrollView.addView(contentLayout);

            // Attach to view
            this.container.addView(scrollView);

            // Listen the layout to start rendering
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // Remove layout listener
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Render now that the scroll view is measured
                    renderItems();

                    // Remove layout pending
                    layoutPending = false;
                }
            });
        }

        // Already laid out, render again
        else if (!layoutPending) {

            // Reattach
            contentLayout.removeAllViews();
            renderItems();
        }
    }

    /**
     * @param listener Set the tab item click listener
     */
    public void setListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    /**
     * @param items Set the tab items
     */
    public void setItems(ArrayList<TabItem> items) {
        // The list is stored, not copied, and is not drawn until the next render.
        this.items = items;
    }

    /**
     * Render all items
     */
    public void renderItems() {

        // Number of items to render
        int count = items.size();

        // Limit set and have items over limit, use "..." item to hold other items
        boolean replace = limit > 0 && limit < items.size();

        // The max is limit + "..." item
        if (replace) {
            // With the limit set, DEFAULT shows limit items plus the toggle and FULL shows every
            // item plus the toggle; for 7 items and limit 4 that is 5 or 8 tabs.
            count = (mode == ExpandMode.DEFAULT ? limit : items.size()) + 1;
        }

        // Add the items
        for (int i = 0; i < count; i++) {

            // The item
            TabItem tab;

            // The item represents the "..." item
            if (replace && i == (count - 1)) {
                // The toggle copies the first item's look, so items must not be empty whenever it
                // is shown.
                TabItem firstTab = items.get(0);

                // Make new item with the like of the first tab
                tab = new TabItem(
                    mode == ExpandMode.FULL ? "^" : "...", // Text
                    TabItem.getTextSize(firstTab),         // Text size
                    TabItem.getTextColor(firstTab),        // Text color
                    TabItem.getTextColor(firstTab),        // Selected text color
                    TabItem.getTextStyle(firstTab),        // Text style
                    TabItem.getBackgroundRes(firstTab),    // Background
                    TabItem.getMargin(firstTab),           // Margin
                    TabItem.getPadding(firstTab),          // Padding
                    false                                  // Selected
                );
            }

            // Regular item
            else {
                tab = items.get(i);
            }

            // In empty content layout, add first line
            if (contentLayout.getChildCount() == 0) {
                LinearLayout line = new LinearLayout(activity);
                line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                line.setGravity(Gravity.CENTER);

                // Attach the line to content layout
                contentLayout.addView(line);
            }

            // Last line for content layout
            LinearLayout line = (LinearLayout) contentLayout.getChildAt(contentLayout.getChildCount() - 1);

            // Tab item
            final TextView textView = new CustomTextView(activity);

            // Tab layout params
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Tab margins
            if (TabItem.getMargin(tab) != null) {
                textParams.setMargins(
                    TabItem.getMargin(tab).left,
                    TabItem.getMargin(tab).top,
                    TabItem.getMargin(tab).right,
                    TabItem.getMargin(tab).bottom
                );
            }

            // Apply tab layout params
            textView.setLayoutParams(textParams);

            // Apply the text
            textView.setText(TabItem.getText(tab));

            // Unselected text color
            textView.setTextColor(TabItem.getTextColor(tab));

            // Apply text size
            if (TabItem.getTextSize(tab) != -1) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TabItem.getTextSize(tab));
            }

            // Text style
            if (TabItem.getTextStyle(tab) != -1) {
                textView.setTypeface(textView.getTypeface(), TabItem.getTextStyle(tab));
            }

            // Apply background
            if (TabItem.getBackgroundRes(tab) != -1) {
                textView.setBackgroundResource(TabItem.getBackgroundRes(tab));
            }

            // Apply padding
            if (TabItem.getPadding(tab) != null) {
                textView.setPadding(
                        TabItem.getPadding(tab).left,
                        TabItem.getPadding(tab).top,
                        TabItem.getPadding(tab).right,
                        TabItem.getPadding(tab).bottom
                        );
            }

            // Selected state
            textView.setSelected(TabItem.isSelected(tab));

            // Selected text color
            if (textView.isSelected()) {
                textView.setTextColor(TabItem.getSelectedTextColor(tab));
            }

            // Assign listener to item
            final int position = i;
            View.OnClickListener clickListener;

            // Assign click listener to exceeded limit item
            if (replace && i == (count - 1)) {
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Toggle description mode
                        if (mode == ExpandMode.DEFAULT) {
                            mode = ExpandMode.FULL;
                        } else {
                            mode = ExpandMode.DEFAULT;
                        }

                        // Re-attach
                        reattach();
                    }
                };
            }

            // Assign click listener to items
            else {
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (HorizontalTextTabs.this.listener != null) {
                            // Positions are indexes into items, because the toggle tab is never
                            // passed to this listener.
                            HorizontalTextTabs.this.listener.onTabClick((TextView) v, position);
                        }
                    }
                };
            }

            // Assign tab item click listener
            textView.setOnClickListener(clickListener);

            // Attach the tab item to line
            line.addView(textView);

            // Remeasure the line
            line.measure(0, 0);

            // When an item take the line width. In case of having a large name in one item
            if (line.getMeasuredWidth() > scrollView.getMeasuredWidth()) {

                // Line has one item, expand it to take the line width
                if (line.getChildCount() == 1) {

                    // Fix line width to scroll view width
                    LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(scrollView.getMeasuredWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
                    line.setLayoutParams(pa);

                    // Expand options
                    textParams.weight = 1;

                    // Re-measure the line
                    line.measure(0, 0);
                }

                // Line has more than one item, take the item to the next line
                else {
                    line.removeView(textView);
                    // Stepping i back makes the next pass handle the same item again, this time on
                    // the new empty line.
                    --i;
                }

                // Again, add new line
                LinearLayout newLine = new LinearLayout(activity);
                newLine.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ));
                line.setGravity(Gravity.CENTER);

                // Later items go to this new line, since each item is always placed in the last
                // child of the content layout.
                contentLayout.addView(newLine);
            }
        }
    }

    /**
     * Representation the tab item
     */
    public static class TabItem {

        // Tab item appearance
        private int backgroundRes,
                    textSize,
                    textColor,
                    selectedTextColor,
                    textStyle;

        // Tab item text
        private String text;

        // Tab item margins
        private Rect margin;

        // Tab item padding
        private Rect padding;

        // Selected state
        private boolean selected;

        /**
         * @param text The tab item text
         * @param textSize Tab item text size
         * @param textColor Tab item text color
         * @param selectedTextColor Tab item selected text color
         * @param backgroundRes Tab item background is a drawable resource
         * @param margin Tab item margins
         */
        public TabItem(
            String text,
            int textSize,
            int textColor,
            int selectedTextColor,
            int textStyle,
            int backgroundRes,
            Rect margin,
            Rect padding,
            boolean selected) {

            this.backgroundRes = backgroundRes;
            this.textSize = textSize;
            this.textColor = textColor;
            this.textStyle = textStyle;
            this.text = text;
            this.selectedTextColor = selectedTextColor;
            this.margin = margin;
            this.padding = padding;
            this.selected = selected;
        }

        public TabItem setText(String text) {
            this.text = text;
            return this;
        }

        public TabItem setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public TabItem setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TabItem setSelectedTextColor(int selectedTextColor) {
            this.selectedTextColor = selectedTextColor;
            return this;
        }

        public TabItem setTextStyle(int textStyle) {
            this.textStyle = textStyle;
            return this;
        }

        public TabItem setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public TabItem setMargin(Rect margin) {
            this.margin = margin;
            return this;
        }

        public TabItem setPadding(Rect padding) {
            this.padding = padding;
            return this;
        }

        public String getText() {
            return text;
        }

        public int getTextSize() {
            return textSize;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getSelectedTextColor() {
            return selectedTextColor;
        }

        public int getTextStyle() {
            return textStyle;
        }

        public int getBackgroundRes() {
            return backgroundRes;
        }

        public Rect getMargin() {
            return margin;
        }

        public Rect getPadding() {
            return padding;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        private static int getTextSize(TabItem tabItem) {
            return tabItem.textSize;
        }

        private static String getText(TabItem tabItem) {
            return tabItem.text;
        }

        private static int getSelectedTextColor(TabItem tabItem) {
            return tabItem.selectedTextColor;
        }

        private static int getTextColor(TabItem tabItem) {
            return tabItem.textColor;
        }

        private static int getTextStyle(TabItem tabItem) {
            return tabItem.textStyle;
        }

        private static int getBackgroundRes(TabItem tabItem) {
            return tabItem.backgroundRes;
        }

        private static Rect getMargin(TabItem tabItem) {
            return tabItem.margin;
        }

        private static Rect getPadding(TabItem tabItem) {
            return tabItem.padding;
        }

        private static boolean isSelected(TabItem tabItem) {
            return tabItem.selected;
        }
    }

    /**
     * Check if two items are equal
     *
     * @param a The first item
     * @param b The second item
     * @return bool True if equal
     */
    private boolean areItemsEqual(TabItem a, TabItem b) {
        // Margins and padding are compared as object references, so equal but separate Rect
        // objects count as different.
        return TabItem.getText(a).compareTo(TabItem.getText(b)) == 0 &&
               TabItem.getTextSize(a) == TabItem.getTextSize(b) &&
               TabItem.getTextColor(a) == TabItem.getTextColor(b) &&
               TabItem.getTextStyle(a) == TabItem.getTextStyle(b) &&
               TabItem.getBackgroundRes(a) == TabItem.getBackgroundRes(b) &&
               TabItem.getMargin(a) == TabItem.getMargin(b) &&
               TabItem.getPadding(a) == TabItem.getPadding(b);
    }
}
