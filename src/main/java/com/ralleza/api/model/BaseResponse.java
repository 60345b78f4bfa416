package com.ralleza.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 🌐 Lớp cơ sở cho các phản hồi từ API
 * Chứa các trường chung cho mọi phản hồi từ máy chủ
 */
public class BaseResponse {
    // 📊 Mã phản hồi
    @SerializedName("code")
    public String code = "";

    // 📋 Mã lỗi (nếu có)
    @SerializedName("errorCode")
    public String errorCode = "";

    // 📋 Thông báo lỗi
    @SerializedName("errorMessage")
    public String errorMessage = "";

    // 🆔 Mã mid
    @SerializedName("mid")
    public String mid = "";

    // 🆔 ID yêu cầu
    @SerializedName("requestId")
    public String requestId = "";

    // 📋 Trạng thái yêu cầu
    @SerializedName("status")
    public String status = "";

    // 📋 Mô tả ngắn

    @SerializedName("des")
    public String shortDescription = "";

    // 📋 Mô tả chi tiết
    @SerializedName("desc")
    public String description = "";

    // 📋 Thông báo
    @SerializedName("message")
    public String message = "";

}
