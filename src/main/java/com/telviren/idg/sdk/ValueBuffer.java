package com.telviren.idg.sdk;

import java.util.ArrayDeque;

/**
 * Bounded buffer of one zip source: values in arrival order, then the terminal event. poll looks
 * at the head without removing it; advance removes it.
 */
public final class ValueBuffer {

    public static final int SIZE = Constants.BUFFER_SIZE;

    public final ArrayDeque<Object> queue = new ArrayDeque<>(SIZE);
    /** The terminal event (NotificationLite.COMPLETED), seen once the values are used up. */
    public volatile Object terminal;

    public static ValueBuffer create() {
        return new ValueBuffer();
    }

    /** Adds a value; a full buffer means the source sent more than was requested. */
    public synchronized void offer(Object value) throws DataException {
        // A full buffer rejects the value with DataException instead of growing.
        if (queue.size() >= SIZE) {
            throw new DataException();
        }
        queue.offer(NotificationLite.next(value));
    }

    /** The head value, else the terminal event, else null. */
    public synchronized Object poll() {
        Object o = queue.peek();
        if (o == null) {
            // The terminal event shows only once every value has been advanced past, so completion
            // never overtakes data.
            return terminal;
        }
        return o;
    }

    /** Removes the head value. */
    public synchronized void advance() {
        // On an empty queue, ArrayDeque.poll returns null, so advance does nothing.
        queue.poll();
    }

    public boolean isTerminal(Object o) {
        return NotificationLite.isCompleted(o);
    }
}
