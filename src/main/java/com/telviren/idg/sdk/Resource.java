/*
 * Holds a state code with data or an error. Data counts only in state 1 and an error only in state
 * 2, and each only when non-null.
 */
package com.telviren.idg.sdk;

import java.util.Objects;

public final class Resource<T> {
    public int state;
    public T data;
    public Throwable error;
    public boolean hasError() {
        return state == 2 && error != null;
    }

    public boolean hasData() {
        return state == 1 && data != null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        // Requires exactly the Resource class, then compares state, data and error null-safely.
        if (o.getClass() != Resource.class) {
            return false;
        }
        Resource other = (Resource) o;
        return (other.state == this.state) &&
                Objects.equals(this.data, other.data) &&
                Objects.equals(this.error, other.error);
    }

    @Override
    public int hashCode() {
        int result = MessageCodes.hashCodeOf(state);
        // Data and error are mixed in only when hasData() or hasError() hold, so equal objects
        // still get equal hashes. For example, state 1 with data "a" gives 31 times the state hash
        // plus "a".hashCode().
        if (hasData()) {
            int HASH_CODE_MULTIPLIER = 31;
            result = HASH_CODE_MULTIPLIER * result + data.hashCode();
        }
        if (hasError()) {
            result = 31 * result + error.hashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append('[').append(super.toString());

        sb.append(' ').append(ResultStates.describe(state));
        if (hasData()) {
            sb.append(' ').append(data);
        }
        if (hasError()) {
            sb.append(' ').append(error.getMessage());
        }
        sb.append(']');
        return sb.toString();
    }
}
