/*
 * An abstract subtype of BaseSizeHolder that adds no members of its own.
 */
package unnamed;

public abstract class SizeBase extends BaseSizeHolder {
}
