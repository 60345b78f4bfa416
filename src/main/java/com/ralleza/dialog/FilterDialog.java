/*
 * Keeps a bottom-sheet filter panel inside a view supplied by the host, covering sort order, star
 * rating and a price range, with committed values kept apart from pending edits. The host calls
 * bindView once to find child views and wire the fixed listeners. It then calls show, which runs
 * refreshUi to copy committed state into the widgets and slides the scroll content up. Edits
 * change only pending fields and widget state until the confirm button commits them, hides the
 * panel and calls onFilterApplied; buildCriteria then returns the committed values. The seekbar
 * works in thousands while the price strings hold full amounts.
 */
package com.ralleza.dialog;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralleza.R;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.CurrencyFormatter;
import com.ralleza.common.DeviceUtils;
import com.ralleza.common.StringUtils;
import com.ralleza.common.VNPConstants;
import com.ralleza.custom.CrystalRangeSeekbar;
import com.ralleza.custom.tags.TagItem;
import com.ralleza.api.model.HotelSearchResult;

import java.math.BigDecimal;

/**
 * Dialog filter: sort, lọc giá, số sao, reset, show/hide.
 * Lớp con xử lý kết quả trong onFilterApplied().
 */
public abstract class FilterDialog {

    private BaseActivity2 hostContext;

    private HotelSearchResult filterData;

    private ScrollView scrollView;
    private View resetView;
    private View spaceView;
    /**
     * Height given to the spacer above the content, computed in setupListeners.
     */
    private int spaceHeight;

    /**
     * Set by the scroll view's touch listener and cleared by hide; together with scrollY they
     * decide when a drag back to the top closes the panel.
     */
    private boolean userScrolling;
    private boolean touchReleased;
    /**
     * Last scroll offset recorded by the scroll listener added in show, read again when the finger
     * lifts.
     */
    private int scrollY;

    private TextView softTypeText;
    private LinearLayout starsLayout;
    private CrystalRangeSeekbar priceSeekbar;
    private TextView minPriceText, maxPriceText;
    private View softTypeLayout;

    /**
     * minPrice and maxPrice are the working range shown on the seekbar, in full currency units;
     * minPriceInput and maxPriceInput are the committed range, null until confirmed or preset.
     */
    private String defaultSortLabel = "", softTypeLabel, minPrice, maxPrice, minPriceInput, maxPriceInput;
    /**
     * The Pending pair holds the sort picked in the popup; sortKey and sortDirection hold the
     * committed sort, copied from the pending pair only on confirm.
     */
    private String sortKeyPending, sortDirPending, sortKey, sortDirection, starFilter = "";
    /**
     * Query strings hold a bracketed form, for example "1,2" becomes "[1][2]"; refreshUi builds
     * them and the confirm handler converts them back.
     */
    private String typeFilterQuery, amenityFilterQuery, facilityFilterQuery;
    private String typeFilter, amenityFilter, facilityFilter;

    /**
     * Builds a comma list of the 1-based positions of selected children; with the first and third
     * selected it returns "1,3", and "" when none is selected.
     */
    private String collectSelectedStars() {
        String result = "";
        for (int i = 0; i < starsLayout.getChildCount(); i++) {
            if (starsLayout.getChildAt(i).isSelected())
                result = result.length() == 0 ? result + (i + 1) : result + "," + (i + 1);
        }
        return result;
    }

    // ----- Hook cho lớp con -----
    public abstract void onFilterApplied();

    /**
     * Called from refreshUi with the stored search result after the price widgets are set up;
     * empty by default.
     */
    public void onFilterDataChanged(HotelSearchResult filterResult) {}

