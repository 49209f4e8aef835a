/*
 * Immutable holder that carries a single Throwable as a plain value.
 */
package unnamed;

public final class ErrorWrapper {
    public final Throwable error;

    public ErrorWrapper(Throwable error) {
        this.error = error;
    }
}
