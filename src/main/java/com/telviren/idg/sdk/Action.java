package com.telviren.idg.sdk;

/**
 * Tác vụ chạy không có kết quả trả về
 */
public interface Action extends SdkConfig {
    /**
     * Thực thi tác vụ
     */
    void call();
}
