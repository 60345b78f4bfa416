package com.telviren.idg.sdk;

import java.io.Serializable;

/**
 * Stores the events of a stream as plain objects in queues: a value as itself (null as a
 * sentinel), completion as COMPLETED, an error as an ErrorNotification.
 */
public class NotificationLite {

    /**
     * Recognised only by identity (==), so a stored completion must be this very instance.
     */
    public static final Object COMPLETED = new Serializable() {
        private static final long serialVersionUID = 1;

        @Override
        public String toString() {
            return "Notification=>Completed";
        }
    };

    /**
     * Takes the place of a null value, because accept rejects a null notification.
     */
    public static final Object ON_NEXT_NULL_SENTINEL = new Serializable() {
        private static final long serialVersionUID = 2;

        @Override
        public String toString() {
            return "Notification=>NULL";
        }
    };

    public static final class ErrorNotification implements Serializable {
        private static final long serialVersionUID = 3;
        public final Throwable e;

        public ErrorNotification(Throwable e) {
            this.e = e;
        }

        @Override
        public String toString() {
            return "Notification=>Error:" + e;
        }
    }

    protected NotificationLite() {
    }

    public static <T> Object next(T t) {
        if (t == null) {
            return ON_NEXT_NULL_SENTINEL;
        }
        return t;
    }

    public static Object completed() {
        return COMPLETED;
    }

    public static Object error(Throwable e) {
        return new ErrorNotification(e);
    }

    public static boolean isCompleted(Object n) {
        return n == COMPLETED;
    }

    public static boolean isError(Object n) {
        return n instanceof ErrorNotification;
    }

    public static boolean isNext(Object n) {
        // null is no notification at all. A null value is stored as the sentinel, which does count
        // as a value.
        return n != null && !isError(n) && !isCompleted(n);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getValue(Object n) {
        // Meant for value notifications only. Given COMPLETED or an error, it returns the marker
        // object cast to T.
        return n == ON_NEXT_NULL_SENTINEL ? null : (T) n;
    }

    public static Throwable getError(Object n) {
        // Throws ClassCastException unless isError(n) holds.
        return ((ErrorNotification) n).e;
    }

    /**
     * Replays the stored event on the observer. Returns true when it was a terminal event.
     */
    @SuppressWarnings("unchecked")
    public static <T> boolean accept(Publisher<? super T> o, Object n) {
        // The two markers are checked by identity first, so the instanceof test and the value cast
        // never see them.
        if (n == COMPLETED) {
            o.onCompleted();
            return true;
        } else if (n == ON_NEXT_NULL_SENTINEL) {
            o.onNext(null);
            return false;
        } else if (n != null) {
            if (n instanceof ErrorNotification) {
                o.onError(((ErrorNotification) n).e);
                return true;
            }
            o.onNext((T) n);
            return false;
        } else {
            throw new IllegalArgumentException("The lite notification can not be null");
        }
    }
}
