package com.telviren.idg.sdk;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

public final class ObserveOnOperator<T> implements Observable.Operator {

    public final ProviderFactory scheduler;

    public final boolean delayError;

    public final int bufferSize;

    public ObserveOnOperator(ProviderFactory scheduler, boolean delayError, int bufferSize) {
        this.scheduler = scheduler;
        this.delayError = delayError;

        int size = bufferSize;
        // Non-positive sizes fall back to Constants.BUFFER_SIZE. ObserveOnSubscriber repeats the
        // same check.
        this.bufferSize = size <= 0 ? Constants.BUFFER_SIZE : size;
    }

    @Override
    public Object apply(Object subscriber) {
        RequestTrackingSubscriber child = (RequestTrackingSubscriber) subscriber;
        ObserveOnSubscriber parent = new ObserveOnSubscriber(this.scheduler, child, delayError, bufferSize);
        // init must run before the subscriber is returned, so the child's producer and
        // unsubscription links exist before any emission.
        parent.init();
        return parent;

    }
    /**
     * Also acts as the worker action: call() is the drain loop that runs on the worker.
     */
    public static final class ObserveOnSubscriber<T> extends RequestTrackingSubscriber<T> implements SdkConfig {
        public final RequestTrackingSubscriber<? super T> child;
        public final ProviderFactory.Binder worker;
        public final boolean delayError;
        public final int limit;
        public final Queue<Object> queue;
        public volatile boolean done;
        public Throwable error;
        public long emitted;
        public final AtomicLong requested = new AtomicLong();
        /**
         * wip counts drain requests. Only the caller that raises it from 0 schedules the worker,
         * and call() keeps looping until it is back at 0.
         */
        public final AtomicLong wip = new AtomicLong();

        public ObserveOnSubscriber(ProviderFactory scheduler, RequestTrackingSubscriber<? super T> child, boolean delayError, int bufferSize) {
            this.child = child;
            this.worker = scheduler.createProvider();
            this.delayError = delayError;

            int size = bufferSize;
            if (size <= 0) {
                size = Constants.BUFFER_SIZE;
            }
            // Three quarters of the buffer. For example, size 128 gives 128 - 32 = 96, so upstream
            // is asked again after 96 emissions.
            limit = size - (size >> 2);

            // Single-producer, single-consumer queue. onNext must not run concurrently, and only
            // call() polls.
            queue = new SpscArrayQueue<Object>(size);

            // The initial upstream request covers the whole buffer.
            request(size);
        }

        public void init() {
            RequestTrackingSubscriber<? super T> c = child;

            // Requests from the child arrive through this producer.
            c.setProducer(new ImageAnalyzerAdapter(this, 15));

            // Unsubscribing the child also cancels the worker and this subscriber.
            c.composite.add(worker);
            c.composite.add(this);
        }

        private void requestMore(long n) {
            // Zero or negative requests are ignored.
            if (n > 0L) {
                BackpressureUtils.getAndAddCap(requested, n);
                drain();
            }
        }

        public static void requestMore(ObserveOnSubscriber subscriber, long n) {
            subscriber.requestMore(n);
        }

        public final void drain() {
            // Later callers only increment, which makes the running loop do another pass.
            if (wip.getAndIncrement() == 0L) {
                worker.attach(this);
            }
        }

        @Override
        public void onNext(final T value) {
            if (composite.isCancelled() || done) {
                return;
            }
            // A full queue means upstream sent more than was requested. That is turned into an
            // error.
            if (!queue.offer(NotificationLite.next(value))) {
                onError(new DataException());
                return;
            }
            drain();
        }

        @Override
        public void onError(final Throwable e) {
            // After termination, late errors go to ErrorReporter, so the child never gets a second
            // terminal event.
            if (composite.isCancelled() || done) {
                ErrorReporter.dispatchError(e);
                return;
            }
            // error is written before the volatile done, so a drain that reads done as true also
            // sees error.
            error = e;
            done = true;
            drain();
        }
        @Override
        public void onCompleted() {
            if (composite.isCancelled() || done) {
                return;
            }
            done = true;
            drain();
        }

        @Override
        public void call() {
            // Starts at 1 to account for the increment that scheduled this pass.
            long missed = 1L;
            long e = this.emitted;
            Queue<Object> q = this.queue;
            RequestTrackingSubscriber<? super T> localChild = this.child;

            do {
                long requestAmount = requested.get();
                while (requestAmount != e) {
                    // done is read before polling. If the queue is then empty, nothing more can
                    // arrive, so completing here cannot lose items.
                    boolean d = done;
                    Object o = q.poll();
                    boolean empty = o == null;

                    if (checkTerminated(d, empty, localChild, q)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    @SuppressWarnings("unchecked")
                    T value = (T) NotificationLite.getValue(o);

                    localChild.onNext(value);

                    e++;
                    // Runs once per limit items, for example every 96 with a buffer of 128.
                    if (e == limit) {
                        // Deduct the emitted amount from the outstanding request unless it is unbounded.
                        long current;
                        do {
                            current = requested.get();
                            // An unbounded request of Long.MAX_VALUE is left undecremented.
                            requestAmount = Long.MAX_VALUE;
                            if (current == Long.MAX_VALUE) {
                                break;
                            }
                            requestAmount = current - e;
                            if (requestAmount < 0L) {
                                throw new IllegalStateException(StringUtils.concat("More produced than requested: ", requestAmount));
                            }
                        } while (!requested.compareAndSet(current, requestAmount));
                        // Asks upstream for exactly as many items as were just emitted, keeping
                        // the buffer refilled.
                        request(e);
                        e = 0L;
                    }
                }

                // With demand used up, termination is still checked, so completion after an empty
                // queue needs no further request.
                if (requestAmount == e) {
                    if (checkTerminated(done, q.isEmpty(), localChild, q)) {
                        return;
                    }
                }

                // missed only reaches 0 when no drain call arrived during this pass; otherwise the
                // loop runs again.
                this.emitted = e;
                missed = wip.addAndGet(-missed);
            } while (missed != 0L);
        }
        /**
         * Returns true when the drain loop must stop.
         */
        public boolean checkTerminated(boolean d, boolean empty, RequestTrackingSubscriber<? super T> localChild, Queue<Object> q) {
            // The child is gone, so buffered items are dropped.
            if (localChild.composite.isCancelled()) {
                q.clear();
                return true;
            }
            if (d) {
                // With delayError, the terminal event waits until every buffered item has been
                // delivered.
                if (delayError) {
                    if (empty) {
                        Throwable e = error;
                        try {
                            if (e != null) {
                                localChild.onError(e);
                            } else {
                                localChild.onCompleted();
                            }
                        } finally {
                            // In a finally block so the worker is released even if the child
                            // throws.
                            worker.unsubscribe();
                        }
                    }
                } else {
                    // Without delayError, an error discards buffered items and is delivered at
                    // once.
                    Throwable e = error;
                    if (e != null) {
                        q.clear();
                        try {
                            localChild.onError(e);
                        } finally {
                            worker.unsubscribe();
                        }
                        return true;
                    } else
                    if (empty) {
                        try {
                            localChild.onCompleted();
                        } finally {
                            worker.unsubscribe();
                        }
                        return true;
                    }
                }
            }
            return false;
        }

    }

}
