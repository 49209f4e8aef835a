/*
 * Final class that implements ExtendedProvider and ColumnScope and adds no members.
 */
package unnamed;

public final class LifecycleSpanHolder implements ExtendedProvider, ColumnScope {
}
