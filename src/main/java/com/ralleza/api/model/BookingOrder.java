package com.ralleza.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 📋 Lớp mô hình cho đơn đặt phòng
 * Chứa thông tin về đơn đặt phòng khách sạn
 */
public class BookingOrder {
    // 🆔 Mã đặt phòng
    @SerializedName("orderid")
    public String orderId;
    
    // 📝 Mã token đặt phòng
    @SerializedName("ordertoken")
    public String orderToken;
    
    // 🔢 Số đơn hàng
    @SerializedName("ordernumber")
    public String orderNumber;
    
    // 🆔 Mã tra cứu
    @SerializedName("queryid")
    public String queryId;
    
    // 🏨 Mã khách sạn
    @SerializedName("hotelid")
    public String hotelId;
    
    // 💰 Số tiền
    @SerializedName("amount")
    public String amount;
    
    // 🔢 Tổng số phòng
    @SerializedName("totalroom")
    public String totalRoom;
    
    // 📅 Ngày nhận phòng
    @SerializedName("checkindate")
    public String checkInDate;
    
    // 📅 Ngày trả phòng
    @SerializedName("checkoutdate")
    public String checkOutDate;
    
    // 📅 Thời gian nhận phòng
    @SerializedName("check_in_time")
    public String checkInTime;
    
    // 📅 Thời gian trả phòng
    @SerializedName("check_out_time")
    public String checkOutTime;
    
    // 📋 Trạng thái đặt phòng
    @SerializedName("status")
    public String status;
    
    // 📋 Trạng thái thanh toán
    @SerializedName("paystatus")
    public String payStatus;
    
    // 🆔 Mã thanh toán
    @SerializedName("paycode")
    public String payCode;
    
    // 💳 Kênh thanh toán
    @SerializedName("chanelpay")
    public String channelPay;
    
    // 💳 Nguồn thanh toán
    @SerializedName("paysource")
    public String paySource;
    
    // 📅 Ngày tạo
    @SerializedName("createddate")
    public String createdDate;
    
    // 📅 Ngày thanh toán
    @SerializedName("pgdate")
    public String paymentDate;
    
    // 📅 Ngày phát hành vé
    @SerializedName("issueTicketDate")
    public String issueTicketDate;
    
    // 💳 Dữ liệu thanh toán
    @SerializedName("paydata")
    public String payData;
    
    // 📋 Thông tin bổ sung
    @SerializedName("extraInfo")
    public String extraInfo;
    
    // 📋 Kênh đặt phòng
    @SerializedName("chanelbook")
    public String channelBook;
    
    // 📋 Nguồn đặt phòng
    @SerializedName("sourcebook")
    public String sourceBook;
    
    // 📞 Số điện thoại
    @SerializedName("phone")
    public String phone;
    
    // 📧 Địa chỉ email
    @SerializedName("email")
    public String email;
    
    // 👤 Tên đầy đủ
    @SerializedName("fullname")
    public String fullName;

    // 🏙️ Mã thành phố
    @SerializedName("cityid")
    public String cityId;

    // 🏞️ Mã khu vực
    @SerializedName("areaid")
    public String areaId;

    // 🌍 Mã tỉnh/thành phố
    @SerializedName("provinceid")
    public String provinceId;

    // 🔢 Số hành khách
    @SerializedName("totalpassenger")
    public String totalPassenger;
    
    // 🚨 Đã hết hạn thanh toán chưa
    @SerializedName("is_expired")
    public boolean isExpired;
    
    // ⏰ Thời gian hết hạn thanh toán
    @SerializedName("payment_expired_time")
    public String paymentExpiredTime;
    
    // 🕒 Thời gian hệ thống
    @SerializedName("system_time")
    public String systemTime;

    // 🏨 Tên khách sạn
    @SerializedName("hotelname")
    public String hotelName;
    
    // 🏨 Ảnh khách sạn
    @SerializedName("hotel_thumb")
    public String hotelThumb;
    
    // 🏨 Địa chỉ khách sạn
    @SerializedName("hotel_address")
    public String hotelAddress;
    
    // 🌍 Vĩ độ
    @SerializedName("latitude")
    public String latitude;
    
    // 🌍 Kinh độ
    @SerializedName("longtitude")
    public String longitude;
    
    // 🏨 Dữ liệu phòng
    @SerializedName("roomdata")
    public BookingRoom[] roomData;
    
    // 🔢 Mã đặt phòng từ nhà cung cấp
    @SerializedName("supplier_order_number")
    public String supplierOrderNumber;
    
    // 📝 Mô tả chi tiết
    @SerializedName("detail_description")
    public String detailDescription;

    // 📱 Ứng dụng di động
    @SerializedName("appmobile")
    public String appMobile;
    
    /**
     * 🏨 Lớp mô hình cho phòng đặt trong đơn hàng
     */
    public class BookingRoom {
        // 🆔 ID phòng đặt
        @SerializedName("id")
        public String id;
        
        // 🏨 Mã khách sạn
        @SerializedName("hotelid")
        public String hotelId;
        
        // 🏨 Tên phòng
        @SerializedName("name")
        public String name;
        
        // 📝 Mô tả
        @SerializedName("description")
        public String description;
        
        // 📋 Chính sách hủy phòng
        @SerializedName("cancelpolicies")
        public String cancelPolicies;
        
        // 🆔 Mã tra cứu
        @SerializedName("queryid")
        public String queryId;
        
        // 🆔 Mã token khả dụng
        @SerializedName("avaitoken")
        public String availToken;
        
        // 🏠 Số lượng phòng
        @SerializedName("quantity")
        public String quantity;
        
        // 👤 Số người lớn tối đa
        @SerializedName("maxadult")
        public String maxAdult;
        
        // 🍽️ Kế hoạch bữa ăn
        @SerializedName("mealplan")
        public String mealPlan;
        
        // 💰 Giá
        @SerializedName("price")
        public String price;
        
        // 📊 Thuế VAT
        @SerializedName("vat")
        public String vat;
        
        // 💵 Phí dịch vụ
        @SerializedName("servicefee")
        public String serviceFee;
        
        // 📋 Thông tin phòng bổ sung
        @SerializedName("extra_room_info")
        public String extraRoomInfo;
    }
}
