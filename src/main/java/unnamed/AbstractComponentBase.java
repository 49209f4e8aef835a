/*
 * Empty abstract subclass of ComponentRoot that adds no members or behavior.
 */
package unnamed;

public abstract class AbstractComponentBase extends ComponentRoot {}
