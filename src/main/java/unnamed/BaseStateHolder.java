/*
 * Abstract base type that adds nothing beyond the MapLike contract it implements.
 */
package unnamed;

public abstract class BaseStateHolder implements MapLike {}
