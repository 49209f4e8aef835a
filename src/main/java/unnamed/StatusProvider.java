/*
 * Two boolean queries that implementers answer separately: enabled and ready.
 */
package unnamed;

public interface StatusProvider {
    boolean isEnabled();

    boolean isReady();
}
