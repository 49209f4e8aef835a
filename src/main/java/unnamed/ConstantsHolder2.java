/*
 * Gives every implementer the shared Defaults.instance as DEFAULT.
 */
package unnamed;

public interface ConstantsHolder2 {
   Defaults DEFAULT = Defaults.instance;
}
