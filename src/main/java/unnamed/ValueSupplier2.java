/*
 * Single-method interface that supplies an untyped Object on each call to get.
 */
package unnamed;

public interface ValueSupplier2 {
    public abstract Object get();
}
