package com.telviren.idg.sdk;

/**
 * Interface để ánh xạ hai giá trị thành một kết quả duy nhất.
 * 
 * Đặc điểm:
 * - Sử dụng để kết hợp hai giá trị thành một kết quả
 * - Hỗ trợ linh hoạt kiểu dữ liệu của các tham số và kết quả
 * 
 * @param <T1> Kiểu dữ liệu của tham số thứ nhất
 * @param <T2> Kiểu dữ liệu của tham số thứ hai
 * @param <R> Kiểu dữ liệu của kết quả
 */
public interface PairMapper<T1, T2, R> extends Func2<T1, T2, R> {

    /**
     * No rule for null or exceptions is set here; each implementation decides.
     */
    R apply(T1 t1, T2 t2);
}
