package com.ralleza.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 🏨 Model cho loại phòng khách sạn
 * Chứa thông tin chi tiết về từng loại phòng
 */
public class RoomType {
    // 🆔 Các thông tin cơ bản
    @SerializedName("id")
    public String id;           // 🔑 ID phòng

    @SerializedName("name")
    public String name;         // 📝 Tên phòng

    @SerializedName("description")
    public String description;  // 📋 Mô tả phòng

    // 👥 Các thông tin về capacity
    @SerializedName("max_adult")
    public String maxAdult;     // 👤 Số người lớn tối đa

    @SerializedName("max_children")
    public String maxChildren;  // 👶 Số trẻ em tối đa

    @SerializedName("max_extra_bed")
    public String maxExtraBed;  // 🛏️ Số giường phụ tối đa

    @SerializedName("room_area")
    public String roomArea;     // 📐 Diện tích phòng

    // 🎯 Các thông tin về tiện ích
    @SerializedName("facilities")
    public String facilities;   // 🎁 Tiện ích phòng

    @SerializedName("count")
    public String count;        // 📊 Số lượng phòng

    /**
     * Typed Object, so Gson stores whatever JSON shape arrives, such as a map, list, string or
     * number. Callers have to check the type before they use it.
     */
    @SerializedName("provider")
    public Object provider;     // 🏢 Nhà cung cấp

    // 💰 Các thông tin về giá
    @SerializedName("min_price")
    public String minPrice;     // 💵 Giá tối thiểu

    @SerializedName("sort_price")
    public String sortPrice;    // 📊 Giá sắp xếp

    @SerializedName("rate")
    public RoomRate rate;      // 💳 Thông tin giá đầy đủ

    // 📸 Hình ảnh và chính sách
    @SerializedName("photos")
    public RoomPhoto[] photos = new RoomPhoto[]{}; // 🖼️ Danh sách hình ảnh

    /**
     * Held apart from rate, which is a single RoomRate. Unlike photos, this array gets no default,
     * so it is null when the JSON has no rates.
     */
    @SerializedName("rates")
    public RoomRate[] rates;    // 💳 Danh sách các gói giá

    /**
     * 🏨 Model cho hình ảnh phòng
     */
    public class RoomPhoto {
        @SerializedName("thumb_image")
        public String thumbImage; // 🖼️ Hình ảnh thu nhỏ

        @SerializedName("room_image")
        public String roomImage;  // 🖼️ Hình ảnh phòng
    }

    /**
     * 💳 Model cho thông tin giá phòng
     */
    public class RoomRate {
        // 🔑 Các thông tin định danh
        @SerializedName("id")
        public String id;                    // 🆔 ID gói giá

        @SerializedName("avail_token")
        public String availToken;            // 🎟️ Token khả dụng

        @SerializedName("promotion_id")
        public String promotionId;           // 🎁 ID khuyến mãi

        // 💰 Các thông tin về giá
        @SerializedName("total_price")
        public String totalPrice;            // 💵 Tổng giá

        @SerializedName("show_price")
        public String showPrice;             // 💳 Giá hiển thị

        @SerializedName("show_price_per_night")
        public String showPricePerNight;     // 🌙 Giá hiển thị mỗi đêm

        @SerializedName("vat_and_fee")
        public String vatAndFee;             // 📊 Thuế và phí

        @SerializedName("extra_bed_price")
        public String extraBedPrice;         // 🛏️ Giá giường phụ

        @SerializedName("commission")
        public String commission;            // 💰 Hoa hồng

        // 📅 Các thông tin về thời gian
        @SerializedName("checkin_date")
        public String checkinDate;           // 📅 Ngày nhận phòng

        @SerializedName("checkout_date")
        public String checkoutDate;          // 📅 Ngày trả phòng

        // 🏨 Các thông tin về phòng
        @SerializedName("name")
        public String name;                  // 📝 Tên gói giá

        @SerializedName("room_count")
        public String roomCount;             // 📊 Số lượng phòng

        @SerializedName("adult_count")
        public String adultCount;            // 👥 Số người lớn

        @SerializedName("child_count")
        public String childCount;            // 👶 Số trẻ em

        @SerializedName("extra_bed")
        public String extraBed;              // 🛏️ Giường phụ

        // 🍽️ Các thông tin về dịch vụ
        @SerializedName("meal_plan")
        public String mealPlan;              // 🍽️ Chế độ ăn

        @SerializedName("cancel_policies")
        public String cancelPolicies;        // 📋 Chính sách hủy

        // ✅ Các thông tin về chính sách
        @SerializedName("refundable")
        public String refundable;            // ↩️ Có thể hoàn tiền

        @SerializedName("cc_required")
        public String ccRequired;            // 💳 Yêu cầu thẻ tín dụng

        @SerializedName("is_payment_online")
        public String isPaymentOnline;       // 💻 Cho phép thanh toán online

        // 🎁 Các thông tin về khuyến mãi
        @SerializedName("is_promotion")
        public boolean isPromotion;          // 🎁 Có khuyến mãi

        // 💵 Các thông tin về thuế và phí
        @SerializedName("included_VAT")
        public String includedVat;           // 📊 Đã bao gồm VAT

        @SerializedName("included_service_fee")
        public String includedServiceFee;    // 📊 Đã bao gồm phí dịch vụ

        @SerializedName("vat")
        public String vat;                   // 📊 Thuế VAT

        // 🏨 Các thông tin về giữ chỗ
        @SerializedName("block_id")
        public String blockId;               // 🔒 ID khóa phòng

        /**
         * Typed Object like provider, so its JSON shape is not fixed by this class.
         */
        @SerializedName("vntrip_rate_type")
        public Object vntripRateType;        // 📊 Loại gói giá

        // 📝 Các thông tin bổ sung
        @SerializedName("price")
        public String price;                 // 💰 Giá gốc

    }
}
