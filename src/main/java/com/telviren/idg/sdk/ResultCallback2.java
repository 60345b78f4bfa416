package com.telviren.idg.sdk;

/**
 * Abstract callback để cung cấp tính năng quản lý subscription,
 * với khả năng cancel các subscription khi cần.
 * 
 * @param <T> Kiểu dữ liệu của giá trị
 */
public abstract class ResultCallback2<T> implements Cancelable {
    /**
     * Every added subscription lives in this one composite, so a single cancel reaches all of
     * them.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Kiểm tra xem các subscription có bị cancel hay không
     * @return true nếu tất cả subscription đã bị cancel
     */
    @Override
    public final boolean isCancelled() {
        // This reads the composite's flag directly. It turns true once cancel() has run on it.
        return subscriptions.disposed;
    }

    /**
     * Thêm một subscription vào danh sách quản lý
     * @param subscription Subscription cần thêm
     */
    public final void addSubscription(Cancelable subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Method được gọi khi có giá trị mới
     * @param value Giá trị mới được nhận
     */
    public abstract void onNext(T value);

    /**
     * Method được gọi khi có lỗi
     * @param throwable Ngoại lệ đã xảy ra
     */
    public abstract void onError(Throwable throwable);

    /**
     * Cancel tất cả subscription đang được quản lý
     */
    @Override
    public final void cancel() {
        subscriptions.cancel();
    }
}
