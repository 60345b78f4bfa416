package com.ralleza.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 📊 Lớp mô hình cho tóm tắt đánh giá
 * Chứa thông tin tổng hợp về đánh giá khách sạn
 */
public class ReviewSummary {
    // ⭐ Đánh giá tổng thể
    @SerializedName("total_ratings")
    public RatingTotals ratings;
    
    // 📝 Số lượng đánh giá
    @SerializedName("total_reviews")
    public ReviewCounts reviews;
    
    /**
     * ⭐ Lớp mô hình cho điểm đánh giá tổng hợp
     */
    public class RatingTotals {
        // 💯 Điểm trung bình
        @SerializedName("average")
        public float average;
        
        // 🔢 Tổng số đánh giá
        @SerializedName("total")
        public int total;
        
        // 💰 Điểm giá cả
        @SerializedName("price")
        public float price;
        
        // 📍 Điểm vị trí
        @SerializedName("location")
        public float location;
        
        // 🏠 Điểm tiện nghi
        @SerializedName("facilities")
        public float facilities;
        
        // 😌 Điểm thoải mái
        @SerializedName("comfort")
        public float comfort;
        
        // 🧹 Điểm vệ sinh
        @SerializedName("cleanliness")
        public float cleanliness;
        
        // 👥 Điểm nhân viên
        @SerializedName("staffs")
        public float staffs;
    }
    
    /**
     * 📝 Lớp mô hình cho số lượng đánh giá
     */
    public class ReviewCounts {
        // 🔢 Tổng số đánh giá
        @SerializedName("total")
        public float total;
        
        // 👍 Số đánh giá rất tốt
        @SerializedName("very_good")
        public float veryGood;
        
        // 🙂 Số đánh giá tốt
        @SerializedName("good")
        public float good;
        
        // 😐 Số đánh giá bình thường
        @SerializedName("normal")
        public float normal;
        
        // 👎 Số đánh giá tệ
        @SerializedName("bad")
        public float bad;
        
        // 😞 Số đánh giá rất tệ
        @SerializedName("very_bad")
        public float veryBad;
    }
}
