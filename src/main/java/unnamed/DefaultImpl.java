/*
 * Adds nothing to DefaultedContract; any behavior comes from the interface.
 */
package unnamed;

public final class DefaultImpl implements DefaultedContract {
}
