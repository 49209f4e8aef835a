/*
 * A final subclass of EmptyBase that adds no fields or behaviour.
 */
package unnamed;

public final class EmptyBaseSubclass extends EmptyBase {

  public EmptyBaseSubclass() {}
}
