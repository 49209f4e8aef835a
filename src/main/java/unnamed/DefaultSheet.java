/*
 * A final subclass of StringResourcesKt that adds no members of its own.
 */
package unnamed;

public final class DefaultSheet extends StringResourcesKt {
}
