package com.telviren.idg.sdk;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Zips the Observables of each emitted array. Each output round is built by `source` from one
 * value of every inner source and is paced by downstream demand.
 */
public final class ZipOperator<R> implements Observable.Operator {
    public final VarargFunction<? extends R> source;

    public ZipOperator(TriFunction triFunction) {
        this.source = Functions.toFunc3(triFunction);
    }

    public ZipOperator(PairMapper pairMapper) {
        this.source = Functions.toFunc2(pairMapper);
    }

    /**
     * Order matters. The outer subscriber joins the child's composite so unsubscribing the child
     * reaches it. The producer is set on the child so its requests reach drain.
     */
    @Override
    public Object apply(Object obj) {
        RequestTrackingSubscriber requestTrackingSubscriber = (RequestTrackingSubscriber) obj;
        ZipSubscriber zipSubscriber = new ZipSubscriber(requestTrackingSubscriber, this.source);
        ZipProducer zipProducer = new ZipProducer(zipSubscriber);
        ZipOuterSubscriber zipOuterSubscriber = new ZipOuterSubscriber(requestTrackingSubscriber, zipSubscriber, zipProducer);
        requestTrackingSubscriber.composite.add(zipOuterSubscriber);
        requestTrackingSubscriber.setProducer(zipProducer);
        return zipOuterSubscriber;
    }

    public final class ZipOuterSubscriber extends RequestTrackingSubscriber<Observable[]> {
        public final RequestTrackingSubscriber<? super R> child;
        public boolean completed;
        public final ZipProducer<R> producer;
        public final ZipSubscriber<R> zipSubscriber;

        public ZipOuterSubscriber(RequestTrackingSubscriber<? super R> requestTrackingSubscriber, ZipSubscriber<R> zipSubscriber, ZipProducer<R> zipProducer) {
            this.child = requestTrackingSubscriber;
            this.zipSubscriber = zipSubscriber;
            this.producer = zipProducer;
        }

        @Override
        public void onNext(Observable[] obj) {
            Observable[] observables = obj;
            // A null or empty array has nothing to zip, so the child completes at once.
            if (observables == null || observables.length == 0) {
                this.child.onCompleted();
                return;
            }
            // Set before subscribing so the outer stream's later onCompleted does not complete the
            // child; completion then comes only from the inner sources.
            this.completed = true;
            // one inner subscriber per source, all tracked by the shared subscription bag
            Object[] inners = new Object[observables.length];
            for (int i = 0; i < observables.length; i++) {
                ZipSubscriber<R>.ZipInnerSubscriber inner = this.zipSubscriber.new ZipInnerSubscriber();
                inners[i] = inner;
                this.zipSubscriber.subscriptions.add(inner);
            }
            // `requested` and the inner array are stored before any subscribe call. Drain does
            // nothing while `subscribers` is null, so no value is ever combined against a
            // half-built array.
            this.zipSubscriber.requested = this.producer;
            this.zipSubscriber.subscribers = inners;
            for (int i = 0; i < observables.length; i++) {
                observables[i].subscribe((ZipSubscriber.ZipInnerSubscriber) inners[i]);
            }
        }

        @Override
        public void onError(Throwable th) {
            this.child.onError(th);
        }

        @Override
        public void onCompleted() {
            // Completes the child only when no array ever arrived.
            if (!this.completed) {
                this.child.onCompleted();
            }
        }
    }

    /**
     * The AtomicLong value is the outstanding downstream demand; each request adds to it and then
     * tries to drain.
     */
    public static final class ZipProducer<R> extends AtomicLong implements Producer {
        public final ZipSubscriber<R> parent;

        public ZipProducer(ZipSubscriber<R> zipSubscriber) {
            this.parent = zipSubscriber;
        }

        @Override
        public void request(long j) {
            BackpressureUtils.getAndAddRequest(this, j);
            this.parent.drain();
        }
    }

