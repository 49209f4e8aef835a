/*
 * Adds a zero DEFAULT_VALUE constant to the ConstantsRoot hierarchy for its subclasses.
 */
package unnamed;

public abstract class ConstantsBase extends ConstantsRoot {
    public static final int DEFAULT_VALUE = 0;
}