    /**
     * Starts with the price-ascending sort as both committed and pending. Presets are kept only
     * when non-empty, so a null or blank preMin leaves minPriceInput null. The working range
     * defaults to 500000 and 0.6666 of the session's filter maximum (3000000 gives about 1999800);
     * refreshUi replaces it with the presets only when both are present.
     */
    public FilterDialog(BaseActivity2 activityContext, HotelSearchResult preloadedData, String preMin, String preMax, String preStars) {
        sortKey = VNPConstants.SORT_BY.get(R.id.menuPriceAsc).sortBy;
        sortDirection = VNPConstants.SORT_BY.get(R.id.menuPriceAsc).sortMode;
        sortKeyPending = sortKey;
        sortDirPending = sortDirection;
        minPrice = "";
        maxPrice = "";
        typeFilter = "";
        amenityFilter = "";
        facilityFilter = "";
        typeFilterQuery = "";
        amenityFilterQuery = "";
        facilityFilterQuery = "";
        softTypeLabel = "";
        scrollY = 0;
        starFilter = "";
        filterData = preloadedData;
        hostContext = activityContext;
        if (!StringUtils.isEmpty(preMin)) minPriceInput = preMin;
        if (!StringUtils.isEmpty(preMax)) maxPriceInput = preMax;
        if (!StringUtils.isEmpty(preStars)) starFilter = preStars;

        minPrice = new BigDecimal("500000").toPlainString();
        maxPrice = new BigDecimal(BaseActivity2.searchSession.getSearchParams().getFilterMaxPrice()).multiply(new BigDecimal(0.6666)).toPlainString();
    }

    /**
     * Builds a TagItem styled from dimension and colour resources, with _5sdp left and right and
     * _4sdp top and bottom padding in Rect order, in the given selection state.
     */
    private TagItem createTag(String text, boolean selected) {
        int textSize = (int) hostContext.getResources().getDimension(R.dimen.hb_font_size_normal);
        Rect padding = new Rect((int) hostContext.getResources().getDimension(R.dimen._5sdp),
                (int) hostContext.getResources().getDimension(R.dimen._4sdp),
                (int) hostContext.getResources().getDimension(R.dimen._5sdp),
                (int) hostContext.getResources().getDimension(R.dimen._4sdp));
        return new TagItem(text, textSize,
                hostContext.getResources().getColor(R.color.bh_color_text_content_level_1),
                hostContext.getResources().getColor(R.color.bh_white), VNPConstants.FONT_STYLE.NORMAL.getValue(),
                R.drawable.bh_bg_tag_selected, padding, null, selected);
    }

    /**
     * Returns only committed values, so unconfirmed edits are left out; prices may be null after
     * reset or when no preset was given.
     */
    public FilterCriteria buildCriteria() {
        return new FilterCriteria(sortKey, sortDirection, starFilter, minPriceInput, maxPriceInput, typeFilter, amenityFilter, facilityFilter);
    }

    /**
     * False before bindView, because rootView is still null.
     */
    public boolean isShowing() {
        return rootView != null && rootView.getVisibility() == View.VISIBLE;
    }

    private View rootView;

    /**
     * Must run before show, refreshUi or reset, which all use rootView and the views found here.
     */
    public void bindView(View rootViewFromHost) {
        rootView = rootViewFromHost;
        bindViews();
        setupListeners();
    }

    private void bindViews() {
        scrollView = rootView.findViewById(R.id.sv);
        spaceView = rootView.findViewById(R.id.llSpace);
        resetView = rootView.findViewById(R.id.tvReset);
        softTypeLayout = rootView.findViewById(R.id.llSoftType);
        softTypeText = rootView.findViewById(R.id.tvSoftType);
        priceSeekbar = rootView.findViewById(R.id.rangeSeekbar);
        starsLayout = rootView.findViewById(R.id.llStars);
        minPriceText = rootView.findViewById(R.id.tvFilterPriceMin);
        maxPriceText = rootView.findViewById(R.id.tvFilterPriceMax);
        defaultSortLabel = hostContext.getString(R.string.bh_gia_tu_thap_den_cao);
    }

    private void setupListeners() {
        // The spacer is as tall as the screen less _43sdp; tapping it closes the panel.
        spaceHeight = (int) (DeviceUtils.getScreenHeight(hostContext) - hostContext.getResources().getDimension(R.dimen._43sdp));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spaceHeight);
        spaceView.setLayoutParams(params);
        spaceView.setOnClickListener(v -> hide());
        resetView.setOnClickListener(v -> reset());

