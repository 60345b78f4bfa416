package com.ralleza.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * 🔒 Lớp mô hình cho dữ liệu được mã hóa
 * Chứa dữ liệu đã mã hóa từ máy chủ
 */
public class EncryptedPayload {
    // 🔐 Dữ liệu đã mã hóa
    @SerializedName("e")
    public String encryptedData;
    
    // 💬 Thông báo từ máy chủ
    @SerializedName("m")
    public String message;
}
