/*
 * Abstract base that takes on the ShadowSupplier contract for subclasses and adds no behaviour.
 */
package unnamed;

public abstract class AbstractTrigger implements ShadowSupplier {}
