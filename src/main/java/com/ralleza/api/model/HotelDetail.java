package com.ralleza.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 📋 Lớp mô hình cho chi tiết khách sạn
 * Chứa thông tin chi tiết về khách sạn
 */
public class HotelDetail {
    // 🆔 ID khách sạn
    @SerializedName("id")
    public String id; 
    
    // 🏨 Tên khách sạn
    @SerializedName("name")
    public String name; 
    
    // 🇻🇳 Tên khách sạn tiếng Việt
    @SerializedName("name_vi")
    public String nameVi; 
    
    // 📝 Mô tả ngắn
    @SerializedName("des_title")
    public String desTitle; 
    
    // 📄 Nội dung mô tả
    @SerializedName("des_content")
    public String desContent; 
    
    // 📋 Loại khách sạn
    @SerializedName("type")
    public String type; 
    
    // 🖼️ Ảnh đại diện
    @SerializedName("thumb_image")
    public String thumbImage; 
    
    // 📍 Địa chỉ đầy đủ
    @SerializedName("full_address")
    public String fullAddress; 
    
    // 🏘️ Tên thành phố
    @SerializedName("city_name")
    public String cityName; 
    
    // 🛣️ Tên đường
    @SerializedName("street")
    public String street; 
    
    // 📞 Số điện thoại
    @SerializedName("phone")
    public String phone; 
    
    // 📠 Số fax
    @SerializedName("fax")
    public String fax; 
    
    // 🌐 Trang web
    @SerializedName("website")
    public String website; 
    
    // 🌍 Kinh độ
    @SerializedName("longitude")
    public String longitude; 
    
    // 🌍 Vĩ độ
    @SerializedName("latitude")
    public String latitude; 
    
    // 🆔 ID tỉnh/thành phố
    @SerializedName("province_id")
    public String provinceId; 
    
    // ⭐ Xếp hạng sao
    @SerializedName("star_rate")
    public String starRate; 
    
    // 💯 Điểm đánh giá
    @SerializedName("review_point")
    public String reviewPoint; 
    
    // ⭐ Xếp hạng đánh giá
    @SerializedName("ratings")
    public String ratings; 
    
    // 🔢 Tổng số phòng
    @SerializedName("total_rooms")
    public String totalRooms; 
    
    // ❤️ Đánh dấu yêu thích
    @SerializedName("is_favourite")
    public boolean isFavourite; 
    
    // 📝 Số lượng đánh giá
    @SerializedName("count_reviews")
    public String countReviews; 
    
    // 🚌 Đưa đón miễn phí
    @SerializedName("free_shuttle")
    public String freeShuttle; 
    
    // 📊 Số lượt xem
    @SerializedName("views")
    public String views; 
    
    // 💰 Đã bao gồm thuế GTGT
    @SerializedName("included_VAT")
    public String includedVat; 
    
    // 💵 Đã bao gồm phí dịch vụ
    @SerializedName("included_service_fee")
    public String includedServiceFee; 
    
    // 🕒 Thời gian nhận phòng
    @SerializedName("check_in_time")
    public String checkInTime; 
    
    // 🕒 Thời gian trả phòng
    @SerializedName("check_out_time")
    public String checkOutTime; 
    
    // 🏆 Cam kết giá tốt nhất
    @SerializedName("best_rate_commitment")
    public String bestRateCommitment; 
    
    // 📜 Chính sách khách sạn
    @SerializedName("hotel_policies_text")
    public String hotelPoliciesText; 
    
    // 🕒 Thời gian kết thúc nhận phòng
    @SerializedName("check_in_end_time")
    public String checkInEndTime; 
    
    // 📋 Hướng dẫn nhận phòng
    @SerializedName("checkin_instructions")
    public String checkInInstructions; 
    
    // 📋 Hướng dẫn nhận phòng đặc biệt
    @SerializedName("special_checkin_instructions")
    public String specialCheckInInstructions; 
    
    // 📋 Bao gồm thuế
    @SerializedName("is_included_in_tax")
    public String isIncludedInTax;
    
    // 📝 Văn bản tiện nghi
    @SerializedName("facilities_text")
    public String facilitiesText; 
    
    // 🏰 Nhóm tiện nghi
    @SerializedName("facility_groups")
    public FacilityGroup[] facilityGroups = new FacilityGroup[]{};
    
    // 🖼️ Hình ảnh
    @SerializedName("images")
    public HotelImage[] images = new HotelImage[]{};
    
    /**
     * 🏰 Lớp mô hình cho nhóm tiện nghi
     */
    public class FacilityGroup {
        // 🆔 ID nhóm
        @SerializedName("id")
        public String id;
        
        // 📋 Tên nhóm
        @SerializedName("group_name")
        public String groupName;
        
        // 📋 Thứ tự nhóm
        @SerializedName("group_order")
        public String groupOrder;
        
        // 📋 Tên nhóm tiếng Anh
        @SerializedName("group_name_en")
        public String groupNameEn;
        
        // 🔑 Khóa
        @SerializedName("key")
        public String key;
    }
    
    /**
     * 🖼️ Lớp mô hình cho hình ảnh khách sạn
     */
    public class HotelImage {
        // 🆔 ID hình ảnh
        @SerializedName("id")
        public String id;
        
        // 📋 Tên hình ảnh
        @SerializedName("name")
        public String name;
        
        // 📋 Thứ tự hiển thị
        @SerializedName("order")
        public String order;
        
        // 🔗 Slug URL
        @SerializedName("slug")
        public String slug;
        
        // 📐 Chiều rộng
        @SerializedName("width")
        public String width;
        
        // 📐 Chiều cao
        @SerializedName("height")
        public String height;
        
        // 📱 Hình ảnh có hiển thị không
        @SerializedName("_visible")
        public String visible;
        
        // 📋 Loại hình ảnh
        @SerializedName("image_type")
        public String imageType;
        
        // 📋 Loại hình ảnh khách sạn
        @SerializedName("hotel_image_type")
        public String hotelImageType;
        
        // 📋 Hiển thị trong tất cả
        @SerializedName("_visible_in_all")
        public String visibleInAll;
    }
}
