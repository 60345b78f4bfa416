/*
 * Mirrors a JSON block of search and listing options: price choices, sort keys and modes, hotel
 * types, order statuses and facility groups, each an array of small name and code records, plus
 * min and max price text and one message string. Gson fills the private fields through their
 * annotated keys, and the app reads them through getters; each setter only replaces the whole
 * field. Each option type is a non-static inner class, so code that builds one needs an enclosing
 * SearchParams, as in params.new SortOption().
 */
package com.ralleza.model;

import com.google.gson.annotations.SerializedName;

public class SearchParams {
    /**
     * Arrays stay null until set or read from JSON; a missing key leaves them null, so callers
     * check before iterating.
     */
    @SerializedName("filter_by_price")
    private PriceOption[] filterByPrice;
    @SerializedName("sort_by")
    private SortOption[] sortBy;
    /**
     * A single message string, unlike the other fields, which are option lists or price bounds.
     */
    @SerializedName("vnpay_cancel_message")
    private String vnpayCancelMessage;
    @SerializedName("filter_hotel_types")
    private HotelTypeOption[] filterHotelTypes;
    @SerializedName("sort_mode")
    private SortModeOption[] sortMode;
    /**
     * Min and max price are text, so range checks need parsing first; nothing here checks that min
     * is below max.
     */
    @SerializedName("filter_min_price")
    private String filterMinPrice;
    @SerializedName("filter_max_price")
    private String filterMaxPrice;
    @SerializedName("order_status")
    private OrderStatusOption[] orderStatus;
    @SerializedName("group_facilities")
    private FacilityGroupOption[] groupFacilities;

    public void setVnpayCancelMessage(String vnpayCancelMessage) {
        this.vnpayCancelMessage = vnpayCancelMessage;
    }

    /**
     * Stores the caller's array reference, so later edits to that array show through this object.
     */
    public void setFilterByPrice(PriceOption[] filterByPrice) {
        this.filterByPrice = filterByPrice;
    }

    public void setFilterHotelTypes(HotelTypeOption[] filterHotelTypes) {
        this.filterHotelTypes = filterHotelTypes;
    }

    public void setGroupFacilities(FacilityGroupOption[] groupFacilities) {
        this.groupFacilities = groupFacilities;
    }

    public void setOrderStatus(OrderStatusOption[] orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setSortBy(SortOption[] sortBy) {
        this.sortBy = sortBy;
    }

    public void setSortMode(SortModeOption[] sortMode) {
        this.sortMode = sortMode;
    }

    /**
     * Returns the stored array itself; changing its elements changes this object's state.
     */
    public PriceOption[] getFilterByPrice() {
        return filterByPrice;
    }

    public void setFilterMinPrice(String filterMinPrice) {
        this.filterMinPrice = filterMinPrice;
    }

    public SortOption[] getSortBy() {
        return sortBy;
    }

    public String getVnpayCancelMessage() {
        return vnpayCancelMessage;
    }

    public void setFilterMaxPrice(String filterMaxPrice) {
        this.filterMaxPrice = filterMaxPrice;
    }

    public HotelTypeOption[] getFilterHotelTypes() {
        return filterHotelTypes;
    }

    public SortModeOption[] getSortMode() {
        return sortMode;
    }

    public String getFilterMinPrice() {
        return filterMinPrice;
    }

    public String getFilterMaxPrice() {
        return filterMaxPrice;
    }

    public OrderStatusOption[] getOrderStatus() {
        return orderStatus;
    }

    public FacilityGroupOption[] getGroupFacilities() {
        return groupFacilities;
    }

    /**
     * Concatenates every field under a fixed ClassPojo label; null fields print as the text null.
     */
    @Override
    public String toString() {
        return "ClassPojo [filter_by_price = " + filterByPrice + ", sort_by = " + sortBy + ", vnpay_cancel_message = " + vnpayCancelMessage + ", filter_hotel_types = " + filterHotelTypes + ", sort_mode = " + sortMode + ", filter_min_price = " + filterMinPrice + ", filter_max_price = " + filterMaxPrice + ", order_status = " + orderStatus + ", group_facilities = " + groupFacilities + "]";
    }

    /**
     * One price choice as a name and a code; SortOption, SortModeOption, OrderStatusOption and
     * FacilityGroupOption share this same record shape.
     */
    public class PriceOption {
        @SerializedName("name")
        private String name;

        @SerializedName("code")
        private String code;

        @Override
        public String toString() {
            return "ClassPojo [name = " + name + ", code = " + code + "]";
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    public class SortOption {
        @SerializedName("name")
        private String name;

        @SerializedName("code")
        private String code;

        @Override
        public String toString() {
            return "ClassPojo [name = " + name + ", code = " + code + "]";
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * The one option type with extra state: a selected flag and a name_en string beside name and
     * code.
     */
    public class HotelTypeOption {
        /**
         * False until set or read from JSON; setSelected toggles it in place, and the change is
         * visible through the array from getFilterHotelTypes because that array is not copied.
         */
        @SerializedName("selected")
        private boolean selected;

        @SerializedName("name")
        private String name;

        @SerializedName("name_en")
        private String nameEn;

        @SerializedName("code")
        private String code;

        /**
         * Leaves out selected and nameEn, so two options differing only in those print alike.
         */
        @Override
        public String toString() {
            return "ClassPojo [name = " + name + ", code = " + code + "]";
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * nameEn has no setter, so only JSON fills it.
         */
        public String getNameEn() {
            return nameEn;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }

    public class SortModeOption {
        @SerializedName("name")
        private String name;

        @SerializedName("code")
        private String code;

        @Override
        public String toString() {
            return "ClassPojo [name = " + name + ", code = " + code + "]";
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Same name and code pair, read from the order_status list.
     */
    public class OrderStatusOption {

        @SerializedName("name")
        private String name;

        @SerializedName("code")
        private String code;

        @Override
        public String toString() {
            return "ClassPojo [name = " + name + ", code = " + code + "]";
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    public class FacilityGroupOption {

        @SerializedName("name")
        private String name;

        @SerializedName("code")
        private String code;

        @Override
        public String toString() {
            return "ClassPojo [name = " + name + ", code = " + code + "]";
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

}
