/*
 * Single-method contract that produces a value for a given request.
 */
package unnamed;

public interface ValueProvider {
    Object provide(ProvideRequest request);
}
