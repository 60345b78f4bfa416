/*
 * Tracks how many items have been requested before a Producer is attached, then hands that amount
 * to the producer once it arrives. A subscriber built from a parent can share its cancellation
 * composite and defer the producer to it.
 */
package com.telviren.idg.sdk;

abstract public class RequestTrackingSubscriber<T> implements Publisher<T>, Cancelable, RxSubscriber<T> {
    public final RequestTrackingSubscriber<?> parent;
    public final CompositeDisposable composite;
    public Producer subscription;
    /**
     * Long.MIN_VALUE marks that nothing has been requested yet.
     */
    public long requested = Long.MIN_VALUE;

    @Override
    public final boolean isCancelled() {
        return composite.isCancelled();
    }

    /**
     * Before a producer is set, requests add up: request(5) then request(3) stores 8. A sum that
     * overflows wraps negative and is capped at Long.MAX_VALUE. Once a producer exists, n goes
     * straight to it outside the lock.
     */
    public final void request(long n) {
        if (n < 0L) {
            throw new IllegalArgumentException(ViewHelpers.concatLong("number requested cannot be negative: ", n));
        } else {
            Producer producer;
            synchronized (this) {
                producer = this.subscription;
                if (producer == null) {
                    long previous = this.requested;
                    if (previous != Long.MIN_VALUE) {
                        long total = previous + n;
                        if (total < 0L) {
                            this.requested = Long.MAX_VALUE;
                            return;
                        }

                        this.requested = total;
                    } else {
                        this.requested = n;
                    }
                    return;
                }
            }
            producer.request(n);
        }
    }

    public void onStart() {
    }

    public RequestTrackingSubscriber() {
        this((RequestTrackingSubscriber<?>) null, false);
    }

    public RequestTrackingSubscriber(RequestTrackingSubscriber<?> op) {
        this(op, true);
    }

    public RequestTrackingSubscriber(RequestTrackingSubscriber<?> op, boolean shareComposite) {
        this.parent = op;
        // When the composite is shared, cancelling this subscriber or its parent cancels both.
        this.composite = !shareComposite || op == null ? new CompositeDisposable() : op.composite;
    }

    /**
     * With a parent and no request recorded, the parent receives the producer. Otherwise the
     * producer is asked for the stored amount, or for Long.MAX_VALUE when nothing was requested.
     */
    public void setProducer(Producer p) {
        long toRequest;
        boolean passToParent;
        synchronized (this) {
            toRequest = this.requested;
            this.subscription = p;
            passToParent = this.parent != null && toRequest == Long.MIN_VALUE;
        }

        if (passToParent) {
            this.parent.setProducer(p);
        } else {
            if (toRequest == Long.MIN_VALUE) {
                p.request(Long.MAX_VALUE);
            } else {
                p.request(toRequest);
            }
        }

    }

    public final void add(Cancelable s) {
        composite.add(s);
    }

    @Override
    public final void cancel() {
        composite.cancel();
    }
}
