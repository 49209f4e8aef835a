/*
 * Declares no members, so MapLike's methods come from its subclasses.
 */
package unnamed;

public abstract class BaseHandler implements MapLike {
}
