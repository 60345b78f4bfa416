package com.telviren.idg.sdk;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Fixed-size queue backed by an atomic array. The capacity is rounded up to a power of two so that
 * an index can be reduced with the mask. For example, 5 becomes 8, with mask 7.
 */
public abstract class BoundedQueue<E> extends AbstractQueue<E> {

    public final int mask;
    public final AtomicReferenceArray<E> buffer;

    public BoundedQueue(int minCapacity) {
        int capacity = PowerOfTwoUtil.roundUpToPowerOfTwo(minCapacity);
        this.mask = capacity - 1;
        this.buffer = new AtomicReferenceArray<>(capacity);
    }

    @Override
    public Iterator<E> iterator() {
        // Iteration is not supported, so callers must use poll() or peek().
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Drain until the queue reports empty.
        while (poll() != null || !isEmpty()) {}
    }
}
