/*
 * Abstract base that implements ShadowSupplier and adds no members of its own.
 */
package unnamed;

public abstract class AbstractShadowDelegate implements ShadowSupplier {

}
