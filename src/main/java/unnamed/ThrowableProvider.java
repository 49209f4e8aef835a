/*
 * Lets an object expose a Throwable through a single getter.
 */
package unnamed;

public interface ThrowableProvider {
    Throwable getThrowable();
}
