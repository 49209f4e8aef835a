/*
 * Container subclass with no members of its own; it only adds a distinct type.
 */
package unnamed;

public final class PlaceholderView extends Container {
}