        // Returns false so the scroll view still handles the event. A move marks a drag; on
        // release, the panel closes if the last recorded offset is within _10sdp of the top.
        scrollView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                userScrolling = true;
                touchReleased = false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                touchReleased = true;
                if (scrollY <= hostContext.getResources().getDimension(R.dimen._10sdp)) {
                    hide();
                }
            }
            return false;
        });

        // Picking an item updates the label and the pending sort only; nothing is committed until
        // confirm.
        softTypeLayout.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(hostContext, softTypeLayout);
            popup.getMenuInflater().inflate(R.menu.bh_menu_soft_type, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                softTypeText.setText(item.getTitle());
                softTypeLabel = hostContext.getString(VNPConstants.SORT_BY.get(item.getItemId()).stringResId);
                sortKeyPending = VNPConstants.SORT_BY.get(item.getItemId()).sortBy;
                sortDirPending = VNPConstants.SORT_BY.get(item.getItemId()).sortMode;
                return true;
            });
            popup.show();
        });
    }

    /**
     * Copies committed state into the widgets and discards pending edits: the sort label and
     * pending sort go back to the committed values, and star selections are redrawn from
     * starFilter. The star, seekbar and confirm listeners are set again on every call, replacing
     * the earlier ones.
     */
    public void refreshUi() {
        softTypeLabel = defaultSortLabel;
        sortKeyPending = sortKey;
        sortDirPending = sortDirection;

        // Committed prices replace the working range only when both are set; otherwise the default
        // or last working range stays.
        if (!StringUtils.isEmpty(minPriceInput) && !StringUtils.isEmpty(maxPriceInput)) {
            minPrice = minPriceInput;
            maxPrice = maxPriceInput;
        }

        // The replacement "\\]\\[" yields the literal "][", so "3,7" becomes "[3][7]".
        if (!StringUtils.isEmpty(typeFilter))
            typeFilterQuery = "[" + typeFilter.replaceAll(",", "\\]\\[") + "]";
        if (!StringUtils.isEmpty(amenityFilter))
            amenityFilterQuery = "[" + amenityFilter.replaceAll(",", "\\]\\[") + "]";
        if (!StringUtils.isEmpty(facilityFilter))
            facilityFilterQuery = "[" + facilityFilter.replaceAll(",", "\\]\\[") + "]";

        if (!StringUtils.isEmpty(softTypeLabel)) {
            softTypeText.setText(softTypeLabel);
        }
        for (int i = 0; i < starsLayout.getChildCount(); i++) {
            // Matches by substring of the committed list, so "2,4" selects the second and fourth
            // children. Each child is a LinearLayout whose first child is the label TextView,
            // white when selected and black otherwise.
            if (starFilter != null && starFilter.contains(String.valueOf(i + 1))) {
                starsLayout.getChildAt(i).setSelected(true);
                ((TextView) ((LinearLayout) starsLayout.getChildAt(i)).getChildAt(0)).setTextColor(hostContext.getResources().getColor(R.color.bh_white));
            } else {
                starsLayout.getChildAt(i).setSelected(false);
                ((TextView) ((LinearLayout) starsLayout.getChildAt(i)).getChildAt(0)).setTextColor(hostContext.getResources().getColor(R.color.bh_black));
            }
            // Copy of the loop index for the lambda; a click only toggles view state, which
            // collectSelectedStars reads on confirm.
            final int index = i;
            starsLayout.getChildAt(i).setOnClickListener(v -> {
                starsLayout.getChildAt(index).setSelected(!starsLayout.getChildAt(index).isSelected());
                if (starsLayout.getChildAt(index).isSelected()) {
                    ((TextView) ((LinearLayout) starsLayout.getChildAt(index)).getChildAt(0)).setTextColor(hostContext.getResources().getColor(R.color.bh_white));
                } else
                    ((TextView) ((LinearLayout) starsLayout.getChildAt(index)).getChildAt(0)).setTextColor(hostContext.getResources().getColor(R.color.bh_black));
            });
        }

        // In UI ban đầu
        minPriceText.setText(CurrencyFormatter.formatMoneyWithSymbol(minPrice, true));
        // Labels are shown at once and set again after layout.
        maxPriceText.setText(CurrencyFormatter.formatMoneyWithSymbol(maxPrice, true));

        // Tính và set lại sau khi layout đã xong
        priceSeekbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Thumb positions need the seekbar width, known only after layout, and are
                // fractions of the session maximum. With minPrice 500000 and a maximum of 3000000,
                // minPercent is about 0.1667, so a 900-pixel seekbar gives newMinX of about 150.
                float minPercent = new BigDecimal(minPrice).floatValue() / new BigDecimal(BaseActivity2.searchSession.getSearchParams().getFilterMaxPrice()).floatValue();
                float maxPercent = new BigDecimal(maxPrice).floatValue() / new BigDecimal(BaseActivity2.searchSession.getSearchParams().getFilterMaxPrice()).floatValue();

                float newMinX = priceSeekbar.getWidth() * minPercent;
                float newMaxX = priceSeekbar.getWidth() * maxPercent;

                // Math.round returns a long and /10 is integer division, so 1234567.89 becomes
                // 12345679 and then 1234567, and the label shows a whole amount.
                minPriceText.setText(CurrencyFormatter.formatMoneyWithSymbol(new BigDecimal(Math.round(new BigDecimal(minPrice).doubleValue() * 10) / 10).toPlainString(), true));
                maxPriceText.setText(CurrencyFormatter.formatMoneyWithSymbol(new BigDecimal(Math.round(new BigDecimal(maxPrice).doubleValue() * 10) / 10).toPlainString(), true));

                priceSeekbar.setNormalizedMinValue(priceSeekbar.screenToNormalized(newMinX));
                priceSeekbar.setNormalizedMaxValue(priceSeekbar.screenToNormalized(newMaxX));

                // Removing itself makes this run once per refreshUi call instead of on every
                // layout pass.
                priceSeekbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The seekbar works in thousands: a session minimum of 200000 gives 200, and the int
        // division drops any remainder below 1000.
        priceSeekbar.setMinValue((float) (new BigDecimal(BaseActivity2.searchSession.getSearchParams().getFilterMinPrice()).intValue() / 1000));
        priceSeekbar.setMaxValue((float) (new BigDecimal(BaseActivity2.searchSession.getSearchParams().getFilterMaxPrice()).intValue() / 1000));

        priceSeekbar.setOnRangeSeekbarChangeListener(new CrystalRangeSeekbar.OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(CrystalRangeSeekbar.Thumb thumb, Number min, Number max) {
                // Each thumb value is multiplied back by 1000. If the minimum thumb reaches or
                // passes maxPrice, it is pinned to the maximum thumb and takes its label and
                // value, which keeps the pair ordered; the maximum thumb is handled the same way
                // against minPrice.
                if (thumb == CrystalRangeSeekbar.Thumb.MIN) {
                    if ((new BigDecimal(new BigDecimal(String.valueOf(min.intValue() * 1000)).toPlainString())).compareTo(new BigDecimal(maxPrice)) >= 0) {
                        priceSeekbar.setNormalizedMinValue(priceSeekbar.getNormalizedMaxValue());
                        minPriceText.setText(maxPriceText.getText());
                        minPrice = String.valueOf(maxPrice);
                    } else {
                        minPrice = new BigDecimal(String.valueOf(min.intValue() * 1000)).toPlainString();
                        minPriceText.setText(CurrencyFormatter.formatMoneyWithSymbol(String.valueOf(min.intValue() * 1000), true));
                    }
                }
                if (thumb == CrystalRangeSeekbar.Thumb.MAX) {
                    if ((new BigDecimal(new BigDecimal(String.valueOf(max.intValue() * 1000)).toPlainString())).compareTo(new BigDecimal(minPrice)) <= 0) {
                        priceSeekbar.setNormalizedMaxValue(priceSeekbar.getNormalizedMinValue());
                        maxPriceText.setText(minPriceText.getText());
                        maxPrice = String.valueOf(minPrice);
                    } else {
                        maxPrice = new BigDecimal(String.valueOf(max.intValue() * 1000)).toPlainString();
                        maxPriceText.setText(CurrencyFormatter.formatMoneyWithSymbol(String.valueOf(max.intValue() * 1000), true));
                    }
                }
            }
        });

        // Runs after the price widgets are ready, so subclasses can fill their own parts from the
        // stored result.
        onFilterDataChanged(filterData);

        rootView.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // Committed prices go through the same truncation as the labels, so 1999800.0 becomes
            // 1999800.
            minPriceInput = new BigDecimal(Math.round(new BigDecimal(minPrice).doubleValue() * 10) / 10).toPlainString();
            maxPriceInput = new BigDecimal(Math.round(new BigDecimal(maxPrice).doubleValue() * 10) / 10).toPlainString();

            // Star selection, sort and list filters are committed here; until now they lived only
            // in the widgets or the pending fields.
            starFilter = collectSelectedStars();
            if (softTypeLabel != null) {
                defaultSortLabel = softTypeLabel;
                sortKey = sortKeyPending;
                sortDirection = sortDirPending;
            }

            // Reverses the bracket form, turning "[3][7]" back into "3,7"; an empty query leaves
            // the committed filter unchanged.
            if (typeFilterQuery.length() > 0)
                typeFilter = typeFilterQuery.replaceAll("\\]\\[", ",").replaceAll("\\[", "").replaceAll("\\]", "");

            if (facilityFilterQuery.length() > 0)
                facilityFilter = facilityFilterQuery.replaceAll("\\]\\[", ",").replaceAll("\\[", "").replaceAll("\\]", "");

            if (amenityFilterQuery.length() > 0)
                amenityFilter = amenityFilterQuery.replaceAll("\\]\\[", ",").replaceAll("\\[", "").replaceAll("\\]", "");

            // Hide runs before the hook, so the panel is already gone when the subclass applies
            // the criteria.
            hide();
            onFilterApplied();
        });
    }

    /**
     * Refreshes the widgets before making them visible, then animates the scroll offset from 0 to
     * 70% of screen height over 300 ms; a 1600-pixel screen gives 1120.
     */
    public void show() {
        refreshUi();
        rootView.setVisibility(View.VISIBLE);

        // Trượt nội dung scrollView lên đến 70% chiều cao màn hình
        int targetY = (int) (DeviceUtils.getScreenHeight(hostContext) * 0.7f);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetY);
        animator.setDuration(300); // 300ms
        animator.addUpdateListener(animation -> {
            int val = (int) animation.getAnimatedValue();
            scrollView.scrollTo(0, val);
        });
        animator.start();

        // Listener cuộn để detect chạm top và đóng dialog
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // Records the offset for the touch listener. The panel closes here only when the
            // content is within _10sdp of the top and both drag flags from the touch listener are
            // set.
            scrollY = scrollView.getScrollY();
            int scrollX = scrollView.getScrollX();
            if (scrollY <= hostContext.getResources().getDimension(R.dimen._10sdp)) {
                if (touchReleased && userScrolling) {
                    hide();
                }
            }
        });
    }

    /**
     * Clears the drag flags so the next show starts with no drag in progress.
     */
    public void hide() {
        rootView.setVisibility(View.GONE);
        touchReleased = false;
        userScrolling = false;
    }

    /**
     * Restores the committed defaults (price-ascending sort, no stars, no prices, empty filters
     * and the default working range), then redraws; refreshUi resets the pending sort. The panel
     * stays open.
     */
    public void reset() {
        defaultSortLabel = hostContext.getString(R.string.bh_gia_tu_thap_den_cao);

        sortKey = VNPConstants.SORT_BY.get(R.id.menuPriceAsc).sortBy;
        sortDirection = VNPConstants.SORT_BY.get(R.id.menuPriceAsc).sortMode;

        starFilter = "";
        minPriceInput = null;
        maxPriceInput = null;
        typeFilter = "";
        amenityFilter = "";
        facilityFilter = "";
        typeFilterQuery = "";
        amenityFilterQuery = "";
        facilityFilterQuery = "";

        minPrice = new BigDecimal("500000").toPlainString();
        maxPrice = new BigDecimal(BaseActivity2.searchSession.getSearchParams().getFilterMaxPrice()).multiply(new BigDecimal(0.6666)).toPlainString();

        refreshUi();
    }

    /**
     * Inner class holding a snapshot of committed values in public, mutable fields.
     */
    public class FilterCriteria {
        public String sortKey;
        public String sortDirection;
        public String starFilter;
        public String minPrice;
        public String maxPrice;
        public String typeFilter;
        public String amenityFilter;
        public String facilityFilter;

        public FilterCriteria(String sortKey, String sortDirection, String starFilter,
                              String minPrice, String maxPrice, String typeFilter, String amenityFilter, String facilityFilter){
            this.sortKey = sortKey;
            this.sortDirection = sortDirection;
            this.starFilter = starFilter;
            this.minPrice = minPrice;
            this.maxPrice = maxPrice;
            this.typeFilter = typeFilter;
            this.amenityFilter = amenityFilter;
            this.facilityFilter = facilityFilter;
        }

    }
}