    /**
     * The AtomicLong value is a work-in-progress counter. Only the caller that raises it from 0
     * runs the loop; the others just bump it so the loop repeats.
     */
    public static final class ZipSubscriber<R> extends AtomicLong {
        /**
         * Replenish threshold at 70% of the buffer size, truncated; a size of 128 gives 89.
         */
        public static final int REQUEST_LIMIT = ((int) (((double) ValueBuffer.SIZE) * 0.7d));
        public int emitted;
        public final Publisher<? super R> downstream;
        public AtomicLong requested;
        public final VarargFunction<? extends R> sources;
        public final DisposableBag subscriptions = new DisposableBag();
        public volatile Object[] subscribers;

        public ZipSubscriber(RequestTrackingSubscriber<? super R> requestTrackingSubscriber, VarargFunction<? extends R> function) {
            this.downstream = requestTrackingSubscriber;
            this.sources = function;
            requestTrackingSubscriber.add(this.subscriptions);
        }

        public final class ZipInnerSubscriber extends RequestTrackingSubscriber {
            public final ValueBuffer buffer = ValueBuffer.create();

            @Override
            public void onNext(Object obj) {
                try {
                    // A failed offer is routed to onError, yet drain still runs afterwards.
                    this.buffer.offer(obj);
                } catch (DataException e) {
                    onError(e);
                }
                ZipSubscriber.this.drain();
            }

            @Override
            public void onError(Throwable th) {
                ZipSubscriber.this.downstream.onError(th);
            }

            @Override
            public void onCompleted() {
                ValueBuffer valueBuffer = this.buffer;
                // Only the first terminal signal is kept.
                if (valueBuffer.terminal == null) {
                    valueBuffer.terminal = NotificationLite.COMPLETED;
                }
                ZipSubscriber.this.drain();
            }

            @Override
            public void onStart() {
                // Initial demand is one full buffer; later demand comes only from the replenish
                // step in drain.
                request(ValueBuffer.SIZE);
            }
        }

        public void drain() {
            Object[] inners = this.subscribers;
            if (inners != null && getAndIncrement() == 0) {
                int length = inners.length;
                Publisher<? super R> publisher = this.downstream;
                AtomicLong atomicLong = this.requested;
                while (true) {
                    Object[] values = new Object[length];
                    boolean allReady = true;
                    // Reads one head per buffer each round. A terminal head in any buffer ends the
                    // whole zip, even while other buffers still hold values.
                    for (int i = 0; i < length; i++) {
                        ValueBuffer valueBuffer = ((ZipInnerSubscriber) inners[i]).buffer;
                        Object poll = valueBuffer.poll();
                        if (poll == null) {
                            allReady = false;
                        } else if (valueBuffer.isTerminal(poll)) {
                            publisher.onCompleted();
                            this.subscriptions.cancel();
                            return;
                        } else {
                            values[i] = NotificationLite.getValue(poll);
                        }
                    }
                    // Nothing is emitted without a value from every source and positive demand.
                    // The loop exits only if no drain call arrived in the meantime.
                    if (!allReady || atomicLong.get() <= 0) {
                        if (decrementAndGet() <= 0) {
                            return;
                        }
                    } else {
                        try {
                            publisher.onNext(this.sources.apply(values));
                            atomicLong.decrementAndGet();
                            this.emitted++;
                        } catch (Throwable th) {
                            // Returning here, as after completion, leaves the counter above zero,
                            // so every later drain call is a no-op.
                            ExceptionUtil.onOperatorError(th, publisher, values);
                            return;
                        }
                        // All buffers advance together, keeping them aligned round by round. A
                        // terminal that surfaces next ends the zip without waiting for another
                        // round.
                        for (Object obj : inners) {
                            ValueBuffer valueBuffer2 = ((ZipInnerSubscriber) obj).buffer;
                            valueBuffer2.advance();
                            if (valueBuffer2.isTerminal(valueBuffer2.poll())) {
                                publisher.onCompleted();
                                this.subscriptions.cancel();
                                return;
                            }
                        }
                        // replenish upstream demand once enough values have been emitted
                        if (this.emitted > REQUEST_LIMIT) {
                            // Each inner asks for exactly as many values as were emitted since the
                            // last top-up.
                            for (Object obj2 : inners) {
                                ((ZipInnerSubscriber) obj2).request((long) this.emitted);
                            }
                            this.emitted = 0;
                        }
                    }
                }
            }
        }
    }
}
