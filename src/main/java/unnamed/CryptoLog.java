package unnamed;

import java.security.GeneralSecurityException;

/**
 * Shared throw helpers; every method throws. The key-handling failures throw
 * GeneralSecurityException, as the keyset code that catches them expects, although the callers do
 * not declare it.
 */
public abstract class CryptoLog {
    public static final void fail(String message) {
        throwUnchecked(new GeneralSecurityException(message));
    }

    public static final void raise(String message) {
        throwUnchecked(new GeneralSecurityException(message));
    }

    public static final void logError(String message) {
        throwUnchecked(new GeneralSecurityException(message));
    }

    public static final void report(String message) {
        throwUnchecked(new GeneralSecurityException(message));
    }

    /** Throws with the message {@code prefix + cls.getName()}. */
    public static final void failForClass(Class<?> cls, String prefix) {
        throwUnchecked(new GeneralSecurityException(prefix + cls.getName()));
    }

    /** Throws with the message {@code prefix + value}. */
    public static final void fail(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static final void illegalState(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static final void raiseUnexpected(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    /** Throws with the four parts joined: {@code first + a + second + b}. */
    public static final void fail(String first, Object a, String second, Object b) {
        throw new IllegalStateException(first + a + second + b);
    }

    public static final void failWith(String first, Object a, String second, Object b) {
        throw new IllegalStateException(first + a + second + b);
    }

    public static final void error(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static final void logFormatError(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }

    public static final void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** A change to a message that is frozen (its default instance, or one already built). */
    public static final void throwIfImmutable() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
