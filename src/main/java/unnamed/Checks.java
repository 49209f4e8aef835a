package unnamed;

/**
 * Shared checks. The fail, error and unreachable methods always throw; the check methods throw
 * only when their condition does not hold.
 */
public abstract class Checks {
    public static final void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static final void failWithMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static final void stateError(String message) {
        throw new IllegalStateException(message);
    }

    /** A branch that no value can reach, e.g. the else of an exhaustive when. */
    public static final void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static final void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void reportInvalidArguments() {
        throw new IllegalArgumentException();
    }

    public static final void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static final <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static final String checkNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
