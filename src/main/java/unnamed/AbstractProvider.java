/*
 * Abstract base that takes on the MapLike contract for subclasses and adds no members of its own.
 */
package unnamed;

public abstract class AbstractProvider implements MapLike {}
