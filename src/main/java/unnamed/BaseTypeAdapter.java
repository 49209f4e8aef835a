/*
 * Abstract base that implements MapLike and declares no members of its own.
 */
package unnamed;

public abstract class BaseTypeAdapter implements MapLike {
}
