package com.telviren.idg.sdk;

/**
 * Tác vụ chạy không có kết quả trả về
 */
public interface Action {
    /**
     * Thực thi tác vụ
     */
    void onComplete();
}
