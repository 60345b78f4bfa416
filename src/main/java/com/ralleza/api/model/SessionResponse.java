package com.ralleza.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 📱 Lớp mô hình cho phản hồi phiên làm việc
 * Chứa thông tin phiên làm việc từ API
 */
public class SessionResponse extends BaseResponse {
    // 📋 Dữ liệu phiên
    @SerializedName("data")
    public SessionData sessionData;
    
    /**
     * 📋 Lớp mô hình cho dữ liệu phiên
     */
    public class SessionData {
        // 📱 ID phiên dịch vụ
        @SerializedName("serviceSessionId")
        public String serviceSessionId = "";
    }
}
