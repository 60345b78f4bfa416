package com.telviren.idg.sdk;

/**
 * Toán tử thực hiện đăng ký Observable sử dụng một ProviderFactory.
 * 
 * Chức năng chính:
 * - Chuyển việc đăng ký Observable sang một luồng khác được quản lý bởi ProviderFactory.
 * 
 * @param <T> Kiểu dữ liệu phát ra của Observable
 * 
 * @see Observable.OnSubscribe
 * @see ProviderFactory
 */
public final class SubscribeOnOperator2<T> implements Observable.OnSubscribe {
    /** Scheduler để thực hiện việc đăng ký */
    public final ProviderFactory scheduler;

    /** Observable gốc cần được đăng ký */
    public final Observable<T> source;

    /** Cờ xác định việc đăng ký có bất đồng bộ hay không */
    public final boolean async;

    /**
     * Khởi tạo một Subscriber mới cho quá trình đăng ký.
     *
     * @param child RequestTrackingSubscriber cần đăng ký với Observable
     */
    @Override
    public void subscribe(Object child) {
        // Both the intermediate subscriber and the worker go into the child's composite before
        // anything is scheduled. That way, cancelling the child also stops work that has not run
        // yet.
        RequestTrackingSubscriber rx2Subscriber = (RequestTrackingSubscriber) child;
        ProviderFactory.Binder inner = scheduler.createProvider();
        SubscribeOnOperator2.SubscribeOnSubscriber<T> parent = new SubscribeOnOperator2.SubscribeOnSubscriber<>(rx2Subscriber, async, inner, source);

        rx2Subscriber.composite.add(parent);

        rx2Subscriber.composite.add(inner);

        // Source subscription happens on the worker, through parent's call().
        inner.attach(parent);

    }

    /**
     * Khởi tạo SubscribeOnOperator2 với các tham số cần thiết.
     *
     * @param source Observable gốc cần đăng ký
     * @param scheduler Scheduler để thực hiện đăng ký
     * @param async Cờ xác định việc đăng ký có bất đồng bộ hay không
     */
    public SubscribeOnOperator2(Observable<T> source, ProviderFactory scheduler, boolean async) {
        this.scheduler = scheduler;
        this.source = source;
        this.async = async;
    }

    /**
     * Subscriber trung gian để thực hiện việc đăng ký trên một Scheduler cụ thể.
     */
    public static final class SubscribeOnSubscriber<T> extends RequestTrackingSubscriber<T> implements SdkConfig {
        /** Subscriber cuối cùng */
        public final RequestTrackingSubscriber<? super T> actual;

        /** Worker để thực hiện các tác vụ */
        public final ProviderFactory.Binder worker;

        /** Luồng hiện tại */
        public Thread thread;

        /** Observable cần đăng ký */
        public Observable<T> source;

        /** Cờ xác định việc đăng ký có bất đồng bộ hay không */
        public final boolean async;

        /**
         * Khởi tạo SubscribeOnSubscriber với các tham số cần thiết.
         */
        public SubscribeOnSubscriber(RequestTrackingSubscriber<? super T> actual, boolean async, ProviderFactory.Binder worker, Observable<T> source) {
            this.actual = actual;
            this.async = async;
            this.worker = worker;
            this.source = source;
        }

        @Override
        public void setProducer(final Producer p) {
            // Downstream receives a wrapper around p rather than p itself.
            actual.setProducer(new SaveCallback(4, this, p));
        }

        @Override
        public void onCompleted() {
            try {
                actual.onCompleted();
            } finally {
                // The worker is cancelled in finally, so it is released even if the downstream
                // throws.
                worker.cancel();
            }
        }

        @Override
        public void onError(Throwable e) {
            try {
                actual.onError(e);
            } finally {
                worker.cancel();
            }
        }

        @Override
        public void onNext(T t) {
            actual.onNext(t);
        }

        @Override
        public void call() {
            // Clearing source means the reference is dropped after use and a second call would
            // have nothing to subscribe.
            Observable<T> src = source;
            source = null;
            // The subscribing thread is recorded so that requests made on it can skip the worker.
            thread = Thread.currentThread();
            src.subscribe(this);
        }

        private void emitOnWorker(Producer producer, long requested) {
            // A request on the subscribing thread, or any request when async is false, goes
            // straight to the producer. All others are scheduled on the worker.
            if (thread == Thread.currentThread() || !async) {
                producer.request(requested);
            } else {
                worker.attach(() -> producer.request(requested));
            }
        }

        public static <Res> void emitProducer(SubscribeOnSubscriber<Res> state, Producer producer, long requested) {
            state.emitOnWorker(producer, requested);
        }
    }
}
