package unnamed;

import java.security.GeneralSecurityException;

/**
 * Shared throw helpers. Every method throws, so control never returns to the caller; the
 * statements that callers place after a call are not reached.
 */
public abstract class CoroutineUtil {
    /** A required value or view was missing (view bindings, "Null ..." builder checks). */
    public static final void fail(String message) {
        throw new NullPointerException(message);
    }

    public static final void reportError(String message) {
        throw new NullPointerException(message);
    }

    public static final void report(String message) {
        throw new NullPointerException(message);
    }

    public static final void reportMissingView(String message) {
        throw new NullPointerException(message);
    }

    public static final void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static final void nullArgument(String message) {
        throw new NullPointerException(message);
    }

    public static final void nullValue(String message) {
        throw new NullPointerException(message);
    }

    /** A failed argument check without a message. */
    public static final void fail() {
        throw new IllegalArgumentException();
    }

    public static final void failArgument() {
        throw new IllegalArgumentException();
    }

    public static final void illegalState() {
        throw new IllegalStateException();
    }

    public static final void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static final void check() {
        throw new IllegalStateException();
    }

    /** Reached only where no implementation of the called type exists. */
    public static final void abort() {
        throw new IllegalStateException();
    }

    public static final void signal() {
        throw new IllegalStateException();
    }

    public static final void throwUnreachable() {
        throw new IllegalStateException("Unreachable");
    }

    public static final void reportUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static final void unsupportedContext() {
        throw new UnsupportedOperationException();
    }

    /** Throws with the message {@code prefix + value}. */
    public static final void failWithValue(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static final void failWith(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static final void unknownValue(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    /** Throws with the message {@code prefix + cls} and the given cause. */
    public static final void failWithCause(Throwable cause, Class<?> cls, String prefix) {
        throw new RuntimeException(prefix + cls, cause);
    }

    /** Throws with the message {@code prefix + cls + suffix}. */
    public static final void failForClass(String prefix, Class<?> cls, String suffix) throws GeneralSecurityException {
        throw new GeneralSecurityException(prefix + cls + suffix);
    }
}
