package com.telviren.idg.sdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Carries several errors at once. Nested CompositeExceptions are flattened, duplicates dropped
 * and a null entry becomes a NullPointerException; each error is attached as suppressed so the
 * stack trace shows them all.
 */
public final class CompositeException extends RuntimeException {
    public final List<Throwable> exceptions;

    public CompositeException(String messagePrefix, Collection<? extends Throwable> errors) {
        this(messagePrefix, flatten(errors));
    }

    /**
     * LinkedHashSet keeps first-seen order. Throwable does not override equals, so only the same
     * instance counts as a duplicate.
     */
    private CompositeException(String messagePrefix, Set<Throwable> errors) {
        // The count is taken after flattening. For example, a composite of 3 plus one other error
        // gives "4 exceptions occurred."
        super(buildMessage(messagePrefix, errors.size()));
        this.exceptions = Collections.unmodifiableList(new ArrayList<>(errors));
        for (Throwable t : this.exceptions) {
            addSuppressed(t);
        }
    }

    public CompositeException(Collection<? extends Throwable> errors) {
        this(null, errors);
    }

    public List<Throwable> getExceptions() {
        return exceptions;
    }

    private static Set<Throwable> flatten(Collection<? extends Throwable> errors) {
        Set<Throwable> set = new LinkedHashSet<>();
        if (errors != null) {
            for (Throwable t : errors) {
                if (t instanceof CompositeException) {
                    // The nested composite's list was already flattened when it was built, so one
                    // level here flattens any depth.
                    set.addAll(((CompositeException) t).exceptions);
                } else if (t != null) {
                    set.add(t);
                } else {
                    set.add(new NullPointerException("Throwable was null!"));
                }
            }
        } else {
            // A null collection yields one NullPointerException entry, so the message reads "1
            // exceptions occurred."
            set.add(new NullPointerException("errors was null"));
        }
        return set;
    }

    private static String buildMessage(String prefix, int count) {
        String message = count + " exceptions occurred. ";
        // With a null prefix the message has no leading text.
        return prefix != null ? prefix + " " + message : message;
    }
}
