/*
 * Marker interface that extends CollectableFlow and adds no members of its own.
 */
package unnamed;

public interface ExtendedCollectableFlow extends CollectableFlow {}
