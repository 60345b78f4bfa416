package com.telviren.idg.sdk;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Bounded single-producer single-consumer queue. Only one thread may offer and only one may poll
 * at a time. A null slot means empty, so null elements are rejected.
 */
public final class SpscArrayQueue<E> extends BoundedQueue<E> {

    public final static Integer LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    final public AtomicLong producerIndex;
    final public AtomicLong consumerIndex;

    public long producerLimit;
    public final int lookAheadStep;

    public SpscArrayQueue(int capacity) {
        super(capacity);
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();
        // Looks ahead a quarter of the capacity, capped by the property. For example, capacity 64
        // gives a step of 16, and capacity 3 gives 0, which checks only the current slot.
        lookAheadStep = Math.min(capacity / 4, LOOKAHEAD_STEP);
    }

    public boolean offer(final E e) {
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        }
        // local load of field to avoid repeated loads after volatile reads
        final AtomicReferenceArray<E> buffer = this.buffer;
        final int mask = this.mask;
        final long producerIndex = this.producerIndex.get();
        // The mask wraps the long index onto the array, so the capacity must be a power of two for
        // this to work.
        final int offset = (int) producerIndex & mask;
        // Only probes ahead once the cached limit is reached. A free slot lookAheadStep ahead
        // proves all slots before it are free, so the next offers skip the check.
        if (producerIndex >= producerLimit) {
            final long lookAheadElementIndex = producerIndex+ lookAheadStep;
            if (null == buffer.get((int) lookAheadElementIndex & mask)) {
                producerLimit = lookAheadElementIndex;
            } else {
                // With the look-ahead slot taken, the current slot alone decides whether the queue
                // is full.
                if (null != buffer.get(offset)) {
                    return false;
                }
            }
        }

        // The element is stored before the index is published, so a consumer that sees the new
        // index also sees the element.
        buffer.lazySet(offset, e);
        this.producerIndex.lazySet(producerIndex+ 1);
        return true;
    }

    /**
     * Returns null when the queue is empty.
     */
    public E peek() {
        final long currentConsumerIndex = this.consumerIndex.get();
        final int offset = (int) currentConsumerIndex & mask;
        return buffer.get(offset);
    }

    public boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    public E poll() {
        final long currentConsumerIndex = this.consumerIndex.get();
        final int offset = (int) currentConsumerIndex & mask;
        // local load of field to avoid repeated loads after volatile reads
        final AtomicReferenceArray<E> buffer = this.buffer;
        final E e = buffer.get(offset);
        if (null == e) {
            return null;
        }

        // The slot is cleared before the consumer index advances, so the producer's null check
        // sees the space as free.
        buffer.lazySet(offset, null);
        consumerIndex.lazySet(currentConsumerIndex + 1);

        return e;
    }

    public int size() {
        /*
         * It is possible for a thread to be interrupted or reschedule between the read of the producer and consumer
         * indices, therefore protection is required to ensure size is within valid range. In the event of concurrent
         * polls/offers to this method the size is OVER estimated as we read consumer index BEFORE the producer index.
         */
        long after = consumerIndex.get();
        // Retries until the consumer index is stable around the producer read, so the result is
        // never negative.
        while (true) {
            final long before = after;
            final long currentProducerIndex = producerIndex.get();
            after = consumerIndex.get();
            if (before == after) {
                return (int) (currentProducerIndex - after);
            }
        }
    }
}
