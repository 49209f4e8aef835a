/*
 * Both methods throw unconditionally, one IllegalArgumentException and one IllegalStateException,
 * each with the given message, so neither returns normally.
 */
package unnamed;

public abstract class Preconditions7 {
    public static final void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }
}
