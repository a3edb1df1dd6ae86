/*
 * A retry outcome with no data; any two instances are equal, share the hash of the class name, and
 * print as Retry.
 */
package app.work;

public final class RetryResult extends AddCropErrorListener {

    @Override
    public final int hashCode() {
        return RetryResult.class.getName().hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        return o != null && getClass() == o.getClass();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
