package unnamed;

/**
 * Wraps an exception thrown by code outside Glide.
 */
public final class ForeignCodeException extends RuntimeException {
    /**
     * Keeps the original throwable as the cause, so its stack trace survives.
     */
    public ForeignCodeException(Throwable throwable) {
        super("Unexpected exception thrown by non-Glide code", throwable);
    }
}
