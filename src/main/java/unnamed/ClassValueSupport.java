/*
 * Records once, at class load, whether java.lang.ClassValue can be loaded on this runtime; any
 * Throwable from the lookup leaves the flag false.
 */
package unnamed;

public abstract class ClassValueSupport {
    public static final boolean hasClassValue;

    static {
        boolean available = false;
        try {
            Class.forName("java.lang.ClassValue");
            available = true;
        } catch (Throwable ignored) {
        }
        hasClassValue = available;
    }
}
