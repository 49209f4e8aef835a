/*
 * Final LockFreeTaskQueue subtype that adds no members or behaviour.
 */
package unnamed;

public final class EmptyPlaceholder extends LockFreeTaskQueue {}
