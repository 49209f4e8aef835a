/*
 * A final subclass of BaseConverter that adds no members of its own.
 */
package unnamed;

public final class SimpleConverter extends BaseConverter {
}
