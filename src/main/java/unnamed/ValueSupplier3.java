/*
 * Single-method contract for anything that can hand back a value when asked.
 */
package unnamed;

public interface ValueSupplier3 {
    Object getValue();
}
