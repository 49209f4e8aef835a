package unnamed;

public abstract class ErrorUtils2 {
    /**
     * Always throws IllegalStateException and never returns, so code after a call is unreachable.
     */
    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }
}
